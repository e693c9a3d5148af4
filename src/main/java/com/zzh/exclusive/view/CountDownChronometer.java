package com.zzh.exclusive.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * A Chronometer that counts down to zero ("mm:ss") and stops there.
 * Set the time with setCountDownSeconds, then start(); stop() halts it.
 */
public class CountDownChronometer extends Chronometer {
    private long endTime;

    public CountDownChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(chronometer -> showRemaining());
    }

    public void setCountDownSeconds(int seconds) {
        endTime = SystemClock.elapsedRealtime() + seconds * 1000L;
        showRemaining();
    }

    private void showRemaining() {
        long seconds = Math.max(0, (endTime - SystemClock.elapsedRealtime() + 999) / 1000);
        setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        if (seconds == 0) {
            stop();
        }
    }
}
