/*
 * Pull-to-refresh fragment base that supplies its own progress view and hosts ripper blocks, with
 * one BlockManager and one RipperLayout for each ViewGroup from createGroups. onActivityCreated
 * builds the model, groups, managers and layouts, sends onCreate to each manager, subscribes view
 * and dialog handlers and starts the model, and each later lifecycle callback is forwarded to
 * every manager. replaceBlocks swaps a group's block list at runtime by installing a fresh
 * BlockManager in both blockMap and that group's layout. blockMap and layoutMap are the shared
 * state that ties setup, lifecycle and replacement together.
 */
package com.meituan.android.flight.base.ripper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.DefaultLayout;
import com.meituan.android.flight.base.ripper.ProgressBlock;
import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.flight.common.utils.DebugLog;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.BlockManagerListener;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.hotel.android.compat.template.base.PullToRefreshFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class FlightContainerPullToRefreshFragment<D> extends PullToRefreshFragment<D> {

    protected RipperModel ripperModel;
    protected List<ViewGroup> groups;
    protected HashMap<ViewGroup, BlockManager> blockMap;
    protected HashMap<ViewGroup, RipperLayout> layoutMap;
    /**
     * Package-private and not assigned in this class; same-package action classes built with this
     * fragment can reach it.
     */
    BottomTipEvent.DialogBtnActionListener dialogBtnActionListener;

    /**
     * Final, so subclasses cannot change the progress view. It is inflated with no parent, and the
     * layout's root must be a LinearLayout or the cast throws ClassCastException.
     */
    @Override
    protected final View createProgressView(Context context) {
        LinearLayout progressLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.trip_flight_progress_layout, null);
        return progressLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null model is replaced with an empty RipperModel so the subscriptions and start()
        // below always have a target.
        ripperModel = createModel();
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        groups = createGroups();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // initLayouts depends on blockMap, so initBlocks has to come first; managers get onCreate
        // before the model starts.
        initBlocks();
        initLayouts();
        for (ViewGroup group : groups) {
            if (blockMap != null && null != blockMap.get(group)) {
                blockMap.get(group).onCreate(savedInstanceState);
            }
        }
        // View handlers are subscribed before start() and dialog handlers after it; each handler
        // holds this fragment.
        ripperModel.getObservable("create_view", Object.class).subscribe(new PullToRefreshCreateViewAction(this), new PullToRefreshCreateViewErrorAction(this));
        ripperModel.getObservable("update_view", Object.class).subscribe(new PullToRefreshUpdateViewAction(this), new PullToRefreshUpdateViewErrorAction(this));
        ripperModel.start();
        ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION", String.class).subscribe(new PullToRefreshShowDialogAction(this));
        ripperModel.getObservable("SHOW_DIALOG_WITH_BTN_ACTION_LISTENER", BottomTipEvent.DialogBtnActionListener.class).subscribe(new PullToRefreshDialogListenerAction(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // groups is read without a null check, relying on onActivityCreated having set it to a
        // non-null list.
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
        // Block managers pause and stop before the superclass, the reverse of the order used in
        // onStart and onResume.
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
        // Guards against teardown before onActivityCreated assigned groups.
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
     * The group must already be in blockMap and layoutMap from onActivityCreated; otherwise
     * blockManager or layoutManager is null and this throws. blocks must be non-null as well.
     */
    protected final void replaceBlocks(ViewGroup group, List<Block> blocks) {
        BlockManager blockManager = blockMap.get(group);
        // Only ProgressBlock instances among the old blocks are released; other old blocks and the
        // old manager get no call here.
        List<Block> oldBlocks = blockManager.blocks;
        if (oldBlocks != null) {
            for (Block oldBlock : oldBlocks) {
                if (oldBlock instanceof ProgressBlock) {
                    ((ProgressBlock) oldBlock).release();
                }
            }
        }
        BlockManager newBlockManager = new BlockManager();
        blockMap.put(group, newBlockManager);
        // The layout is pointed at the new manager while it is still empty of the new blocks;
        // listeners hear of the change only after addAll below.
        RipperLayout layoutManager = layoutMap.get(group);
        layoutManager.setBlockManager(newBlockManager);
        // Blocks the fresh manager may already hold are detached and cleared, so afterwards its
        // list holds exactly the given blocks. For example, passing two blocks leaves
        // blocks.size() at 2.
        for (Block block : newBlockManager.blocks) {
            block.onDetachBlockManager(newBlockManager);
        }
        newBlockManager.blocks.clear();

        // Each new block is attached before being added, then onBlocksChanged goes to every
        // listener registered on the new manager.
        for (Block newBlock : blocks) {
            newBlock.onAttachBlockManager(newBlockManager);
        }
        newBlockManager.blocks.addAll(blocks);
        for (BlockManagerListener listener : newBlockManager.listeners) {
            listener.onBlocksChanged();
        }
    }

    private void initLayouts() {
        for (ViewGroup group : groups) {
            if (layoutMap == null) {
                layoutMap = new LinkedHashMap<>();
            }
            RipperLayout layoutManager = layoutMap.get(group);
            if (layoutManager == null) {
                layoutManager = new DefaultLayout();
            }
            layoutManager.setBlockManager(blockMap.get(group));
            layoutMap.put(group, layoutManager);
        }
    }

    /**
     * createBlocks takes no group here, so each group's manager gets the list from its own
     * createBlocks() call. blockMap is created lazily and stays null when there are no groups,
     * which the lifecycle null checks cover.
     */
    private void initBlocks() {
        for (ViewGroup group : groups) {
            if (blockMap == null) {
                blockMap = new LinkedHashMap<>();
            }
            BlockManager blockManager = new BlockManager();
            blockManager.setBlocks(createBlocks());
            blockMap.put(group, blockManager);
        }
    }

    /**
     * Logs when DebugLog is enabled, then posts to what createModel() returns at that moment, not
     * to ripperModel. createModel is called twice, once to test for null and once to post, and a
     * null result skips the post.
     */
    public final void postEvent(String key, Object value) {
        if (DebugLog.isEnabled()) {
            DebugLog.log("post event--------------====" + key + ":" + value);
        }
        if (null != createModel()) {
            createModel().postEvent(key, value);
        }
    }

    protected abstract RipperModel createModel();
    protected abstract List<ViewGroup> createGroups();
    protected abstract List<Block> createBlocks();

}
