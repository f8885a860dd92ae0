/*
 * Base dialog fragment that hosts ripper blocks, with one BlockManager and one RipperLayout for
 * each ViewGroup that the subclass returns from createGroups. onActivityCreated builds the model,
 * the groups, the managers and the layouts in that order, forwards onCreate to each manager,
 * subscribes view and dialog handlers on the model and starts it. Each later lifecycle callback is
 * passed on to every group's BlockManager, so groups and blockMap are state shared by all of them.
 */
package com.meituan.android.flight.base.ripper.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.meituan.android.flight.base.fragment.FlightBaseDetailDialogFragment;
import com.meituan.android.flight.base.ripper.DefaultLayout;
import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class FlightContainerDetailDialogFragment extends FlightBaseDetailDialogFragment {
    protected RipperModel ripperModel;
    protected List<ViewGroup> groups;
    protected HashMap<ViewGroup, BlockManager> blockMap;
    protected HashMap<ViewGroup, RipperLayout> layoutMap;
    /**
     * Package-private and never assigned in this class; same-package action classes built with
     * this fragment can reach it.
     */
    BottomTipEvent.DialogBtnActionListener dialogBtnActionListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ripperModel = createModel();
        // Falls back to a bare RipperModel when the subclass returns null, so the subscriptions
        // below never dereference a null model.
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        groups = createGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // initBlocks must run before initLayouts, because initLayouts reads blockMap to hand each
        // group's manager to its layout.
        initBlocks();
        initLayouts();
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onCreate(savedInstanceState);
            }
        }
        // The view handlers are subscribed before start() and the dialog handlers after it; every
        // handler is constructed with this fragment.
        ripperModel.getObservable("create_view", Object.class).subscribe(new DetailDialogCreateViewAction(this), new DetailDialogCreateViewErrorAction(this));
        ripperModel.getObservable("update_view", Object.class).subscribe(new DetailDialogUpdateViewAction(this), new DetailDialogUpdateViewErrorAction(this));
        ripperModel.start();
        ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION", String.class).subscribe(new DetailDialogShowDialogAction(this));
        ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION_LISTENER", BottomTipEvent.DialogBtnActionListener.class).subscribe(new DetailDialogDialogListenerAction(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // groups is used without a null check here, relying on onActivityCreated having already
        // assigned it.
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
        // Blocks are paused before the superclass runs, the reverse of onStart and onResume, where
        // super runs first.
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

        // Teardown alone guards groups itself, covering a fragment destroyed before groups was
        // assigned.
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
     * blockMap is created lazily inside the loop, so with an empty group list it stays null; that
     * is why every lifecycle loop checks blockMap != null. A group listed twice gets a second
     * createBlocks call, and the later manager replaces the earlier one.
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
            // A subclass that filled layoutMap before onActivityCreated keeps its own layout for
            // that group; otherwise a DefaultLayout is created.
            RipperLayout layoutManager = layoutMap.get(group);
            if (layoutManager == null) {
                layoutManager = new DefaultLayout();
            }
            layoutManager.setBlockManager(blockMap.get(group));
            layoutMap.put(group, layoutManager);
        }
    }

    protected abstract RipperModel createModel();

    protected abstract List<ViewGroup> createGroups();

    protected abstract List<Block> createBlocks(ViewGroup group);
}
