/*
 * Builds a help screen with two lists, a horizontal row of icon links and a vertical list of text
 * links, both filled from one HelpBean that HelpPresenter delivers to showHelp. Tapping an entry
 * in either list opens WebViewActivity with that entry's url and name. The same bean supplies a
 * phone number kept in telNumber, which the call button uses, while the other button opens the URL
 * from MyApplication.getKefuApi(). initData must create the adapters before it asks the presenter
 * to load, because showHelp writes into them.
 */
package com.pelsaren.dfyc.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.HelpBean;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.zzh.exclusive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements HelpView {

    @BindView(R.id.kf_btn)
    SuperTextView kfBtn;
    @BindView(R.id.wt_rv)
    RecyclerView wtRv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tel_btn)
    SuperTextView telBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    private IconAdapter iconAdapter;
    private ContentAdapter contentAdapter;
    /**
     * showHelp replaces each list with the bean's own list and hands that same object to the
     * matching adapter, so click positions index the right entry.
     */
    private List<HelpBean.listEntity> iconList;
    private List<HelpBean.listEntity> contentList;

    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    /**
     * Ignores the given flag and passes false to the base class; initView then sets up the bar
     * itself, with topView as the title bar and dark status-bar text.
     */
    @Override
    public void initImmersionBar(boolean enable) {
        super.initImmersionBar(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(topView).
                navigationBarColor(R.color.colorPrimary).
                statusBarDarkFont(true).
                init();
    }

    @Override
    protected void initData() {
        iconList = new ArrayList<>();
        contentList = new ArrayList<>();
        iconAdapter = new IconAdapter(R.layout.item_help_icon, iconList);
        LinearLayoutManager ms = new LinearLayoutManager(this.context);
        // The horizontal layout lays the icon entries out in a single scrolling row.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        wtRv.setLayoutManager(ms);
        wtRv.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position)
                -> openIconLink(adapter, view, position));

        contentAdapter = new ContentAdapter(R.layout.item_help_content_list, contentList);
        contentRv.setLayoutManager(new LinearLayoutManager(this.context));
        contentRv.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener((adapter, view, position)
                -> openContentLink(adapter, view, position));
        ((HelpPresenter) presenter).loadHelp();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends url and title as extras; the adapter and view arguments are not used.
     */
    private void openIconLink(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this.context, WebViewActivity.class)
                .putExtra("url", iconList.get(position).url)
                .putExtra("title", iconList.get(position).name));
    }

    private void openContentLink(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this.context, WebViewActivity.class)
                .putExtra("url", contentList.get(position).url)
                .putExtra("title", contentList.get(position).name));
    }


    @Override
    public void showHelp(HelpBean bean) {
        // Both lists are swapped in whole rather than appended, so each call shows only the latest
        // response.
        iconList = bean.list;
        iconAdapter.setNewInstance(iconList);
        iconAdapter.notifyDataSetChanged();
        contentList = bean.list2;
        contentAdapter.setNewInstance(contentList);
        contentAdapter.notifyDataSetChanged();
        // Stored for the tel_btn handler, which does nothing while this is empty.
        telNumber = bean.tel;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    public class IconAdapter extends BaseQuickAdapter<HelpBean.listEntity, BaseViewHolder> {

        public IconAdapter(int res, List<HelpBean.listEntity> datas) {
            super(res, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpBean.listEntity item) {
            helper.setText(R.id.txt_view, item.name);
            // Glide loads the thumb image into the row's ImageView, using the adapter's context.
            Glide.with(this.getContext())
                    .load(item.thumb)
                    .into((ImageView) helper.getView(R.id.img_view));
        }
    }

    public class ContentAdapter extends BaseQuickAdapter<HelpBean.listEntity, BaseViewHolder> {

        public ContentAdapter(int res, List<HelpBean.listEntity> datas) {
            super(res, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpBean.listEntity item) {
            helper.setText(R.id.txt_view, item.name);
        }
    }

    /**
     * Starts empty so tel_btn does nothing before a response has arrived.
     */
    private String telNumber = "";

    @OnClick({R.id.kf_btn, R.id.tel_btn})
    public void onClick(View v) {
        // Both buttons share this handler, so it branches on the clicked view's id.
        switch (v.getId()) {
            case R.id.kf_btn:
                // Unlike the list entries, no title extra is sent here.
                startActivity(new Intent(this.context, WebViewActivity.class)
                        .putExtra("url", MyApplication.getKefuApi()));
                break;
            case R.id.tel_btn:
                if (telNumber.length() > 0) {
                    callPhone(telNumber);
                }
                break;
        }
    }
}
