/* Stand-in for the flight-status SDK's flight detail page (outside code, not served): it keeps the
 * flight the list before it chose when its intent names none, and asks a flight its intent names by
 * its number and date alone. */
package com.norsabex.umesdk.flightstatus.activity;

import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.norsabex.umesdk.helper.Tools;

public class FlightDetailActivity extends UmeWebActivity {

    /** A flight named by the intent is asked alone; a screen that names none keeps the list's. */
    @Override
    protected boolean resetsParams() {
        return getIntent().hasExtra("flight_num");
    }

    /** Queries the status of the flight on its date; the answer reaches the page as code 0. */
    public void service() {
        C2sSearchFlyByCode query = new C2sSearchFlyByCode();
        query.setRflycode(F_NUM);
        query.setRdate(F_DATE);
        query.setRstartcity(DEP_CODE);
        query.setRendcity(DES_CODE);
        doBusiness(new Req("query", "300027", query, 3, Tools.getKey(getApplicationContext(), new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE})),
                new Resp(0, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList", flowHandler));
    }
}
