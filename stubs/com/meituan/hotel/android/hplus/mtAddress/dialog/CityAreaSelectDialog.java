/* Stand-in for the address library's CityAreaSelectDialog (outside code, not served): a plain list of regions. */
package com.meituan.hotel.android.hplus.mtAddress.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meituan.android.contacts.model.bean.AddressCityAreaBean;
import com.meituan.hotel.android.hplus.mtAddress.presenter.CityAreaPresenter;

public class CityAreaSelectDialog extends DialogFragment {
    private CityAreaPresenter presenter;

    public static CityAreaSelectDialog newInstance() {
        return new CityAreaSelectDialog();
    }

    public void setPresenter(CityAreaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AddressCityAreaBean[] regions = presenter.getRegions();
        String[] names = new String[regions.length];
        for (int i = 0; i < regions.length; i++) {
            names[i] = regions[i].getDisplayText();
        }
        return new AlertDialog.Builder(getActivity()).setItems(names, (dialog, which) -> presenter.select(regions[which])).create();
    }
}
