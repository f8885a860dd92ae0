/* Stand-in for the host's common-info list dialog (outside code, not served): a plain single-choice list; the tapped
 * item goes to the listener. */
package com.meituan.android.contacts.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonInfoListDialog<T> extends DialogFragment {
    public String title;
    public final List<T> items = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();
    public int selectedIndex = -1;
    public CommonInfoListener<T> listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setSingleChoiceItems(labels.toArray(new String[0]), selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onSelectedInfo(Collections.singletonList(items.get(which)));
                        }
                    }
                }).create();
    }
}
