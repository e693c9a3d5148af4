/*
 * Starts the backend replacement once, then builds the splash screen under Robolectric and
 * advances the main looper past the splash delay. It settles network calls and follows each newly
 * started activity until none remains. It then prints the visible texts of the final screen and of
 * any showing dialog. Finally it renders both onto a fixed 1080×1920 bitmap and writes that bitmap
 * as a PNG.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.pelsaren.dfyc.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric creates MyApplication and launches SplashActivity with
 * the backend replacement running, lets the splash timer run, prints the screen now showing and
 * saves it as target/start-screen.png. Not a test: Surefire's default patterns skip this name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void backend() {
        // Runs before the application object is created for the test, so the server property is
        // already set when it is read.
        System.out.println("backend replacement at " + Backend.start().url());
    }

    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of simulated time lets the splash delay elapse without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.settle();
        // Each step asks the latest shown screen for its next started activity. The loop stops at
        // the first screen that started nothing.
        for (Activity next = Backend.next(shown); next != null; next = Backend.next(shown)) {
            shown = next;
        }
        View screen = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        System.out.println("texts: " + Backend.texts(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is drawn only if it is still showing; a dismissed latest dialog is ignored.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("dialog: " + Backend.texts(top));
        }
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw(screen, top).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /** The activity's window, with a showing dialog drawn centred over it. */
    private static Bitmap draw(View screen, View dialog) {
        int width = 1080;
        int height = 1920;
        // The activity window is measured and laid out at exactly the canvas size before drawing,
        // because views that were never laid out draw nothing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            // A translucent black layer over the screen dims it behind the dialog.
            canvas.drawColor(0x66000000);
            // The dialog width is fixed at four fifths of the canvas, 864 px, and its height may
            // grow up to 1920 px.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(width * 4 / 5, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            canvas.save();
            // Centres the dialog: a 864×600 dialog is drawn at offset (108, 660). save and restore
            // keep the translation from affecting later drawing.
            canvas.translate((width - dialog.getMeasuredWidth()) / 2f, (height - dialog.getMeasuredHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
