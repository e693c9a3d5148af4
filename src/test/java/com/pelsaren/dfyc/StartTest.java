package com.pelsaren.dfyc;

import android.app.Dialog;
import android.os.Looper;

import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void firstRunShowsConsentAndAgreeLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = Backend.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("同意并继续"));
        Backend.clickText(dialog.getWindow().getDecorView(), "同意并继续");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MyApplication.isAgree());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
