/*
 * Row view for one InsuranceItemData that, compared with XInsItemView, adds a tag and a
 * highlighted tip drawn from the item's caption. The constructor inflates the layout, wires clicks
 * on the name and checkbox area to this view and reports an analytics event whenever the checkbox
 * state changes. setData fills the name, count line and checkbox, then passes
 * caption.defaultCaption to setTagAndTip until the checkbox area has been clicked, and selectDesc
 * or unselectDesc afterwards. onClick marks the item as touched before notifying the listener.
 */
package com.meituan.android.flight.business.submitorder.xinsurance.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.pricecheck.CaptionVo;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 新航-衍生品-保险  abtest实验 B方案
 */
public class XInsItemViewABTest extends RelativeLayout implements View.OnClickListener

{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 整个保险类型的信息
     */
    private InsuranceItemData data;

    private CheckBox checkBox;

    /**
     * Shows tagDesc or, failing that, coverageDesc, each with its own text color and background;
     * hidden when both are empty.
     */
    private TextView tagView;

    /**
     * Shows supportDesc with the text between its first pair of # marks in the highlight color.
     */
    private TextView tipView;

    private InsuranceItemData.InsuranceItemClickListener itemClickListener;

    public XInsItemViewABTest(Context context) {
        super(context);

        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the
        // rest of the constructor is skipped; the other methods use the same gate.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fd082f269b73a29b26d25c09de49f95b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fd082f269b73a29b26d25c09de49f95b", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // A second gate covers the inflate-and-bind steps below; when it reports a redirect, those
        // steps are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a57652bdc1c00803b492b74dd50447e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a57652bdc1c00803b492b74dd50447e", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's children, which the findViewById
        // calls below rely on.
        View.inflate(this.getContext(), R.layout.trip_flight_layout_submit_x_insurance_item_b, this);
        findViewById(R.id.insurance_name).setOnClickListener(this);
        findViewById(R.id.insurance_checkbox_layout).setOnClickListener(this);
        tagView = (TextView) findViewById(R.id.insurance_tag);
        tipView = (TextView) findViewById(R.id.insurance_tip);
        this.checkBox = (CheckBox) findViewById(R.id.insurance_checkbox);

        // CompoundButton calls this listener on every state change, including setChecked from
        // setData, so syncing the box to data.checked also reports an event.
        this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b9350a8e78ca87fd64212bbeec0ecdf7", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b9350a8e78ca87fd64212bbeec0ecdf7", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }

