/* Stand-in for the hotel compat library's BaseFragment (outside code, not served): the plain base of its fragments. */
package com.meituan.hotel.android.compat.template.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
