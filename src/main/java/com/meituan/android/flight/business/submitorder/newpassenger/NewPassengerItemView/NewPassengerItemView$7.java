/*
 * Maps the man and woman radio buttons to a gender code and writes it into the presenter's vm. It
 * then publishes the vm to the presenter's model under "NEW_PASSENGER_CHANGED" and clears the sex
 * error. checkedId is not used; the radios are read directly.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPassengerItemView$7 implements RadioGroup.OnCheckedChangeListener {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;

    public NewPassengerItemView$7(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.isSupport(new Object[]{group, new Integer(checkedId)}, this, redirect, false, "7b1e87a152f5e28dce4391d736e188b6", 4611686018427387904L, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group, new Integer(checkedId)}, this, redirect, false, "7b1e87a152f5e28dce4391d736e188b6", new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
        } else if (this.itemView.getVm() != null) {
            // 1 = man, 2 = woman, 0 = none selected
            int gender = NewPassengerItemView.getManRadio(this.itemView).isChecked() ? 1 : NewPassengerItemView.getWomanRadio(this.itemView).isChecked() ? 2 : 0;
            NewPassengerItemPresenter presenter = this.itemView.getVm();
            // The presenter's setter body can be replaced through PatchProxy. Either way, the
            // error is hidden afterwards.
            if (PatchProxy.isSupport(new Object[]{new Integer(gender)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "5394f78e096126286607dd67813c23d0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(gender)}, presenter, NewPassengerItemPresenter.changeQuickRedirect, false, "5394f78e096126286607dd67813c23d0", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                if (presenter.vm != null) {
                    presenter.vm.sex = gender;
                }
                // Publishes even when vm is null, in which case null is stored under the key.
                presenter.model.putData("NEW_PASSENGER_CHANGED", presenter.vm);
            }
            // Clears the error that the sex validator shows. That check fails only on -1, so a
            // code of 0 does not bring the error back.
            NewPassengerItemView.getSexVerifyLayout(this.itemView).hideError();
        }
    }
}
