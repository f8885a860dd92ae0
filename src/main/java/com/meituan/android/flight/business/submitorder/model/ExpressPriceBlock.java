/*
 * Builds and sends an express price request, then passes the ExpressPrice reply to postData, or
 * null on error. Callers set the public fields tripType, productId, hasPriority and
 * passengerCount, and the depart time, before calling requestData. With the SubmitOrderInfo
 * constructor, the request also carries a JSON list of well-choice flags from the order's booking
 * jumps, a JSON array of its flag values, and a priority flag taken from payable. With the other
 * constructor, both strings are sent empty and hasPriority stays as the caller set it.
 */
package com.meituan.android.flight.business.submitorder.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.trafficayers.base.ripper.block.RipperModelBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.passport.PassportHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class ExpressPriceBlock extends RipperModelBlock {

    public String tripType;
    public String productId;
    public boolean hasPriority;
    public int passengerCount;
    /**
     * When true, requestData sends empty strings for the extra and id values and keeps hasPriority
     * as the caller set it.
     */
    private boolean skipExtras;
    private SubmitOrderInfo orderInfo;
    private long departTime;

    public ExpressPriceBlock(String presenterId, Context context, BlockContext viewInterface, SubmitOrderInfo orderInfo) {
        super(context, presenterId, viewInterface);
        this.context = context;
        this.orderInfo = orderInfo;
    }

    public ExpressPriceBlock(String presenterId, Context context, BlockContext viewInterface, boolean skipExtras) {
        super(context, presenterId, viewInterface);
        this.context = context;
        this.skipExtras = true;
    }

    public final void setDepartTime(final long departTime) {
        this.departTime = departTime;
    }

    @Override
    public final void requestData() {
        // Both stay null when orderInfo is absent or has nothing for them, unlike the empty
        // strings sent on the skip path.
        String extra = null;
        String ids = null;
        if (skipExtras) {
            extra = "";
            ids = "";
        } else {
            if (orderInfo != null && !TextUtils.isEmpty(orderInfo.bookingJump)) {
                List<NewOtaListResult.BookingJump> bookingJumps = new Gson().fromJson(orderInfo.bookingJump,
                        new TypeToken<List<NewOtaListResult.BookingJump>>() {
                        }.getType());
                List<Boolean> isWellChoices = new ArrayList<>();
                // Only a list of exactly two non-null entries contributes. Any other list leaves
                // isWellChoices empty, which serializes to "[]" rather than null. For example,
                // entries with flags true and false give extra "[true,false]".
                if (!CollectionUtils2.isEmpty(bookingJumps)
                        && bookingJumps.size() == 2
                        && bookingJumps.get(0) != null
                        && bookingJumps.get(1) != null) {
                    isWellChoices.add(bookingJumps.get(0).isWellChoice());
                    isWellChoices.add(bookingJumps.get(1).isWellChoice());
                }
                try {
                    extra = new Gson().toJson(isWellChoices);
                } catch (Exception e) {
                    e.printStackTrace();
                    extra = null;
                }
            }

            // Flag values go out as a JSON string array, so values A and B give ["A","B"]; an
            // empty collection leaves ids null.
            if (orderInfo != null && orderInfo.getFlagValues().size() > 0) {
                try {
                    String[] tempFlagIds = orderInfo.getFlagValues()
                            .toArray(new String[orderInfo.getFlagValues().size()]);
                    ids = new Gson().toJson(tempFlagIds);
                } catch (Exception e) {
                    e.printStackTrace();
                    ids = null;
                }
            }
            // On this path any hasPriority the caller set is overwritten; a missing orderInfo
            // gives false.
            hasPriority = orderInfo != null && orderInfo.payable;
        }

        // departTime is sent as a decimal string, "0" if setDepartTime was never called, and the
        // error-message switch is sent as "1" or "0".
        FlightRetrofit.getInstance(context).getExpressPrice(productId,
                String.valueOf(departTime),
                tripType,
                ids,
                ErrorMessageUtils.isEnabled(context) ? "1" : "0",
                getUserName(), hasPriority,extra,passengerCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new Action1<ExpressPrice>() {
                    @Override
                    public void call(ExpressPrice result) {
                        postData(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        postData(null);
                    }
                });
    }

    private String getUserName() {
        // A user who is not logged in is sent an empty user name.
        return PassportHelper.getInstance(context).isLogin(context) ? PassportHelper.getInstance(context).getUserName(context) : "";
    }

}
