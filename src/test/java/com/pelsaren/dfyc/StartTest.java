/*
 * Checks a first launch alone: splash shows the consent dialog, and agreeing stores the agreement,
 * starts the login screen and finishes splash.
 */
package com.pelsaren.dfyc;

import android.os.Looper;
import android.view.View;

import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * There is no per-test backend reset here; the single test only needs the server running.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void firstRunShowsConsentAndAgreeLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View dialog = Backend.consentDialog();
        assertTrue(Backend.texts(dialog).contains("同意并继续"));
        Backend.clickText(dialog, "同意并继续");
        // Idle runs whatever the click queued on the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MyApplication.isAgree());
        assertEquals(LoginActivity.class.getName(), Backend.startedClassName(splash));
        assertTrue(splash.isFinishing());
    }
}
