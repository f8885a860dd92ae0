/*
 * Shows a full-width loading dialog that plays a staged animation across two loading cards and two
 * status texts. newInstance stores the two card content lists as Gson JSON in the arguments;
 * onViewCreated decodes them into the top and bottom blocks, registers the fragment as their
 * listener, and waits for the first layout pass to hide the root above its resting place and
 * schedule the entrance 250 ms later. The entrance slides the header down, drops the root in with
 * an overshoot that stretches the top card, then starts the top block's loading. A state change
 * tagged New_Top_Block starts the bottom block's loading, and one tagged New_Bottom_Block
 * cross-fades the first status text into the second. onDismiss stops the drawables, animator sets
 * and block callbacks held in fields.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightLoadingCardBottomBlock;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightLoadingCardTopBlock;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.model.bean.DraftTicketDialogData;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.TrafficDrawableUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightNewSubmitLoadingDialogFragment extends TrafficRxBaseDialogFragment implements FlightSubmitCheckBlock.BlockListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; each method runs its own body only
     * when that check returns false, otherwise the call goes through accessDispatch instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Built only when it is null or not running, so a second call cannot restart a running
     * entrance; onDismiss sets it to null before cancelling so the end listener can tell a cancel
     * from a normal finish.
     */
    public AnimatorSet entranceAnimatorSet;
    public FlightSubmitCheckBlock.BlockListener submitCheckListener;
    /** Told when the dialog is closed by the user (onClose) or when its animation has finished (onFinish). */
    public LoadingListener listener;

    public interface LoadingListener {
        void onClose();

        void onFinish();
    }
    /**
     * Left compound drawables of the two status texts, captured when their animation starts; both
     * stay null until then, which stopAnimation accepts.
     */
    private AnimationDrawable bottomLoadingDrawable;
    private TextView bottomLoadingText;
    private FlightLoadingCardBottomBlock bottomBlock;
    private AnimatorSet textSwitchAnimatorSet;
    private AnimationDrawable loadingDrawable;
    private TextView loadingText;
    private FlightLoadingCardTopBlock topBlock;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; newInstance
     * must be used so that arguments are present, or onViewCreated dismisses at once.
     */
    public FlightNewSubmitLoadingDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c2edf94950eb03b2853de0f7a087ab74", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c2edf94950eb03b2853de0f7a087ab74", new Class[0], Void.TYPE);
        }
    }

    /**
     * Both lists are written as JSON strings so the Bundle needs no Parcelable support from
     * DraftTicketDialogData; a null list is written by Gson as the text null and reads back as a
     * null list in onViewCreated.
     */
    public static FlightNewSubmitLoadingDialogFragment newInstance(List<DraftTicketDialogData> topContents, List<DraftTicketDialogData> bottomContents) {
        if (PatchProxy.isSupport(new Object[]{topContents, bottomContents}, null, patchRedirect, true, "d791a2bc5032196a8d0eedbb1a4ff15e", 4611686018427387904L, new Class[]{List.class, List.class}, FlightNewSubmitLoadingDialogFragment.class)) {
            return (FlightNewSubmitLoadingDialogFragment) PatchProxy.accessDispatch(new Object[]{topContents, bottomContents}, null, patchRedirect, true, "d791a2bc5032196a8d0eedbb1a4ff15e", new Class[]{List.class, List.class}, FlightNewSubmitLoadingDialogFragment.class);
        }
        FlightNewSubmitLoadingDialogFragment instance = new FlightNewSubmitLoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TOP_CONTENTS", new Gson().toJson(topContents));
        args.putString("KEY_BOTTOM_CONTENTS", new Gson().toJson(bottomContents));
        args.putInt("animation", 0);
        // Width is the screen width in pixels, so the dialog spans the whole screen.
        args.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        args.putInt("width", CompatDisplayUtils.getScreenWidth(FlightCommonUtils.getContext()));
        instance.setArguments(args);
        return instance;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "f0d0730fe54dc87ad57029a2824cacd9", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "f0d0730fe54dc87ad57029a2824cacd9", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without attaching to the container, as the fragment framework adds the view
        // itself.
        return inflater.inflate(R.layout.trip_flight_submit_newloading_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "1512a48ace723380e82bf07d3e4bdc63", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "1512a48ace723380e82bf07d3e4bdc63", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Arguments are missing only when the fragment was built without newInstance; with no
        // content to show, the dialog closes instead of reading null strings.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A second PatchProxy check guards only the data binding; when it redirects, the blocks
        // are not bound here but the background, texts and entrance setup below still run.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "68be1c1bed45ab64ea4a739da0d76fc8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "68be1c1bed45ab64ea4a739da0d76fc8", new Class[]{View.class}, Void.TYPE);
        } else {
            // The anonymous TypeToken subclass keeps the generic List<DraftTicketDialogData> type
            // at runtime; a plain List.class would decode the elements as maps instead.
            List<DraftTicketDialogData> topContents = (List) new Gson().fromJson(getArguments().getString("KEY_TOP_CONTENTS"), new TypeToken<List<DraftTicketDialogData>>() {
            }.getType());
            List<DraftTicketDialogData> bottomContents = (List) new Gson().fromJson(getArguments().getString("KEY_BOTTOM_CONTENTS"), new TypeToken<List<DraftTicketDialogData>>() {
            }.getType());
            this.topBlock = (FlightLoadingCardTopBlock) view.findViewById(R.id.rl_top);
            // The fragment registers as listener on both blocks, so onBlockStateChanged receives
            // their tags and drives the next stage.
            this.topBlock.setListener(this);
            this.topBlock.setData(topContents);
            this.bottomBlock = (FlightLoadingCardBottomBlock) view.findViewById(R.id.rl_bottom);
            this.bottomBlock.setListener(this);
            this.bottomBlock.setData(bottomContents);
        }
        // Back presses and outside touches do not close the dialog; it ends only when code
        // dismisses it.
        setCancelable(false);
        final View topContent = view.findViewById(R.id.top_content);
        topContent.setBackground(TrafficDrawableUtils.createGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, TrafficDrawableUtils.parseColor("#2b548c"), TrafficDrawableUtils.parseColor("#3a67a6"), 0, 0, false));
        this.loadingText = (TextView) view.findViewById(R.id.loading_text);
        this.bottomLoadingText = (TextView) view.findViewById(R.id.loading_text1);
        // The header starts 164 dp above its resting place; the first step of the entrance
        // animates it back to translationY 0.
        topContent.setTranslationY((float) (-CompatDisplayUtils.dp2px(getContext(), 164.0f)));
        // Measured heights are 0 before the first layout pass, so hiding the root by its own
        // height and building the drag animation must wait for this callback.
        topContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "185165e2d8e165dd1d0b37c55eaf884c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "185165e2d8e165dd1d0b37c55eaf884c", new Class[0], Void.TYPE);
                } else if (FlightNewSubmitLoadingDialogFragment.this.getView() != null) {
                    View rlRoot = FlightNewSubmitLoadingDialogFragment.this.getView().findViewById(R.id.rl_root);
                    // Moves the root up by exactly its measured height, so it sits just above its
                    // final position until the drag animation brings it down.
                    rlRoot.setTranslationY((float) (-rlRoot.getMeasuredHeight()));
                    // loadingText serves only as the handler to post on; the entrance starts 250
                    // ms after the first layout, so its first visible motion begins about 250 ms
                    // after layout and the whole sequence ends near 1150 ms (250 + 300 + 100 +
                    // 500).
                    FlightNewSubmitLoadingDialogFragment.this.loadingText.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d96d103d2ee63cf5af791126bc3d478", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d96d103d2ee63cf5af791126bc3d478", new Class[0], Void.TYPE);
                            } else {
                                FlightNewSubmitLoadingDialogFragment.startEntranceAnimation(FlightNewSubmitLoadingDialogFragment.this);
                            }
                        }
                    }, 250);
                    // The listener removes itself only after a pass where the view exists, so the
                    // entrance is scheduled once; if getView returned null it stays registered and
                    // retries on the next layout.
                    topContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Static and taking the fragment as a parameter, so the delayed Runnable can call it; does
     * nothing once the view is gone.
     */
    public static void startEntranceAnimation(final FlightNewSubmitLoadingDialogFragment flightNewSubmitLoadingDialogFragment) {
        if (PatchProxy.isSupport(new Object[0], flightNewSubmitLoadingDialogFragment, patchRedirect, false, "62ffe9498ab5337d6542fdeb67593c32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightNewSubmitLoadingDialogFragment, patchRedirect, false, "62ffe9498ab5337d6542fdeb67593c32", new Class[0], Void.TYPE);
            return;
        }
        if (flightNewSubmitLoadingDialogFragment.getView() != null) {
            // getCompoundDrawables returns left, top, right and bottom, so index 0 is the left
            // drawable; the layout must give it an AnimationDrawable or this cast throws, while a
            // null drawable is simply skipped by startAnimation.
            flightNewSubmitLoadingDialogFragment.loadingDrawable = (AnimationDrawable) flightNewSubmitLoadingDialogFragment.loadingText.getCompoundDrawables()[0];
            flightNewSubmitLoadingDialogFragment.startAnimation(flightNewSubmitLoadingDialogFragment.loadingDrawable);
            if (flightNewSubmitLoadingDialogFragment.entranceAnimatorSet == null || !flightNewSubmitLoadingDialogFragment.entranceAnimatorSet.isRunning()) {
                flightNewSubmitLoadingDialogFragment.entranceAnimatorSet = new AnimatorSet();
                // With a single target value the animator starts from the header's current
                // translationY, the -164 dp set in onViewCreated.
                ObjectAnimator transOriginal = ObjectAnimator.ofFloat(flightNewSubmitLoadingDialogFragment.getView().findViewById(R.id.top_content), "translationY", 0.0f);
                transOriginal.setDuration(300L);
                final View root = flightNewSubmitLoadingDialogFragment.getView().findViewById(R.id.rl_root);
                final View top = flightNewSubmitLoadingDialogFragment.getView().findViewById(R.id.rl_top);
                // Captured before any change so that the stretch during overshoot is measured from
                // the card's original height and returns to it when the value settles at 0.
                final int topHeightOrigin = top.getMeasuredHeight();
                // Runs from minus the root height to 0; for a root 600 px tall the values go -600
                // to 0, then past 0 during overshoot, then back to 0.
                ValueAnimator dragAnimator = ValueAnimator.ofInt(-root.getMeasuredHeight(), 0);
                dragAnimator.setStartDelay(100);
                dragAnimator.setInterpolator(new OvershootInterpolator(0.6f));
                dragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, patchRedirect, false, "d2c50ff06c37bd28ec852ccbdbd9ba5b", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, patchRedirect, false, "d2c50ff06c37bd28ec852ccbdbd9ba5b", new Class[]{ValueAnimator.class}, Void.TYPE);
                            return;
                        }
                        int currentValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                        // While the value is negative it is the root's slide offset; once the root
                        // reaches 0 it is no longer moved by this branch.
                        if (currentValue <= 0 && root.getTranslationY() != 0.0f) {
                            root.setTranslationY((float) currentValue);
                        }
                        // OvershootInterpolator goes past the end and back, giving positive
                        // values; instead of pushing the root below its place, the root is pinned
                        // at 0 and the top card grows by that amount. With an original height of
                        // 200 px and a value of 30, the card becomes 230 px, then shrinks back to
                        // 200 px as the value returns to 0.
                        if (currentValue >= 0) {
                            if (root.getTranslationY() != 0.0f) {
                                root.setTranslationY(0.0f);
                            }
                            // Skips a layout request when the height already matches, since
                            // setLayoutParams triggers a new layout on every call.
                            if (top.getMeasuredHeight() != currentValue + topHeightOrigin) {
                                ViewGroup.LayoutParams params = top.getLayoutParams();
                                params.height = topHeightOrigin + currentValue;
                                top.setLayoutParams(params);
                            }
                        }
                    }
                });
                dragAnimator.setDuration(500);
                flightNewSubmitLoadingDialogFragment.entranceAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect patchRedirect;

                    // AnimatorSet.cancel also delivers onAnimationEnd, so the null check on
                    // entranceAnimatorSet, which onDismiss clears before cancelling, keeps a
                    // dismissed dialog from starting the top block's loading.
                    public final void onAnimationEnd(Animator animator) {
                        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "78ee2a8b3fe6f1dba2b19a246e4f36a2", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "78ee2a8b3fe6f1dba2b19a246e4f36a2", new Class[]{Animator.class}, Void.TYPE);
                        } else if (flightNewSubmitLoadingDialogFragment.entranceAnimatorSet != null && flightNewSubmitLoadingDialogFragment.getView() != null && flightNewSubmitLoadingDialogFragment.topBlock != null) {
                            flightNewSubmitLoadingDialogFragment.topBlock.startLoading(0);
                        }
                    }
                });
                // Sequential order: the header slides down over 300 ms, then after 100 ms the root
                // drops in over 500 ms.
                flightNewSubmitLoadingDialogFragment.entranceAnimatorSet.playSequentially(transOriginal, dragAnimator);
                flightNewSubmitLoadingDialogFragment.entranceAnimatorSet.start();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "f093dd5844d06581b5e0c6cf3c167885", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "f093dd5844d06581b5e0c6cf3c167885", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialog);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d37ee4761607ebad9b3c879455668cd8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d37ee4761607ebad9b3c879455668cd8", new Class[0], Void.TYPE);
            return;
        }
        // stopAnimation ignores null, so dismissing before either drawable was captured is fine.
        stopAnimation(this.loadingDrawable);
        stopAnimation(this.bottomLoadingDrawable);
        if (this.entranceAnimatorSet != null && this.entranceAnimatorSet.isRunning()) {
            AnimatorSet runningEntranceSet = this.entranceAnimatorSet;
            this.entranceAnimatorSet = null;
            runningEntranceSet.cancel();
        }
        if (this.topBlock != null) {
            // Releases the top block's pending callback and running animation.
            FlightLoadingCardTopBlock flightLoadingCardTopBlock = this.topBlock;
            if (PatchProxy.isSupport(new Object[0], flightLoadingCardTopBlock, FlightLoadingCardTopBlock.patchRedirect, false, "281df86f7b7d1569ca66e4bbe7535997", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], flightLoadingCardTopBlock, FlightLoadingCardTopBlock.patchRedirect, false, "281df86f7b7d1569ca66e4bbe7535997", new Class[0], Void.TYPE);
            } else {
                // These read the blocks' handler, loopRunnable and animatorSet fields directly,
                // each guarded for null, since a block may be dismissed before it ever started
                // loading.
                if (!(flightLoadingCardTopBlock.loopRunnable == null || flightLoadingCardTopBlock.handler == null)) {
                    flightLoadingCardTopBlock.handler.removeCallbacks(flightLoadingCardTopBlock.loopRunnable);
                }
                if (flightLoadingCardTopBlock.animatorSet != null && flightLoadingCardTopBlock.animatorSet.isRunning()) {
                    flightLoadingCardTopBlock.animatorSet.cancel();
                }
            }
        }
        if (this.bottomBlock != null) {
            // Releases the bottom block's pending callback and running animation.
            FlightLoadingCardBottomBlock flightLoadingCardBottomBlock = this.bottomBlock;
            if (PatchProxy.isSupport(new Object[0], flightLoadingCardBottomBlock, FlightLoadingCardBottomBlock.patchRedirect, false, "9af45387bfbdd9f16808a4b51f7e2539", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], flightLoadingCardBottomBlock, FlightLoadingCardBottomBlock.patchRedirect, false, "9af45387bfbdd9f16808a4b51f7e2539", new Class[0], Void.TYPE);
            } else {
                if (!(flightLoadingCardBottomBlock.loopRunnable == null || flightLoadingCardBottomBlock.handler == null)) {
                    flightLoadingCardBottomBlock.handler.removeCallbacks(flightLoadingCardBottomBlock.loopRunnable);
                }
                if (flightLoadingCardBottomBlock.animatorSet != null && flightLoadingCardBottomBlock.animatorSet.isRunning()) {
                    flightLoadingCardBottomBlock.animatorSet.cancel();
                }
            }
        }
        // isStarted is true during the 1000 ms start delay, while isRunning would be false, so a
        // dismiss during that delay still cancels the pending cross-fade.
        if (this.textSwitchAnimatorSet != null && this.textSwitchAnimatorSet.isStarted()) {
            this.textSwitchAnimatorSet.cancel();
        }
    }

    /**
     * Starting a drawable that is already running would restart its frames, so only a stopped,
     * non-null drawable is started.
     */
    public final void startAnimation(AnimationDrawable animationDrawable) {
        if (PatchProxy.isSupport(new Object[]{animationDrawable}, this, patchRedirect, false, "4ca7b7c1da9bba3261cdd7f7466c64a2", 4611686018427387904L, new Class[]{AnimationDrawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animationDrawable}, this, patchRedirect, false, "4ca7b7c1da9bba3261cdd7f7466c64a2", new Class[]{AnimationDrawable.class}, Void.TYPE);
        } else if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    /**
     * Mirror of startAnimation: null and already stopped drawables are ignored, so it may be
     * called more than once for the same drawable.
     */
    private void stopAnimation(AnimationDrawable animationDrawable) {
        if (PatchProxy.isSupport(new Object[]{animationDrawable}, this, patchRedirect, false, "ed9f2931c854ac8e6fa4221974951813", 4611686018427387904L, new Class[]{AnimationDrawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animationDrawable}, this, patchRedirect, false, "ed9f2931c854ac8e6fa4221974951813", new Class[]{AnimationDrawable.class}, Void.TYPE);
        } else if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    public final int getBlockType() {
        return 1;
    }

    @Override
    public final void onBlockStateChanged(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, patchRedirect, false, "e5f2240e95a8411d3e3a44a78a44eb6f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, patchRedirect, false, "e5f2240e95a8411d3e3a44a78a44eb6f", new Class[]{String.class}, Void.TYPE);
        } else if (getView() != null) {
            // The bottom block is looked up again by view id rather than through the bottomBlock
            // field.
            if ("New_Top_Block".equals(tag)) {
                ((FlightLoadingCardBottomBlock) getView().findViewById(R.id.rl_bottom)).startLoading(0);
            } else if ("New_Bottom_Block".equals(tag)) {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3fa1a8ea19ebc7de0eedcdcbd786a2bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3fa1a8ea19ebc7de0eedcdcbd786a2bd", new Class[0], Void.TYPE);
                    return;
                }
                // Moves the second text up by 53 dp less its own height; at a density of 3 with a
                // 48 px text, 159 - 48 gives a target of -111 px, while the first text rises by 26
                // dp, or -78 px.
                int transYBottom = -(CompatDisplayUtils.dp2px(getContext(), 53.0f) - this.bottomLoadingText.getMeasuredHeight());
                int transYTop = -CompatDisplayUtils.dp2px(getContext(), 26.0f);
                this.textSwitchAnimatorSet = new AnimatorSet();
                // All four run together: the second text rises and fades in from 0 to 1 while the
                // first rises and fades out from 1 to 0; single-value translations start from each
                // view's current offset.
                this.textSwitchAnimatorSet.playTogether(ObjectAnimator.ofFloat(this.bottomLoadingText, "translationY", (float) transYBottom), ObjectAnimator.ofFloat(this.bottomLoadingText, "alpha", 0.0f, 1.0f), ObjectAnimator.ofFloat(this.loadingText, "translationY", (float) transYTop), ObjectAnimator.ofFloat(this.loadingText, "alpha", 1.0f, 0.0f));
                // Alpha is set to 0 before the 1000ms start delay. Without it, the text would show
                // at full opacity until the fade-in begins.
                this.bottomLoadingText.setVisibility(View.VISIBLE);
                this.bottomLoadingText.setAlpha(0.0f);
                this.textSwitchAnimatorSet.setDuration(500L);
                // The second text's left drawable is started now, before the 1000 ms delay, so it
                // animates while the first text is still shown.
                this.bottomLoadingDrawable = (AnimationDrawable) this.bottomLoadingText.getCompoundDrawables()[0];
                startAnimation(this.bottomLoadingDrawable);
                this.textSwitchAnimatorSet.setInterpolator(new DecelerateInterpolator());
                this.textSwitchAnimatorSet.setStartDelay(1000);
                this.textSwitchAnimatorSet.addListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void onAnimationRepeat(Animator animation) {
                    }

                    public final void onAnimationCancel(Animator animation) {
                    }

                    public final void onAnimationStart(Animator animation) {
                    }

                    // When the cross-fade ends the first text's drawable is stopped, as that text
                    // is now transparent; a cancel from onDismiss also reaches here, where the
                    // stop has no further effect.
                    public final void onAnimationEnd(Animator animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "163a8cd59c44d703e9dbf7ab8dc54a9c", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "163a8cd59c44d703e9dbf7ab8dc54a9c", new Class[]{Animator.class}, Void.TYPE);
                        } else {
                            FlightNewSubmitLoadingDialogFragment.stopDrawableAnimation(FlightNewSubmitLoadingDialogFragment.this, FlightNewSubmitLoadingDialogFragment.getLoadingDrawable(FlightNewSubmitLoadingDialogFragment.this));
                        }
                    }
                });
                this.textSwitchAnimatorSet.start();
            }
        }
    }

    /**
     * Static bridges to private state; the cross-fade end listener uses this method and
     * getLoadingDrawable to stop the first text's drawable.
     */
    public static void stopDrawableAnimation(FlightNewSubmitLoadingDialogFragment fragment, AnimationDrawable drawable) {
        fragment.stopAnimation(drawable);
    }

    public static TextView getLoadingText(FlightNewSubmitLoadingDialogFragment fragment) {
        return fragment.loadingText;
    }

    public static FlightLoadingCardTopBlock getTopBlock(FlightNewSubmitLoadingDialogFragment fragment) {
        return fragment.topBlock;
    }

    public static AnimationDrawable getLoadingDrawable(FlightNewSubmitLoadingDialogFragment fragment) {
        return fragment.loadingDrawable;
    }

    /**
     * Returns the public submitCheckListener field as it stands, which may be null.
     */
    public static FlightSubmitCheckBlock.BlockListener getSubmitCheckListener(FlightNewSubmitLoadingDialogFragment fragment) {
        return fragment.submitCheckListener;
    }
}
