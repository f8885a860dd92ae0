/* Stand-in for the flight-status SDK's flight list page (outside code, not served). */
package com.norsabex.umesdk.flightstatus.activity;

import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.norsabex.umesdk.helper.Tools;

public class FlightListActivity extends UmeWebActivity {

    /** Queries the flights of the flight number, or else of the route, on the date; the answer reaches the page as code index (-1: the whole list). */
    public void service(int type, int index) {
        C2sSearchFlyByCode query = new C2sSearchFlyByCode();
        query.setRflycode(F_NUM);
        query.setRdate(F_DATE);
        query.setRstartcity(DEP_CODE);
        query.setRendcity(DES_CODE);
        doBusiness(new Req("query", "300027", query, 3, Tools.getKey(getApplicationContext(), new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE})),
                new Resp(index, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList", flowHandler));
    }
}
