/*
 * Wraps another RecyclerView adapter and forwards view holder creation, binding, item count and
 * view types to it, while playing an entry animation on each item the first time it is bound.
 * Subclasses supply the animators for each item view and the RecyclerView whose
 * LinearLayoutManager is checked. onBindViewHolder counts every animator it starts through
 * incrementPending, and each animator's end listener calls decrementPending. When that count
 * returns to zero, the adapter marks itself finished and notifies endListener. After that, or once
 * the list is scrolled past its first item, newly bound items appear at full alpha without
 * animating.
 */
package com.meituan.android.flight.business.ota.single;

import android.animation.Animator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When PatchProxy.isSupport reports a replacement registered on this field, each guarded
     * method hands the call to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Length in milliseconds of each item animator, and also the base of the per-position start
     * delay; it is 300 unless a caller changes it before binding.
     */
    public int duration;
    /**
     * May be null, and every call site checks for that. It is invoked when the pending animators
     * drain to zero, or when the last item is bound without animating.
     */
    public AnimationEndCallback endListener;
    private Interpolator interpolator;
    private boolean animateEnabled;
    /**
     * Adapter position of the most recently animated or shown item; it starts at -1 so that
     * position 0 counts as new.
     */
    private int lastPosition;
    /**
     * Set only by the end listener once every started animator has ended, and nothing in this
     * class clears it.
     */
    private boolean finished;
    /**
     * Number of started animators whose end has not yet been reported; it is read and written only
     * through the two synchronized methods below.
     */
    private int pendingCount;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public interface AnimationEndCallback {
        void onAnimationsDone();
    }

    /**
     * The adapter passed in must be non-null, because every forwarding method dereferences it.
     */
    public BaseAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeRedirect, false, "d461352b06b9fa7943b42c6ba2f5bff3", 6917529027641081856L, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeRedirect, false, "d461352b06b9fa7943b42c6ba2f5bff3", new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
            return;
        }
        this.duration = 300;
        this.interpolator = new LinearInterpolator();
        this.lastPosition = -1;
        this.animateEnabled = true;
        this.wrappedAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeRedirect, false, "a7949fda026828a7d508607ea603ed40", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) ? (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeRedirect, false, "a7949fda026828a7d508607ea603ed40", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class) : this.wrappedAdapter.onCreateViewHolder(viewGroup, i);
    }

    /**
     * Builds the animators for one item view. It is called before the finished check below, so any
     * start state it sets on the view is applied even when no animation follows. An empty array
     * adds nothing to the pending count.
     */
    public abstract Animator[] createAnimators(View view);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeRedirect, false, "272b535d263bfd41b474703a9dd6c9dd", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeRedirect, false, "272b535d263bfd41b474703a9dd6c9dd", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Binds with getAdapterPosition rather than the index i that was passed in.
        this.wrappedAdapter.onBindViewHolder(viewHolder, viewHolder.getAdapterPosition());
        // A position at or below lastPosition has been shown before, for example when scrolling
        // back up, so its view is reset to rest instead of animating again. The early return
        // leaves lastPosition unchanged. For example, after positions 0 to 4 are bound, rebinding
        // 2 takes this branch.
        if (this.animateEnabled && viewHolder.getAdapterPosition() <= this.lastPosition) {
            // Reset the item view to its resting state without animating it
            View itemView = viewHolder.itemView;
            if (PatchProxy.isSupport(new Object[]{itemView}, null, ViewResetHelper.changeRedirect, true, "55d38401ea8b5ae900511454ca29be58", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, null, ViewResetHelper.changeRedirect, true, "55d38401ea8b5ae900511454ca29be58", new Class[]{View.class}, Void.TYPE);
            } else {
                ViewCompat.setAlpha(itemView, 1.0f);
                ViewCompat.setScaleY(itemView, 1.0f);
                ViewCompat.setScaleX(itemView, 1.0f);
                ViewCompat.setTranslationY(itemView, 0.0f);
                ViewCompat.setTranslationX(itemView, 0.0f);
                ViewCompat.setRotation(itemView, 0.0f);
                ViewCompat.setRotationY(itemView, 0.0f);
                ViewCompat.setRotationX(itemView, 0.0f);
                // Pivots go back to the centre of the view, so a view 200 px tall gets a pivotY of
                // 100.
                itemView.setPivotY(itemView.getMeasuredHeight() / 2);
                ViewCompat.setPivotX(itemView, itemView.getMeasuredWidth() / 2);
                // Clears any interpolator left on the view's ViewPropertyAnimator, so that a
                // reused view does not keep it.
                ViewCompat.animate(itemView).setInterpolator(null);
            }
            return;
        }
        Animator[] createAnimators = createAnimators(viewHolder.itemView);
        int length = createAnimators.length;
        // The cast requires the RecyclerView from getRecyclerView to be non-null and to use a
        // LinearLayoutManager by the time the first item binds.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        // Items animate only while the first visible position is 0 or -1 and the first run has not
        // finished. Otherwise the item is simply made opaque.
        if (this.finished || findFirstVisibleItemPosition > 0) {
            viewHolder.itemView.setAlpha(1.0f);
            int adapterPosition = viewHolder.getAdapterPosition();
            // No animator will end in this path, so reaching the last item notifies endListener
            // here instead.
            if (adapterPosition == getItemCount() - 1 && this.endListener != null) {
                this.endListener.onAnimationsDone();
            }
        } else {
            // Staggers the items by delay = duration × position / 1.5. With a duration of 300,
            // position 0 starts at once, position 1 after 200 ms and position 3 after 600 ms.
            long startDelay = (long) (((float) (this.duration * viewHolder.getAdapterPosition())) / 1.5f);
            for (int i2 = 0; i2 < length; i2++) {
                Animator animator = createAnimators[i2];
                animator.setDuration((long) this.duration);
                animator.setInterpolator(this.interpolator);
                // Counts the animator before it starts, so that every decrement in its end
                // listener has a matching increment.
                incrementPending();
                animator.setStartDelay(startDelay);
                animator.addListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        if (PatchProxy.isSupport(new Object[]{animator}, this, changeRedirect, false, "80e1bcd3b1981f3ff0af9047d5f30763", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animator}, this, changeRedirect, false, "80e1bcd3b1981f3ff0af9047d5f30763", new Class[]{Animator.class}, Void.TYPE);
                        } else if (BaseAnimationAdapter.this.decrementPending()) {
                            BaseAnimationAdapter.this.finished = true;
                            if (BaseAnimationAdapter.this.endListener != null) {
                                BaseAnimationAdapter.this.endListener.onAnimationsDone();
                            }
                        }
                    }

                    @Override
                    public final void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public final void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public final void onAnimationRepeat(Animator animator) {
                    }
                });
                animator.start();
            }
        }
        // Recording the position makes any later rebind of this position or an earlier one take
        // the reset branch above.
        this.lastPosition = viewHolder.getAdapterPosition();
    }

    /**
     * Must return the RecyclerView that hosts this adapter; onBindViewHolder reads its layout
     * manager on every bind that reaches the animation check.
     */
    public abstract RecyclerView getRecyclerView();

    public final synchronized void incrementPending() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "3c0119901bff805e9c995090d20e80b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "3c0119901bff805e9c995090d20e80b5", new Class[0], Void.TYPE);
            return;
        }
        this.pendingCount++;
    }

    /**
     * Returns true only on the call that lowers the count to exactly zero.
     */
    public final synchronized boolean decrementPending() {
        boolean reachedZero;
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "7f4368ac3cca02d216d60e36fd59dda6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            reachedZero = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "7f4368ac3cca02d216d60e36fd59dda6", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            this.pendingCount--;
            reachedZero = this.pendingCount == 0;
        }
        return reachedZero;
    }

    @Override
    public int getItemCount() {
        // The count comes from the wrapped adapter, so the check for the last item in
        // onBindViewHolder follows its data.
        return PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "b4778207cf31a801f9ecc3e72daa3e86", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "b4778207cf31a801f9ecc3e72daa3e86", new Class[0], Integer.TYPE)).intValue() : this.wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int i) {
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeRedirect, false, "8216bd9eaaf69924270b04a622b8be41", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeRedirect, false, "8216bd9eaaf69924270b04a622b8be41", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : this.wrappedAdapter.getItemViewType(i);
    }

    /**
     * Holds only the dispatch slot that onBindViewHolder checks before resetting an item view.
     */
    public static final class ViewResetHelper {
        public static ChangeQuickRedirect changeRedirect;

        public ViewResetHelper() {
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "3d21f32b451df75c7246b06702e775e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "3d21f32b451df75c7246b06702e775e9", new Class[0], Void.TYPE);
            }
        }
    }
}
