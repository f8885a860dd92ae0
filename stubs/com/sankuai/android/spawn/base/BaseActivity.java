/* Stand-in for the host app's spawn BaseActivity (outside code, not served): the plain AppCompat activity its screens
 * extend. */
package com.sankuai.android.spawn.base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
