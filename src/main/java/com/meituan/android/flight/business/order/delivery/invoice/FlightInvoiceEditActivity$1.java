/*
 * Deletes the invoice being edited once the user confirms in a dialog. A click closes the dialog,
 * marks the activity's edit action as DELETE, shows a progress dialog and sends the editing
 * invoice as JSON with uuid, login, userid and optional token parameters through FlightRetrofit's
 * deleteInvoiceItem. The request runs on the io scheduler, its result is delivered on the Android
 * main thread, and lifecycleTransformer ties it to the activity's lifecycle. On success the
 * activity's invoice result is updated and the page finishes after 200 ms. A failed response or an
 * error shows a message instead.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.delivery.DeliveryInvoiceListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class FlightInvoiceEditActivity$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity every callback below reads and updates through its static accessors; all state
     * is kept there, not in this listener.
     */
    public final FlightInvoiceEditActivity activity;

    public FlightInvoiceEditActivity$1(FlightInvoiceEditActivity flightInvoiceEditActivity) {
        this.activity = flightInvoiceEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the local body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "df3789797d1e189860309b6c5e591ea3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "df3789797d1e189860309b6c5e591ea3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The confirm dialog closes first. The progress dialog then stays up until the response
        // handler calls onDeleteResponse or the error handler calls onDeleteError.
        dialogInterface.dismiss();
        FlightInvoiceEditActivity.setEditAction(this.activity, FlightInvoiceEditActivity.OperationType.DELETE);
        this.activity.showProgressDialog("正在删除该信息，请稍候");
        Map map = new HashMap();
        map.put("uuid", AppConfig.getInstance().getUuid());
        // The click index i is reused to hold the login flag: 1 when logged in, else 0. It is sent
        // as the string "1" or "0".
        if (ErrorMessageUtils.isLogin(this.activity.getApplicationContext())) {
            i = 1;
        } else {
            i = 0;
        }
        map.put("login", String.valueOf(i));
        // The user id is always sent as its string form, even when no user is logged in.
        map.put("userid", String.valueOf(ErrorMessageUtils.getUserId(this.activity.getApplicationContext())));
        String token = ErrorMessageUtils.getToken(this.activity.getApplicationContext());
        // The token key is added only for a non-empty token, so a logged-out request has no token
        // entry at all.
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        // The query map and the Gson JSON of the editing invoice form the request. Because of
        // subscribeOn and observeOn, the network work runs on the io scheduler and both callbacks
        // run on the main thread, where touching views is allowed.
        FlightRetrofit.getInstance(this.activity).deleteInvoiceItem(map, new Gson().toJson(FlightInvoiceEditActivity.getEditingInvoice(this.activity))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.activity.lifecycleTransformer()).subscribe(new Action1<DeliveryInvoiceListResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DeliveryInvoiceListResult deliveryInvoiceListResult) {
                if (PatchProxy.isSupport(new Object[]{deliveryInvoiceListResult}, this, changeQuickRedirect, false, "136e8d55311cd0cd03e6e1b294ae8d22", 4611686018427387904L, new Class[]{DeliveryInvoiceListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{deliveryInvoiceListResult}, this, changeQuickRedirect, false, "136e8d55311cd0cd03e6e1b294ae8d22", new Class[]{DeliveryInvoiceListResult.class}, Void.TYPE);
                    return;
                }
                // onDeleteResponse runs for every response, including a null or unsuccessful one,
                // before the result is checked.
                FlightInvoiceEditActivity.onDeleteResponse(FlightInvoiceEditActivity$1.this.activity);
                // A null result or isSuccess() false counts as failure; the page stays open and
                // only the failure message is shown.
                if (deliveryInvoiceListResult == null || !deliveryInvoiceListResult.isSuccess()) {
                    DialogUtils.showMessage(FlightInvoiceEditActivity$1.this.activity, "删除失败");
                    return;
                }
                DialogUtils.showMessage(FlightInvoiceEditActivity$1.this.activity, FlightInvoiceEditActivity$1.this.activity.getResources().getString(R.string.trip_flight_have_deleted));
                // Passes both the selected invoice and the invoice that was just deleted, so the
                // activity can compare the two when it builds its result.
                FlightInvoiceEditActivity.updateInvoiceResult(FlightInvoiceEditActivity$1.this.activity, FlightInvoiceEditActivity.getSelectedInvoice(FlightInvoiceEditActivity$1.this.activity), FlightInvoiceEditActivity.getEditingInvoice(FlightInvoiceEditActivity$1.this.activity));
                // Close the page shortly after the deletion succeeded.
                FlightInvoiceEditActivity.getHandler(FlightInvoiceEditActivity$1.this.activity).postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "591c16adfdbd7de1e4e524e9f2fec157", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "591c16adfdbd7de1e4e524e9f2fec157", new Class[0], Void.TYPE);
                        } else {
                            FlightInvoiceEditActivity$1.this.activity.finish();
                        }
                    }
                }, 200);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (!PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "292e3d9b60485c61fd30d5b4fc13da5e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    // On a thrown error, onDeleteError runs first. Then a message dialog with an
                    // empty title shows the text ErrorMessageUtils derives from the Throwable,
                    // with its button label taken from a string resource.
                    FlightInvoiceEditActivity.onDeleteError(FlightInvoiceEditActivity$1.this.activity);
                    DialogUtils.showMessageDialog(FlightInvoiceEditActivity$1.this.activity, "", ErrorMessageUtils.getErrorMessage(th), 0, FlightInvoiceEditActivity$1.this.activity.getString(R.string.trip_flight_dialog_bank_check_know), null);
                } else {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "292e3d9b60485c61fd30d5b4fc13da5e", new Class[]{Throwable.class}, Void.TYPE);
                }
            }
        });
    }
}
