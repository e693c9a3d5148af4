/*
 * Static helpers shared by the Robolectric tests, built around one in-process server that lives
 * for the whole JVM. start must run before the app reads its settings, and before call or login
 * use the server field. Navigation helpers rely on settle to pump the main looper while OkGo's
 * OkHttp dispatcher drains, and on next to turn Robolectric's recorded intents into built
 * activities. The text helpers walk only visible view trees in preorder. The picker helpers write
 * files and feed PictureSelector results back through the shadow activity.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.server.DfycServer;
import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzh.exclusive.BaseApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend replacement, started once and pointed at by the app's dfyc.server
 * setting (read when MyApplication sets up OkGo), and the moves a user makes between screens.
 */
final class Backend {
    /**
     * Shared by every test class in the JVM and created on first use; it is never stopped here.
     */
    private static DfycServer server;

    private Backend() {
    }

    /** Call from @BeforeClass: the app is created after it, so it reads the setting. */
    static DfycServer start() {
        // Repeated calls return the same server. The property is set only after start, when its
        // URL is known.
        if (server == null) {
            server = new DfycServer().start();
            System.setProperty("dfyc.server", server.url());
        }
        return server;
    }

    /** The server's state, for a test to arrange and check. */
    static State state() {
        // Going through start means the state is available even if no test started the server
        // first.
        return start().state();
    }

    /** Empties the server back to its seed data and signs the given user in; returns the token. */
    static String resetAndLogin(String tel) throws IOException {
        // The reset wipes earlier logins too, so the user is logged in again afterwards.
        start().reset();
        return login(tel);
    }

