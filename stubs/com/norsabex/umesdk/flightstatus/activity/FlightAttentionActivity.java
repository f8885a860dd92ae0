/* Stand-in for the flight-status SDK's followed-flights page (outside code, not served): it loads the
 * followed flights (service 300029) into Tools' attention list and hands
 * them to the page as code LIST. */
package com.norsabex.umesdk.flightstatus.activity;

import android.os.Bundle;

import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;
import com.norsabex.umesdk.helper.Tools;

public class FlightAttentionActivity extends UmeWebActivity {
    public static final int LIST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doBusiness(new Req("query", "300029", null, 3, Tools.getKey(getApplicationContext(), new String[0])),
                new Resp(LIST, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList", flowHandler));
    }

    @Override
    protected void onBusiness(int code, Object answer) {
        if (code == LIST && answer != null) {
            Tools.setAttentionList(((S2cFlyStatusOrFlyList) answer).flylist);
        }
        super.onBusiness(code, answer);
    }
}
