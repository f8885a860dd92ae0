package com.meituan.android.flight.reuse.utils;

import android.content.Context;

import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.Desc;

import java.util.List;

/**
 * Text with links: each link's text inside the text becomes a tap target opening the link's url.
 */
public final class LinkTextUtils {

    private LinkTextUtils() {
    }

    public static CharSequence buildLinkText(Context context, String text, List<Desc.Link> links) {
        return FlightUtils.getLinkText(context, text, links);
    }
}
