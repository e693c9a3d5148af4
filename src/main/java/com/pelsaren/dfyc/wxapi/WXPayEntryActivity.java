/*
 * Receives the payment result from the WeChat SDK: handleIntent hands the incoming intent to the
 * SDK, which calls onResp. A successful payment is broadcast on the default EventBus. The activity
 * then always finishes, whatever the result.
 */
package com.pelsaren.dfyc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back with the result of a payment that PayActivity started. A paid
 * answer is posted as PAY_FINISHED, which PayActivity turns into the success page.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, which needs onCreate to have run first.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent, so later getIntent calls see this one and not the intent that
        // first started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a payment response with ERR_OK posts the event. A cancel or an error posts nothing,
        // so listeners hear only of success.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_FINISHED, ""));
        }
        // Called for every response, so this screen never stays open.
        finish();
    }
}
