/*
 * Builds the request object for the pay jumper param POST call. It fills the object from device
 * and user state plus fixed client identifiers, and stores the caller's string as the content
 * field. Location comes from LocationHelper, the query id from FlightConfigStore, the uuid and
 * version name from AppConfig, and the token and user id from ErrorMessageUtils. The method only
 * assembles the object and returns it; sending it is left to the caller. The constructor just
 * gives the patch redirect a chance to run.
 */
package com.meituan.android.flight.common.utils;

import android.content.Context;

import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.nethawk.request.PayJumperControllerGetPayJumperParamInfoUsingPOST;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayJumperParamFactory {
    public static ChangeQuickRedirect quickRedirect;

    public PayJumperParamFactory() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b6ca38257b2f6e07db8e29ffac367ad7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b6ca38257b2f6e07db8e29ffac367ad7", new Class[0], Void.TYPE);
        }
    }

    public static PayJumperControllerGetPayJumperParamInfoUsingPOST buildPayJumperParams(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, quickRedirect, true, "c769c58ce9c88307995d675ec11d834f", 4611686018427387904L, new Class[]{Context.class, String.class}, PayJumperControllerGetPayJumperParamInfoUsingPOST.class)) {
            return (PayJumperControllerGetPayJumperParamInfoUsingPOST) PatchProxy.accessDispatch(new Object[]{context, str}, null, quickRedirect, true, "c769c58ce9c88307995d675ec11d834f", new Class[]{Context.class, String.class}, PayJumperControllerGetPayJumperParamInfoUsingPOST.class);
        }
        PayJumperControllerGetPayJumperParamInfoUsingPOST payJumperControllerGetPayJumperParamInfoUsingPOST = new PayJumperControllerGetPayJumperParamInfoUsingPOST();
        payJumperControllerGetPayJumperParamInfoUsingPOST.category = "android";
        // Appending to an empty StringBuilder turns whatever getCityId returns into text, so a
        // numeric id of 10 becomes "10".
        payJumperControllerGetPayJumperParamInfoUsingPOST.cityId = new StringBuilder().append(LocationHelper.getInstance(context).getCityId()).toString();
        payJumperControllerGetPayJumperParamInfoUsingPOST.fromid = "kxmb_mt_android";
        // The query id is read from stored flight configuration for this context, not passed in by
        // the caller.
        payJumperControllerGetPayJumperParamInfoUsingPOST.queryId = FlightConfigStore.getQueryId(context);
        payJumperControllerGetPayJumperParamInfoUsingPOST.src = "kxmb_mt";
        payJumperControllerGetPayJumperParamInfoUsingPOST.uuid = AppConfig.getInstance().getUuid();
        // token is assigned as returned, whereas userid on the next line is first converted to
        // text the same way as cityId.
        payJumperControllerGetPayJumperParamInfoUsingPOST.token = ErrorMessageUtils.getToken(context);
        payJumperControllerGetPayJumperParamInfoUsingPOST.userid = new StringBuilder().append(ErrorMessageUtils.getUserId(context)).toString();
        // version is fixed text and separate from versionName, which is the app's own version
        // taken from AppConfig.
        payJumperControllerGetPayJumperParamInfoUsingPOST.version = "4";
        payJumperControllerGetPayJumperParamInfoUsingPOST.versionName = AppConfig.getInstance().getVersionName();
        // content carries str unchanged; this is the only caller-specific field.
        payJumperControllerGetPayJumperParamInfoUsingPOST.content = str;
        return payJumperControllerGetPayJumperParamInfoUsingPOST;
    }
}
