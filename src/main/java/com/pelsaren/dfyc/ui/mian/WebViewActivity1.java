/*
 * Shows the page named by the intent's url extra in an AgentWeb view that fills mLinearLayout.
 * agentWeb is created in initData, and the key, pause, resume and destroy overrides all forward to
 * it, so each depends on initData having run. AgentWeb gets the first chance at every key press,
 * and the activity handles only the ones it declines.
 */
package com.pelsaren.dfyc.ui.mian;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.pelsaren.dfyc.R;
import com.zzh.exclusive.base.BaseOtherActivity;

public class WebViewActivity1 extends BaseOtherActivity {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    AgentWeb agentWeb;
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview1;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        loadUrl(url);
    }

    private void loadUrl(String url) {
        // -1, -1 is MATCH_PARENT for both width and height.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb.handleKeyEvent(keyCode,event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
