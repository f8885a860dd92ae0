/* Stand-in for the shared travel base library's TrafficNoActionBarDynamicPopupActivity (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.base.activity.checkurl.CheckBeen;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * A base activity without action bar that can float a view (a web view, a side entry) over its
 * content. A page names its theme with getThemeResId; it is applied before the page is created.
 */
public class TrafficNoActionBarDynamicPopupActivity extends TrafficBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View redPackageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getThemeResId() != 0) {
            setTheme(getThemeResId());
        }
        super.onCreate(savedInstanceState);
    }

    /** The page's theme; 0 keeps the manifest's. */
    public int getThemeResId() {
        return 0;
    }

    /** The launch URL checks the page asks for; none by default. */
    public List<CheckBeen> getCheckBeens() {
        return new ArrayList<>();
    }

    /** Whether the page is a module's home page. */
    public boolean isHomePage() {
        return false;
    }

    /** The view group that floating views are added to. */
    public ViewGroup getRootContainer() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /** Shows a side entry; the host's side bar is not part of this module, so nothing is shown. */
    public void showSidebar(String imageUrl, String redirectUrl) {
    }
}
