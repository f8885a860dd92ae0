/*
 * Renders the FAQ section of the order detail: a root layout with an online service entry and up
 * to six question chips laid out in one or two rows. createView inflates the layout and caches
 * questionsLayout. onViewCreated reads orderDetailResult from the shared UserQuestionsState and
 * either hides the section, hides only the chips, or rebuilds the chips. Taps never navigate here.
 * They write actionType (1 for the service entry, or 2 for a chip plus its position) into the
 * state and call the presenter's handleFaqClick, which acts on those values.
 */
package com.meituan.android.flight.business.order.detail.faq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.UserOnLineQuestionResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Serves as its own click listener only for the online service entry; each question chip gets a
 * separate listener that carries its index.
 */
public final class UserQuestionsBlock extends RipperViewBlock<UserQuestionsState> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the chip rows; it is only set when createView finds a non-null root, and it is rebuilt
     * from scratch on each render.
     */
    private LinearLayout questionsLayout;
    private LinearLayout rootLayout;

    public UserQuestionsBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8b0cfba98ec3c0e82cb71f3f868d3998", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8b0cfba98ec3c0e82cb71f3f868d3998", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final RipperBlockState getBlockState() {
        return getState();
    }

    /**
     * Creates UserQuestionsState on the first call and reuses it afterwards; the presenter's
     * constructor relies on this to store url early.
     */
    public final UserQuestionsState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f192195d1ea0ce9d7fdc8dab4b32d6f1", 4611686018427387904L, new Class[0], UserQuestionsState.class)) {
            return (UserQuestionsState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f192195d1ea0ce9d7fdc8dab4b32d6f1", new Class[0], UserQuestionsState.class);
        }
        if (this.state == null) {
            this.state = new UserQuestionsState();
        }
        return (UserQuestionsState) this.state;
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "3377abbdf791ee1bb7a2a82a861096bb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "3377abbdf791ee1bb7a2a82a861096bb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the parent supplies only layout params and the
        // caller attaches the returned view.
        this.rootLayout = (LinearLayout) LayoutInflater.from(super.blockContext).inflate(R.layout.trip_flight_layout_order_detail_user_questions_layout, viewGroup, false);
        View view = this.rootLayout;
        // The lookup of questionsLayout and the service listener are skipped when PatchProxy
        // redirects this step.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0cb581d9c0fafa133a817dcdacba33bc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0cb581d9c0fafa133a817dcdacba33bc", new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            this.questionsLayout = (LinearLayout) view.findViewById(R.id.questions_layout);
            // One listener serves this entry, and onClick filters by view id.
            view.findViewById(R.id.online_service).setOnClickListener(this);
        }
        return this.rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "81012708f850deaaa916dbb046d53c1b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "81012708f850deaaa916dbb046d53c1b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        // Rendering runs only when no redirect is reported; otherwise the else branch dispatches
        // it.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a050a5b5ef2fe3168396c07e7898725f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Nothing is drawn until createView has produced the root layout.
            if (this.rootLayout != null) {
                FlightOrderDetailResult flightOrderDetailResult = getState().orderDetailResult;
                // A missing order detail, or a result without question content, hides the whole
                // section, service entry included.
                if (flightOrderDetailResult == null || !flightOrderDetailResult.hasQuestionContent()) {
                    this.rootLayout.setVisibility(View.GONE);
                    return;
                }
                this.rootLayout.setVisibility(View.VISIBLE);
                List<UserOnLineQuestionResult.UserOnLineQuestionItem> questionItems = getState().getQuestionItems2();
                // Null or empty item lists skip to the end of this block, which hides the chips
                // and divider but keeps the section and its service entry visible.
                if (!CollectionUtils2.isEmpty(questionItems)) {
                    this.questionsLayout.setVisibility(View.VISIBLE);
                    this.rootLayout.findViewById(R.id.user_questions_divider).setVisibility(View.VISIBLE);
                    // Clearing first keeps a repeated render from stacking duplicate rows.
                    this.questionsLayout.removeAllViews();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout firstRow = new LinearLayout(super.blockContext);
                    firstRow.setOrientation(LinearLayout.HORIZONTAL);
                    this.questionsLayout.addView(firstRow, layoutParams);
                    // More than three items need a second row, spaced 6dp below the first; for
                    // example, five items give rows of 3 and 2, while three items give a single
                    // row and pass null for the second.
                    if (questionItems.size() > 3) {
                        LinearLayout secondRow = new LinearLayout(super.blockContext);
                        secondRow.setOrientation(LinearLayout.HORIZONTAL);
                        secondRow.setPadding(0, CompatDisplayUtils.dp2px(super.blockContext, 6.0f), 0, 0);
                        this.questionsLayout.addView(secondRow, layoutParams);
                        addQuestionButtons(firstRow, secondRow, questionItems);
                        return;
                    }
                    addQuestionButtons(firstRow, null, questionItems);
                    return;
                }
                this.questionsLayout.setVisibility(View.GONE);
                this.rootLayout.findViewById(R.id.user_questions_divider).setVisibility(View.GONE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a050a5b5ef2fe3168396c07e7898725f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds one chip per item up to index 5, so an eight-item list shows items 0 to 5 and drops
     * items 6 and 7.
     */
    private void addQuestionButtons(ViewGroup firstRow, final ViewGroup secondRow, List<UserOnLineQuestionResult.UserOnLineQuestionItem> list) {
        if (PatchProxy.isSupport(new Object[]{firstRow, secondRow, list}, this, changeQuickRedirect, false, "b7f0db6c30021e2a28ecbf1432bbc85c", 4611686018427387904L, new Class[]{ViewGroup.class, ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstRow, secondRow, list}, this, changeQuickRedirect, false, "b7f0db6c30021e2a28ecbf1432bbc85c", new Class[]{ViewGroup.class, ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        // At most six questions: the first three go to the first row, the rest to the second row
        for (int i = 0; i < list.size() && i <= 5; i++) {
            // Each chip starts 29dp high and 108dp wide with a 5dp right gap; a weight of 1 on
            // every chip splits the row's leftover space equally among the chips in that row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = CompatDisplayUtils.dp2px(super.blockContext, 29.0f);
            layoutParams.width = CompatDisplayUtils.dp2px(super.blockContext, 108.0f);
            layoutParams.rightMargin = CompatDisplayUtils.dp2px(super.blockContext, 5.0f);
            layoutParams.weight = 1.0f;
            TextView textView = new TextView(firstRow.getContext());
            textView.setTextColor(super.blockContext.getResources().getColor(R.color.trip_flight_black2));
            textView.setTextSize(12.0f);
            // Long questions are cut to one line ending in an ellipsis.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.trip_flight_order_detail_question_corner);
            // An item with an empty question still yields a blank chip that can be tapped.
            if (!TextUtils.isEmpty(list.get(i).getQuestion())) {
                textView.setText(list.get(i).getQuestion());
            }
            if (i < 3) {
                firstRow.addView(textView, layoutParams);
            } else if (secondRow != null) {
                secondRow.addView(textView, layoutParams);
            }
            // A final copy of the loop index is captured so each listener reports its own chip's
            // index.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "82908e7d3beb6ad13cc36952cc48bb2a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "82908e7d3beb6ad13cc36952cc48bb2a", new Class[]{View.class}, Void.TYPE);
                    } else if (UserQuestionsBlock.this.getPresenter() != null) {
                        // position and actionType must be written before handleFaqClick runs,
                        // since the presenter reads both from state and resets actionType
                        // afterwards.
                        UserQuestionsBlock.this.getState().position = position;
                        UserQuestionsBlock.this.getState().actionType = 2;
                        UserQuestionsBlock.this.getPresenter().handleFaqClick((Object) null);
                    }
                }
            });
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ab6638c16345cbdf387b6ace7a7420b6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ab6638c16345cbdf387b6ace7a7420b6", new Class[]{View.class}, Void.TYPE);
        } else if (getPresenter() != null && view.getId() == R.id.online_service) {
            getState().actionType = 1;
            getPresenter().handleFaqClick((Object) null);
        }
    }
}
