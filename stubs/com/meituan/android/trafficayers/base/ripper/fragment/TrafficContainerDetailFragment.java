/* Stand-in for the shared travel base library's TrafficContainerDetailFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.PageModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.model.WhiteBoard;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;

/**
 * A page built from blocks, with progress, empty and error views. Once the activity is created, the blocks of each view group (from
 * getViewGroups, or one of its other names) are created on the page's model (getModelStore, or one
 * of its other names), the model starts and the blocks' views are laid out in their groups; the
 * page's life cycle is passed to the blocks.
 */
public abstract class TrafficContainerDetailFragment extends TrafficRxBaseDetailFragment implements ContainerHooks, BlockHost {
    protected RipperModel modelStore;
    protected RipperModel model;
    protected RipperModel ripperModel;
    protected WhiteBoard whiteBoard;
    /** The page's whiteboard unless model is set. */
    protected PageModel pageModel = new PageModel();
    private final BlockGroups blockGroups = new BlockGroups();

    @Override
    public RipperModel getStore() {
        if (modelStore == null) {
            modelStore = model != null ? model : pageModel;
        }
        return modelStore;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        blockGroups.setUp(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        blockGroups.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        blockGroups.onResume();
    }

    @Override
    public void onPause() {
        blockGroups.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        blockGroups.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        blockGroups.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        blockGroups.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        blockGroups.onSaveInstanceState(outState);
    }
}
