/* Stand-in for the shared travel base library's TrafficContainerDetailDialogFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;

/**
 * A dialog built from blocks. Once the activity is created, the blocks of each view group (from
 * getViewGroups, or one of its other names) are created on the page's model (getModelStore, or one
 * of its other names), the model starts and the blocks' views are laid out in their groups; the
 * page's life cycle is passed to the blocks.
 */
public abstract class TrafficContainerDetailDialogFragment extends TrafficRxBaseDialogFragment implements ContainerHooks {
    protected RipperModel modelStore;
    protected RipperModel model;
    private final BlockGroups blockGroups = new BlockGroups();

    @Override
    public RipperModel getStore() {
        if (modelStore == null) {
            modelStore = model != null ? model : new RipperModel();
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
