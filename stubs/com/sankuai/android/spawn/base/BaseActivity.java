/* Stand-in for com.sankuai.android.spawn.base.BaseActivity (outside code, not served). */
package com.sankuai.android.spawn.base;

public class BaseActivity {
}
