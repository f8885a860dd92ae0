/*
 * Renders one NewOtaDetail into the content view inherited from OtaChangeContentView. bindDetail
 * loads the header background and binds the site. It then empties contentContainer and appends, in
 * this order, the special note, every xProducts entry, the rrDetail entry, luggage and itinerary,
 * before binding the ticket and setting loading state 1. Before each step, PatchProxy is asked
 * whether a replacement is registered on changeQuickRedirect; if so, that step's local code is
 * skipped and accessDispatch runs instead. OtaDetailContentViewBlock owns one instance and calls
 * bindDetail or setLoadingState from its bindView.
 */
package com.meituan.android.flight.business.ota.single.detail.block.content;

import android.content.Context;

import com.meituan.android.flight.business.ota.single.detail.base.OtaChangeContentView;
import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageLoadUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class OtaDetailContentBlock extends OtaChangeContentView {

    /**
     * Static hook read by every PatchProxy check in this class; a method's own body runs only when
     * its check does not route the call to accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OtaDetailContentBlock(Context context) {
        super(context);
        // The patch check comes after super(context), so the parent constructor has already run on
        // either path.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
            "22ab7bd604973f0a3a8674a14c453184", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                "22ab7bd604973f0a3a8674a14c453184", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * A null detail leaves the view and its loading state untouched. Otherwise the content is
     * rebuilt, so a second call replaces what the first one added. bindView relies on this when it
     * switches between firstSegment and secondSegment.
     */
    public final void bindDetail(NewOtaDetail newOtaDetail) {
        if (PatchProxy.isSupport(new Object[]{newOtaDetail}, this, changeQuickRedirect, false,
            "cdebc06195067ebc54e1ed4e5c453a0c", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOtaDetail}, this, changeQuickRedirect, false,
                "cdebc06195067ebc54e1ed4e5c453a0c", new Class[]{NewOtaDetail.class}, Void.TYPE);
        } else if (newOtaDetail != null) {
            // Header step: loads getBackground() into headerImage through ImageLoadUtils, passing
            // null as the third argument.
            if (PatchProxy.isSupport(new Object[]{newOtaDetail}, this, changeQuickRedirect, false,
                "acf5d1767e440c75bb337ddb251ed261", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{newOtaDetail}, this, changeQuickRedirect, false,
                    "acf5d1767e440c75bb337ddb251ed261", new Class[]{NewOtaDetail.class}, Void.TYPE);
            } else if (newOtaDetail != null) {
                ImageLoadUtils.loadImage(this.context, newOtaDetail.getBackground(), null, this.headerImage);
            }
            bindSite(newOtaDetail.getSite());
            // Clearing before the appends keeps descriptions from an earlier bindDetail call from
            // piling up under the new ones.
            this.contentContainer.removeAllViews();
            Desc specialNote = newOtaDetail.getSpecialNote();
            if (PatchProxy.isSupport(new Object[]{specialNote}, this, changeQuickRedirect, false,
                "790e69fe9317bcaafbbb4f5f917b8f8f", 4611686018427387904L, new Class[]{Desc.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{specialNote}, this, changeQuickRedirect, false,
                    "790e69fe9317bcaafbbb4f5f917b8f8f", new Class[]{Desc.class}, Void.TYPE);
            } else {
                bindDesc(specialNote);
            }
            // Extra products are appended in list order, and a list that CollectionUtils2.isEmpty
            // reports as empty adds nothing. With three entries, bindRRDetail runs three times
            // before the rrDetail entry below becomes the fourth.
            List<NewOtaDetail.RRDetail> list = newOtaDetail.getxProducts();
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false,
                "20e6634c3e763a32df855c782c92755b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false,
                    "20e6634c3e763a32df855c782c92755b", new Class[]{List.class}, Void.TYPE);
            } else if (!CollectionUtils2.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    bindRRDetail(list.get(i));
                }
            }
            // The single rrDetail is passed to bindRRDetail even when null; what that produces is
            // decided by bindRRDetail.
            NewOtaDetail.RRDetail rrDetail = newOtaDetail.getRrDetail();
            if (PatchProxy.isSupport(new Object[]{rrDetail}, this, changeQuickRedirect, false,
                "5621b91b509fb72e9b96bf9cf730f8a4", 4611686018427387904L, new Class[]{NewOtaDetail.RRDetail.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rrDetail}, this, changeQuickRedirect, false,
                    "5621b91b509fb72e9b96bf9cf730f8a4", new Class[]{NewOtaDetail.RRDetail.class}, Void.TYPE);
            } else {
                bindRRDetail(rrDetail);
            }
            Desc luggage = newOtaDetail.getLuggage();
            if (PatchProxy.isSupport(new Object[]{luggage}, this, changeQuickRedirect, false,
                "55ede32cd90dd4cf6088119953bfc3c0", 4611686018427387904L, new Class[]{Desc.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{luggage}, this, changeQuickRedirect, false,
                    "55ede32cd90dd4cf6088119953bfc3c0", new Class[]{Desc.class}, Void.TYPE);
            } else {
                bindDesc(luggage);
            }
            Desc itinerary = newOtaDetail.getItinerary();
            if (PatchProxy.isSupport(new Object[]{itinerary}, this, changeQuickRedirect, false,
                "4f6f010c7a03c8ccfe1e79a099755e2f", 4611686018427387904L, new Class[]{Desc.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itinerary}, this, changeQuickRedirect, false,
                    "4f6f010c7a03c8ccfe1e79a099755e2f", new Class[]{Desc.class}, Void.TYPE);
            } else {
                bindDesc(itinerary);
            }
            // The ticket is bound last, and only then is loading state 1 set. Among the shown
            // callers, 1 is set only here, after all content is in place; bindView uses 0 and 2
            // for other statuses.
            bindTicket(newOtaDetail.getTicket());
            setLoadingState(1);
        }
    }
}
