/*
 * Holds the block state for advance seat choice: the check result, the seat entry info, the
 * returned preference and a count of passengers by type. updateData stores the result, records its
 * flight date and recounts the result's latest passengers. assignPassengers recounts a newer list
 * against that stored date. The block sets broadcastAction at construction, and the view block's
 * receiver reads it.
 */
package com.meituan.android.flight.business.submitorder.chooseseatadvance;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ChooseSeatAdvanceModel extends RipperBlockState<CheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CheckResult.ChooseSeatInfo seatInfo;
    public String seatPreference;
    public String seatPreferenceName;
    /**
     * Package-private so the block and view block can read the adult count and the child and baby
     * checks; null until the first updateData or assignPassengers.
     */
    PassengerValidator.PassengerCount passengerSeatResult;
    public String broadcastAction;
    /**
     * Set only from a check result, and 0 before one arrives, so any count made earlier would use
     * date 0.
     */
    private long flightDate;

    public ChooseSeatAdvanceModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12dbb1172aa595b06fb7dcba16e46342", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12dbb1172aa595b06fb7dcba16e46342", new Class[0], Void.TYPE);
            return;
        }
        // An empty name means the result text shows blank instead of null; seatPreference stays
        // null, so the seat URL gets first=0.
        this.seatPreferenceName = "";
    }

    @Override
    public final void updateData(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "b1cb37468fb8b2251211865c7ede222f", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "b1cb37468fb8b2251211865c7ede222f", new Class[]{CheckResult.class}, Void.TYPE);
            return;
        }
        // Storing through super first lets getData() below return this same result.
        super.updateData(checkResult);
        if (checkResult != null) {
            // The date is recorded before assignPassengers because the count reads it.
            this.flightDate = checkResult.getFlightInfo().getDate();
            assignPassengers(getData().getLatestPassengers());
            // seatInfo is replaced on every non-null result; a result without seat info hides the
            // row on the next onViewCreated that sees flag 65535.
            this.seatInfo = checkResult.getChooseSeatInfo();
        }
    }

    public final void assignPassengers(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "da67a327c4fc13be07bc5a531d0fb7fd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "da67a327c4fc13be07bc5a531d0fb7fd", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.passengerSeatResult = PassengerValidator.countPassengersByType(list, this.flightDate);
    }
}
