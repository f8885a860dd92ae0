/*
 * Reads per-user passenger drafts and saves and reads the order contact in shared preferences as
 * Gson JSON, and also builds per-passenger insurance entries. Every preference key is a fixed
 * prefix followed by getUserId, so a save and a load only meet when both run for the same
 * logged-in user. The loaders return null when the key is missing or empty or the JSON fails to
 * parse, and cleanCache and flushContact delete the keys. mergePassengerChange folds the passenger
 * edit screen's result into the current list. Every method except cleanCache and flushContact
 * first asks PatchProxy whether a replacement should run instead.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.business.submitorder.passenger.viewmodel.PassengerForm;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PassengerInsuranceInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.XInsResult;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PassengerCache {

    /**
     * Lookup handed to PatchProxy.isSupport by the methods; when a replacement is reported,
     * accessDispatch runs in place of the method body and its result is returned.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Instances hold no state; every other member is static.
     */
    public PassengerCache() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f9357bff8a079cba433ca3db73402ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f9357bff8a079cba433ca3db73402ab", new Class[0], Void.TYPE);
        }
    }

    /**
     * Puts the passenger added or modified in the edit screen into the current passenger list,
     * replacing any entry that duplicates it.
     */
    public static List<PlanePassengerData> mergePassengerChange(Context context, Intent intent, RipperModel ripperModel, List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{context, intent, ripperModel, list}, null, patchRedirect, true, "8baf274ae07d4936f47ff38f6f516eee", 4611686018427387904L, new Class[]{Context.class, Intent.class, RipperModel.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, intent, ripperModel, list}, null, patchRedirect, true, "8baf274ae07d4936f47ff38f6f516eee", new Class[]{Context.class, Intent.class, RipperModel.class, List.class}, List.class);
        }
        // Stays null unless a passenger in the list matches the edited one.
        PlanePassengerData duplicate = null;
        if (intent != null) {
            FlightPassengerEditActivity.EditMode passengerEditType = (FlightPassengerEditActivity.EditMode) intent.getSerializableExtra("extra_type");
            PlanePassengerData editedPassenger = (PlanePassengerData) intent.getSerializableExtra("extra_passenger");
            // Any other mode, or a null intent, leaves the list untouched and returns null, so
            // callers must handle null.
            if (FlightPassengerEditActivity.EditMode.ADD.equals(passengerEditType) || FlightPassengerEditActivity.EditMode.MODIFY.equals(passengerEditType)) {
                // Source list: event data stored in ripperModel if present, else the caller's
                // list, else a new empty list; ripperModel must be non-null on this path.
                List passengers = ripperModel.getData("PASSENGER_CHANGED_EVENT", List.class);
                if (passengers == null && list != null) {
                    passengers = list;
                }
                if (passengers == null) {
                    passengers = new ArrayList();
                }
                // Only the first entry for which isDuplicate holds is taken, because the loop
                // breaks there.
                Iterator it = passengers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PlanePassengerData candidate = (PlanePassengerData) it.next();
                    if (candidate.isDuplicate(editedPassenger)) {
                        duplicate = candidate;
                        break;
                    }
                }
                if (duplicate != null) {
                    // The obtained list is changed in place, so when it is the caller's list, the
                    // caller sees the change too.
                    passengers.remove(duplicate);
                }
                // The edited passenger is always appended, so a modified passenger moves to the
                // end: with [A, B, C] and B edited, the result is [A, C, B'].
                passengers.add(editedPassenger);
                return passengers;
            }
        }
        return null;
    }

    /**
     * Returns null when passengers is empty. Otherwise it returns one entry per passenger, in the
     * same order, built against referenceTime.
     */
    public static ArrayList<PassengerInsuranceInfo> buildInsuranceInfos(List<XInsResult> list, List<PlanePassengerData> passengers, long referenceTime) {
        if (PatchProxy.isSupport(new Object[]{list, passengers, new Long(referenceTime)}, null, patchRedirect, true, "2168b1e40aa7afa9b44f9a589afdec68", 4611686018427387904L, new Class[]{List.class, List.class, Long.TYPE}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{list, passengers, new Long(referenceTime)}, null, patchRedirect, true, "2168b1e40aa7afa9b44f9a589afdec68", new Class[]{List.class, List.class, Long.TYPE}, ArrayList.class);
        }
        ArrayList<PassengerInsuranceInfo> arrayList = null;
        if (!CollectionUtils2.isEmpty(passengers)) {
            arrayList = new ArrayList<>();
            // The flags are set once from the whole insurance list and copied onto every passenger
            // entry.
            boolean hasFdi = false;
            boolean hasAai = false;
            if (list != null && !CollectionUtils2.isEmpty(list)) {
                for (XInsResult xInsResult : list) {
                    // A result counts only when it is checked. One checked "aai" result among
                    // unchecked ones still makes hasAai true for all passengers.
                    if (xInsResult.isCheck() && TextUtils.equals(xInsResult.getInsType(), "aai")) {
                        hasAai = true;
                    }
                    if (xInsResult.isCheck() && TextUtils.equals(xInsResult.getInsType(), "fdi")) {
                        hasFdi = true;
                    }
                }
            }
            for (PlanePassengerData planePassengerData : passengers) {
                // A passenger with an empty type but a non-empty sid gets type "0". For example,
                // type "" and sid "S1" give "0", while type "" and sid "" fall through to
                // getType(referenceTime).
                String type = TextUtils.isEmpty(planePassengerData.getType()) && !TextUtils.isEmpty(planePassengerData.getSid()) ? "0" : planePassengerData.getType(referenceTime);
                PassengerInsuranceInfo passengerInsuranceInfo = new PassengerInsuranceInfo(planePassengerData.getName(), planePassengerData.getSid(), type);
                passengerInsuranceInfo.hasAai = hasAai;
                passengerInsuranceInfo.tel = planePassengerData.getPhonenum();
                passengerInsuranceInfo.hasFdi = hasFdi;
                passengerInsuranceInfo.cardNum = planePassengerData.getCardNum();
                // Age is computed against referenceTime rather than the current clock, so all
                // entries share one reference point.
                passengerInsuranceInfo.age = planePassengerData.getAge(referenceTime);
                passengerInsuranceInfo.isIdCard = planePassengerData.isIdCardType();
                passengerInsuranceInfo.cartValidDate = planePassengerData.getCardExpired();
                arrayList.add(passengerInsuranceInfo);
            }
        }
        return arrayList;
    }

    public static List<PlanePassengerData> loadPassengers(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "33b2653376d41cafb49ce8bc0558f46b", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "33b2653376d41cafb49ce8bc0558f46b", new Class[]{Context.class}, List.class);
        }
        List<PlanePassengerData> list = null;
        // Key example: for user id 42 this reads "PASSENGER_DATA_CACHE42"; a missing key yields
        // null and skips parsing.
        String string = PreferenceUtils.getPreferences(context).getString("PASSENGER_DATA_CACHE" + getUserId(context), null);
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            try {
                // The anonymous TypeToken keeps the element type, so Gson builds
                // PlanePassengerData items rather than generic maps.
                list = (List) gson.fromJson(string, new TypeToken<List<PlanePassengerData>>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is only printed, and the method returns null as if nothing were
                // cached.
                e.printStackTrace();
            }
        }
        return list;
    }

    public static List<PassengerForm> loadNewUserPassengers(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "9f1ffb719f082bbc0a42a6f40e575dec", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "9f1ffb719f082bbc0a42a6f40e575dec", new Class[]{Context.class}, List.class);
        }
        List<PassengerForm> list = null;
        // Same pattern as loadPassengers, but under its own key and parsed as PassengerForm items;
        // the two caches are independent.
        String string = PreferenceUtils.getPreferences(context).getString("NEW_USER_PASSENGER_DATA_CACHE" + getUserId(context), null);
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            try {
                list = (List) gson.fromJson(string, new TypeToken<List<PassengerForm>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * The lint check is silenced because the editor is committed by PreferenceUtils.apply rather
     * than in this method.
     */
    @SuppressLint({"CommitPrefEdits"})
    public static void saveContact(Context context, ContactInfo contactInfo) {
        if (PatchProxy.isSupport(new Object[]{context, contactInfo}, null, patchRedirect, true, "889259fb4eba768a46da05ca369234cf", 4611686018427387904L, new Class[]{Context.class, ContactInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contactInfo}, null, patchRedirect, true, "889259fb4eba768a46da05ca369234cf", new Class[]{Context.class, ContactInfo.class}, Void.TYPE);
            return;
        }
        // The whole contact is stored as a single JSON string and overwrites any earlier value for
        // this user. loadContact reads it back with the same key.
        PreferenceUtils.apply(PreferenceUtils.getPreferences(context).edit().putString("CONTACT_DATA_CACHE" + getUserId(context), new Gson().toJson(contactInfo)));
    }

    public static ContactInfo loadContact(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "b8ff09eb9651025af6e609644c1b2427", 4611686018427387904L, new Class[]{Context.class}, ContactInfo.class)) {
            return (ContactInfo) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "b8ff09eb9651025af6e609644c1b2427", new Class[]{Context.class}, ContactInfo.class);
        }
        ContactInfo contactInfo = null;
        // Must build the key exactly as saveContact does, or the saved contact is not found.
        String string = PreferenceUtils.getPreferences(context).getString("CONTACT_DATA_CACHE" + getUserId(context), null);
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            try {
                // Gson maps the JSON straight onto ContactInfo; on failure the exception is
                // printed and null is returned.
                contactInfo = gson.fromJson(string, ContactInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contactInfo;
    }

    /**
     * Drops the passenger drafts once the order went through, so the next booking starts empty.
     */
    public static void cleanCache(Context context) {
        // Both passenger keys are removed through one editor and applied together. The contact
        // entry is left in place; flushContact removes that one.
        PreferenceUtils.apply(PreferenceUtils.getPreferences(context).edit().remove("PASSENGER_DATA_CACHE" + getUserId(context)).remove("NEW_USER_PASSENGER_DATA_CACHE" + getUserId(context)));
    }

    /**
     * Drops the contact draft once the order went through; the server's latest contacts fill the next form.
     */
    public static void flushContact(Context context) {
        // Only the contact entry for the current user is removed; other users' entries remain.
        PreferenceUtils.apply(PreferenceUtils.getPreferences(context).edit().remove("CONTACT_DATA_CACHE" + getUserId(context)));
    }

    /**
     * Suffix for the cache keys, so that each logged-in user has their own cached data.
     */
    public static String getUserId(Context context) {
        // The key suffix comes from PassportHelper's current user id turned into text. After a
        // user switch, every load targets the new user's keys, and the previous user's entries
        // remain stored.
        return PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "1b3bc2714017de637863939fdf35b6e3", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "1b3bc2714017de637863939fdf35b6e3", new Class[]{Context.class}, String.class) : String.valueOf(PassportHelper.getInstance(context).getUserId(context));
    }
}
