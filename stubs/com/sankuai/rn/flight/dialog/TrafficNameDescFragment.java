/* Stand-in for the React Native flight module's name-description dialog (outside code, not served). */
package com.sankuai.rn.flight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * The dialog explaining how passenger names are filled in: the title, and the given lines when there are any.
 */
public class TrafficNameDescFragment extends DialogFragment {

    public static TrafficNameDescFragment newInstance(String title, int style, String[] lines) {
        TrafficNameDescFragment fragment = new TrafficNameDescFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("lines", lines);
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, style);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(getArguments().getString("title"));
        String[] lines = getArguments().getStringArray("lines");
        if (lines != null) {
            builder.setItems(lines, null);
        }
        return builder.setPositiveButton(android.R.string.ok, null).create();
    }
}
