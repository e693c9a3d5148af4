/*
 * Fills an address form, lets the user pick province, city and region from a three-wheel picker,
 * checks the input and asks AddressPresenter to save it. initData copies a passed address into the
 * fields and ids, then requests the district tree, which showDistrict stores in provinces. The
 * area picker opens only once that tree has arrived, and a choice in it overwrites the three ids
 * the save sends. Edit mode differs from add mode only by a non-empty addressId, which saveAddress
 * receives unchanged.
 */
package com.pelsaren.dfyc.ui.address;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AddressListBean;
import com.pelsaren.dfyc.bean.DistrictBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.PickerUtils;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a shipping address, or edits the one passed as the "data" extra (an
 * AddressListBean.listEntity). The area is picked from the server's province, city and region
 * tree. A save posts ADDRESS_REFRESH, so the address list reloads, and closes the form.
 */
public class AddOrEditAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.area_txt)
    TextView areaTxt;
    @BindView(R.id.address_edit)
    EditText addressEdit;
    @BindView(R.id.default_cb)
    CheckBox defaultCb;

    //地址ID，新增时为空
    private String addressId = "";
    //省、市、区ID
    private String provinceId = "";
    private String cityId = "";
    private String countryId = "";
    /**
     * Starts empty and is replaced by the server's tree in showDistrict; the picker's wheels and
     * its selection callback both index into it.
     */
    private List<DistrictBean.Province> provinces;
    /**
     * A new picker is built and stored here every time the area field opens it.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Add-mode title; initData switches it when an address was passed in.
        titleTxt.setText("新增收货地址");
    }

    @Override
    protected void initData() {
        provinces = new ArrayList<>();
        // A missing extra leaves bean null, so the form stays in add mode with empty ids.
        AddressListBean.listEntity bean = (AddressListBean.listEntity) getIntent().getSerializableExtra("data");
        if (bean != null) {
            titleTxt.setText("编辑收货地址");
            addressId = bean.id;
            nameEdit.setText(bean.name);
            telEdit.setText(bean.tel);
            // Pre-filling the ids lets an edit be saved without reopening the picker, because the
            // save check looks only at countryId.
            provinceId = bean.province;
            cityId = bean.city;
            countryId = bean.country;
            areaTxt.setText(bean.province_name + bean.city_name + bean.country_name);
            addressEdit.setText(bean.address);
            // Any positive is_default counts as default; the save sends back 1 or 0.
            defaultCb.setChecked(bean.is_default > 0);
        }
        // Requested in both modes; the picker stays closed until showDistrict has stored a
        // non-empty list.
        presenter.loadDistrict();
    }

    /**
     * The second and third wheels follow the chosen province and city; the three chosen ids are
     * what a save sends.
     */
    public void showPicker() {
        // The picker takes parallel lists: cities.get(i) belongs to provinces.get(i), and
        // regions.get(i).get(j) belongs to that province's city j. For example, provinces [A, B]
        // where A has cities [a1, a2] give cities [[a1, a2], B's cities] and regions [[a1's
        // regions, a2's regions], B's regions].
        List<List<DistrictBean.Province.City>> cities = new ArrayList<>();
        List<List<List<DistrictBean.Province.City.Region>>> regions = new ArrayList<>();
        for (DistrictBean.Province province : provinces) {
            cities.add(province.items);
            List<List<DistrictBean.Province.City.Region>> cityRegions = new ArrayList<>();
            for (DistrictBean.Province.City city : province.items) {
                cityRegions.add(city.items);
            }
            regions.add(cityRegions);
        }
        pickerView = PickerUtils.optionsPicker(context, "所在地区", (options1, options2, options3, v) -> {
            // The three indexes come straight from the wheels, so they index the same lists the
            // picker was given.
            DistrictBean.Province province = provinces.get(options1);
            DistrictBean.Province.City city = province.items.get(options2);
            DistrictBean.Province.City.Region region = city.items.get(options3);
            provinceId = province.id;
            cityId = city.id;
            countryId = region.id;
            // The shown area is the three names joined with no separator, the same form initData
            // uses for an edited address.
            areaTxt.setText(province.name + city.name + region.name);
        });
        pickerView.setPicker(provinces, cities, regions);
        pickerView.show();
    }

    /**
     * Name, phone, area and street are checked in that order; the first empty one shows a toast
     * and nothing is sent.
     */
    @OnClick({R.id.area_txt, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area_txt:
                // Before the district tree has arrived, or when it came back empty, a tap on the
                // area does nothing.
                if (provinces.size() > 0) {
                    showPicker();
                }
                break;
            case R.id.save_btn:
                String name = nameEdit.getText().toString().trim();
                String tel = telEdit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                if (EmptyUtils.isEmpty(name)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(tel)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only the region id is checked, since a pick sets all three ids together and edit
                // mode fills all three at once.
                if (EmptyUtils.isEmpty(countryId)) {
                    showToast("请选择所在地区");
                    return;
                }
                if (EmptyUtils.isEmpty(address)) {
                    showToast("请输入详细地址");
                    return;
                }
                // The check box becomes 1 or 0; a new address sends its empty addressId.
                presenter.saveAddress(addressId, name, tel, provinceId, cityId, countryId, address, defaultCb.isChecked() ? 1 : 0);
                break;
        }
    }

    @Override
    public void showDistrict(DistrictBean data) {
        // A null list keeps the previous one, so the picker stays closed if nothing was ever
        // loaded.
        if (data.bigs != null) {
            provinces = data.bigs;
        }
    }

    @Override
    public void showSaveSuccess(String info) {
        showToast(info);
        // The payload is an empty string; the list page acts on the code alone.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.ADDRESS_REFRESH, ""));
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * The list and delete callbacks come from the shared AddressView and have nothing to do on
     * this screen.
     */
    @Override
    public void showAddressList(AddressListBean data, int page) {

    }

    @Override
    public void showAddressListError(String loadError, int page) {

    }

    @Override
    public void showDeleteSuccess(String info) {

    }
}
