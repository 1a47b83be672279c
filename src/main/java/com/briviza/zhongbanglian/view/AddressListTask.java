/*
 * Address-list view contract: four handlers each take one AddressData, updateAddressListTask takes
 * the full list, and deletion has its own callback.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.AddressData;

import java.util.List;

public interface AddressListTask extends BaseView {
    void callBackDeleteAddressTask();
    void handleDeleteAddressTask(AddressData data);
    void handleDefaultAddressTask(AddressData data);
    void handleSelectAddressTask(AddressData data);
    void handleEditAddressTask(AddressData data);

    void updateAddressListTask(List<AddressData> data);

}
