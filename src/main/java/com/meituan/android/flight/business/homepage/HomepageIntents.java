/*
 * Builds Intents for the "traffic/homepage" route with RouteBuilder, either with fixed values or
 * from the fields of a HomepageParams.
 */
package com.meituan.android.flight.business.homepage;

import android.content.Intent;

import com.meituan.android.trafficayers.common.utils.RouteBuilder;

public final class HomepageIntents {

    public HomepageIntents() {
    }

    /**
     * The route extras are the constants type 0 and default 1.
     */
    public static Intent buildDefaultIntent(int type,int defaultType) {
        return new RouteBuilder.IntentBuilder("traffic/homepage")          
            .put("type",0)
            .put("default",1)
            .build();
    }
    
    /**
     * Only these eight fields of params go into the intent, taken as stored, so type is clamped
     * only if the caller used withType.
     */
    public static Intent buildIntent(HomepageParams params) {
        return new RouteBuilder.IntentBuilder("traffic/homepage")          
            .put("type", params.type)
            .put("default", params.defaultType)
            .put("start_name", params.startName)
            .put("start_code", params.startCode)            
            .put("terminal_name",params.terminalName)
            .put("terminal_code",params.terminalCode)            
            .put("start_date",params.startDate)
            .put("terminal_date",params.terminalDate)
            .build();
    }
}
