/*
 * Holds the latest check result for the submit-order page and turns it, together with values the
 * page posts to the shared model, into display data. setData stores the result and records whether
 * it succeeded. The getters then read getData() and, for insurance and passengers, the model's
 * INSURANCE_CHANGED_EVENT and PASSENGER_CHANGED_EVENT values. getBottomDescItems builds the groups
 * for the bottom description dialog, getProtocolItems builds the run of protocol text and links,
 * and getDraftTicketData builds the passenger confirmation entries. Every getter that reads
 * getData() returns null or a shorter list until a result has been set. The constructor and most
 * methods first ask PatchProxy whether a replacement is registered; if one is, it runs instead and
 * the body is skipped.
 */
package com.meituan.android.flight.business.submitorder;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.dialog.FlightBottomDescDialogFragment;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.android.flight.model.bean.DraftTicketDialogData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.XInsResult;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderCheckBlock extends RipperBlockState<CheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int selectedIndex;
    /**
     * Set by setData: true only when the last result was non-null and reported success.
     */
    public boolean checkSucceeded;
    public boolean loading;
    /**
     * Package-private so the submit listener in this package can store payment parameters on it.
     */
    OrderCheckResult orderCheckResult;
    /**
     * Copied from the result only on success; a failed or null result leaves the previous value in
     * place.
     */
    public double spendTime;
    /**
     * Lazy cache that getPassengers fills from the result's latest passengers.
     */
    public List<PlanePassengerData> passengers;
    public Throwable error;
    public boolean submitted;
    public int retryCount;
    public boolean newUser;
    public SubmitOrderInfo orderInfo;
    boolean initialized;
    public boolean checking;
    /** The page's state: 0 loading, then the state the check result leaves it in. */
    public int state;
    /** Set once a passenger change has been handled. */
    public boolean passengerEdited;

    /**
     * One run of protocol text; getProtocolItems emits these in display order, and clickable items
     * carry the url to open, which may be empty.
     */
    public static final class ProtocolItem {
        public String text;
        public boolean clickable;
        public String url;
    }

    public OrderCheckBlock(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "f2bd454aad05788e7627592c65da8edd", 6917529027641081856L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "f2bd454aad05788e7627592c65da8edd", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        // If a patch handles construction, these fields keep their defaults and orderInfo stays
        // null.
        this.initialized = true;
        this.checking = false;
        this.orderInfo = submitOrderInfo;
    }

    /** The page reads these flags in its updateView and clears them there. */
    @Override
    public void notifyChange(int flags) {
        // Flags are combined with OR, so several notifications before the next read are all kept.
        changeFlags |= flags;
    }

    @Override
    public final void setData(CheckResult checkResult) {
        boolean succeeded = false;
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "e4d496309d4c411641528f4117fe70ca", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "e4d496309d4c411641528f4117fe70ca", new Class[]{CheckResult.class}, Void.TYPE);
            return;
        }
        // Stored first so that getData() returns the new result, which every later getter reads.
        super.setData(checkResult);
        if (checkResult != null && checkResult.isSuccess()) {
            succeeded = true;
        }
        // A null result counts as a failure, so checkSucceeded becomes false and spendTime keeps
        // its old value.
        this.checkSucceeded = succeeded;
        if (this.checkSucceeded) {
            this.spendTime = checkResult.getSpendTime();
        }
    }

    /**
     * Returns one type 0 group per checked insurance item, in model order, then at most one type 1
     * group of purchase notes. Without a check result only the insurance groups are returned, and
     * the list itself is never null.
     */
    public final ArrayList<FlightBottomDescDialogFragment.ExpressDetailBlock> getBottomDescItems() {
        boolean forwardAdded;
        List list = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3f7c381e1730264ca2a28bf32bada78", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3f7c381e1730264ca2a28bf32bada78", new Class[0], ArrayList.class);
        }
        ArrayList<FlightBottomDescDialogFragment.ExpressDetailBlock> arrayList = new ArrayList();
        // Reads the insurance selection the page last posted; a missing summary or item list adds
        // no insurance groups.
        InsuranceSummary insuranceSummary = model.getValue("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        if (!(insuranceSummary == null || insuranceSummary.insuranceItems == null)) {
            for (InsuranceItemData insuranceItemData : insuranceSummary.insuranceItems) {
                if (insuranceItemData.checked) {
                    FlightBottomDescDialogFragment.ExpressDetailBlock descGroup = new FlightBottomDescDialogFragment.ExpressDetailBlock();
                    descGroup.type = 0;
                    descGroup.title = insuranceItemData.name;
                    descGroup.descList = insuranceItemData.descList;
                    arrayList.add(descGroup);
                }
            }
        }
        if (getData() == null) {
            return arrayList;
        }
        List arrayList2 = new ArrayList();
        // Notes come from the single OtaInfo when its buyDesc is non-empty. Otherwise they are
        // merged from the forward and backward info, and only when both exist; if either side is
        // missing there is no notes group.
        if (getData().getOtaInfo() == null || CollectionUtils2.isEmpty(getData().getOtaInfo().getBuyDesc())) {
            if (!(getData().getForwardOtaInfo() == null || getData().getBackwardOtaInfo() == null)) {
                List buyDesc = getData().getForwardOtaInfo().getBuyDesc();
                list = getData().getBackwardOtaInfo().getBuyDesc();
                // The merge has its own PatchProxy check, so a replacement can supply the whole
                // merged list.
                if (PatchProxy.isSupport(new Object[]{buyDesc, list}, this, changeQuickRedirect, false, "923a349963dfdcf4de0773554bab4576", 4611686018427387904L, new Class[]{List.class, List.class}, ArrayList.class)) {
                    arrayList2 = (ArrayList) PatchProxy.accessDispatch(new Object[]{buyDesc, list}, this, changeQuickRedirect, false, "923a349963dfdcf4de0773554bab4576", new Class[]{List.class, List.class}, ArrayList.class);
                } else {
                    // Join forward and backward notes around a separator; an empty side gets a placeholder entry
                    Desc separator = new Desc();
                    separator.setTitle("\u5206\u9694\u7b26");
                    Desc placeholder = new Desc();
                    placeholder.setContent(Collections.singletonList("\u6682\u65e0"));
                    arrayList2 = new ArrayList();
                    if (CollectionUtils2.isEmpty(buyDesc)) {
                        forwardAdded = false;
                    } else {
                        arrayList2.addAll(buyDesc);
                        forwardAdded = true;
                    }
                    arrayList2.add(separator);
                    boolean backwardEmpty = CollectionUtils2.isEmpty(list);
                    if (!backwardEmpty) {
                        arrayList2.addAll(list);
                    }
                    // Worked cases: forward [A,B] with backward [] gives
                    // [A,B,separator,placeholder titled like A]. Forward [] with backward [C]
                    // gives [placeholder titled like C,separator,C]. Both non-empty gives
                    // [A,B,separator,C]. Both empty gives null, so no notes group is added.
                    if (backwardEmpty && !forwardAdded) {
                        arrayList2 = null;
                    } else if (forwardAdded && backwardEmpty) {
                        placeholder.setTitle(((Desc) buyDesc.get(0)).getTitle());
                        arrayList2.add(placeholder);
                    } else if (!forwardAdded) {
                        placeholder.setTitle(((Desc) list.get(0)).getTitle());
                        arrayList2.add(0, placeholder);
                    }
                }
            }
        } else {
            arrayList2 = getData().getOtaInfo().getBuyDesc();
        }
        if (!CollectionUtils2.isEmpty(arrayList2)) {
            FlightBottomDescDialogFragment.ExpressDetailBlock noteGroup = new FlightBottomDescDialogFragment.ExpressDetailBlock();
            noteGroup.type = 1;
            // Copied, so the dialog group does not share the list object returned by getBuyDesc.
            noteGroup.descList = new ArrayList<>(arrayList2);
            noteGroup.title = "\u8d2d\u7968\u8bf4\u660e";
            arrayList.add(noteGroup);
        }
        return arrayList;
    }

    /**
     * The form's posted passengers, else the saved ones filled lazily, once. New users get nothing
     * loaded and null is returned until the form posts.
     * Once filled, later setData calls do not replace it.
     */
    public final List<PlanePassengerData> getPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cfb40d64021eedf71fd5f42b1ebee3b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cfb40d64021eedf71fd5f42b1ebee3b", new Class[0], List.class);
        } else if (getData() == null) {
            return null;
        } else {
            // The passengers on the form, once the page has posted them, are the ones to show.
            List<PlanePassengerData> posted = this.model == null ? null : (List<PlanePassengerData>) this.model.getValue("PASSENGER_CHANGED_EVENT", List.class);
            if (posted != null) {
                return posted;
            }
            // A null from getLatestPassengers leaves the cache empty, so the lookup runs again on
            // the next call.
            if (this.passengers == null && !getData().isNewUser()) {
                this.passengers = getData().getLatestPassengers();
            }
            return this.passengers;
        }
    }

    /**
     * Builds the passenger confirmation entries: a header entry flagged true, then the passengers.
     * Returns null when the context, passengers, orderInfo or check result is missing.
     */
    public final List<DraftTicketDialogData> getDraftTicketData(Context context) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d20314dc0f566968337ac07051080689", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d20314dc0f566968337ac07051080689", new Class[]{Context.class}, List.class);
        }
        if (context == null || CollectionUtils2.isEmpty((List) getPassengers()) || this.orderInfo == null || getData() == null) {
            return null;
        }
        List<DraftTicketDialogData> arrayList = new ArrayList();
        List<PlanePassengerData> passengers = getPassengers();
        arrayList.add(new DraftTicketDialogData("\u8bf7\u6838\u5bf9\u4e58\u673a\u4eba\u4fe1\u606f", true));
        // Three or more passengers collapse into one entry of names, so 4 passengers give 2
        // entries in all. Fewer passengers get one ticket entry each, so 2 passengers give 3
        // entries.
        if (passengers.size() >= 3) {
            List<String> names = new ArrayList<>();
            for (int index = 0; index < passengers.size(); index++) {
                names.add(OrderPriceHelper.getPassengerName(passengers.get(index), false));
            }
            arrayList.add(new DraftTicketDialogData(names));
        } else {
            while (i < passengers.size()) {
                arrayList.add(OrderPriceHelper.buildPassengerTicket(context, passengers.get(i)));
                i++;
            }
        }
        return arrayList;
    }

    public final String getCustomerServiceUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16d0371d9e21169e12ee23082f42875c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16d0371d9e21169e12ee23082f42875c", new Class[0], String.class);
        }
        // Both URL getters return null until a check result is set.
        return getData() == null ? null : getData().getCustomerServiceUrl();
    }

    public final String getSloganUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a32cf64471e5920e8c7100675f9a58fa", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a32cf64471e5920e8c7100675f9a58fa", new Class[0], String.class);
        }
        return getData() == null ? null : getData().getSloganUrl();
    }

    public final List<XInsResult> getSelectedInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33affd3bb91f76c1573586aff1956d63", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33affd3bb91f76c1573586aff1956d63", new Class[0], List.class);
        }
        InsuranceSummary insuranceSummary = model.getValue("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        // The check result works out the selection from the posted summary, which may be null and
        // is passed on as is.
        return getData() == null ? null : getData().getSelectedInsurance(insuranceSummary);
    }

    /**
     * Order of items: each checked insurance name with a fixed delimiter (not clickable), then a
     * fixed note item, then clickable links from the result, then a clickable single-space item.
     * Without a result the list ends at the note item. Example: one checked insurance and one desc
     * with two links give five items.
     */
    public final List<ProtocolItem> getProtocolItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2b90986c097e1bea9da35a3734df640", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2b90986c097e1bea9da35a3734df640", new Class[0], List.class);
        }
        List<ProtocolItem> arrayList = new ArrayList();
        InsuranceSummary insuranceSummary = model.getValue("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        if (!(insuranceSummary == null || CollectionUtils2.isEmpty(insuranceSummary.insuranceItems))) {
            for (InsuranceItemData insuranceItemData : insuranceSummary.insuranceItems) {
                if (insuranceItemData.checked) {
                    ProtocolItem protocolItem = new ProtocolItem();
                    StringBuilder stringBuilder = new StringBuilder();
                    String insuranceName = insuranceItemData.name;
                    protocolItem.text = stringBuilder.append(insuranceName).append("\u3001").toString();
                    protocolItem.clickable = false;
                    protocolItem.url = "";
                    arrayList.add(protocolItem);
                }
            }
        }
        ProtocolItem noteItem = new ProtocolItem();
        noteItem.text = "\u8d2d\u7968\u8bf4\u660e";
        noteItem.clickable = false;
        noteItem.url = "";
        arrayList.add(noteItem);
        if (getData() != null) {
            // Links come from the single OtaInfo's extendProtocolDesc when it is non-empty.
            // Otherwise the forward and backward descs are joined, skipping a null side, but only
            // when both infos exist.
            if (getData().getOtaInfo() == null || CollectionUtils2.isEmpty(getData().getOtaInfo().getExtendProtocolDesc())) {
                if (!(getData().getForwardOtaInfo() == null || getData().getBackwardOtaInfo() == null)) {
                    List descs = new ArrayList();
                    if (getData().getForwardOtaInfo().getExtendProtocolDesc() != null) {
                        descs.addAll(getData().getForwardOtaInfo().getExtendProtocolDesc());
                    }
                    if (getData().getBackwardOtaInfo().getExtendProtocolDesc() != null) {
                        descs.addAll(getData().getBackwardOtaInfo().getExtendProtocolDesc());
                    }
                    appendProtocolLinks(arrayList, descs);
                }
            } else {
                appendProtocolLinks(arrayList, getData().getOtaInfo().getExtendProtocolDesc());
            }
            // Added whenever a result exists, even if no links were appended; its url is empty.
            ProtocolItem trailingItem = new ProtocolItem();
            trailingItem.text = " ";
            trailingItem.clickable = true;
            trailingItem.url = "";
            arrayList.add(trailingItem);
        }
        return arrayList;
    }

    /**
     * Appends one clickable item per link of each desc, in order. A desc with no links adds
     * nothing, and a null or empty desc list leaves the output unchanged.
     */
    private void appendProtocolLinks(List<ProtocolItem> list, List<Desc> list2) {
        if (!PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "eb363dd06510a57498a61348a67b28dc", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            List linkList;
            if (!CollectionUtils2.isEmpty((List) list2)) {
                for (Desc link : list2) {
                    linkList = link.getLinkList();
                    if (!CollectionUtils2.isEmpty(link.getLinkList())) {
                        for (Desc.Link link2 : (List<Desc.Link>) linkList) {
                            ProtocolItem protocolItem = new ProtocolItem();
                            // A link with empty text still becomes a clickable item with its url
                            // but shows no text. Other links get the delimiter in front, so they
                            // read as a continued list.
                            if (TextUtils.isEmpty(link2.getText())) {
                                protocolItem.text = "";
                            } else {
                                protocolItem.text = "\u3001" + link2.getText();
                            }
                            protocolItem.clickable = true;
                            protocolItem.url = link2.getUrl();
                            list.add(protocolItem);
                        }
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "eb363dd06510a57498a61348a67b28dc", new Class[]{List.class, List.class}, Void.TYPE);
        }
    }
}
