/* Stand-in for the host app's address book screens (hotel compat AddressManager, outside code, not served): a plain
 * picker over the local user's addresses, which start with one saved address. */
package com.meituan.hotel.android.compat.address;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressManager {
    private static final AddressManager INSTANCE = new AddressManager();
    private final List<AddressBean> addresses = new ArrayList<>();
    private long nextId = 2;

    private AddressManager() {
        addresses.add(new AddressBean().setId(1).setName("张三").setPhoneNumber("13800138000").setProvince(110000)
                .setProvinceName("北京").setCity(110100).setCityName("北京市").setDistrict(110105).setDistrictName("朝阳区")
                .setAddress("望京东路6号").setZipcode("100102"));
    }

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public List<AddressBean> getAddresses() {
        return Collections.unmodifiableList(addresses);
    }

    /** Shows the book; the tapped address goes to listener (current is the one already chosen). */
    public void selectAddress(Context context, FragmentManager fragmentManager, AddressBean current, final AddressListener listener) {
        String[] items = new String[addresses.size()];
        for (int i = 0; i < items.length; i++) {
            AddressBean bean = addresses.get(i);
            items[i] = bean.getName() + " " + bean.getPhoneNumber() + "\n" + bean.getProvinceName() + bean.getCityName()
                    + bean.getDistrictName() + bean.getAddress();
        }
        new AlertDialog.Builder(context).setTitle("选择收件地址").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<AddressBean> chosen = Collections.singletonList(addresses.get(which));
                if (listener != null) {
                    listener.onAddressSelected(chosen);
                    listener.onAddressesLoaded(chosen);
                }
            }
        }).show();
    }

    public void showAddressDialog(Context context, FragmentManager fragmentManager, AddressBean current, AddressListener listener) {
        selectAddress(context, fragmentManager, current, listener);
    }

    /** Saves address into the book (a new one gets an id) and hands it back. */
    public void editAddress(Context context, FragmentManager fragmentManager, AddressBean address, AddressResultListener listener) {
        if (address != null) {
            if (address.getId() == 0) {
                address.setId(nextId++);
                addresses.add(address);
            } else {
                for (int i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i).getId() == address.getId()) {
                        addresses.set(i, address);
                    }
                }
            }
        }
        if (listener != null) {
            listener.onAddressResult(address);
        }
    }
}
