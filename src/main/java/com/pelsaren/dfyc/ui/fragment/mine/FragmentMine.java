/*
 * Shows the user's "mine" page: avatar, nickname, masked phone number, coupon count, VIP card and
 * points, loaded through MinePresenter. The data is fetched once in initData, again on each
 * pull-to-refresh, and again when a REFRESH_USER_INFO event arrives. Taps on the page's entries
 * open other screens, except the cooperation entry. That entry first reloads the user data through
 * refreshUserIndex, and the presenter's answer in onUserIndexRefreshed picks the agent screen to
 * open. Either load path ends the refresh spinner.
 */
package com.pelsaren.dfyc.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.UserIndexBean;
import com.pelsaren.dfyc.ui.address.AddressListActivity;
import com.pelsaren.dfyc.ui.agent.AgentApplyActivity;
import com.pelsaren.dfyc.ui.agent.AgentAuditingActivity;
import com.pelsaren.dfyc.ui.agent.AgentSuccessActivity;
import com.pelsaren.dfyc.ui.coupon.CouponActivity;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.pelsaren.dfyc.ui.mine.ContentActivity;
import com.pelsaren.dfyc.ui.mine.HelpActivity;
import com.pelsaren.dfyc.ui.mine.MyApplyActivity;
import com.pelsaren.dfyc.ui.mine.MyCollectActivity;
import com.pelsaren.dfyc.ui.mine.MyCommentActivity;
import com.pelsaren.dfyc.ui.mine.MyCourseActivity;
import com.pelsaren.dfyc.ui.mine.MyDowloadActivity;
import com.pelsaren.dfyc.ui.mine.MyYijianFankuiActivity;
import com.pelsaren.dfyc.ui.order.OrderActivity;
import com.pelsaren.dfyc.ui.order.yuyue.OrderYuyueActivity;
import com.pelsaren.dfyc.ui.userinfo.EditInfoActivity;
import com.pelsaren.dfyc.ui.userinfo.SettingActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BaseFragment;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的。
 */
@EventBusRegister
public class FragmentMine extends BaseFragment implements MineView {


