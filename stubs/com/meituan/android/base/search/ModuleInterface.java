/* Stand-in for the host app's search ModuleInterface (outside code, not served): a module the host's search page embeds. */
package com.meituan.android.base.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.model.datarequest.Query;

public interface ModuleInterface {
    Fragment createFragment(Context context, Query query, String interfaceName, Bundle data);
}
