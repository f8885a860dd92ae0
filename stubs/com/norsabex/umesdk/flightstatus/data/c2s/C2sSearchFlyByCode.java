/* Stand-in for the flight-status SDK's flight query (outside code, not served): flight number, date and
 * the departure and arrival codes; empty ones are left out of the search. */
package com.norsabex.umesdk.flightstatus.data.c2s;

public class C2sSearchFlyByCode {
    private String rflycode;
    private String rdate;
    private String rstartcity;
    private String rendcity;

    public void setRflycode(String rflycode) {
        this.rflycode = rflycode;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setRstartcity(String rstartcity) {
        this.rstartcity = rstartcity;
    }

    public void setRendcity(String rendcity) {
        this.rendcity = rendcity;
    }
}
