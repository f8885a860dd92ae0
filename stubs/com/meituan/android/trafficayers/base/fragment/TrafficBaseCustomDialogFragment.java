/* Stand-in for the shared travel base library's TrafficBaseCustomDialogFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog of a title, a content view (createContentView) and a row of buttons (getButtons). Its
 * data (T) comes from the arguments under "KEY_DATA".
 */
public class TrafficBaseCustomDialogFragment<T> extends DialogFragment {
    protected T data;
    protected TextView titleView;

    /** One button of the row: its text, text colour and what a tap does. */
    public static class DialogButton {
        public String text;
        public int textColor;
        public View.OnClickListener clickListener;
    }

    /** The page (parent fragment, else activity) told which button of its dialog was tapped (0 the first). */
    public interface OnButtonClickListener {
        void onCardDialogClick(View v, int whichButton, TrafficBaseCustomDialogFragment dialog);
    }

    public int getDialogStyle() {
        return 0;
    }

    public List<DialogButton> getButtons() {
        return null;
    }

    public View createContentView(ViewGroup parent) {
        return null;
    }

    public DialogButton createButton(String text, int colorRes) {
        DialogButton button = new DialogButton();
        button.text = text;
        button.textColor = getContext().getResources().getColor(colorRes);
        return button;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogStyle());
        if (getArguments() != null) {
            data = (T) getArguments().getSerializable("KEY_DATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        FrameLayout content = new FrameLayout(inflater.getContext());
        createContentView(content);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        List<DialogButton> list = getButtons();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final DialogButton item = list.get(i);
                final int which = i;
                TextView button = new TextView(inflater.getContext());
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.clickListener != null) {
                            item.clickListener.onClick(v);
                        }
                        Object owner = getParentFragment() != null ? getParentFragment() : getActivity();
                        if (owner instanceof OnButtonClickListener) {
                            ((OnButtonClickListener) owner).onCardDialogClick(v, which, TrafficBaseCustomDialogFragment.this);
                        }
                    }
                });
                buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(buttons);
        return root;
    }
}
