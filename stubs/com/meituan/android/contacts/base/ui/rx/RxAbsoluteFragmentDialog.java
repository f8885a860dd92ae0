/* Stand-in for the contacts library's RxAbsoluteFragmentDialog (outside code, not served). */
package com.meituan.android.contacts.base.ui.rx;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * A dialog fragment placed by its arguments ("gravity", "height" in px, "animation" a window
 * animation style) across the screen's width, whose Rx streams end with it: bindToLifecycle ends a
 * stream when the fragment is destroyed, avoidStateLoss also drops what arrives once it is no
 * longer added.
 */
public class RxAbsoluteFragmentDialog extends DialogFragment {
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (args != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = args.getInt("height", WindowManager.LayoutParams.WRAP_CONTENT);
            params.gravity = args.getInt("gravity", params.gravity);
            if (args.getInt("animation") != 0) {
                params.windowAnimations = args.getInt("animation");
            }
            window.setAttributes(params);
        }
    }

    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed).filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        return isAdded();
                    }
                });
            }
        };
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }
}
