/* Stand-in for the shared travel base library's TrafficContainerFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.model.BlockModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseFragment;

/**
 * A page built from blocks. Once the activity is created, the blocks of each view group (from
 * getViewGroups, or one of its other names) are created on the page's model (getModelStore, or one
 * of its other names), the model starts and the blocks' views are laid out in their groups; the
 * page's life cycle is passed to the blocks.
 */
public abstract class TrafficContainerFragment extends TrafficRxBaseFragment implements ContainerHooks {
    protected RipperModel modelStore;
    protected RipperModel model;
    protected RipperModel ripperModel;
    protected BlockModel blockModel;
    private final BlockGroups blockGroups = new BlockGroups();

    @Override
    public RipperModel getStore() {
        if (modelStore == null) {
            modelStore = model != null ? model : ripperModel != null ? ripperModel : new RipperModel();
        }
        return modelStore;
    }

    /** Posts an event on the page's whiteboard. */
    public void publishEvent(String key, Object value) {
        getWhiteBoard().putData(key, value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /** The page's root view, which holds the view groups the blocks are laid out in. */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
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