                // An event with one id is reported when the box becomes unchecked and one with
                // another id when it becomes checked; both share the same second argument.
                if (!b) {
                    AnalyticsUtils.reportEvent("b_m7ijh2q5", "210014", "新客取消意外险");
                } else {
                    AnalyticsUtils.reportEvent("b_jmhosxse", "210014", "新客勾选意外险");
                }
            }
        });
    }

    /**
     * Applies one caption variant: the tag gets tagDesc, else coverageDesc, else is hidden; the
     * tip is rewritten only when supportDesc has text.
     */
    private void setTagAndTip(CaptionVo.DescInfo descInfo) {
        if (PatchProxy.isSupport(new Object[]{descInfo}, this, changeQuickRedirect, false, "320c17dd777397c7cf795038480392d8", 4611686018427387904L, new Class[]{CaptionVo.DescInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{descInfo}, this, changeQuickRedirect, false, "320c17dd777397c7cf795038480392d8", new Class[]{CaptionVo.DescInfo.class}, Void.TYPE);
            return;
        }
        // A null variant returns early and leaves the tag and tip from any earlier call showing.
        if (descInfo == null) {
            return;
        }
        tagView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(descInfo.tagDesc)) {
            tagView.setText(descInfo.tagDesc);
            applyTagStyle(tagView, R.color.trip_flight_text_orange_color, R.drawable.trip_flight_bg_stroke_2_ff7710);
        } else if (!TextUtils.isEmpty(descInfo.coverageDesc)) {
            tagView.setText(descInfo.coverageDesc);
            applyTagStyle(tagView, R.color.trip_flight_black2, R.drawable.trip_flight_bg_stroke_2_e5e5e5);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // When supportDesc is empty, tipView keeps its previous text and color.
        if (!TextUtils.isEmpty(descInfo.supportDesc)) {
            TextView tipText = this.tipView;
            String supportDesc = descInfo.supportDesc;
            int highlightColorRes = R.color.trip_flight_text_orange_color;
            int normalColorRes = R.color.trip_flight_black3;
            if (PatchProxy.isSupport(new Object[]{"#", tipText, supportDesc, new Integer(highlightColorRes), new Integer(normalColorRes)}, this, changeQuickRedirect, false, "8ad8749aa45ec99fef1fd1ecd7cba77d", 4611686018427387904L, new Class[]{String.class, TextView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{"#", tipText, supportDesc, new Integer(highlightColorRes), new Integer(normalColorRes)}, this, changeQuickRedirect, false, "8ad8749aa45ec99fef1fd1ecd7cba77d", new Class[]{String.class, TextView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else if (!TextUtils.isEmpty("#") && tipText != null && !TextUtils.isEmpty(supportDesc) && highlightColorRes != 0) {
                // 两个 # 之间的文字高亮显示，# 本身不显示
                int highlightColor = ContextCompat.getColor(getContext(), highlightColorRes);
                tipText.setTextColor(ContextCompat.getColor(getContext(), normalColorRes));
                // Example: "ab#cd#e" gives start 2; the text after it, "cd#e", has its next # at
                // 2, so length is 2, and once every # is removed the span [2, 4) of "abcde" covers
                // "cd".
                int start = supportDesc.indexOf("#");
                int length;
                // A # in the last position, as in "abc#", gives length 0 and so no highlight.
                if (start + 1 >= supportDesc.length()) {
                    length = 0;
                } else {
                    length = supportDesc.substring(start + 1).indexOf("#");
                }
                // With no # at all, start is -1 and length comes out -1; both are clamped, so the
                // span is empty at 0 and the whole tip uses the normal color.
                if (start <= 0) {
                    start = 0;
                }
                int spanLength = length <= 0 ? 0 : length;
                // Every # is dropped but only the first pair is highlighted: "#a#b#c#" shows "abc"
                // with only "a" colored. A single #, as in "ab#c", also gives an empty span.
                SpannableString spannableString = new SpannableString(supportDesc.replace("#", ""));
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, spanLength + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tipText.setText(spannableString);
            }
        }
    }

    /**
     * Does nothing for a null view or a zero resource id.
     */
    private void applyTagStyle(TextView textView, int textColorRes, int backgroundResId) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(textColorRes), new Integer(backgroundResId)}, this, changeQuickRedirect, false, "8d20e029f735bd1308c65616d899434f", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(textColorRes), new Integer(backgroundResId)}, this, changeQuickRedirect, false, "8d20e029f735bd1308c65616d899434f", new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        if (textView == null || textColorRes == 0 || backgroundResId == 0) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        textView.setBackgroundResource(backgroundResId);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "40685b782c040d3e6f6d55e5bfb1500f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "40685b782c040d3e6f6d55e5bfb1500f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.data != null) {
            // Name clicks and checkbox-area clicks go to separate listener methods; other views
            // are ignored.
            if (v.getId() == R.id.insurance_name) {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onNameClicked(this.data);
                }
            } else if (v.getId() == R.id.insurance_checkbox_layout) {
                // Set before the listener runs, so a setData it triggers shows selectDesc or
                // unselectDesc instead of defaultCaption.
                this.data.userTouched = true;
                if (this.itemClickListener != null) {
                    this.itemClickListener.onCheckboxLayoutClicked(this.data);
                }
            }
        }
    }

    public void setData(InsuranceItemData insuranceItemData) {
        if (PatchProxy.isSupport(new Object[]{insuranceItemData}, this, changeQuickRedirect, false, "fe0e6f63fba3c76049eb0295f6351d55", 4611686018427387904L, new Class[]{InsuranceItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceItemData}, this, changeQuickRedirect, false, "fe0e6f63fba3c76049eb0295f6351d55", new Class[]{InsuranceItemData.class}, Void.TYPE);
            return;
        }

        this.data = insuranceItemData;
        if (this.data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.insurance_name)).setText(this.data.name);
        this.checkBox.setTag(this.data.name);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0be8e3c9ab6fd33f66de3b28d5bbbe14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0be8e3c9ab6fd33f66de3b28d5bbbe14", new Class[0], Void.TYPE);
        } else {
            // The count line from getDetailText is shown with its first "x" drawn in the normal
            // color; if the text has no "x", the detail view is hidden.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.data.getDetailText());
            int xIndex = this.data.getDetailText().indexOf("x");
            if (xIndex != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.trip_flight_black3)), xIndex, xIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                findViewById(R.id.insurance_detail).setVisibility(TextView.VISIBLE);
                ((TextView) findViewById(R.id.insurance_detail)).setText(spannableStringBuilder);
            } else {
                findViewById(R.id.insurance_detail).setVisibility(GONE);
            }
        }
        // setChecked runs only when the states differ, so the checkbox listener reports an event
        // only for a real change.
        if (this.checkBox.isChecked() ^ this.data.checked) {
            this.checkBox.setChecked(this.data.checked);
        }

        // With no caption, setTagAndTip isn't called and the tag and tip keep whatever they showed
        // before.
        if (this.data.caption != null) {
            //用户点过勾选区域后，按勾选状态显示对应文案
            if (this.data.userTouched) {
                if (this.data.checked) {
                    setTagAndTip(this.data.caption.selectDesc);
                } else {
                    setTagAndTip(this.data.caption.unselectDesc);
                }
            } else {
                setTagAndTip(this.data.caption.defaultCaption);
            }
        }

    }

    public void setOnItemClickListener(InsuranceItemData.InsuranceItemClickListener insuranceItemClickListener) {
        this.itemClickListener = insuranceItemClickListener;
    }
}
