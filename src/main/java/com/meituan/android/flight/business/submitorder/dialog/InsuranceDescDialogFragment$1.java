/*
 * Supplies the pages of a PagerAdapter for the insurance description dialog, one page per element
 * of descEntries. instantiateItem inflates a content layout and, for a usable entry, swaps it for
 * the view built by one of two InsuranceDescDialogFragment helpers, chosen by the entry's type.
 * The page view itself is the pager's key object, which isViewFromObject compares by identity and
 * destroyItem removes from the container. The fragment, items and hasDivider are handed unchanged
 * to whichever helper runs.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class InsuranceDescDialogFragment$1 extends PagerAdapter {
    /**
     * Static hook checked by every PatchProxy.isSupport call below; when that reports support, the
     * call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final InsuranceDescDialogFragment fragment;
    public final ArrayList descEntries;
    public final LayoutInflater inflater;
    public final ArrayList items;
    public final boolean hasDivider;

    public InsuranceDescDialogFragment$1(InsuranceDescDialogFragment fragment, ArrayList list, LayoutInflater inflater, ArrayList list1, boolean z) {
        super();
        this.fragment = fragment;
        this.descEntries = list;
        Transformer.collectInflater("com.meituan.android.flight.business.submitorder.dialog.InsuranceDescDialogFragment$1", inflater);
        this.inflater = inflater;
        this.items = list1;
        this.hasDivider = z;
    }

    @Override
    public final int getCount() {
        // The page count follows descEntries, so every position the pager passes to
        // instantiateItem indexes that same list.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "563ea9866e421473327572dc9e85ec68", 4611686018427387904L, new Class[0], int.class) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "563ea9866e421473327572dc9e85ec68", new Class[0], int.class)).intValue() : this.descEntries.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, "14c9cfdacd1bc294c9e7a3c47d2abf28", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, "14c9cfdacd1bc294c9e7a3c47d2abf28", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            container.removeView((View) object);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, patchRedirect, false, "fc3d3dac7c9488703e634596236fe423", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, patchRedirect, false, "fc3d3dac7c9488703e634596236fe423", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // Inflated unattached so that the explicit addView below is the single attach to the
        // container.
        View inflate = this.inflater.inflate(R.layout.trip_flight_layout_dialog_content, container, false);
        // A null entry leaves the bare inflated layout as the page. Type 0 builds the page with
        // the entry's descTitle through createDescView; any other type, for example 1, goes to
        // fillDescContent with no title. Whichever helper runs, its returned view becomes the page
        // that is added and returned.
        if (!CollectionUtils.isEmpty(this.descEntries) && this.descEntries.get(position) != null) {
            View createDescView = ((InsuranceDescDialogFragment.DescEntry) this.descEntries.get(position)).type == 0 ? InsuranceDescDialogFragment.createDescView(this.fragment, inflate, ((InsuranceDescDialogFragment.DescEntry) this.descEntries.get(position)).descTitle, ((InsuranceDescDialogFragment.DescEntry) this.descEntries.get(position)).dialogContents, this.items, this.hasDivider) : InsuranceDescDialogFragment.fillDescContent(this.fragment, inflate, ((InsuranceDescDialogFragment.DescEntry) this.descEntries.get(position)).dialogContents, this.items, this.hasDivider);
            inflate = createDescView;
        }
        container.addView(inflate);
        return inflate;
    }
}
