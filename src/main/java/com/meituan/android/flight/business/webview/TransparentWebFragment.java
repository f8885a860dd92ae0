/*
 * Shows a web page in a KNB web fragment with a transparent background and no title bar, and
 * reports the page's size to its host. newInstance puts a URL, an action name and an event key
 * into the arguments. onCreate reads them and registers a broadcast receiver for that action on
 * the activity. When a matching broadcast carries a JSON width and height, the height is scaled to
 * the screen width and sent with the event key to the OnSizeListener found in onAttach. The
 * receiver then unregisters itself, and onDestroy unregisters it if no broadcast ever came.
 */
package com.meituan.android.flight.business.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebFragment;
import com.sankuai.meituan.android.knb.listener.OnFilterTouchListener;

public class TransparentWebFragment extends KNBWebFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Broadcast action that the receiver filters on, read from the arguments in onCreate.
     */
    private String actionName;
    /**
     * Activity or parent fragment that receives the scaled size. It is set in onAttach, cleared in
     * onDetach, and stays null when neither host implements OnSizeListener.
     */
    private OnSizeListener listener;
    /**
     * Non-null only while registered with the activity. Both register and unregister check it, so
     * each runs at most once per registration.
     */
    private BroadcastReceiver resultReceiver;

    /**
     * Sent back unchanged with each reported size. onCreate defaults it to an empty string when
     * the argument is missing.
     */
    private String eventKey;

    public TransparentWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac9dfed69b4a9ce8b422ce7bbe0e5078", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac9dfed69b4a9ce8b422ce7bbe0e5078", new Class[0], Void.TYPE);
        }
    }

    public static TransparentWebFragment newInstance(String url, String action, String eventKey) {
        if (PatchProxy.isSupport(new Object[]{url, action, eventKey}, null, changeQuickRedirect, true, "c21389c0c5673e984d6d2640cde3a383", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, TransparentWebFragment.class)) {
            return (TransparentWebFragment) PatchProxy.accessDispatch(new Object[]{url, action, eventKey}, null, changeQuickRedirect, true, "c21389c0c5673e984d6d2640cde3a383", new Class[]{String.class, String.class, String.class}, TransparentWebFragment.class);
        }
        TransparentWebFragment mTransparentWebFragment = new TransparentWebFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putString("notitlebar", "1");
        // The two flight_ keys are read back in onCreate under these same names, so changing only
        // one side loses the value.
        mBundle.putString("flight_web_action", action);
        mBundle.putString("flight_event_key", eventKey);
        mTransparentWebFragment.setArguments(mBundle);
        return mTransparentWebFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85e44eb1ba26fab232f2a27fdcc7ab3d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85e44eb1ba26fab232f2a27fdcc7ab3d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments no receiver is registered, so the fragment never reports a size.
        if (getArguments() != null) {
            actionName = getArguments().getString("flight_web_action");
            eventKey = getArguments().getString("flight_event_key", "");
            // onCreate runs after onAttach, so getActivity already returns the host when the
            // receiver is registered.
            registerResultReceiver();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e99c9caec6c9e552ec11e7a4c1931883", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e99c9caec6c9e552ec11e7a4c1931883", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // The activity is checked first, so when both the activity and the parent fragment
        // implement OnSizeListener, the activity receives the size.
        if (getActivity() instanceof OnSizeListener) {
            listener = (OnSizeListener) getActivity();
        } else {
            if (getParentFragment() instanceof OnSizeListener) {
                listener = (OnSizeListener) getParentFragment();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "af443c784a6d3912f48bac4adf124fbd", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "af443c784a6d3912f48bac4adf124fbd", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Color 0x0 is fully transparent, so the host's content shows through behind the page.
        knbWebCompat.getWebSettings().setBackgroundColor(0x0);
        knbWebCompat.getWebSettings().invisibleTitleBar();
        // The filter answers true for every web view move event.
        knbWebCompat.setOnFilterTouchListener(new OnFilterTouchListener() {
            @Override
            public boolean onFilterWebViewMoveEvent() {
                return true;
            }
        });
    }

    @Override
    //Fragment 与宿主解除关联
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc15cda439fbc4ecc91cebb72d9724e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc15cda439fbc4ecc91cebb72d9724e7", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        //不再持有 OnSizeListener 的引用
        listener = null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bba166eb6f0691a3986d319e1de66ced", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bba166eb6f0691a3986d319e1de66ced", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // This handles the case where no matching broadcast arrived. If one did, the receiver has
        // already unregistered itself and this call does nothing.
        unregisterResultReceiver();
    }


    public final void unregisterResultReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42864eb7db903d03772ea849c4ac5fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c42864eb7db903d03772ea849c4ac5fb", new Class[0], Void.TYPE);
            return;
        }
        // Clearing the field after unregistering keeps a later call, such as onDestroy after
        // onReceive, from unregistering twice, which Android rejects with an exception.
        if (resultReceiver != null) {
            getActivity().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
    }

    /**
     * Implemented by the activity or parent fragment. height is already scaled to the screen
     * width, and eventKey is the value given to newInstance.
     */
    public interface OnSizeListener {
        void onWebSizeChanged(int height, String eventKey);
    }

    /** A page that lays out web blocks: told when one's content height changes or its layout resets. */
    public interface WebListener {
        void onWebHeightChanged(int height, String type);

        void onWebLayoutReset(int width, int height, String type);
    }

    private void registerResultReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1d446426a26ee200ce82075e5dea270", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1d446426a26ee200ce82075e5dea270", new Class[0], Void.TYPE);
            return;
        }
        // Keeps this fragment from registering a second receiver.
        if (resultReceiver == null) {
            resultReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "6725e5145958fd2e4d19b30ddb7e4278", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "6725e5145958fd2e4d19b30ddb7e4278", new Class[]{Context.class, Intent.class}, Void.TYPE);
                        return;
                    }
                    // The action must match and the context must equal the current activity. After
                    // the fragment is detached, getActivity is null and the broadcast is ignored.
                    if (TextUtils.equals(intent.getAction(), actionName) && context == getActivity()) {
                        if (intent.hasExtra("data")) {
                            String data = intent.getStringExtra("data");
                            if (data != null) {
                                try {
                                    JsonElement element = new JsonParser().parse(data);
                                    if (element != null) {
                                        // data must be a JSON object with numeric height and width;
                                        // Gson throws on anything else, which is caught below and
                                        // reports no size.
                                        JsonObject jsonObject = element.getAsJsonObject();
                                        // Both keys are required. A payload missing either one is
                                        // ignored, but the receiver still unregisters below.
                                        if (jsonObject.has("height") && jsonObject.has("width")) {
                                            int height = jsonObject.get("height").getAsInt();
                                            int width = jsonObject.get("width").getAsInt();
                                            // A zero width would divide by zero in the scaling,
                                            // and a zero height has no size to report, so either
                                            // case skips the callback.
                                            if (height != 0 && width != 0) {
                                                if (listener != null) {
                                                    // Scales the page height by screen width over page
                                                    // width, keeping the aspect ratio: height 200 and
                                                    // width 375 on a screen 1080 pixels wide give 200 *
                                                    // 1080 / 375 = 576. Multiplying first keeps the
                                                    // integer division from losing precision.
                                                    listener.onWebSizeChanged(height * CompatDisplayUtils.getScreenWidth(getContext()) / width, eventKey);
                                                }
                                            } else {
                                                if (listener != null) {
                                                    // 宽或高为 0 时不回调尺寸
                                                }
                                            }
                                        }
                                    }
                                } catch (RuntimeException e) {
                                    // Unusable data reports no size.
                                }
                            }
                        }
                        // Any matching broadcast ends listening, even one with missing or unusable
                        // data, so a size is reported at most once.
                        unregisterResultReceiver();
                    }
                }
            };
            // The filter uses actionName, the same value that onReceive compares against.
            IntentFilter filter = new IntentFilter(actionName);
            // The size comes from this app's own web page, so other apps may not send it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED is passed only from API 33, TIRAMISU, onward; earlier
                // releases use the two-argument call without the flag.
                getActivity().registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(resultReceiver, filter);
            }
        }
    }
}
