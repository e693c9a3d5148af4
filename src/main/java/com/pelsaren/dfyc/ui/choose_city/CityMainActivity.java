/*
 * Shows a list of cities loaded through CityPresenter and sends the one tapped to listeners on the
 * default EventBus. initData binds an empty adapter over cityList, wires the item click, then asks
 * the presenter to load. The presenter answers through showCityList or showError. A tap posts a
 * CHOOSE_CITY event carrying the tapped CityInfoBean and then finishes, so the caller gets the
 * choice as an event rather than as an activity result.
 */
package com.pelsaren.dfyc.ui.choose_city;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CityInfoBean;
import com.pelsaren.dfyc.bean.CityListBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市
 */
public class CityMainActivity extends BaseActivity<CityPresenter> implements CityView {
    private CityListAdapter cityAdapter;
    /**
     * Starts empty and is replaced by the server list in showCityList; the click handler reads
     * this field, so it must stay the same list the adapter displays or positions would point at
     * the wrong city.
     */
    private List<CityInfoBean> cityList;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.city_list_rv)
    RecyclerView cityListRv;

    @Override
    public CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("选择城市");
    }



    @Override
    protected void initData() {
        cityList = new ArrayList<>();
        // The adapter is attached before any data arrives, so showCityList only has to swap its
        // list.
        cityAdapter = new CityListAdapter(R.layout.item_city_list, cityList);
        cityListRv.setLayoutManager(new LinearLayoutManager(context));
        cityListRv.setAdapter(cityAdapter);

        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position comes from the adapter and indexes cityList, which showCityList keeps
            // identical to the adapter data, so the posted bean is the row that was tapped.
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.CHOOSE_CITY, cityList.get(position)));
            finish();
        });

        // Loading starts last because showCityList uses cityAdapter, which must exist by the time
        // the response arrives.
        presenter.loadCityList();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCityList(CityListBean data) {
        // Field and adapter both take the response list, keeping click positions aligned with the
        // rows shown.
        cityList = data.list;
        cityAdapter.setNewInstance(cityList);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Puts each CityInfoBean's name into txt_view of the item_city_list row; convert hands the
     * work to bindItem.
     */
    public class CityListAdapter extends BaseQuickAdapter<CityInfoBean, BaseViewHolder> {


        public CityListAdapter(int layoutResId, @Nullable List<CityInfoBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, CityInfoBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(@NonNull BaseViewHolder helper, CityInfoBean item) {
            helper.setText(R.id.txt_view, item.name);
        }
    }
}
