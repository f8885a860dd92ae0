/*
 * Shows a full-height dialog listing ticket description sections under a header title. newInstance
 * packs the Desc list and title into the arguments; onCreateView inflates the layout, and
 * onViewCreated reads the arguments back, wires the close button and scroll clicks to dismiss,
 * then appends to one LinearLayout, for each titled Desc, a title row followed by either its
 * sub-content rows or a single text block. The layout inflater for sub-content rows comes through
 * an AspectJ join point on Context.getSystemService, whose static part the class initializer must
 * build before fillDescSubContent runs.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;
import com.sankuai.model.utils.Strings;

import java.io.Serializable;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TicketDescDialogFragment extends TrafficRxBaseDialogFragment implements View.OnClickListener {
    /**
     * Static hook consulted by every PatchProxy.isSupport check; when it supports a call,
     * accessDispatch runs and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static join-point description of the getSystemService call site, set by initJoinPoints from
     * the static initializer and null before that.
     */
    private static JoinPoint.StaticPart methodCallPoint = null;

    /**
     * Public no-argument constructor, as Android requires to recreate a fragment; all setup comes
     * through the arguments Bundle.
     */
    public TicketDescDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eab225a0b1d0119ac8e494f602c0dc80", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eab225a0b1d0119ac8e494f602c0dc80", new Class[0], Void.TYPE);
        }
    }

    /**
     * descList is cast to Serializable, so it must be a serializable list such as an ArrayList, or
     * the cast throws. The keys arg_desc_list and arg_title must match the ones read in
     * onViewCreated. Nothing in this class reads animation or height.
     */
    public static TicketDescDialogFragment newInstance(List<Desc> descList, String title) {
        if (PatchProxy.isSupport(new Object[]{descList, title}, null, patchRedirect, true, "a45da9e17803406b8ec3e7ed051326c0", 4611686018427387904L, new Class[]{List.class, String.class}, TicketDescDialogFragment.class)) {
            return (TicketDescDialogFragment) PatchProxy.accessDispatch(new Object[]{descList, title}, null, patchRedirect, true, "a45da9e17803406b8ec3e7ed051326c0", new Class[]{List.class, String.class}, TicketDescDialogFragment.class);
        }
        TicketDescDialogFragment fragment = new TicketDescDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("animation", R.style.trip_flight_dialog_alpha);
        bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        bundle.putSerializable("arg_desc_list", (Serializable) descList);
        bundle.putString("arg_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment machinery adds the returned
        // view itself.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "d23eae6063f01172637926ca15f220dc", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "d23eae6063f01172637926ca15f220dc", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_flight_fragment_dialog_ticket_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "38ccbe4324264080e7f91b28dfb68f8b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "38ccbe4324264080e7f91b28dfb68f8b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the view stays as inflated: no title, no sections, and no close or
        // scroll listeners, so nothing in this class dismisses it.
        if (getArguments() != null) {
            List<Desc> descList = (List) getArguments().getSerializable("arg_desc_list");
            String title = getArguments().getString("arg_title");
            // A second patch check over view, title and descList; if it dispatches, the rest of
            // the setup is skipped, though super.onViewCreated has already run.
            if (PatchProxy.isSupport(new Object[]{view, title, descList}, this, patchRedirect, false, "f8c660e70fc2d2d19a0f456d576a8371", 4611686018427387904L, new Class[]{View.class, String.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, title, descList}, this, patchRedirect, false, "f8c660e70fc2d2d19a0f456d576a8371", new Class[]{View.class, String.class, List.class}, Void.TYPE);
                return;
            }
            // All rows are appended to this one container in list order, titles before their
            // content.
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            ((TextView) view.findViewById(R.id.header_title)).setText(title);
            ((ResponsiveScrollView) view.findViewById(R.id.scroll)).setOnClickScrollListener(new TicketDescDialogFragment$1(this));
            // Clicks go to onClick, which also accepts R.id.root, though only the close button is
            // registered here.
            view.findViewById(R.id.close).setOnClickListener(this);
            if (!CollectionUtils.isEmpty((List) descList)) {
                for (Desc desc : descList) {
                    // An entry that is null or has an empty title is skipped whole, content
                    // included.
                    if (desc != null && !TextUtils.isEmpty(desc.getTitle())) {
                        updateTitle(layout, desc.getTitle());
                        List<String> content = desc.getContent();
                        List<Desc.SubContent> subContent = desc.getSubContent();
                        // Sub-content is used only when content is empty and subContent is
                        // non-null. With content ["a"] and any subContent, the plain text path
                        // wins; with empty content and null subContent, fillDescContent still runs
                        // with that empty content.
                        if (CollectionUtils.isEmpty((List) content) && subContent != null) {
                            fillDescSubContent(layout, subContent);
                        } else {
                            fillDescContent(layout, content);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the root or close ids dismiss; any other clicked id returns without effect.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "89d5d6a63fa3f9904ed224aab98ab2b5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            if (view.getId() == R.id.root || view.getId() == R.id.close) {
                dismiss();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "89d5d6a63fa3f9904ed224aab98ab2b5", new Class[]{View.class}, Void.TYPE);
    }

    /**
     * Adds one TextView holding every line of contents, with side margins from
     * trip_flight_desc_margin_edge and a bottom margin from trip_flight_desc_bottom_margin, so a
     * section ends with spacing before the next title.
     */
    private void fillDescContent(LinearLayout targetLayout, List<String> contents) {
        if (!PatchProxy.isSupport(new Object[]{targetLayout, contents}, this, patchRedirect, false, "8125f59b0d49e76e8f37e1f173cd234a", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_bottom_margin);
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
            // Lines are joined with newlines, so ["Refund rule", "Change rule"] becomes two lines
            // in the same TextView.
            String content = Strings.join("\n", contents);
            TextView textContent = new TextView(targetLayout.getContext());
            // An empty joined string leaves the TextView without text, but it is still added below
            // with its margins.
            if (!TextUtils.isEmpty(content)) {
                // Each U+FFE5 character is replaced with the trip_flight_rmb_symbol string;
                // replaceAll processes the replacement, so $ or \ in that resource is treated
                // specially.
                textContent.setText(content.replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_rmb_symbol)));
            }
            // setTextSize(float) is in sp; the line spacing adds 7 pixels per line with a
            // multiplier of 1.
            textContent.setTextSize(13.0f);
            textContent.setLineSpacing(7.0f, 1.0f);
            textContent.setTextColor(getContext().getResources().getColor(R.color.trip_flight_black2));
            targetLayout.addView(textContent, layoutParams);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{targetLayout, contents}, this, patchRedirect, false, "8125f59b0d49e76e8f37e1f173cd234a", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
    }

    /**
     * Adds a title row for one section, with the row's tag view hidden.
     */
    private void updateTitle(LinearLayout targetLayout, String titleText) {
        if (PatchProxy.isSupport(new Object[]{targetLayout, titleText}, this, patchRedirect, false, "a3e31d8dde7d49469667da9d4d352565", 4611686018427387904L, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetLayout, titleText}, this, patchRedirect, false, "a3e31d8dde7d49469667da9d4d352565", new Class[]{LinearLayout.class, String.class}, Void.TYPE);
            return;
        }
        // Inflated with no parent, so addView below gives it the LinearLayout's default layout
        // params.
        View titleView = View.inflate(getContext(), R.layout.trip_flight_dialog_title_text, null);
        ((TextView) titleView.findViewById(R.id.tv_dialog_title)).setText(titleText);
        ((TextView) titleView.findViewById(R.id.tv_dialog_tag)).setVisibility(View.GONE);
        targetLayout.addView(titleView);
    }

    /**
     * Stands in for context.getSystemService(name). If the call target is not an Application and
     * the first argument is connectivity or wifi, the service comes from the target's application
     * context, and an exception there yields null. Every other case, including the layout_inflater
     * call in fillDescSubContent, goes through getSystemServiceBody, and any Throwable from it
     * yields null.
     */
    private static final Object getSystemServiceAdvice(TicketDescDialogFragment ticketDescDialogFragment, Context context, String name, JoinPoint joinPoint, SystemServiceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object obj;
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                String serviceName = (String) args[0];
                // Connectivity and wifi services are looked up on the application context.
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    obj = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        // When the target or its application context is null, control leaves the
                        // try and falls through to the plain call below.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return obj;
                    }
                }
            }
        }
        // Fallback path: the original call on context, with failures turned into a null result.
        obj = null;
        try {
            obj = getSystemServiceBody(ticketDescDialogFragment, context, name, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return obj;
    }

    /**
     * Adds one row per SubContent: subtitle, newline-joined content with the same currency
     * replacement as fillDescContent, and side margins. Only the last row gets a bottom margin;
     * with three items, rows 0 and 1 have none and row 2 gets 6dp.
     */
    private void fillDescSubContent(LinearLayout targetLayout, List<Desc.SubContent> subContents) {
        if (PatchProxy.isSupport(new Object[]{targetLayout, subContents}, this, patchRedirect, false, "4779e87e7b73288eeb797b448d1b1392", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetLayout, subContents}, this, patchRedirect, false, "4779e87e7b73288eeb797b448d1b1392", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        Context context = getContext();
        // Builds the join point for this getSystemService call from methodCallPoint, which is null
        // if the static initializer's patch dispatch skipped initJoinPoints.
        JoinPoint joinPoint = Factory.makeJP(methodCallPoint, this, context, "layout_inflater");
        LayoutInflater inflater = (LayoutInflater) getSystemServiceAdvice(this, context, "layout_inflater", joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        int i = 0;
        // Indexed loop over subContents; an empty list adds no rows and returns at once.
        while (true) {
            int i2 = i;
            if (i2 < subContents.size()) {
                Desc.SubContent subContent = subContents.get(i2);
                // Inflated against targetLayout without attaching; the layout params passed to
                // addView below replace any from the XML.
                RelativeLayout subContainer = (RelativeLayout) inflater.inflate(R.layout.trip_flight_ota_detail_desc_item, targetLayout, false);
                ((TextView) subContainer.findViewById(R.id.sub_title)).setText(subContent.getTitle());
                String result = Strings.join("\n", subContent.getContent());
                // When the joined content is empty, the content view keeps whatever text the row
                // layout gives it.
                if (!TextUtils.isEmpty(result)) {
                    ((TextView) subContainer.findViewById(R.id.content)).setText(result.replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_rmb_symbol)));
                }
                ((TextView) subContainer.findViewById(R.id.content)).setLineSpacing(7.0f, 1.0f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
                layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.trip_flight_desc_margin_edge);
                if (i2 == subContents.size() - 1) {
                    layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 6.0f);
                }
                targetLayout.addView(subContainer, layoutParams);
                i = i2 + 1;
            } else {
                return;
            }
        }
    }

    /**
     * The plain getSystemService call that getSystemServiceAdvice wraps.
     */
    private static final Object getSystemServiceBody(TicketDescDialogFragment ticketDescDialogFragment, Context context, String name, JoinPoint joinPoint) {
        return context.getSystemService(name);
    }

    /**
     * Describes the call site as a method-call of Context.getSystemService(String) returning
     * Object; the result is kept in methodCallPoint for fillDescSubContent.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TicketDescDialogFragment.java", TicketDescDialogFragment.class);
        methodCallPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 137);
    }

    static {
        // Runs at class load; unless a patch takes over, initJoinPoints fills methodCallPoint
        // before any instance builds sub-content rows.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "eaa50032e6c0d9066ae73e5011a5adec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "eaa50032e6c0d9066ae73e5011a5adec", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }
}
