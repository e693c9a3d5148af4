/*
 * Listens for incoming SMS broadcasts and, when a message body contains a fixed signature text,
 * takes the first run of digits as a verification code and hands it to the registered listener.
 * The listener is set through setSmsCodeListener. Without one, matching messages are neither
 * parsed nor aborted.
 */
package com.pelsaren.dfyc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver {
    public interface SmsCodeListener {
        void onCodeReceived(String code);
    }

    private SmsCodeListener listener;

    public void setSmsCodeListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            Bundle bundle = intent.getExtras();
            // Each PDU in the extras array becomes one SmsMessage and is checked on its own.
            Object[] pdus = (Object[]) bundle.get("pdus");
            for (Object pdu : pdus) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);

                smsMessage.getDisplayOriginatingAddress();
                String messageBody = smsMessage.getDisplayMessageBody();

                // 判断是否是来自指定签名的短信
                if (messageBody.contains("星河书院")) {
                    // 判断是否设置了短信验证码监听器
                    if (listener != null) {
                        // 在这里解析短信内容，提取出验证码
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(messageBody);
                        // find stops at the first digit run. In a body reading "code 482913, valid
                        // 5 min", the code passed on is 482913.
                        if (matcher.find()) {
                            String code = matcher.group();
                            listener.onCodeReceived(code);
                        }
                        // 拦截短信广播
                        abortBroadcast();
                    }
                }
            }
        }
    }
}
