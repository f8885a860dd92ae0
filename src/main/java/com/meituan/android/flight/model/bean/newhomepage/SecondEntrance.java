package com.meituan.android.flight.model.bean.newhomepage;

import android.support.annotation.Keep;

/**
 * One of the two secondary entrances under the home page card.
 */
@Keep
public class SecondEntrance {
    private String title;
    private String description;
    private String imageUrl;
    private String redirectUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