    /**
     * ButterKnife fills these fields from the layout by id; they are usable only while the
     * fragment's view is bound.
     */
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.tel_txt)
    TextView tvTel;
    @BindView(R.id.coupon_count_txt)
    TextView couponCountTxt;
    @BindView(R.id.wallet_btn)
    LinearLayout walletBtn;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.download_btn)
    LinearLayout downloadBtn;
    @BindView(R.id.coupon_btn)
    LinearLayout couponBtn;
    @BindView(R.id.address_btn)
    LinearLayout addressBtn;
    @BindView(R.id.setting_btn)
    LinearLayout settingBtn;
    @BindView(R.id.help_btn)
    LinearLayout helpBtn;
    @BindView(R.id.about_btn)
    LinearLayout aboutBtn;
    @BindView(R.id.service_btn)
    LinearLayout serviceBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ctl_mine_member)
    ConstraintLayout ctlVip;
    @BindView(R.id.tv_vip_expire)
    TextView tvExpire;
    @BindView(R.id.yjfk_btn)
    LinearLayout yjfkBtn;
    @BindView(R.id.tv_points)
    TextView tvPoints;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Every use of presenter in this class casts it to MinePresenter, so this must keep returning
     * one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MinePresenter newPresenter() {
        return new MinePresenter();
    }

    /**
     * ImmersionBar treats topView as the title bar so it sits clear of the status bar, and it sets
     * dark status bar icons over the light header.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        ((MinePresenter) presenter).getUserIndex();

        // The lambda repeats the same getUserIndex call as the first load above.
        refreshLayout.setOnRefreshListener(layout -> {
            ((MinePresenter) presenter).getUserIndex();
        });
    }

    /**
     * Ending the refresh on failure too keeps a pull-to-refresh from spinning forever when a
     * request fails.
     */
    @Override
    public void onRequestFailed(String msg) {
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    /**
     * Reached after the first load, a pull-to-refresh or a REFRESH_USER_INFO event; it stops the
     * spinner and then fills every field from the same bean.
     */
    @Override
    public void onUserIndexLoaded(UserIndexBean indexBean) {
        refreshLayout.finishRefresh();
        Glide
                .with(context)
                .load(indexBean.uinfo.headimgurl)
                .into(headImg);
        nameTxt.setText(indexBean.uinfo.nickname);
        couponCountTxt.setText(getString(R.string.txt_coupon_num_x, indexBean.coupon_num));

        //脱敏处理
        String tel = indexBean.uinfo.tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The pattern replaces the middle four digits of the first eleven-digit run, so
        // 12345678901 shows as 123****8901, and a number with no run of eleven digits is shown
        // unchanged.
        tvTel.setText(tel);

        // The VIP flag is compared as the string "1"; any other value hides the whole VIP card,
        // including the expiry text.
        if (indexBean.is_vip.equals("1")){
            ctlVip.setVisibility(View.VISIBLE);
            tvExpire.setText(getString(R.string.txt_vip_expire,indexBean.vip_date));
        }else {
            ctlVip.setVisibility(View.GONE);
        }

        // The points value is formatted through a string resource, like the coupon count above.
        tvPoints.setText(getString(R.string.txt_points_x,indexBean.uinfo.dot));
    }

    /**
     * One handler serves every listed id; the switch below picks the screen to open by the clicked
     * view's id.
     */
    @OnClick({R.id.service_btn, R.id.setting_btn, R.id.address_btn, R.id.collect_btn, R.id.download_btn, R.id.iv_cooperation_entrance,
            R.id.about_btn, R.id.wallet_btn, R.id.coupon_btn, R.id.order_btn, R.id.yuyue_btn, R.id.apply_btn, R.id.info_btn,
            R.id.comment_btn, R.id.help_btn, R.id.class_btn, R.id.yjfk_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yjfk_btn:
                startActivity(new Intent(context, MyYijianFankuiActivity.class));
                break;
            case R.id.info_btn:
                startActivity(new Intent(getActivity(), EditInfoActivity.class));
                break;
            // This does not open a screen directly. The presenter reports back through
            // onUserIndexRefreshed, which picks the screen.
            case R.id.iv_cooperation_entrance://申请代理
                ((MinePresenter) presenter).refreshUserIndex();
                break;
            case R.id.service_btn:
                // The web screen gets its address from MyApplication.getKefuApi in the url extra.
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", MyApplication.getKefuApi()));
                break;
            case R.id.about_btn:
                // The about screen is ContentActivity opened with the string extra id set to "7".
                startActivity(new Intent(context, ContentActivity.class).putExtra("id", "7"));
                break;
            case R.id.setting_btn:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.address_btn:
                // The address list is opened with the type extra set to "0".
                startActivity(new Intent(context, AddressListActivity.class).putExtra("type", "0"));
                break;
            case R.id.help_btn:
                startActivity(new Intent(context, HelpActivity.class));
                break;
            case R.id.collect_btn:
                startActivity(new Intent(context, MyCollectActivity.class));
                break;
            case R.id.comment_btn:
                startActivity(new Intent(context, MyCommentActivity.class));
                break;
            case R.id.download_btn:
                startActivity(new Intent(context, MyDowloadActivity.class));
                break;
            case R.id.order_btn:
                startActivity(new Intent(context, OrderActivity.class));
                break;
            case R.id.coupon_btn:
                startActivity(new Intent(context, CouponActivity.class));
                break;
            case R.id.yuyue_btn:
                startActivity(new Intent(context, OrderYuyueActivity.class));
                break;
            case R.id.apply_btn:
                startActivity(new Intent(context, MyApplyActivity.class));
                break;
            case R.id.class_btn:
                startActivity(new Intent(context, MyCourseActivity.class));
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can call the presenter and later update
     * views directly; events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase baseMessage) {
        if (baseMessage.code == EventCodes.REFRESH_USER_INFO) {
            ((MinePresenter) presenter).getUserIndex();
        }
    }

    /**
     * Users with level 0 are sent by apply_status: -1 opens the application form, 0 the auditing
     * screen and 1 the success screen, while 2 or any other value opens nothing. For example,
     * level 0 with apply_status 0 opens AgentAuditingActivity. Any non-zero level goes straight to
     * the success screen whatever the status is.
     */
    @Override
    public void onUserIndexRefreshed(UserIndexBean indexBean) {
        if (indexBean.level == 0) {
            if (indexBean.apply_status == -1) {
                startActivity(new Intent(context, AgentApplyActivity.class));
            } else if (indexBean.apply_status == 0) {
                startActivity(new Intent(context, AgentAuditingActivity.class));
            } else if (indexBean.apply_status == 1) {
                startActivity(new Intent(context, AgentSuccessActivity.class));
            } else if (indexBean.apply_status == 2) {
            }
        } else {
            startActivity(new Intent(context, AgentSuccessActivity.class));
        }
    }
}
