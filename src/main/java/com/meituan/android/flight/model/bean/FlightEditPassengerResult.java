/*
 * Response to a passenger edit that carries the saved passenger's details and maps them into a
 * PlanePassengerData. The fields are filled from the response. convertPlanePassengerData copies
 * each of them into a new PlanePassengerData every time it is called, so repeated calls give
 * separate objects.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.retrofit.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FlightEditPassengerResult extends BaseResponse<FlightEditPassengerResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String sid;
    private String name;
    private String type;
    private String cardtype;
    private String cardnum;
    /**
     * Starts at -1 rather than 0 because the constructor sets it, and Gson runs a class's
     * no-argument constructor before filling fields. A response without a sex key therefore keeps
     * -1.
     */
    private int sex;
    private String birthday;
    private String phonenum;
    private String givenname;
    private String surname;
    private List<PlanePassengerData.TripCard> ffpCard;
    private String chineseName;
    private String englishName;
    private String exactName;

    public FlightEditPassengerResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ca08b8a6ddd5122dc206f0eb4db96a5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ca08b8a6ddd5122dc206f0eb4db96a5", new Class[0], Void.TYPE);
        } else {
            // Set only on the non-redirected path; when PatchProxy takes the call, sex keeps the
            // int default of 0.
            sex = -1;
        }
    }

    public PlanePassengerData convertPlanePassengerData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5daae88f5c0ff20843c281f9d7aeffa4", 4611686018427387904L, new Class[0], PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5daae88f5c0ff20843c281f9d7aeffa4", new Class[0], PlanePassengerData.class);
        } else {
            // All fourteen fields are passed to their matching setters. For ffpCard, the list
            // reference itself goes to setTripCardList.
            PlanePassengerData passengerData = new PlanePassengerData();
            passengerData.setSid(sid);
            passengerData.setName(name);
            passengerData.setType(type);
            passengerData.setCardtype(cardtype);
            passengerData.setCardnum(cardnum);
            passengerData.setSex(sex);
            passengerData.setBirthday(birthday);
            passengerData.setSurname(surname);
            passengerData.setGivenname(givenname);
            passengerData.setPhonenum(phonenum);
            passengerData.setTripCardList(ffpCard);
            passengerData.setChineseName(chineseName);
            passengerData.setEnglishName(englishName);
            passengerData.setExactName(exactName);
            return passengerData;
        }
    }
}
