/*
 * Runs an Alipay payment off the main thread and reports the outcome on the thread that created
 * the handler. startPay starts a new thread that calls PayTask.payV2, which blocks until the
 * payment flow ends. The result map is posted as message 1 to the handler, which parses it with
 * PayResult and shows a toast. On success, it also posts a PAY_SUCCESS event on the default
 * EventBus.
 */
package com.pelsaren.dfyc.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.eventbus.MessageEventBase;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayManager {
    private Context context;

    /**
     * context must be an Activity, because runPay casts it for PayTask. Any other Context fails
     * with a ClassCastException on the payment thread.
     */
    public PayManager(Context context) {
        this.context = context;

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the Map that payV2 returned. The unchecked cast relies on runPay
                    // being the only sender of what 1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("json_resultStatus", payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.PAY_SUCCESS,""));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    public void startPay(String paystr) {
        // payV2 blocks, so it runs off the caller's thread, and each call to startPay starts its
        // own thread.
        Runnable payRunnable = () -> runPay(paystr);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void runPay(String paystr) {
        PayTask alipay = new PayTask((Activity) context);
        Map<String, String> result = alipay.payV2(paystr, true);
        Log.i("msp", result.toString());

        // The result crosses back to the handler's thread as a Message with what 1, the only case
        // that handleMessage acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
