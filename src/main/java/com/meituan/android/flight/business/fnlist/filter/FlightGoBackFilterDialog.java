/*
 * Shows the filter as a sheet at the bottom of the screen and hands the chosen filter to the
 * fragment that hosts it. newInstance writes the model as JSON into the arguments with animation,
 * gravity and height, onCreate rebuilds a model from that JSON, and onViewCreated binds it to the
 * FlightFilterDialog2 view. onAttach takes the parent fragment as listener, initViews wires the
 * clear, cancel and done buttons, and onClick routes them: clear resets through the view, cancel
 * closes, done closes and passes the model on. Because of the JSON round trip the model here is a
 * separate object from the caller's.
 */
package com.meituan.android.flight.business.fnlist.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.mvp.presenter.DialogPresenter;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightGoBackFilterDialog extends DialogPresenter<FlightFilterDialog2> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect3;
    /**
     * Rebuilt from the arguments in onCreate; stays null if the dialog was created without
     * arguments.
     */
    private FilterModel filterModel2;
    /**
     * Null when the parent fragment does not implement OnFilterDoneListener, and then Done reports
     * nothing.
     */
    private OnFilterDoneListener doneListener;

    public FlightGoBackFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "211c1d20f267356a81e44a6a05a74566", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "211c1d20f267356a81e44a6a05a74566", new Class[0], Void.TYPE);
        }
    }

    public static FlightGoBackFilterDialog newInstance(Context context, FilterModel filterModel) {
        if (PatchProxy.isSupport(new Object[]{context, filterModel}, null, changeQuickRedirect3, true, "dd91c1d51a7c27c828e8b45a1db3ae38", 4611686018427387904L, new Class[]{Context.class, FilterModel.class}, FlightGoBackFilterDialog.class)) {
            return (FlightGoBackFilterDialog) PatchProxy.accessDispatch(new Object[]{context, filterModel}, null, changeQuickRedirect3, true, "dd91c1d51a7c27c828e8b45a1db3ae38", new Class[]{Context.class, FilterModel.class}, FlightGoBackFilterDialog.class);
        }
        FlightGoBackFilterDialog flightGoBackFilterDialog = new FlightGoBackFilterDialog();
        Bundle bundle = new Bundle();
        // Stored as a JSON string, so the dialog later builds its own copy rather than sharing the
        // caller's instance.
        bundle.putString("arg_model", new Gson().toJson(filterModel));
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        // The dialog takes two thirds of the screen height.
        bundle.putInt("height", (int) (CompatDisplayUtils.getScreenHeight(context) * 0.67f));
        flightGoBackFilterDialog.setArguments(bundle);
        return flightGoBackFilterDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect3, false, "ba0501e2313ee6b0abba4426c850d467", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect3, false, "ba0501e2313ee6b0abba4426c850d467", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The TypeToken gives Gson the target type for the string written by newInstance.
            this.filterModel2 = (FilterModel) new Gson().fromJson(getArguments().getString("arg_model"), new TypeToken<FilterModel>() {
            }.getType());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect3, false, "74ecc917f432be21dff3459866121fc1", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect3, false, "74ecc917f432be21dff3459866121fc1", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The view is bound to the same object that Done later hands to the listener.
        this.delegate.bindModel(this.filterModel2);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect3, false, "7fb47866a93d1fad896725cf7a8306a8", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect3, false, "7fb47866a93d1fad896725cf7a8306a8", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Only a parent fragment is checked; a hosting activity that implements the interface is
        // not used.
        if (getParentFragment() instanceof OnFilterDoneListener) {
            this.doneListener = (OnFilterDoneListener) getParentFragment();
        }
    }

    /**
     * Names the view class this presenter works through as its delegate.
     */
    public final Class<FlightFilterDialog2> getDelegateClass() {
        return FlightFilterDialog2.class;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "da5d64b50c18a7c83e601d4c7f19f95f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "da5d64b50c18a7c83e601d4c7f19f95f", new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // Registers this dialog as click listener for the three buttons that onClick handles.
        this.delegate.setOnClickListeners(this, new int[]{R.id.clear, R.id.cancel, R.id.done});
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "7ad6ebb9b20967e4e6ed7f3955b64006", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "7ad6ebb9b20967e4e6ed7f3955b64006", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.cancel) {
            // Cancel closes without calling the listener.
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.clear) {
            // Clear keeps the dialog open.
            this.delegate.resetFilters();
        } else if (view.getId() == R.id.done) {
            // Closes before notifying; dismissAllowingStateLoss does not throw if the host state
            // was already saved.
            dismissAllowingStateLoss();
            if (this.doneListener != null) {
                this.doneListener.onFilterDone(this.filterModel2);
            }
        }
    }

    /**
     * Implemented by the parent fragment to receive the model when Done is pressed.
     */
    public interface OnFilterDoneListener {
        void onFilterDone(FilterModel filterModel);
    }
}
