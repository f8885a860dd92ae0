/* Stand-in for the shared travel base library's BaseTrafficActivity (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

/** An older name of the travel pages' base activity. */
public class BaseTrafficActivity extends TrafficBaseActivity {
    /** The older name of bindLifecycle(). */
    public <T> rx.Observable.Transformer<T, T> lifecycleTransformer() {
        return bindLifecycle();
    }
}
