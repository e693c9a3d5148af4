/*
 * Counts a text view down from a length in milliseconds, redrawing it as hours, minutes and
 * seconds on each one-second tick of an Android CountDownTimer and calling the listener at zero.
 * setDownTime stores the length and startDownTimer starts from it, cancelling any earlier timer
 * first; the timer field is non-null only while a count runs.
 */
package com.zzh.exclusive.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Holds the count-down views. In a layout: {@code <view class="com.zzh.exclusive.view.CountDownTimerView$MainDownTimerView" .../>}.
 */
public final class CountDownTimerView {
    private CountDownTimerView() {
    }

    /**
     * Shows the time left as "HH:mm:ss", once a second, and tells its listener when it reaches zero.
     */
    public static class MainDownTimerView extends AppCompatTextView {
        private long downTime;
        private DownTimerListener downTimerListener;
        private CountDownTimer timer;

        public MainDownTimerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** The time to count down, in milliseconds. */
        public void setDownTime(long millis) {
            downTime = millis;
            showTime(millis);
        }

        public void setDownTimerListener(DownTimerListener listener) {
            downTimerListener = listener;
        }

        public void startDownTimer() {
            cancelDownTimer();
            timer = new CountDownTimer(downTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    showTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Cleared before the listener runs, so getDownTimer is already false there and
                    // a listener that calls startDownTimer gets a fresh count.
                    timer = null;
                    showTime(0);
                    if (downTimerListener != null) {
                        downTimerListener.onFinish();
                    }
                }
            }.start();
        }

        /** True while the count-down is running. */
        public boolean getDownTimer() {
            return timer != null;
        }

        public void cancelDownTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        private void showTime(long millis) {
            // Rounds up to whole seconds: 1500 ms gives 2 and shows 00:00:02, so zero appears only
            // at 0 ms; hours have no cap, so 90000 s shows 25:00:00.
            long seconds = (millis + 999) / 1000;
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        }

        public interface DownTimerListener {
            void onFinish();
        }
    }
}
