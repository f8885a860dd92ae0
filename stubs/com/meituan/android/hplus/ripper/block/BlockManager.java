/* Stand-in for the hplus block framework's BlockManager (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.List;

/** Holds the blocks of one view group, in order, and passes the page's life cycle to them. */
public class BlockManager implements BlockReceiver {
    public final List<Block> blocks = new ArrayList<>();
    public final List<BlockManagerListener> listeners = new ArrayList<>();

    public void setBlocks(List<? extends Block> newBlocks) {
        for (Block block : blocks) {
            block.onDetachBlockManager(this);
        }
        blocks.clear();
        if (newBlocks != null) {
            for (Block block : newBlocks) {
                if (block != null) {
                    block.onAttachBlockManager(this);
                    blocks.add(block);
                }
            }
        }
        for (BlockManagerListener listener : new ArrayList<>(listeners)) {
            listener.onBlocksChanged();
        }
    }

    /** The whiteboard its blocks share. */
    @Override
    public RipperModel getWhiteBoard() {
        for (Block block : blocks) {
            if (block.getWhiteBoard() != null) {
                return block.getWhiteBoard();
            }
        }
        return null;
    }

    public void addListener(BlockManagerListener listener) {
        listeners.add(listener);
    }

    public void onCreate(Bundle savedInstanceState) {
        for (Block block : new ArrayList<>(blocks)) {
            block.onCreate(savedInstanceState);
        }
    }

    public void onStart() {
        for (Block block : new ArrayList<>(blocks)) {
            block.onStart();
        }
    }

    public void onResume() {
        for (Block block : new ArrayList<>(blocks)) {
            block.onResume();
        }
    }

    public void onPause() {
        for (Block block : new ArrayList<>(blocks)) {
            block.onPause();
        }
    }

    public void onStop() {
        for (Block block : new ArrayList<>(blocks)) {
            block.onStop();
        }
    }

    public void onDestroy() {
        for (Block block : new ArrayList<>(blocks)) {
            block.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Block block : new ArrayList<>(blocks)) {
            block.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (Block block : new ArrayList<>(blocks)) {
            block.onSaveInstanceState(outState);
        }
    }
}
