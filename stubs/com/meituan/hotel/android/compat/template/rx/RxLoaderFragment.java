/* Stand-in for the hotel compat library's RxLoaderFragment (outside code, not served): a headless fragment that runs
 * RxLoaderRequests by loader id and cancels them when it goes away. */
package com.meituan.hotel.android.compat.template.rx;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class RxLoaderFragment extends Fragment {
    private final SparseArray<RxLoaderRequest<?>> requests = new SparseArray<>();

    /** Runs request as loader id (a running request with that id is dropped). */
    public void load(RxLoaderRequest<?> request, int id) {
        RxLoaderRequest<?> old = requests.get(id);
        if (old != null && old != request) {
            old.cancel();
        }
        requests.put(id, request);
        request.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < requests.size(); i++) {
            requests.valueAt(i).cancel();
        }
        requests.clear();
    }
}
