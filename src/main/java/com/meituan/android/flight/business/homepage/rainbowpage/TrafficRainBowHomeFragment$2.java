/*
 * Opens the traffic debug dialog on click and supplies it with items gathered from the fragment's
 * modules. onClick builds a TrafficDebugDialog, plugs in a D_Cons provider and shows it through
 * the fragment's child fragment manager. D_Cons is an inner class that reaches the fragment
 * through the outer listener. Its getDebugItems concatenates the items of every module that is
 * itself a DebugItemProvider, and its onDebugItemClick forwards a clicked item to those same
 * modules. The module manager is re-read on every call rather than cached.
 */
package com.meituan.android.flight.business.homepage.rainbowpage;

import android.view.View;

import com.meituan.android.trafficayers.debug.DebugItem;
import com.meituan.android.trafficayers.debug.DebugItemProvider;
import com.meituan.android.trafficayers.debug.TrafficDebugDialog;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开调试弹窗
 **/
public final class TrafficRainBowHomeFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrafficRainBowHomeFragment fragment;

    public TrafficRainBowHomeFragment$2(TrafficRainBowHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "bcd2c79338166fcce2f49baf8507733b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "bcd2c79338166fcce2f49baf8507733b", new Class[]{View.class}, Void.TYPE);
        } else {
            TrafficDebugDialog dialog = TrafficDebugDialog.newInstance();
            // The dialog takes both its entries and its click handling from this provider.
            dialog.debugItemProvider = new D_Cons();
            // Using the child fragment manager keeps the dialog tied to this fragment's lifecycle
            // rather than to the activity's.
            dialog.show(fragment.getChildFragmentManager(), "");
        }
    }

    /**
     * 调试DeBug
     **/
    public final class D_Cons implements DebugItemProvider {
        public static ChangeQuickRedirect patchRedirect;

        public D_Cons() {
        }

        @Override
        public final List<DebugItem> getDebugItems() {
            List<DebugItem> itemList;
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1dbd1fc64eb5dabaf11988e3ec87cb72", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1dbd1fc64eb5dabaf11988e3ec87cb72", new Class[0], List.class);
            }
            // A new list is built on every call and stays empty when there is no module manager,
            // no module collection, or no module that supplies items.
            itemList = new ArrayList();
            if (!(TrafficRainBowHomeFragment.getModuleManager(fragment) == null || TrafficRainBowHomeFragment.getModuleManager(fragment).getModules() == null)) {
                int i = 0;
                while (i < TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().size()) {
                    // Null entries and modules that are not DebugItemProviders are skipped.
                    // Example: modules [A: provider with 2 items, B: plain module, C: provider
                    // with 1 item] yield A's two items followed by C's one, in module order; child
                    // lists that CollectionUtils reports empty add nothing.
                    if (!(TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().valueAt(i) == null ||
                            !(TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().valueAt(i) instanceof DebugItemProvider))) {
                        List<DebugItem> childItems = ((DebugItemProvider) TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().valueAt(i)).getDebugItems();
                        if (!CollectionUtils.isEmpty(childItems)) {
                            itemList.addAll(childItems);
                        }
                    }
                    i++;
                }
            }

            return itemList;
        }

        /**
         * 任一子模块处理该调试项时返回 true
         */
        @Override
        public final boolean onDebugItemClick(DebugItem item) {
            // Stays false when there are no modules, or when no providing module reports the item
            // as handled.
            boolean handled = false;
            if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "7e2e82fa720bf2681c1e2d4582aca742", 4611686018427387904L, new Class[]{DebugItem.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "7e2e82fa720bf2681c1e2d4582aca742", new Class[]{DebugItem.class}, Boolean.TYPE)).booleanValue();
            }
            if (!(TrafficRainBowHomeFragment.getModuleManager(fragment) == null || TrafficRainBowHomeFragment.getModuleManager(fragment).getModules() == null)) {
                int i = 0;
                while (i < TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().size()) {
                    // handled is the left operand of ||, so once one module returns true, later
                    // modules are short-circuited and never see the item. Earlier modules still
                    // received it. The first handler in module order wins, and the result is true.
                    handled = !(TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().valueAt(i) == null ||
                            !(TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().valueAt(i) instanceof DebugItemProvider))
                            ? handled || ((DebugItemProvider) TrafficRainBowHomeFragment.getModuleManager(fragment).getModules().valueAt(i)).onDebugItemClick(item)
                            : handled;
                    i++;
                }
            }
            return handled;
        }
    }
}
