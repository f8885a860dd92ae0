/* Stand-in for the shared travel base library's container plumbing (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The blocks of a container page: one BlockManager and one layout per view group. setUp creates
 * the blocks (their presenters subscribe), then starts the model, whose "create_view" lays the
 * blocks' views out in their groups in block order; "update_view" binds them again. The page's life
 * cycle is passed to every block.
 */
final class BlockGroups {
    private final Map<ViewGroup, BlockManager> managers = new LinkedHashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    void setUp(ContainerHooks page, Bundle savedInstanceState) {
        RipperModel model = page.getWhiteBoard();
        List<ViewGroup> groups = page.getViewGroups();
        final Map<ViewGroup, RipperLayout> layouts = new LinkedHashMap<>();
        if (groups != null) {
            for (ViewGroup group : groups) {
                if (group == null || managers.containsKey(group)) {
                    continue;
                }
                BlockManager manager = new BlockManager();
                manager.setBlocks(page.createBlocks(group));
                managers.put(group, manager);
                RipperLayout layout = new AppendLayout();
                layout.setBlockManager(manager);
                layouts.put(group, layout);
            }
        }
        subscriptions.add(model.getObservable("create_view", Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                for (Map.Entry<ViewGroup, RipperLayout> entry : layouts.entrySet()) {
                    entry.getValue().layout(entry.getKey());
                }
            }
        }));
        subscriptions.add(model.getObservable("update_view", Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                for (RipperLayout layout : layouts.values()) {
                    layout.update();
                }
            }
        }));
        for (BlockManager manager : managers.values()) {
            manager.onCreate(savedInstanceState);
        }
        model.start();
    }

    void onStart() {
        for (BlockManager manager : managers.values()) {
            manager.onStart();
        }
    }

    void onResume() {
        for (BlockManager manager : managers.values()) {
            manager.onResume();
        }
    }

    void onPause() {
        for (BlockManager manager : managers.values()) {
            manager.onPause();
        }
    }

    void onStop() {
        for (BlockManager manager : managers.values()) {
            manager.onStop();
        }
    }

    void onDestroy() {
        subscriptions.clear();
        for (BlockManager manager : managers.values()) {
            manager.onDestroy();
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BlockManager manager : managers.values()) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    void onSaveInstanceState(Bundle outState) {
        for (BlockManager manager : managers.values()) {
            manager.onSaveInstanceState(outState);
        }
    }

    /** Appends the blocks' views after what the group already holds. */
    private static final class AppendLayout extends RipperLayout {
        private final List<View> added = new ArrayList<>();

        @Override
        protected void onLayout(ViewGroup group) {
            for (View view : added) {
                group.removeView(view);
            }
            added.clear();
            for (Block block : new ArrayList<>(blockManager.blocks)) {
                View view = block.createView(null, group);
                if (view != null) {
                    if (view.getParent() == null) {
                        group.addView(view);
                    }
                    added.add(view);
                }
            }
        }

        @Override
        protected void onUpdate(ViewGroup group) {
            for (Block block : new ArrayList<>(blockManager.blocks)) {
                block.updateView();
            }
        }
    }
}