    /** Runs the main looper until no request is under way and no answer is left to deliver. */
    static void settle() {
        // Only OkGo's dispatcher is watched, so requests made through other clients, such as the
        // one in call, are not waited for.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        // Three consecutive quiet passes are required because a callback delivered on the main
        // looper may start a new request. Any busy pass resets the count to zero.
        int quiet = 0;
        // Gives up silently after 10 s of real time. It also returns after at least three passes
        // of about 20 ms each when all is quiet.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                // The short real sleep lets OkHttp's background threads progress and post their
                // answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle delivers anything posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the given activity started last, as the system would. */
    static Activity next(Activity from) {
        // Robolectric removes the intent from the started list, so each started screen is returned
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // Expects an explicit component in the intent; the activity class is loaded by its
            // name.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity shown = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees under a view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown also checks every ancestor, so a hidden subtree contributes nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are included; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Clicks the first shown view under root whose text is the given one; false if none. */
    static boolean clickText(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        // Only an exact whole-text match counts. If the matching view has no click listener,
        // performClick returns false and the search continues with later siblings.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Posts a form straight to the server (outside the app) and returns its answer. */
    static JsonObject call(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate name and value, so an odd count runs past the array end.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Uses a fresh plain OkHttp client outside OkGo, so the app's settings, and settle, are
        // not involved.
        Request request = new Request.Builder().url(server.url() + "/" + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The server's answer must be a JSON object, or parsing throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a user in by the server's SMS login and keeps the token and auto-login as the app's login does. */
    static String login(String tel) {
        call("MallApi/Login/send_reg_verify", "tel", tel);
        // Reads the code the server just generated for this phone directly from its state, instead
        // of from an SMS.
        String token = call("MallApi/Login/reg_sub", "tel", tel, "vertify_code", server.state().lastCode(tel))
                .getAsJsonObject("data").get("token").getAsString();
        // Stores the token and the agree, first-in and auto-login flags so that screens opened
        // next act as a logged-in, consenting user.
        BaseApplication.setToken(token);
        MyApplication.setAgree(true);
        MyApplication.setFirstIn(true);
        MyApplication.setAutoLogin(true);
        return token;
    }

    /** Builds and shows the given screen for the intent, and lets its first requests answer. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume before settle lets its requests
        // finish.
        T shown = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return shown;
    }

    /** Builds and shows the given screen for an intent with string extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        return open(type, intent(type, extras));
    }

    /** An intent for the given screen carrying string extras given as name, value pairs. */
    static Intent intent(Class<?> type, String... extras) {
        // Extras are added in pairs as strings, for example ("id", "7") adds extra "id" = "7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The main screen as the login opens it, on its home tab. */
    static MainActivity mainActivity() {
        // No extras are passed, so MainActivity starts on its default tab.
        return open(MainActivity.class);
    }

    /** The main screen with the tab of the given tag ("0" home to "4" mine) chosen, as the tab bar does. */
    static MainActivity mainOnTab(String tag) {
        MainActivity main = mainActivity();
        chooseTab(main, tag);
        return main;
    }

    /** Taps the tab bar button with the given tag ("0" home to "4" mine). */
    static void chooseTab(MainActivity main, String tag) {
        // The tab button is found by its tag under the menu container; click then settles the
        // requests of the new tab.
        click(main.findViewById(R.id.menu_container).findViewWithTag(tag));
    }

    /** The fragment of the given type the activity holds, or null. */
    static Fragment fragment(FragmentActivity activity, Class<?> type) {
        // Returns the first match in the fragment manager's list order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The texts a user sees on the activity's window, in layout order. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the activity's text view with the given id. */
    static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the activity's text field with the given id. */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the answer arrive (and ButterKnife's one-click-at-a-time guard reset). */
    static void click(View view) {
        // Settling also runs whatever the click posted on the main looper.
        view.performClick();
        settle();
    }

    /** Taps the activity's view with the given id and lets the answer arrive. */
    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The shown row of a list whose texts include the given one. */
    static View row(Activity activity, int listId, String text) {
        // Only rows currently attached to the RecyclerView are searched, so off-screen rows are
        // not found.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every visible text of the list to show what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Taps the row of a list that shows the given text and lets the answer arrive. */
    static void clickRow(Activity activity, int listId, String text) {
        click(row(activity, listId, text));
    }

    /** The row of a list at the given adapter position. */
    static View rowAt(Activity activity, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only shown positions work.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of a list at the given adapter position and lets the answer arrive. */
    static void clickRowAt(Activity activity, int listId, int position) {
        click(rowAt(activity, listId, position));
    }

    /** The text of the latest toast shown. */
    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the screen the activity started last, taken off its list without opening it; null if none. */
    static String startedClassName(Activity from) {
        // The intent is consumed here, so a later next(from) will not open that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The root view of the newest window shown (an activity, dialog or popup). */
    @SuppressWarnings("unchecked")
    static View topWindow() {
        try {
            // Reads WindowManagerGlobal's private view list by reflection; its last entry is the
            // most recently added window root.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            List<View> all = (List<View>) field(global, "mViews");
            return all.get(all.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps OK on the confirm dialog shown last and lets the answer arrive. */
    static void confirmDialog() {
        // The latest dialog must contain confirm_ok_btn, or the lookup yields null.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok_btn));
    }

    /** The consent dialog of a first run, once the splash timer has run. */
    static View consentDialog() {
        // Two seconds of simulated time matches the splash delay used in AppStart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** The value of an object's private field of the given name. */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * On a paged list at its last page: loading more finds an empty page, holds the given count and
     * ends loading; a pull down reloads the first page and loading more works again.
     */
    static void loadMoreEndsThenRefreshRestarts(SmartRefreshLayout refresh, RecyclerView list, int all, int firstPage) {
        // Example: with 14 items and 10 per page, the first load more reaches 14. The second finds
        // nothing, keeps 14 and is refused. The refresh returns to 10, and load more is accepted
        // again.
        assertTrue(refresh.autoLoadMore());
        settle();
        assertEquals(all, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        settle();
        assertEquals(firstPage, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        settle();
    }

    /** A picked file: the given bytes in the app's cache folder, as the gallery hands it over compressed. */
    static LocalMedia media(Activity activity, String name, String mime, byte[] data) throws IOException {
        // A file with the same name in the cache folder is overwritten.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // The path and compressed path point to the same file, and the media is marked compressed,
        // so the app reads these exact bytes.
        media.setCompressPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setMimeType(mime);
        // 65 000 ms is the duration a video picker shows as 01:05.
        media.setDuration(65_000);
        return media;
    }

    /** Hands the gallery's answer to the screen that opened it last for a result. */
    static void answerPicker(Activity activity, List<LocalMedia> picked) {
        ShadowActivity.IntentForResult started;
        // Intents are taken from the list one at a time. If no start with a non-negative request
        // code remains, started becomes null and the loop throws.
        do { // the latest started for a result (plain starts are listed too, with -1)
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode < 0);
        // The picked list is copied and wrapped the way PictureSelector hands back its result,
        // then delivered with RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(picked)));
    }

    /** Waits out the gallery's guard, makes the tap that opens it, then hands back its answer. */
    static void pickFromGallery(Activity activity, Runnable tap, List<LocalMedia> picked) {
        try { // the gallery ignores a second opening within 0.8 s of the last
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap.run();
        answerPicker(activity, picked);
    }
}
