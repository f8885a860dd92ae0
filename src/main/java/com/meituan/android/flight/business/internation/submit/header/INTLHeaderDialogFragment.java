/*
 * Shows the flight header block in a centred dialog whose content scrolls. The header data and the
 * go/back flag travel through the fragment arguments: newInstance stores them and onViewCreated
 * reads them back. onCreateView builds the HeaderBlock and wraps its bannerLayout in a ScrollView.
 * onViewCreated then binds the block and, after the first layout pass, limits the root to 6/7 of
 * the screen height. configureDialog makes the window nearly full width and as tall as its
 * content, centred on screen.
 */
package com.meituan.android.flight.business.internation.submit.header;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.meituan.android.flight.business.internation.ota.detail.block.header.HeaderBlock;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class INTLHeaderDialogFragment extends TrafficRxBaseDialogFragment {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in onCreateView and read in onViewCreated, so it is only usable once the view has
     * been built.
     */
    private HeaderBlock headerBlock;

    public INTLHeaderDialogFragment() {
        // Each method begins with this check: when PatchProxy reports that a patch handles the
        // call, accessDispatch runs the patch instead. Methods with a return then skip the body
        // below; the constructor has no body to skip.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b022fcf0819497d8a688123e0441739f", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b022fcf0819497d8a688123e0441739f", new Class[0], void.class);
        }
    }

    public static INTLHeaderDialogFragment newInstance(GoBackFlightInfo goBackFlightInfo, boolean isGoBack) {
        INTLHeaderDialogFragment headerDialogFragment;
        // The boolean is passed to the patch path boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{goBackFlightInfo, new Byte(isGoBack ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "2e54f7c23115c79e271adad2f79ab204", 4611686018427387904L, new Class[]{GoBackFlightInfo.class, Boolean.TYPE}, INTLHeaderDialogFragment.class)) {
            return (INTLHeaderDialogFragment) PatchProxy.accessDispatch(new Object[]{goBackFlightInfo, new Byte(isGoBack ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "2e54f7c23115c79e271adad2f79ab204", new Class[]{GoBackFlightInfo.class, Boolean.TYPE}, INTLHeaderDialogFragment.class);
        }
        headerDialogFragment = new INTLHeaderDialogFragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads these two keys back, so the fragment must be built through this
        // factory for its arguments to hold them.
        bundle.putSerializable("key_header", goBackFlightInfo);
        bundle.putBoolean("key_isgoback", isGoBack);
        headerDialogFragment.setArguments(bundle);
        return headerDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, viewGroup, savedInstanceState}, this, patchRedirect, false, "52587b01f2402f8e1a277c66fce6eea3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, viewGroup, savedInstanceState}, this, patchRedirect, false, "52587b01f2402f8e1a277c66fce6eea3", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The ScrollView becomes the root view, so the view passed to onViewCreated is this
        // ScrollView, and the height cap below is applied to it.
        ScrollView scrollView = new ScrollView(getContext());
        headerBlock = new HeaderBlock(getContext());
        scrollView.addView(headerBlock.bannerLayout);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "a053210b864fcd5e39e1587c1b7853cc", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "a053210b864fcd5e39e1587c1b7853cc", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        final boolean isGoBack = getArguments().getBoolean("key_isgoback", false);
        final GoBackFlightInfo info = (GoBackFlightInfo) getArguments().getSerializable("key_header");
        // Set before bindData, so the largest int is already in place when the block binds its
        // data.
        headerBlock.maxHeight = Integer.MAX_VALUE;
        headerBlock.bindData(isGoBack, info);
        // Heights are only known after layout, so the cap is checked in a global-layout callback
        // rather than right after binding.
        headerBlock.bannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "64bb56b339053b19f61875d595d161e4", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "64bb56b339053b19f61875d595d161e4", new Class[0], void.class);
                    return;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Dialog bannerLayout 最高占屏幕的6/7
                int maxHeight = DisplayUtils.getScreenHeight(getContext()) * 6 / 7;
                if (layoutParams != null) {
                    // The root only shrinks when the banner is taller than the cap; shorter
                    // content keeps its own height. Nothing happens when the root has no layout
                    // params.
                    if (headerBlock.bannerLayout.getHeight() > maxHeight) {
                        layoutParams.height = maxHeight;
                        view.setLayoutParams(layoutParams);
                    }
                }
                // Removing the listener makes the check run once, on the first layout pass, and
                // not on every later one.
                headerBlock.bannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public final void configureDialog(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "c54e83932263cc6b4522706415c67808", 4611686018427387904L, new Class[]{Dialog.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "c54e83932263cc6b4522706415c67808", new Class[]{Dialog.class}, void.class);
            return;
        }
        super.configureDialog(dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves a 14 dp margin on each side: on a 1080 px wide screen at 3x density, 1080 - 42 *
        // 2 = 996 px.
        params.width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 14.0f) * 2;
        // With WRAP_CONTENT the window follows the content height, which the layout callback caps
        // at 6/7 of the screen.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
