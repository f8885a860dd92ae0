/*
 * Adapts OtaDetailContentBlock to the ripper view-block lifecycle. createView hands view creation
 * to the helper, and bindView reads status flags from a lazily created OtaDetailState to choose
 * what the helper shows. The state is filled by OtaDetailResultBlock, which stores detail or
 * segment data before updating the status that bindView checks for that data.
 */
package com.meituan.android.flight.business.ota.single.detail.block.content;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OtaDetailContentViewBlock extends RipperViewBlock<OtaDetailState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and reused by every createView and bindView; it stays null
     * if the constructor's patch dispatch returns early.
     */
    private OtaDetailContentBlock viewHelper;

    /**
     * Creates the OtaDetailState on first use and stores it in the inherited state field, so later
     * calls, and getState, return that same object.
     */
    public final OtaDetailState getModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "60b2d6fc5dc49b3499039ee937a6bdc3", 4611686018427387904L, new Class[0],
            OtaDetailState.class)) {
            return (OtaDetailState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "60b2d6fc5dc49b3499039ee937a6bdc3", new Class[0], OtaDetailState.class);
        }
        if (this.state == null) {
            this.state = new OtaDetailState();
        }
        return (OtaDetailState) this.state;
    }

    @Override
    public final RipperBlockState getState() {
        return getModel();
    }

    public OtaDetailContentViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
            "7892f1e2012ec4db3511510549d8242d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                "7892f1e2012ec4db3511510549d8242d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The helper gets the same context as this block.
        this.viewHelper = new OtaDetailContentBlock(context);
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false,
            "7a635440fbe6fd7dd45aae919777c4dc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false,
                "7a635440fbe6fd7dd45aae919777c4dc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        return this.viewHelper.createView(viewGroup);
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,
            "f9b0be54a1c39ea54253f999c11bf34f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,
                "f9b0be54a1c39ea54253f999c11bf34f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // Statuses are tested in a fixed order and only the first one present acts: 20 binds the
        // single detail, 35 and 36 bind the first or second segment, 21 sets loading state 0, and
        // 22 sets loading state 2. For example, if both 35 and 22 were present, the first segment
        // would be bound and state 2 would not be set.
        if (getModel().hasStatus(20)) {
            this.viewHelper.bindDetail(getModel().detail);
        } else if (getModel().hasStatus(35)) {
            this.viewHelper.bindDetail(getModel().firstSegment);
        } else if (getModel().hasStatus(36)) {
            this.viewHelper.bindDetail(getModel().secondSegment);
        } else if (getModel().hasStatus(21)) {
            this.viewHelper.setLoadingState(0);
        } else if (getModel().hasStatus(22)) {
            this.viewHelper.setLoadingState(2);
        }
    }
}
