/*
 * Runs the booking form. initData reads the "id" extra, attaches two horizontal single-choice
 * lists (dates and time slots) and asks the presenter for the options. showYuyueShow then fills
 * both lists and preselects the first entry of each. onClick keeps the visitor count at 1 or more,
 * checks that name and phone are filled in, and submits the form with the chosen date and time.
 * showYuyueSubmit then opens the success page, and onMessage finishes this page when a later page
 * posts CLOSE_YUYUE_PAGE.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.StoreYuYueShowBean;
import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.pelsaren.dfyc.bean.YuyueTimeBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports back through the view callbacks: showYuyueShow after the options load,
 * showYuyueSubmit after a booking is accepted, and showError with a message.
 */
@EventBusRegister
public class CourseOrderYuyueActivity extends BaseActivity implements CourseOrderStoreYuyueView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    /**
     * The presenter built here is later cast to CourseOrderStoreYuyuePresenter in initData and
     * onClick, so this method and those casts must name the same presenter type.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public CourseOrderStoreYuyuePresenter createPresenter() {
        return new CourseOrderStoreYuyuePresenter();
    }

    @Override
    protected void initView(Bundle state) {
        titleTxt.setText("预约");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts as an empty list for the adapter and is then replaced by the loaded list in
     * showYuyueShow. The click listener reads this field, not a captured copy, so it always
     * indexes the current list.
     */
    private List<StoreYuYueShowBean.sel_dateEntity> dateList;
    private YuyueWeekAdapter weekAdapter;
    @BindView(R.id.lw_txt)
    TextView lwTxt;
    @BindView(R.id.week_rv)
    RecyclerView weekRv;
    @BindView(R.id.time_rv)
    RecyclerView timeRv;
    @BindView(R.id.subtract_btn)
    TextView subtractBtn;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.tel_edit)
    EditText telEdit;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;

    private YuyueTimeAdapter timeAdapter;
    /**
     * An empty yuyueId, selectedTime or selectedDate is sent unchanged if nothing replaces it.
     * quantity starts at 1, and onClick never lets it fall below 1.
     */
    private String yuyueId = "";
    private String selectedTime = "";
    private String selectedDate = "";
    private int quantity = 1;

    /**
     * The adapters are attached before the load request is made, so showYuyueShow can fill lists
     * that are already on screen.
     */
    @Override
    protected void initData() {
        yuyueId = getIntent().getStringExtra("id");

        dateList = new ArrayList<>();
        weekAdapter = new YuyueWeekAdapter(R.layout.item_yuyue_week, dateList);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        weekRv.setLayoutManager(manager1);
        weekRv.setAdapter(weekAdapter);
        // Keeps a single date selected: every flag is cleared, then the tapped one is set. For
        // example, tapping position 2 of 5 leaves only index 2 checked and copies its date into
        // selectedDate. The list is then redrawn so the highlight moves.
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).is_check = false;
            }
            dateList.get(position).is_check = true;
            weekAdapter.setNewInstance(dateList);
            weekAdapter.notifyDataSetChanged();

            selectedDate = dateList.get(position).date;
        });

        timeList = new ArrayList<>();
        timeAdapter = new YuyueTimeAdapter(R.layout.item_yuyue_time, timeList);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeRv.setLayoutManager(manager2);
        timeRv.setAdapter(timeAdapter);
        // Works the same way as the date list, but stores the slot's name as selectedTime.
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < timeList.size(); i++) {
                timeList.get(i).is_check = false;
            }
            timeList.get(position).is_check = true;
            timeAdapter.setNewInstance(timeList);
            timeAdapter.notifyDataSetChanged();

            selectedTime = timeList.get(position).name;
        });

        ((CourseOrderStoreYuyuePresenter) presenter).loadYuyueShow(yuyueId);
    }

    @Override
    public void showYuyueShow(StoreYuYueShowBean show) {
        lwTxt.setText(show.yy_ad);

        dateList = show.sel_date;
        // Preselecting the first date means a user who never taps still submits a date. With an
        // empty list, selectedDate keeps its previous value.
        if (dateList.size() > 0) {
            dateList.get(0).is_check = true;
            selectedDate = dateList.get(0).date;
        }

        weekAdapter.setNewInstance(dateList);
        weekAdapter.notifyDataSetChanged();

        LogUtils.log(show.sel_time);
        // Each time string becomes an unchecked YuyueTimeBean and is appended to timeList, the
        // list the adapter already holds. The first entry is then checked. For example,
        // ["09:00","10:00"] gives two beans, the first checked, and selectedTime "09:00".
        if (show.sel_time.size() > 0) {
            for (int i = 0; i < show.sel_time.size(); i++) {
                timeList.add(new YuyueTimeBean(show.sel_time.get(i), false));
            }

            timeList.get(0).is_check = true;
            selectedTime = timeList.get(0).name;

            timeAdapter.setNewInstance(timeList);
            timeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The result bean travels as the "data" extra, and the success page reads it back with
     * getSerializableExtra.
     */
    @Override
    public void showYuyueSubmit(StoreYuYueSubBean submit) {
        startActivity(new Intent(context,CourseOrderYuyueSuccessActivity.class).putExtra("data",submit));
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Created in initData and appended to in showYuyueShow.
     */
    private List<YuyueTimeBean> timeList;

    @OnClick({R.id.bottom_btn, R.id.add_btn, R.id.subtract_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subtract_btn:
                // A subtract at a count of 1 does nothing. An add from 1 makes it 2, displayed as
                // "2".
                if (quantity > 1) {
                    quantity--;
                    countTxt.setText(quantity + "");
                }
                break;
            case R.id.add_btn:
                quantity++;
                countTxt.setText(quantity + "");
                break;
            case R.id.bottom_btn:
                // Name and phone must be non-blank after trimming, checked in that order; the
                // first one missing shows a toast and stops. The remark may be empty. The count is
                // sent as a string.
                if (EmptyUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    showToast("输入联系人名称");
                    return;
                }
                if (EmptyUtils.isEmpty(telEdit.getText().toString().trim())) {
                    showToast("输入预约的手机号码");
                    return;
                }
                ((CourseOrderStoreYuyuePresenter) presenter).submitYuyue(yuyueId, quantity + "", nameEdit.getText().toString().trim(),
                        telEdit.getText().toString().trim(),
                        remarkEdit.getText().toString().trim(), selectedTime, selectedDate);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_yuyue;
    }

    public class YuyueWeekAdapter extends BaseQuickAdapter<StoreYuYueShowBean.sel_dateEntity, BaseViewHolder> {

        public YuyueWeekAdapter(int layoutResId, List<StoreYuYueShowBean.sel_dateEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreYuYueShowBean.sel_dateEntity item1) {
            bindWeekItem(helper, item1);
        }

        /**
         * Both branches set colour and underline visibility. Rows are recycled, so a row that was
         * once highlighted must be reset explicitly when it is bound to an unchecked item.
         */
        protected void bindWeekItem(BaseViewHolder helper, StoreYuYueShowBean.sel_dateEntity item) {
            helper.setText(R.id.week_name_txt, item.str1);
            helper.setText(R.id.date_str_txt, item.str2);

            if (item.is_check) {
                helper.setTextColor(R.id.week_name_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
                helper.setTextColor(R.id.date_str_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
                helper.setVisible(R.id.line_view, true);
            } else {
                helper.setTextColor(R.id.week_name_txt, ContextCompat.getColor(getContext(), R.color.text_black));
                helper.setTextColor(R.id.date_str_txt, ContextCompat.getColor(getContext(), R.color.text_black));
                helper.setVisible(R.id.line_view, false);
            }
        }
    }

    public class YuyueTimeAdapter extends BaseQuickAdapter<YuyueTimeBean, BaseViewHolder> {

        public YuyueTimeAdapter(int layoutResId, List<YuyueTimeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YuyueTimeBean item) {
            bindTimeItem(helper, item);
        }

        /**
         * A checked slot gets the filled background with white text. Any other slot gets the plain
         * background with black text, reset on every bind for the same recycling reason.
         */
        protected void bindTimeItem(BaseViewHolder helper, YuyueTimeBean item) {
            helper.setText(R.id.name_txt, item.name);
            if (item.is_check) {
                helper.setBackgroundResource(R.id.name_txt, R.drawable.tfl_item_bg1);
                helper.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                helper.setBackgroundResource(R.id.name_txt, R.drawable.tfl_item_bg);
                helper.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }
    }

    // Closes this page once the booking flow's follow-up pages are done.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        // Any other event code is ignored. The detail page posts this code both after a successful
        // cancel and when it is destroyed, and the success page posts it when it is destroyed.
        if (messageEventBase.code == EventCodes.CLOSE_YUYUE_PAGE) {
            finish();
        }
    }
}
