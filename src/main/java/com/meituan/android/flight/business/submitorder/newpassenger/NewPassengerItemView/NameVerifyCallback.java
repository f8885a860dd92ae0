/*
 * Reacts to the result of checking the passenger name field of a NewPassengerItemView. When the
 * check fails, it restores the field from the view's form. When it passes, it hands the stored
 * name to the view's listener. Both methods reach the view's EditText and listener through
 * NewPassengerItemView's static accessors, and both read the name from the view's form rather than
 * from the field's text.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.verify.VerifyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NameVerifyCallback implements VerifyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The item view whose name field, form and listener this callback works on; it is set once in
     * the constructor.
     */
    public final NewPassengerItemView itemView;

    public NameVerifyCallback(NewPassengerItemView newPassengerItemView) {
        this.itemView = newPassengerItemView;
    }

    @Override // com.meituan.android.flight.common.utils.verify.VerifyCallback
    public final void onInvalid(boolean hasInput) {
        // When a patch redirect is installed for this method, the call goes there and the body
        // below is skipped; hasInput travels as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(hasInput ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2e2b3ab8bcb8e428d5fc437a5fd44e7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasInput ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c2e2b3ab8bcb8e428d5fc437a5fd44e7", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Put the stored name back into a non-empty name field
        if (!TextUtils.isEmpty(NewPassengerItemView.getNameEdit(this.itemView).getText())) {
            NewPassengerItemView.getNameEdit(this.itemView).setText(this.itemView.getVm().getName());
            // Puts the cursor at the end of the restored text; the length comes from the same form
            // name just written into the field.
            NewPassengerItemView.getNameEdit(this.itemView).setSelection(this.itemView.getVm().getName().length());
        }
    }

    @Override // com.meituan.android.flight.common.utils.verify.VerifyCallback
    public final void onValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bbfb9148557fd9b3abbc43bf281044a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bbfb9148557fd9b3abbc43bf281044a", new Class[0], Void.TYPE);
        } else if (this.itemView.getVm().status == 0 && NewPassengerItemView.getListener(this.itemView) != null) {
            NewPassengerItemView.getListener(this.itemView).onCardTypeSelected(this.itemView.getVm().getName());
        }
    }
}
