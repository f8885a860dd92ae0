/*
 * Holds the data shared between OrderDetailFaqPresenter and UserQuestionsBlock: the latest order
 * detail result, the index of the last tapped question and the URL given to the presenter. Its
 * getters derive the question data from the stored result. Each getter returns null when any link
 * in that chain is missing, so callers check for null or empty before use.
 */
package com.meituan.android.flight.business.order.detail.faq;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.UserOnLineQuestionResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UserQuestionsState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the presenter on each "order_detail_request" event; it stays null until the first
     * event arrives.
     */
    FlightOrderDetailResult orderDetailResult;
    /**
     * Index into getQuestionItems2() of the most recently tapped chip, written by the chip
     * listener just before handleFaqClick.
     */
    int position;
    /**
     * Stored by the presenter's constructor.
     */
    String url;

    public UserQuestionsState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b00864d0a482d179ca23c2cf98aade7e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b00864d0a482d179ca23c2cf98aade7e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Goes through getQuestionResult, so it returns null when no order detail has arrived or the
     * detail carries no question result.
     */
    public final String getCustomerServiceUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22d04dc5203d7f375d8b9d498bc40ec9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22d04dc5203d7f375d8b9d498bc40ec9", new Class[0], String.class);
        } else if (getQuestionResult() == null) {
            return null;
        } else {
            return getQuestionResult().getCustomerServiceURL();
        }
    }

    /**
     * Reads the question result from the stored order detail on each call without caching, so it
     * follows the latest event.
     */
    public final UserOnLineQuestionResult getQuestionResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9d9e09fb73bbe4d4686832e0e7cb741", 4611686018427387904L, new Class[0], UserOnLineQuestionResult.class)) {
            return (UserOnLineQuestionResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9d9e09fb73bbe4d4686832e0e7cb741", new Class[0], UserOnLineQuestionResult.class);
        } else if (this.orderDetailResult == null) {
            return null;
        } else {
            return this.orderDetailResult.getQuestionsOnLineResult();
        }
    }

    /**
     * Returns whatever list the question result holds, which may itself be null or empty; the
     * block and the presenter both test it with CollectionUtils2.isEmpty.
     */
    public final List<UserOnLineQuestionResult.UserOnLineQuestionItem> getQuestionItems2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f09a524757ebeddc71f66601582df8a5", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f09a524757ebeddc71f66601582df8a5", new Class[0], List.class);
        } else if (getQuestionResult() == null) {
            return null;
        } else {
            return getQuestionResult().getQuestionItems();
        }
    }
}
