/* Stand-in for the host app's web container fragment (KNBFragment, outside code, not served): a KNB web page whose
 * back key walks back the page's history. */
package com.meituan.android.base.knb;

import com.sankuai.meituan.android.knb.KNBWebFragment;

public class KNBFragment extends KNBWebFragment {
    /** Goes back in the page's history, or closes the screen at its first page. */
    public void onBackPressed() {
        if (knbWebCompat.getWebView() != null && knbWebCompat.getWebView().canGoBack()) {
            knbWebCompat.getWebView().goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
