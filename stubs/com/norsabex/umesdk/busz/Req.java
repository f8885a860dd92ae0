/* Stand-in for the flight-status SDK's request (outside code, not served): a command, the service code
 * of the SDK's server, the request data, the protocol version and the request key. */
package com.norsabex.umesdk.busz;

public class Req {
    public final String pcmd;
    public final String rcode;
    public final Object data;
    public final int version;
    public final String key;

    public Req(String pcmd, String rcode, Object data, int version, String key) {
        this.pcmd = pcmd;
        this.rcode = rcode;
        this.data = data;
        this.version = version;
        this.key = key;
    }
}
