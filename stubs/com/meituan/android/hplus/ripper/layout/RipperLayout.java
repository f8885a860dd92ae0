/* Stand-in for the hplus block framework's RipperLayout (outside code, not served). */
package com.meituan.android.hplus.ripper.layout;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.BlockManagerListener;

/**
 * Places the views of one BlockManager's blocks into a view group. The container asks it to lay
 * out (create) and to update; it lays out again when the manager's blocks change.
 */
public abstract class RipperLayout implements BlockManagerListener {
    protected BlockManager blockManager;
    protected ViewGroup parent;

    public void setBlockManager(BlockManager manager) {
        if (blockManager != null) {
            blockManager.listeners.remove(this);
        }
        blockManager = manager;
        if (manager != null) {
            manager.listeners.add(this);
        }
    }

    public BlockManager getBlockManager() {
        return blockManager;
    }

    public void layout(ViewGroup group) {
        parent = group;
        if (group != null && blockManager != null) {
            onLayout(group);
        }
    }

    public void update() {
        if (parent != null && blockManager != null) {
            onUpdate(parent);
        }
    }

    @Override
    public void onBlocksChanged() {
        if (parent != null) {
            layout(parent);
        }
    }

    protected abstract void onLayout(ViewGroup group);

    protected abstract void onUpdate(ViewGroup group);
}
