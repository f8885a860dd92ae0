/*
 * Applies the pinyin picked in the translate dialog: the chosen string and the captured result
 * list go to findConvertResult, and a match that carries last-name pinyin is passed to
 * applyPinyinResult.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import com.meituan.android.flight.nethawk.bean.PinYinConvertResult;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FlightNewPassengerEditActivity$9 implements FlightTranslateNameToPinyinDialogFragment.PinyinSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;
    /**
     * The candidate results, fixed for this listener at construction and searched on each
     * selection.
     */
    public final List val$names;

    public FlightNewPassengerEditActivity$9(FlightNewPassengerEditActivity this$0, List list) {
        this.activity = this$0;
        this.val$names = list;
    }

    @Override
    public final void onNameSelected(String pinyin) {
        if (PatchProxy.isSupport(new Object[]{pinyin}, this, changeQuickRedirect, false, "78af1c6a6101ad137a95b88c503dfd07", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pinyin}, this, changeQuickRedirect, false, "78af1c6a6101ad137a95b88c503dfd07", new Class[]{String.class}, Void.TYPE);
            return;
        }
        PinYinConvertResult selectedResult = FlightNewPassengerEditActivity.findConvertResult(this.activity, this.val$names, pinyin);
        // Nothing is applied when no result matches or the match has a null or empty
        // lastNamePinYinList, so applyPinyinResult is not called in those cases.
        if (selectedResult != null && !CollectionUtils.isEmpty(selectedResult.lastNamePinYinList)) {
            FlightNewPassengerEditActivity.applyPinyinResult(this.activity, selectedResult);
        }
    }
}
