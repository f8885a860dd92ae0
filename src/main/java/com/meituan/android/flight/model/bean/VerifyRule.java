/*
 * Groups CheckResult.RegInfo rule lists by what they check: age, card number, existing card number
 * and ID card number. No constructor sets them, so a missing list stays null.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class VerifyRule implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CheckResult.RegInfo> ageRules;
    public List<CheckResult.RegInfo> cardNoRules;
    public List<CheckResult.RegInfo> existedCardNumRule;
    public List<CheckResult.RegInfo> idCardNoRules;
}
