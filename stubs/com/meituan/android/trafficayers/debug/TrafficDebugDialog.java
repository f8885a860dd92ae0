/* Stand-in for the shared travel base library's TrafficDebugDialog (outside code, not served): lists the debug items
 * of its provider and hands a tapped one back to it. */
package com.meituan.android.trafficayers.debug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TrafficDebugDialog extends DialogFragment {
    public DebugItemProvider debugItemProvider;

    public static TrafficDebugDialog newInstance() {
        return new TrafficDebugDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<DebugItem> items = debugItemProvider == null ? new ArrayList<DebugItem>() : debugItemProvider.getDebugItems();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).label;
        }
        return new AlertDialog.Builder(getActivity()).setTitle("Debug").setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                debugItemProvider.onDebugItemClick(items.get(which));
            }
        }).create();
    }
}
