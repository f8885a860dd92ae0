/* Stand-in for the shared travel base library's DialogUtils (outside code, not served): toasts and AlertDialogs.
 * A button listener may be a DialogInterface.OnClickListener, a Runnable or a listener with onClick(Dialog). */
package com.meituan.android.trafficayers.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Method;

public final class DialogUtils {
    private DialogUtils() {
    }

    private static Context contextOf(Object host) {
        if (host instanceof Context) {
            return (Context) host;
        } else if (host instanceof View) {
            return ((View) host).getContext();
        } else if (host instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) host).getActivity();
        } else if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        return null;
    }

    private static CharSequence textOf(Context context, Object msg) {
        if (msg instanceof Integer) {
            return context.getString((Integer) msg);
        }
        return msg instanceof CharSequence ? (CharSequence) msg : String.valueOf(msg);
    }

    // ---- toasts ----

    public static void showToast(Object host, Object msg, boolean longTime) {
        Context context = contextOf(host);
        if (context == null || msg == null) {
            return;
        }
        CharSequence text = textOf(context, msg);
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Object host, Object msg) {
        showToast(host, msg, false);
    }

    public static void showToastRes(Object host, Integer resId) {
        showToast(host, resId, false);
    }

    public static void showMessage(Object host, Object msg) {
        showToast(host, msg, false);
    }

    public static void showMessage(Object host, Object msg, boolean longTime) {
        showToast(host, msg, longTime);
    }

    public static void show(Object host, Object msg) {
        showToast(host, msg, false);
    }

    public static void show(Object host, Object msg, boolean longTime) {
        showToast(host, msg, longTime);
    }

    // ---- dialogs ----

    /** Runs a button's listener, whichever of the listener kinds it is. */
    static void click(Object listener, DialogInterface dialog, int which) {
        if (listener instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) listener).onClick(dialog, which);
        } else if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        } else if (listener != null) {
            try {
                Method method = listener.getClass().getMethod("onClick", Dialog.class);
                method.setAccessible(true);
                method.invoke(listener, dialog);
            } catch (Exception e) {
                throw new IllegalArgumentException("not a button listener: " + listener, e);
            }
        }
    }

    private static DialogInterface.OnClickListener button(final Object listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                click(listener, dialog, which);
            }
        };
    }

    /** The dialog every show* method builds: a title, a message and up to two buttons. */
    public static Dialog showDialog(Context context, String title, String message, int icon, boolean cancelable,
            String positive, String negative, Object positiveListener, Object negativeListener) {
        if (context == null || (context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing())) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (icon != 0) {
            builder.setIcon(icon);
        }
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, button(positiveListener));
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, button(negativeListener));
        }
        if (TextUtils.isEmpty(positive) && TextUtils.isEmpty(negative)) {
            builder.setPositiveButton(android.R.string.ok, button(null));
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, String message, boolean cancelable, String positive,
            String negative, Object positiveListener, Object negativeListener) {
        return showDialog(context, null, message, 0, cancelable, positive, negative, positiveListener, negativeListener);
    }

    public static Dialog showDialog(Context context, String title, String message, int icon, String positive,
            String negative, Object positiveListener, Object negativeListener) {
        return showDialog(context, title, message, icon, true, positive, negative, positiveListener, negativeListener);
    }

    public static Dialog showDialog(Context context, String title, String message, int icon, String button, Object listener) {
        return showDialog(context, title, message, icon, true, button, null, listener, null);
    }

    public static Dialog showDialog(Context context, String title, String message, int icon, Object listener) {
        return showDialog(context, title, message, icon, true, context.getString(android.R.string.ok), null, listener, null);
    }

    public static Dialog showDialog(Context context, String title, String message, int icon) {
        return showDialog(context, title, message, icon, true, null, null, null, null);
    }

    public static Dialog show(Context context, String title, String message, int icon) {
        return showDialog(context, title, message, icon);
    }

    public static Dialog showAlert(Context context, String title, String message, int icon) {
        return showDialog(context, title, message, icon);
    }

    public static Dialog showMessage(Context context, String title, String message, int icon) {
        return showDialog(context, title, message, icon);
    }

    public static Dialog showAlertDialog(Context context, String title, String message, int icon, String button, Object listener) {
        return showDialog(context, title, message, icon, button, listener);
    }

    public static Dialog showMessageDialog(Context context, String title, String message, int icon, String button, Object listener) {
        return showDialog(context, title, message, icon, button, listener);
    }

    public static Dialog showMessageDialog(Context context, String title, String message, int icon, String button) {
        return showDialog(context, title, message, icon, button, null);
    }

    public static Dialog showSingleButtonDialog(Context context, String title, String message, int icon, String button, Object listener) {
        return showDialog(context, title, message, icon, false, button, null, listener, null);
    }

    public static Dialog showOneButtonDialog(Context context, String title, String message, int icon, String button, Object listener) {
        return showSingleButtonDialog(context, title, message, icon, button, listener);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, int icon, String positive,
            String negative, Object positiveListener, Object negativeListener) {
        return showDialog(context, title, message, icon, positive, negative, positiveListener, negativeListener);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, int icon, boolean cancelable,
            String positive, String negative, Object positiveListener, Object negativeListener) {
        return showDialog(context, title, message, icon, cancelable, positive, negative, positiveListener, negativeListener);
    }

    public static Dialog showTwoButtonDialog(Context context, String title, String message, int icon, boolean cancelable,
            String positive, String negative, Object positiveListener, Object negativeListener) {
        return showDialog(context, title, message, icon, cancelable, positive, negative, positiveListener, negativeListener);
    }

    public static Dialog showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).create();
        dialog.show();
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean indeterminate,
            boolean cancelable) {
        return ProgressDialog.show(context, title, message, indeterminate, cancelable);
    }

    /** Whether a dialog fragment (or dialog) is on screen. */
    public static boolean isShowing(Object dialog) {
        if (dialog instanceof android.support.v4.app.DialogFragment) {
            Dialog shown = ((android.support.v4.app.DialogFragment) dialog).getDialog();
            return shown != null && shown.isShowing();
        } else if (dialog instanceof Dialog) {
            return ((Dialog) dialog).isShowing();
        }
        return false;
    }
}
