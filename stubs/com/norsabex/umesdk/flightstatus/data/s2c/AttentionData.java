/* Stand-in for the flight-status SDK's flight record (outside code, not served): a followed or found
 * flight, by number, date (yyyy-MM-dd) and departure/arrival codes, with its names, times and status. */
package com.norsabex.umesdk.flightstatus.data.s2c;

public class AttentionData {
    public String pflycode;
    public String pdate1;
    public String pcity1;
    public String pcity2;
    public String pcityname1;
    public String pcityname2;
    public String pdeptime;
    public String parrtime;
    public String pstatus;

    public String getPflycode() {
        return pflycode;
    }

    public String getPdate1() {
        return pdate1;
    }

    public String getPcity1() {
        return pcity1;
    }

    public String getPcity2() {
        return pcity2;
    }
}
