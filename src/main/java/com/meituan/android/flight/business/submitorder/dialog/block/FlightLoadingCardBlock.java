package com.meituan.android.flight.business.submitorder.dialog.block;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.model.bean.DraftTicketDialogData;

import java.util.List;

/**
 * A card of the new submit loading dialog: its rows (a title row bold) fade in one after another
 * once startLoading runs; when the last has shown, the listener hears the card's tag.
 */
public abstract class FlightLoadingCardBlock extends LinearLayout {
    private static final long ROW_DELAY = 300L;
    public Handler handler;
    public Runnable loopRunnable;
    public AnimatorSet animatorSet;
    private FlightSubmitCheckBlock.BlockListener listener;
    private int shown;

    public FlightLoadingCardBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        handler = new Handler();
    }

    /** What the listener hears when every row has shown. */
    protected abstract String getCardTag();

    public void setListener(FlightSubmitCheckBlock.BlockListener listener) {
        this.listener = listener;
    }

    public void setData(List<DraftTicketDialogData> rows) {
        removeAllViews();
        if (rows == null) {
            return;
        }
        for (DraftTicketDialogData row : rows) {
            TextView textView = new TextView(getContext());
            String text = row.singleLineText != null ? row.singleLineText
                    : row.moreLineTextList != null ? TextUtils.join("\n", row.moreLineTextList) : "";
            textView.setText(text);
            textView.getPaint().setFakeBoldText(row.isTitle);
            textView.setVisibility(View.INVISIBLE);
            addView(textView);
        }
    }

    /** Shows the rows one by one, starting after delay ms. */
    public void startLoading(long delay) {
        shown = 0;
        loopRunnable = new Runnable() {
            @Override
            public void run() {
                if (shown < getChildCount()) {
                    View row = getChildAt(shown++);
                    row.setVisibility(View.VISIBLE);
                    animatorSet = new AnimatorSet();
                    animatorSet.play(ObjectAnimator.ofFloat(row, "alpha", 0f, 1f));
                    animatorSet.start();
                    handler.postDelayed(this, ROW_DELAY);
                } else if (listener != null) {
                    listener.onBlockStateChanged(getCardTag());
                }
            }
        };
        handler.postDelayed(loopRunnable, delay);
    }
}
