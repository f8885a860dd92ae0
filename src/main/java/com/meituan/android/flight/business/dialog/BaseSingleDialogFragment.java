/*
 * Base for dialogs that show a single panel. onCreateView inflates a shared layout. onViewCreated
 * then fills the title from the "arg_title" argument, makes the root view dismiss the dialog when
 * tapped, and finally hands the dialog_content RelativeLayout to the subclass through
 * addContentView. Because addContentView runs inside onViewCreated, a subclass that needs its
 * arguments parsed must do so before calling super.onViewCreated.
 */
package com.meituan.android.flight.business.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseSingleDialogFragment extends TrafficRxBaseDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    public BaseSingleDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0407558c0031a9969ec0fcd52665c534", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0407558c0031a9969ec0fcd52665c534", new Class[0], Void.TYPE);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "44bc50108f413fb46fa091e80e3c1904", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "44bc50108f413fb46fa091e80e3c1904", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents.
        return layoutInflater.inflate(R.layout.trip_flight_base_dialog_desc, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "67bf4ed37923562b1b9fe7b9455251c6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "67bf4ed37923562b1b9fe7b9455251c6", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Without arguments, the title keeps whatever text the layout defines.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.dialog_title)).setText(getArguments().getString("arg_title"));
        }
        // Taps on the root reach onClick and dismiss the dialog. Child views that consume their
        // own clicks do not pass the tap on.
        view.findViewById(R.id.root).setOnClickListener(this);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.dialog_content);
        // Called last, so the title and click listener are already in place when the subclass adds
        // its content into dialog_content.
        addContentView(relativeLayout);
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4e7e7e3cf11b702f1eff160b16b0695f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4e7e7e3cf11b702f1eff160b16b0695f", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.root) {
            dismiss();
        }
    }

    /**
     * Subclass hook that receives the dialog_content container. It is called once per view
     * creation, from onViewCreated.
     */
    public abstract void addContentView(RelativeLayout relativeLayout);
}
