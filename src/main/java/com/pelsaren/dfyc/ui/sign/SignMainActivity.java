/*
 * Runs the check-in home screen. onResume asks SignPresenter for the main data, and showSignMain
 * fills the counters, the week strip, the timetable, the check-in text and the sign button's
 * label. The sign button either signs in through the presenter or opens SignCourseActivity,
 * depending on the todaySigned and signedIn fields kept from the last load. A successful sign-in
 * shows a dialog whose dismissal reloads the main data. The date button opens a popup calendar;
 * each month shown there is requested from the presenter and marked by showMonthSign.
 */
package com.pelsaren.dfyc.ui.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CircleBean;
import com.pelsaren.dfyc.bean.CourseTableBean;
import com.pelsaren.dfyc.bean.CourseTypeBean;
import com.pelsaren.dfyc.bean.SignDakaPageBean;
import com.pelsaren.dfyc.bean.SignDateBean;
import com.pelsaren.dfyc.bean.SignInBean;
import com.pelsaren.dfyc.bean.SignMainBean;
import com.pelsaren.dfyc.ui.adapter.ScheduleTypeAdapter;
import com.pelsaren.dfyc.ui.adapter.SignScheduleAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignMainActivity extends BaseActivity implements CalendarView.OnMonthChangeListener,SignView {
    @BindView(R.id.sign_count_txt)
    TextView signCountTxt;
    @BindView(R.id.day_count_txt)
    TextView dayCountTxt;
    @BindView(R.id.minute_count_txt)
    TextView minuteCountTxt;
    @BindView(R.id.sign_txt)
    TextView signTxt;
    @BindView(R.id.date_btn)
    TextView dateBtn;
    @BindView(R.id.date_rv)
    RecyclerView dateRv;
    @BindView(R.id.sign_btn)
    SuperTextView signBtn;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private SignScheduleAdapter scheduleAdapter;
    private com.zyyoona7.popup.EasyPopup popup;
    private CalendarView calendarView;
    private TextView monthTxt;
    private TextView yearTxt;
    private SingDateAdapter dateAdapter;
    private List<SignMainBean.weekBean> weekList;
    private List<CircleBean> circleList;
    /**
     * Set in initView and cleared in onDestroy; while set, it is the context used for the week
     * grid and the calendar popup.
     */
    public static Activity currentActivity;
    /**
     * Holds today_is from the last showSignMain; only while it is 0 does the sign button do
     * anything.
     */
    private int todaySigned = 0;
    /**
     * Holds is_sign from the last showSignMain: above 0 the button reads 训练打卡 and opens the
     * training check-in.
     */
    private int signedIn = 0;
    /**
     * Replaced by each month's list in showMonthSign.
     */
    private List<String> dateList;
    @BindView(R.id.recyclerView_schedule_type)
    RecyclerView scheduleTypeRv;
    private ScheduleTypeAdapter scheduleTypeAdapter;
    @BindView(R.id.class_schedule_rv)
    RecyclerView scheduleRv;
    @BindView(R.id.tv_clock_in_explain)
    TextView tvClockinExplain;
    @BindView(R.id.tv_clock_in_title)
    TextView tvClockinTitle;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean show) {
        // Passes false whatever is asked, so a loading indicator requested through this method is
        // not shown.
        super.showLoading(false);
    }

    public SignPresenter newPresenter() {
        return new SignPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_main;
    }

    @Override
    protected void initView(Bundle bundle) {
        ImmersionBar.with(this).titleBar(topView).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();

        // Stored before initRecyclerView runs, which needs it as the week grid's context.
        currentActivity = this;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initRecyclerView() {
        weekList = new ArrayList<>();
        dateList = new ArrayList<>();
        dateAdapter = new SingDateAdapter(R.layout.item_sign_date, weekList);
        // Seven columns lay the week entries from showSignMain out as one row per seven days.
        dateRv.setLayoutManager(new GridLayoutManager(currentActivity, 7));
        dateRv.setAdapter(dateAdapter);
        circleList = new ArrayList<>();

        LinearLayoutManager ll = new LinearLayoutManager(this);
        // The course-type chips scroll sideways in a single row.
        ll.setOrientation(OrientationHelper.HORIZONTAL);
        scheduleTypeRv.setLayoutManager(ll);
        scheduleTypeAdapter = new ScheduleTypeAdapter();
        scheduleTypeRv.setAdapter(scheduleTypeAdapter);

        // The timetable is a six-column grid filled from kc_table in showSignMain.
        scheduleRv.setLayoutManager(new GridLayoutManager(this, 6));
        scheduleAdapter = new SignScheduleAdapter();
        scheduleRv.setAdapter(scheduleAdapter);


    }


    /**
     * If a popup exists and popup.isShowing() returns false, that same popup is shown again and no month
     * is reloaded. Otherwise a new one is built, the calendar is hooked up and the current month
     * is requested.
     */
    public void showGiveupPop(View v) {
        if (popup != null && !popup.isShowing()) {
            popup.showAtAnchorView(v, 4, 0, 0, 0);
            return;
        }
        popup = com.zyyoona7.popup.EasyPopup.create().setContentView(currentActivity, R.layout.sign_date_pop,
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .apply();
        ImageView cancelBtn = (ImageView) popup.findViewById(R.id.cancel_btn);
        monthTxt = (TextView) popup.findViewById(R.id.month_txt);
        yearTxt = (TextView) popup.findViewById(R.id.year_txt);
        calendarView = (CalendarView) popup.findViewById(R.id.calendarView);
        // The listener is set before the first month is loaded, so moving to another month
        // triggers onMonthChange and its own request.
        calendarView.setOnMonthChangeListener(this);
        monthTxt.setText(calendarView.getCurMonth()+"月");
        yearTxt.setText(calendarView.getCurYear()+"年");
        ((SignPresenter) presenter).loadMonthSign(calendarView.getCurYear()+"-"+calendarView.getCurMonth());
        cancelBtn.setOnClickListener(v1 -> dismissPop(v1));

        popup.showAtAnchorView(v, 4, 0, 0, 0);
    }


    /**
     * Closes the popup but keeps it, so the next date-button tap can reshow it without rebuilding.
     */
    private void dismissPop(View v) {
        popup.dismiss();
    }

    /**
     * Builds one calendar-view day carrying a scheme color and text; showMonthSign uses it both as
     * the map key (through toString) and as the value.
     */
    private Calendar createScheme(int year, int month, int day, int color, String buLu) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(buLu);
        return calendar;
    }

    public class SingDateAdapter extends BaseQuickAdapter<SignMainBean.weekBean, BaseViewHolder> {

        public SingDateAdapter(int layoutResId, @Nullable List<SignMainBean.weekBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SignMainBean.weekBean item) {
            bindItem(helper, item);
        }

        /**
         * Both branches of each check always run, because a recycled holder would otherwise keep
         * the highlight or sign mark of an earlier day.
         */
        protected void bindItem(BaseViewHolder helper, SignMainBean.weekBean item) {
            helper.setText(R.id.date_str_txt, item.week);
            helper.setText(R.id.date_num_txt, item.date);
            // curday above 0 marks today: the background is shown and the number turns white so it
            // stands out on it.
            if (item.curday > 0) {
                helper.setVisible(R.id.date_bg, true);
                helper.setTextColor(R.id.date_num_txt, ContextCompat.getColor(getContext(), R.color.white));
            } else {
                helper.setVisible(R.id.date_bg, false);
                helper.setTextColor(R.id.date_num_txt, ContextCompat.getColor(getContext(), R.color.text_black));

            }
            // qd_sel above 0 shows the signed mark for that day.
            if (item.qd_sel > 0) {
                helper.setVisible(R.id.sign_bg, true);
            } else {
                helper.setVisible(R.id.sign_bg, false);

            }

        }

    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the button and counts after returning from
        // SignCourseActivity or the video screen.
        super.onResume();

        ((SignPresenter)presenter).loadSignMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared so the static field does not keep a destroyed activity reachable.
        currentActivity = null;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showMonthSign(SignDateBean data) {
        // Server dates must be in yyyy-MM-dd form; an entry that fails to parse prints its stack
        // trace and is skipped.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar d2 = java.util.Calendar.getInstance();
        Map<String, Calendar> map = new HashMap<>();
        dateList = data.list;
        // An empty or missing list returns before setSchemeDate, so the calendar keeps whatever
        // marks it already has.
        if (EmptyUtils.isEmpty(dateList)) {
            return;
        }
        // mark every signed date on the calendar
        if (dateList.size() > 0) {
            for (int i = 0; i < dateList.size(); i++) {
                try {
                    d2.setTime(f.parse(dateList.get(i)));
                    // java.util.Calendar.MONTH counts from 0, so a parsed third month gives 2 and
                    // the +1 turns it back into 3 for the calendar view. Duplicate dates produce
                    // the same key and collapse to one entry.
                    map.put(createScheme(d2.get(java.util.Calendar.YEAR), d2.get(java.util.Calendar.MONTH) + 1, d2.get(java.util.Calendar.DATE), 0xff2ac493, "").toString(), createScheme(d2.get(java.util.Calendar.YEAR), d2.get(java.util.Calendar.MONTH) + 1, d2.get(java.util.Calendar.DATE), 0xff2ac493, ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // calendarView is assigned in showGiveupPop, so this relies on month data being requested
        // only from the popup.
        this.calendarView.setSchemeDate(map);
    }

    @Override
    public void showSignMain(SignMainBean data) {
        todaySigned = data.today_is;
        signedIn = data.is_sign;
        // is_sign above 0 with today_is above 0 disables the button; with today_is at 0 it offers
        // training check-in, and with is_sign at 0 it offers plain sign-in.
        if (data.is_sign > 0) {
            if (data.today_is > 0) {
                signBtn.setText("今日已打卡");
                signBtn.setEnabled(false);
            } else {
                signBtn.setText("训练打卡");
            }
        } else {
            signBtn.setText("签到打卡");
        }
        // For example mouth 5 and qd_count 3 give "5月签到   3天".
        signTxt.setText(data.mouth + "月签到   " + data.qd_count + "天");
        signCountTxt.setText(data.leiji_count);
        minuteCountTxt.setText(data.stu_sc);
        dayCountTxt.setText(data.stu_day);
        weekList = data.week;
        // setNewInstance hands the adapter this very list, and the notify call then redraws every
        // week cell.
        dateAdapter.setNewInstance(weekList);
        dateAdapter.notifyDataSetChanged();

        List<CourseTypeBean> courseTypeList = data.getKc_type();
        List<CourseTableBean> courseTableList = data.getKc_table();
        // Both adapters take the lists from this same response, so the type chips and the
        // timetable are refreshed together.
        scheduleTypeAdapter.setList(courseTypeList);
        scheduleAdapter.setList(courseTableList);

        SignDakaPageBean signDakaBean = data.getDaka_page();
        tvClockinTitle.setText(signDakaBean.getTitle());
        // Each img src is fetched from its URL, off the main thread, which may not touch the
        // network. Bounds are set to the intrinsic size, since a drawable with zero bounds draws
        // nothing. Any failure returns null for that image.
        new Thread(() -> {
            // Every img src in the content goes through the getter below, so a page with several
            // images makes several blocking fetches in turn on this thread.
            Spanned htmlSpanned = Html.fromHtml(signDakaBean.getContent(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    try
                    {
                        InputStream is = (InputStream) new URL(source).getContent();
                        Drawable d = Drawable.createFromStream(is, "src");
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        is.close();
                        return d;
                    }
                    catch (Exception e)
                    {
                        return null;
                    }
                }
            }, null);
            // Views may only be changed on the main thread, so the finished text is posted back
            // there.
            runOnUiThread(() -> tvClockinExplain.setText(htmlSpanned));
        }).start();
    }

    @Override
    public void showSignIn(SignInBean data) {
        CustomDialog.show(this, R.layout.layout_dialog_signin_success, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.tv_points_you_score)).setText(getString(R.string.txt_get_points_x, data.getDot()));
                v.findViewById(R.id.btn_i_see).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        }).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((SignPresenter) presenter).loadSignMain();
            }
        });
    }

    @OnClick({R.id.date_btn, R.id.sign_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_btn:
                // The popup is anchored on the root layout.
                showGiveupPop(rootView);
                break;
            case R.id.sign_btn:
                // With today unsigned, a prior check-in (signedIn above 0) leads to the course
                // list, and otherwise the presenter signs in. Once todaySigned is above 0, the tap
                // does nothing.
                if (todaySigned == 0 && signedIn > 0) {
                    startActivity(new Intent(context, SignCourseActivity.class));
                } else if (todaySigned == 0) {
                    ((SignPresenter) presenter).signIn();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // monthTxt and yearTxt are set in showGiveupPop before this listener is registered, so
        // they exist whenever it fires.
        monthTxt.setText(month+"月");
        yearTxt.setText(year+"年");
        ((SignPresenter) presenter).loadMonthSign(year+"-"+month);
    }
}
