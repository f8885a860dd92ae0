/* Stand-in for the host app's search Query (outside code, not served): what the user searched for, and where. */
package com.sankuai.meituan.model.datarequest;

import java.io.Serializable;

public class Query implements Serializable {
    public String keyword;
    public long cityId;
}
