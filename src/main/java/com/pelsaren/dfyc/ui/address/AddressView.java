/*
 * Callbacks AddressPresenter uses to return list, area, delete and save results, or error text, to
 * the address screen.
 */
package com.pelsaren.dfyc.ui.address;

import com.pelsaren.dfyc.bean.AddressListBean;
import com.pelsaren.dfyc.bean.DistrictBean;
import com.zzh.exclusive.base.BaseView;

public interface AddressView extends BaseView {
    void showAddressList(AddressListBean data, int page);

    void showError(String msg);

    void showAddressListError(String loadError, int page);

    void showDeleteSuccess(String info);

    void showDistrict(DistrictBean data);

    void showSaveSuccess(String info);
}
