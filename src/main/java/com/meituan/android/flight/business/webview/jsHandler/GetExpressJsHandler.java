/*
 * Lets a web page pick a delivery address and returns it along with an express price. exec opens
 * the address list dialog through showAddressDialog, which stores the page's siteId on the
 * instance. The dialog reports the choice to onSelectedInfo, which turns the first address into
 * JSON and hands it to fetchExpressPrice. That method requests the price on an io thread, handles
 * the result on the main thread and replies through jsCallback. siteId is read only when the
 * selection arrives, so showAddressDialog must run before onSelectedInfo for the request to carry
 * the page's site.
 */
package com.meituan.android.flight.business.webview.jsHandler;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.dialog.CommonInfoListener;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.webview.JsonHelper;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.hotel.android.hplus.mtAddress.AddressDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.pay.model.request.address.Address;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetExpressJsHandler extends TrafficJsHandler implements CommonInfoListener<Address> {
    /**
     * Static hook that PatchProxy checks at the top of each method of this class. When isSupport
     * reports a redirect, accessDispatch runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the last argument of the price request. Nothing in this class assigns it, so it
     * keeps the int default of 0.
     */
    private int deliveryType;
    /**
     * Set in showAddressDialog from the page's arguments and read later in onSelectedInfo. It is
     * empty when the page sends no siteId.
     */
    private String siteId;

    public GetExpressJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "581f381ae97eefc9c879c3e3016f01ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "581f381ae97eefc9c879c3e3016f01ac", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96876285bb6ec6d9bd91a55a4183db4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96876285bb6ec6d9bd91a55a4183db4e", new Class[0], Void.TYPE);
        } else {
            showAddressDialog();
        }
    }

    private void showAddressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f3fe940ad674ef5528293f331076865", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f3fe940ad674ef5528293f331076865", new Class[0], Void.TYPE);
            return;
        }
        // -1 means no preselected address. The dialog gets it when id is missing or empty.
        long addressId = -1;
        JsonObject jsArgsJsonObject = getJsArgsJsonObject();
        if (jsArgsJsonObject != null) {
            String id = JsonHelper.getString(jsArgsJsonObject, "id", "");
            if (!TextUtils.isEmpty(id)) {
                try {
                    addressId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    // an unparsable id keeps -1
                }
            }
            // Kept on the instance because the price request happens later, in the selection
            // callback, after this method has returned.
            this.siteId = JsonHelper.getString(jsArgsJsonObject, "siteId", "");
            Activity activity = getActivity();
            // The dialog needs the support fragment manager, so a plain Activity gets no dialog
            // and the page no reply.
            if (activity != null && (activity instanceof FragmentActivity)) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                // Looking the dialog up by tag first avoids building a second one while an earlier
                // one is still attached.
                CommonInfoListDialog commonInfoListDialog = (CommonInfoListDialog) fragmentActivity.getSupportFragmentManager().findFragmentByTag("address_tag");
                if (commonInfoListDialog == null) {
                    AddressDialogBuilder builder = new AddressDialogBuilder(activity.getApplicationContext(), activity.getString(R.string.trip_flight_name)).setSelectedId(addressId);
                    builder.tag = "address_tag";
                    // The handler itself takes the selection, which routes the dialog's result
                    // into onSelectedInfo.
                    builder.listener = this;
                    commonInfoListDialog = builder.build();
                }
                // A dialog found by tag that is already added is left alone, so repeated calls
                // don't show it twice.
                if (!commonInfoListDialog.isAdded()) {
                    commonInfoListDialog.show(fragmentActivity.getSupportFragmentManager(), "address_tag");
                }
            }
        }
    }

    @Override
    public void onSelectedInfo(List<Address> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "fac8048236779f79a908541bff931e8e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "fac8048236779f79a908541bff931e8e", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            // Only the first entry is used. A null first element ends here without a reply to the
            // page.
            Address address = list.get(0);
            if (address != null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", Long.valueOf(address.getId()));
                jsonObject.addProperty("name", address.getName());
                jsonObject.addProperty("mobile", address.getPhoneNumber());
                jsonObject.addProperty("province", address.getProvinceName());
                jsonObject.addProperty("city", address.getCityName());
                jsonObject.addProperty("district", address.getDistrictName());
                jsonObject.addProperty("address", address.getAddress());
                // postCode is filled from getDistrict(), the same value the price request receives
                // as the district id.
                jsonObject.addProperty("postCode", Long.valueOf(address.getDistrict()));
                fetchExpressPrice(jsonObject, this.siteId, address.getDistrict());
            }
        }
    }

    @Override
    public void onCommonInfoChanged(Address address, int i) {
    }

    /**
     * jsonObject is the address payload from onSelectedInfo. Both subscribers build the reply from
     * it, so the anonymous classes capture it.
     */
    private void fetchExpressPrice(JsonObject jsonObject, String site, long districtId) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, site, new Long(districtId)}, this, changeQuickRedirect, false, "1b67aa68c608928e913e73e65eb96251", 4611686018427387904L, new Class[]{JsonObject.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, site, new Long(districtId)}, this, changeQuickRedirect, false, "1b67aa68c608928e913e73e65eb96251", new Class[]{JsonObject.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            // the address is passed back to the page whether or not the price request succeeds
            FlightRetrofit.getInstance(activity.getApplicationContext()).getExpressPrice(site, String.valueOf(districtId), null, null, "0", getToken(), false, null, this.deliveryType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ExpressPrice>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(ExpressPrice expressPrice) {
                    if (PatchProxy.isSupport(new Object[]{expressPrice}, this, changeQuickRedirect, false, "6fe36fbe0ae9bec41d75958cddc29859", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{expressPrice}, this, changeQuickRedirect, false, "6fe36fbe0ae9bec41d75958cddc29859", new Class[]{ExpressPrice.class}, Void.TYPE);
                        return;
                    }
                    // The activity is fetched again because the request finishes later. If it is
                    // missing or finishing, no reply is sent.
                    Activity currentActivity = GetExpressJsHandler.this.getActivity();
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        // expressAmount is added as the text form of whatever getPrice() returns.
                        jsonObject.addProperty("expressAmount", String.valueOf(expressPrice.getPrice()));
                        GetExpressJsHandler.this.jsCallback(jsonObject.toString());
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "0ab8b940d4f3f5f0fc92ae712f182e6d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "0ab8b940d4f3f5f0fc92ae712f182e6d", new Class[]{Throwable.class}, Void.TYPE);
                    } else if (GetExpressJsHandler.this.getActivity() != null && !GetExpressJsHandler.this.getActivity().isFinishing()) {
                        // On failure the reply holds the address fields with no expressAmount key.
                        GetExpressJsHandler.this.jsCallback(jsonObject.toString());
                    }
                }
            });
        }
    }

    /**
     * Returns null with no activity, the passport token when the user is logged in, and an empty
     * string otherwise. The result is passed into the price request.
     */
    private String getToken() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e72e2df5111b3fd745d0a3a308f0a40d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e72e2df5111b3fd745d0a3a308f0a40d", new Class[0], String.class) : getActivity() == null ? null : PassportHelper.getInstance(getActivity().getApplicationContext()).isLogin(getActivity()) ? PassportHelper.getInstance(getActivity().getApplicationContext()).getToken(getActivity()) : "";
    }
}
