/*
 * Maps a price-check result onto the contact section's data, carrying over the member-mode flag,
 * the member info, both prices and at most one recent contact. A null result yields null rather
 * than an empty data object, so callers of convert must cope with a null payload.
 */
package com.meituan.android.flight.business.submitorder.contact.viewmodel;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.pay.utils.CollectionUtils;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckResultConverter implements RipperConverter<CheckResult, ContactBlockData> {

    /**
     * Hook consulted at the start of each method here: when PatchProxy reports a replacement for a
     * method, the dispatched result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckResultConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f37d6dc1d484103cc10b7cd9869bebc1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f37d6dc1d484103cc10b7cd9869bebc1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final ContactBlockData convert(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "23718cd8f745e6734b215779535aa04f", 4611686018427387904L, new Class[]{CheckResult.class}, ContactBlockData.class)) {
            return (ContactBlockData) PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "23718cd8f745e6734b215779535aa04f", new Class[]{CheckResult.class}, ContactBlockData.class);
        }
        if (checkResult == null) {
            return null;
        }
        ContactBlockData contactBlockData = new ContactBlockData();
        // Only the first recent contact is kept; when the check carries none, contactInfo stays
        // null and ContactBlock.setData skips its prefill.
        if (!CollectionUtils.isEmpty(checkResult.getLatestContacts())) {
            contactBlockData.contactInfo = checkResult.getLatestContacts().get(0);
        }
        // Member flag, member info and both prices are copied as they are, with no null checks;
        // ContactBlock.setData later reads memberInfo whenever memberModel is true.
        contactBlockData.memberModel = checkResult.isMemberModel();
        contactBlockData.memberInfo = checkResult.getMemberInfo();
        contactBlockData.notMemberPrice = checkResult.getNotMemberPrice();
        contactBlockData.memberPrice = checkResult.getMemberPrice();
        return contactBlockData;
    }
}
