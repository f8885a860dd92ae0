/*
 * Stand-in for the share library's BaseShareActivity (outside code, not served): the share panel. It lists one
 * button per channel handed over in the "extra_share_data" bundle (the button's id is the channel's flag) and
 * shares that channel's content when one is picked.
 */
package com.sankuai.android.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.ShareBase.ShareChannel;
import com.sankuai.android.share.interfaces.ShareCallbacks;
import com.sankuai.android.share.util.ShareHelper;

public class BaseShareActivity extends Activity implements ShareCallbacks {
    protected SparseArray<ShareBaseBean> shareData = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        for (final ShareChannel channel : ShareChannel.values()) {
            if (shareData.get(channel.value) == null) {
                continue;
            }
            TextView button = new TextView(this);
            button.setId(channel.value);
            button.setText(shareData.get(channel.value).getTitle());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareChannelSelected(channel.value);
                }
            });
            panel.addView(button);
        }
        setContentView(panel);
    }

    public void readIntentExtras() {
        Bundle bundle = getIntent().getBundleExtra("extra_share_data");
        SparseArray<Parcelable> data = bundle == null ? null : bundle.getSparseParcelableArray("extra_share_data");
        for (int i = 0; data != null && i < data.size(); i++) {
            shareData.put(data.keyAt(i), (ShareBaseBean) data.valueAt(i));
        }
    }

    public void onShareChannelSelected(int channel) {
        ShareHelper.share(this, shareData.get(channel), ShareChannel.of(channel), this);
        finish();
    }

    @Override
    public void onShareFinished(ShareChannel shareChannel, ShareStatus shareStatus) {
    }
}
