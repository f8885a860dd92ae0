/* Stand-in for the shared travel base library's container page hooks (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.List;

/**
 * The hooks of a container page under each of their names. Every name falls back on the next, so
 * a page may override whichever one it knows: the whiteboard ends in getStore, the view groups in
 * getRootViews and a group's blocks in getBlocks.
 */
public interface ContainerHooks extends BlockContainer {
    RipperModel getStore();

    @Override
    default RipperModel getWhiteBoard() {
        return getModelStore();
    }

    default RipperModel getModelStore() {
        return getRipperModel();
    }

    default RipperModel getRipperModel() {
        return getModel();
    }

    default RipperModel getModel() {
        return getWhiteboard();
    }

    default RipperModel getWhiteboard() {
        return getBlockModel();
    }

    default RipperModel getBlockModel() {
        return getStore();
    }

    default List<ViewGroup> getViewGroups() {
        return getContainers();
    }

    default List<ViewGroup> getContainers() {
        return getContainerViews();
    }

    default List<ViewGroup> getContainerViews() {
        return getBlockContainers();
    }

    default List<ViewGroup> getBlockContainers() {
        return getContentViews();
    }

    default List<ViewGroup> getContentViews() {
        return getRootViews();
    }

    default List<ViewGroup> getRootViews() {
        return null;
    }

    default List<? extends Block> createBlocks(ViewGroup group) {
        return getBlocks(group);
    }

    default List<? extends Block> getBlocks(ViewGroup group) {
        return null;
    }
}
