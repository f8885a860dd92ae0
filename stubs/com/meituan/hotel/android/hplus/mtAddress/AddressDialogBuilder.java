/* Stand-in for the host's address picker builder (hplus mtAddress, outside code, not served): a CommonInfoListDialog
 * over the user's address book (AddressManager). */
package com.meituan.hotel.android.hplus.mtAddress;

import android.content.Context;

import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.dialog.CommonInfoListener;
import com.meituan.hotel.android.compat.address.AddressConverter;
import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.sankuai.pay.model.request.address.Address;

public class AddressDialogBuilder {
    public String tag;
    public CommonInfoListener<Address> listener;
    private final String title;
    private long selectedId = -1;

    /** The context is the host's; the book is the local user's. */
    public AddressDialogBuilder(Context context, String title) {
        this.title = title;
    }

    public AddressDialogBuilder setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        return this;
    }

    public CommonInfoListDialog<Address> build() {
        CommonInfoListDialog<Address> dialog = new CommonInfoListDialog<>();
        dialog.title = title;
        dialog.listener = listener;
        for (AddressBean bean : AddressManager.getInstance().getAddresses()) {
            Address address = AddressConverter.toAddress(bean);
            if (address.getId() == selectedId) {
                dialog.selectedIndex = dialog.items.size();
            }
            dialog.items.add(address);
            dialog.labels.add(address.getName() + " " + address.getPhoneNumber() + "\n" + address.getRegionName() + address.getAddress());
        }
        return dialog;
    }
}
