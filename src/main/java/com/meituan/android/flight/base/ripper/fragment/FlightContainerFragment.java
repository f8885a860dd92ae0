/*
 * Base fragment that hosts ripper blocks, keeping one BlockManager and one RipperLayout for each
 * ViewGroup supplied by the subclass. Setup in onActivityCreated happens only when the fragment
 * has a view; it builds model, groups, managers and layouts, subscribes view and dialog handlers,
 * starts the model, and only then sends onCreate to the managers. Every later lifecycle callback
 * runs super first and then forwards to each group's manager, guarded by ListUtils.isEmpty since
 * groups can remain unset.
 */
package com.meituan.android.flight.base.ripper.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseFragment;
import com.meituan.android.flight.base.ripper.DefaultLayout;
import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.flight.common.utils.DebugLog;
import com.meituan.android.flight.common.utils.ListUtils;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class FlightContainerFragment extends TrafficRxBaseFragment {

    protected RipperModel ripperModel;
    protected List<ViewGroup> groups;
    protected HashMap<ViewGroup, BlockManager> blockMap;
    protected HashMap<ViewGroup, RipperLayout> layoutMap;
    /**
     * Package-private and not assigned here; same-package action classes built with this fragment
     * can reach it.
     */
    BottomTipEvent.DialogBtnActionListener dialogBtnActionListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no view, nothing is built: ripperModel, groups, blockMap and layoutMap stay unset
        // for the rest of the lifecycle.
        if (getView() != null) {
            ripperModel = createModel();
            if (ripperModel == null) {
                ripperModel = new RipperModel();
            }
            // A null group list becomes an empty one, so initBlocks and initLayouts iterate
            // nothing and leave their maps null.
            groups = createGroups();
            if (groups == null) {
                groups = new ArrayList<>();
            }
            initBlocks();
            initLayouts();
            // Here all handlers are subscribed and the model started before any block manager
            // receives onCreate.
            ripperModel.getObservable("create_view", Object.class).subscribe(new ContainerCreateViewAction(this), new ContainerCreateViewErrorAction(this));
            ripperModel.getObservable("update_view", Object.class).subscribe(new ContainerUpdateViewAction(this), new ContainerUpdateViewErrorAction(this));
            ripperModel.start();
            ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION", String.class).subscribe(new ContainerShowDialogAction(this));
            ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION_LISTENER", BottomTipEvent.DialogBtnActionListener.class).subscribe(new ContainerDialogListenerAction(this));
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onCreate(savedInstanceState);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ListUtils.isEmpty guard covers the case where onActivityCreated found no view and
        // left groups unset; blockMap is still checked per group.
        if (!ListUtils.isEmpty(groups)) {
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onStart();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ListUtils.isEmpty(groups)) {
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // super.onPause runs before the blocks are paused; onStop and onDestroy follow the same
        // order.
        super.onPause();
        if (!ListUtils.isEmpty(groups)) {
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onPause();
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (!ListUtils.isEmpty(groups)) {
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onStop();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!ListUtils.isEmpty(groups) && groups != null) {
            for (ViewGroup group : groups) {
                if (blockMap != null && null != blockMap.get(group)) {
                    blockMap.get(group).onDestroy();
                }
            }
        }
    }

    /**
     * Called after initBlocks, so blockMap.get returns the group's manager; a layout a subclass
     * already put in layoutMap is kept, otherwise a DefaultLayout is used.
     */
    private void initLayouts() {
        for (ViewGroup group : groups) {
            if (layoutMap == null) {
                layoutMap = new LinkedHashMap<>();
            }
            RipperLayout layout = layoutMap.get(group);
            if (layout == null) {
                layout = new DefaultLayout();
            }
            layout.setBlockManager(blockMap.get(group));
            layoutMap.put(group, layout);
        }
    }

    /**
     * blockMap is created on the first group only, so an empty group list leaves it null. A
     * repeated group calls createBlocks again and its new manager replaces the old one.
     */
    private void initBlocks() {
        for (ViewGroup group : groups) {
            if (blockMap == null) {
                blockMap = new LinkedHashMap<>();
            }
            BlockManager bm = new BlockManager();
            bm.setBlocks(createBlocks(group));
            blockMap.put(group, bm);
        }
    }


    protected abstract RipperModel createModel();
    protected abstract List<Block> createBlocks(ViewGroup group);
    protected abstract List<ViewGroup> createGroups();

    /**
     * Logs when DebugLog is enabled, then posts through the result of createModel() rather than
     * through ripperModel. createModel is invoked once for the null check and again for the post,
     * and nothing is posted if it returns null.
     */
    public final void postEvent(String key, Object value) {
        if (DebugLog.isEnabled()) {
            DebugLog.log("post event--------------====" + key + ":" + value);
        }
        if (null != createModel()) {
            createModel().postEvent(key, value);
        }
    }

}
