/* Stand-in for the flight-status SDK's query answer (outside code, not served): the flights found. */
package com.norsabex.umesdk.flightstatus.data.s2c;

import java.util.List;

public class S2cFlyStatusOrFlyList {
    public List<AttentionData> flylist;
}
