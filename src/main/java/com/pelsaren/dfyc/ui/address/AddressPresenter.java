/*
 * Sends the address screen's requests (paged list, delete, area tree and add/edit) as POSTs tagged
 * with this presenter, and hands each result to the AddressView. Every success callback checks the
 * status with ResponseUtils.isSuccess and then calls either the matching view method or an error
 * method with the server's info text. currentPage is the one piece of shared state.
 * loadAddressList moves it before sending and moves it back when a next-page load fails, so a
 * failed load-more leaves it where it was.
 */
package com.pelsaren.dfyc.ui.address;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.AddOrEditAddressBean;
import com.pelsaren.dfyc.bean.AddressListBean;
import com.pelsaren.dfyc.bean.DistrictBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Page number sent with the next list request. It starts at 1 and is read and written only by
     * loadAddressList and its callbacks.
     */
    int currentPage = 1;

    /**
     * The page argument is only a flag: its value is never sent, only whether it is above zero,
     * and it goes back to the view unchanged. Example: loadAddressList(0) sets currentPage to 1
     * and requests page 1. loadAddressList(1) then requests page 2. If that fails, currentPage
     * returns to 1, so the next load-more asks for page 2 again.
     */
    public void loadAddressList(int page) {
        // page > 0 loads the next page, otherwise starts again from the first one
        if (page > 0) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // tag(this) files the request under this presenter, so OkGo can cancel all of its requests
        // by that tag.
        OkGo.<BaseResponse<AddressListBean>>post("http://api.example/MallApi/address/get_list")
                .tag(this)
                .params("page", currentPage)
                .execute(new BaseCallback<BaseResponse<AddressListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddressListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showAddressList(response.body().data, page);
                        } else {
                            // Undo the increment so the page that failed is asked for again. A
                            // reset keeps page 1.
                            if (page > 0) currentPage--;
                            view.showAddressListError(response.body().info, page);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<AddressListBean>> response) {
                        // The same rollback for transport errors, done before BaseCallback's own
                        // error handling runs.
                        if (page > 0) currentPage--;
                        super.onError(response);
                    }
                });
    }

    /**
     * The id goes to the server as-is. No local list is changed here; the view gets only the
     * server's info message on either outcome.
     */
    public void deleteAddress(String id) {
        OkGo.<OtherResponse>post("http://api.example/MallApi/address/del")
                .tag(this)
                .params("id", id)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showDeleteSuccess(response.body().info);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * The province, city and region tree the area picker shows.
     */
    public void loadDistrict() {
        // Sends no parameters; the whole tree arrives in one response and goes straight to
        // showDistrict.
        OkGo.<BaseResponse<DistrictBean>>post("http://api.example/MallApi/address/get_district")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<DistrictBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<DistrictBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showDistrict(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Adds an address, or changes the one with this id when id is not empty. province, city and
     * country are the area's ids; isDefault is 1 or 0.
     */
    public void saveAddress(String id, String name, String tel, String province, String city, String country,
                            String address, int isDefault) {
        // All eight values go as form parameters in one POST, with isDefault under the name
        // is_default. Only the info text, not the returned data, reaches the view.
        OkGo.<BaseResponse<AddOrEditAddressBean>>post("http://api.example/MallApi/address/add_edit")
                .tag(this)
                .params("id", id)
                .params("name", name)
                .params("tel", tel)
                .params("province", province)
                .params("city", city)
                .params("country", country)
                .params("address", address)
                .params("is_default", isDefault)
                .execute(new BaseCallback<BaseResponse<AddOrEditAddressBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AddOrEditAddressBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showSaveSuccess(response.body().info);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
