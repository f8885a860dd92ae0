/*
 * Builds a plain alert dialog from lines, with an OK button that only closes it.
 */
package com.meituan.android.flight.common;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.Arrays;

/** Shows an explanation: its first line is the title, the others its paragraphs. */
public final class DescDialogHelper {
    private DescDialogHelper() {
    }

    public static void show(FragmentManager fragmentManager, Context context, String[] lines) {
        // Null or no lines shows nothing.
        if (lines == null || lines.length == 0) {
            return;
        }
        // For ["A","B","C"], the title is "A" and the message is "B\n\nC". A single line gives a
        // title and an empty message.
        new AlertDialog.Builder(context).setTitle(lines[0]).setMessage(TextUtils.join("\n\n", Arrays.copyOfRange(lines, 1, lines.length))).setPositiveButton(android.R.string.ok, null).show();
    }
}
