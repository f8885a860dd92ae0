/*
 * Base detail fragment that splits its screen into ViewGroups, each driven by its own ripper
 * BlockManager and RipperLayout. onActivityCreated asks the subclass for the model, the groups and
 * each group's blocks, wires managers to layouts, passes onCreate to the managers, and then
 * subscribes view and dialog handlers and starts the model. Later lifecycle callbacks forward to
 * every group's manager, and postEvent lets outside code push keyed events into a model.
 */
package com.meituan.android.flight.base.ripper.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.android.flight.base.ripper.DefaultLayout;
import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.flight.common.utils.DebugLog;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class FlightContainerDetailFragment extends TrafficRxBaseDetailFragment{

    protected RipperModel ripperModel;
    protected List<ViewGroup> groups;
    protected HashMap<ViewGroup, BlockManager> blockMap;
    protected HashMap<ViewGroup, RipperLayout> layoutMap;
    /**
     * Package-private with no assignment in this class; same-package action classes that receive
     * this fragment can reach it.
     */
    BottomTipEvent.DialogBtnActionListener dialogBtnActionListener;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null from createModel is replaced by an empty RipperModel, so subscribe and start
        // always have a model.
        ripperModel = createModel();
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        groups = createGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        initBlocks();
        // Layouts are built after blocks because initLayouts reads blockMap; block managers get
        // onCreate before the model starts.
        initLayouts();
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onCreate(savedInstanceState);
            }
        }
        // create_view and update_view handlers are in place before start(); the two dialog
        // subscriptions are added after it.
        ripperModel.getObservable("create_view", Object.class).subscribe(new DetailCreateViewAction(this), new DetailCreateViewErrorAction(this));
        ripperModel.getObservable("update_view", Object.class).subscribe(new DetailUpdateViewAction(this), new DetailUpdateViewErrorAction(this));
        ripperModel.start();

        ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION", String.class).subscribe(new DetailShowDialogAction(this));
        ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION_LISTENER", BottomTipEvent.DialogBtnActionListener.class).subscribe(new DetailDialogListenerAction(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // No null check on groups: onActivityCreated sets it to a list, never null, before onStart
        // runs.
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        // Blocks pause and stop before the superclass, while in onStart and onResume super runs
        // first.
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onPause();
            }
        }
        super.onPause();

    }

    @Override
    public void onStop() {
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // groups may still be unset if the fragment is destroyed before onActivityCreated ran,
        // hence the guard.
        if (groups != null) {
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onDestroy();
                }
            }
        }

        super.onDestroy();

    }

    /**
     * The map is created only once a group exists, so an empty group list leaves blockMap null,
     * which the lifecycle loops test for. Duplicate groups overwrite the earlier entry.
     */
    private void initBlocks() {
        for (ViewGroup group : groups) {
            if (blockMap == null) {
                blockMap = new LinkedHashMap<>();
            }
            BlockManager blockManager = new BlockManager();
            blockManager.setBlocks(createBlocks(group));
            blockMap.put(group, blockManager);
        }
    }

    private void initLayouts() {
        for (ViewGroup group : groups) {
            if (layoutMap == null) {
                layoutMap = new LinkedHashMap<>();
            }

            // A layout already present for the group, placed there by a subclass, is reused;
            // otherwise a DefaultLayout is created.
            RipperLayout layoutManager = layoutMap.get(group);
            if (layoutManager == null) {
                layoutManager = new DefaultLayout();
            }
            layoutManager.setBlockManager(blockMap.get(group));
            layoutMap.put(group, layoutManager);
        }
    }

    protected abstract List<Block> createBlocks(ViewGroup group);

    protected abstract RipperModel createModel();
    protected abstract List<ViewGroup> createGroups();
    
    /**
     * Logs only when DebugLog is enabled, then posts to whatever createModel() returns at call
     * time rather than to ripperModel. createModel is called twice, once for the null check and
     * once for the post, and nothing is posted when it returns null.
     */
    public final void postEvent(String title, Object data) {
        if (DebugLog.isEnabled()) {
            DebugLog.log("post event--------------====" + title + ":" + data);
        }
        if (null != createModel()) {
            createModel().postEvent(title, data);
        }
    }

}
