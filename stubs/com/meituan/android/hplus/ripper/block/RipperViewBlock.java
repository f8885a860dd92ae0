/* Stand-in for the hplus block framework's RipperViewBlock (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/** A block's view layer: creates its view once (bound to its state), then binds it again on refresh. */
public interface RipperViewBlock {
    View createViewLayer(Bundle savedInstanceState, ViewGroup parent);

    void refresh();
}
