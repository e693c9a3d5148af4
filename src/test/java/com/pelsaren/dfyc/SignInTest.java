/*
 * Robolectric tests for the path from the splash screen to a signed-in or registering user:
 * consent dialog, splash timer routing, phone plus SMS-code login, WeChat login with phone
 * binding, and member registration with a review step. The backend is started once and reset
 * before each test, and the tests read generated codes, issued tokens and user records directly
 * from its State. askCode and enterCode chain together: each returns the activity that its step
 * started, or null when the app stayed on the same screen. State's clock and approval methods let
 * a test move time forward or change a user's status between steps.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.choose_city.CityMainActivity;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.login.LoginInputActivity;
import com.pelsaren.dfyc.ui.login.WxLoginActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.mine.ContentActivity;
import com.pelsaren.dfyc.ui.register.RegisterActivity;
import com.pelsaren.dfyc.ui.register.RegisterAuditActivity;
import com.pelsaren.dfyc.ui.register.RegisterStoreListActivity;
import com.pelsaren.dfyc.ui.splash.SplashActivity;
import com.zzh.exclusive.utils.StorageUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consent, phone + SMS code, WeChat, member registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * MEMBER is a seeded, approved member; NEWCOMER has no approved record, so verifying its code
     * leads to registration until the test approves it.
     */
    private static final String MEMBER = "13800000001";
    private static final String NEWCOMER = "13912345678";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void reset() throws Exception {
        // Backend.start hands back the backend that is already running, and reset gives each test
        // the same starting State.
        Backend.start().reset();
    }

    /** Types the phone number on a login screen and asks for the code; the code screen if it opened. */
    private static Activity askCode(Activity login, String tel) {
        // A null return means the app refused the input and started nothing; the empty-phone test
        // depends on this.
        Backend.type(login, R.id.phone_edit, tel);
        Backend.click(login, R.id.bottom_btn);
        return Backend.next(login);
    }

    /** Enters a code and confirms; the screen that opened, if any. */
    private static Activity enterCode(Activity input, String code) {
        // The code goes into the verification-code view; as with askCode, null means the code was
        // refused.
        Backend.type(input, R.id.vciv_code, code);
        Backend.click(input, R.id.bottom_btn);
        return Backend.next(input);
    }

    private static Activity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void consentRefusedEndsTheAppAndIsAskedAgain() {
        // Refusing consent finishes the splash without starting anything and keeps isAgree false;
        // a new splash shows the dialog again, because no consent was stored.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.clickText(Backend.consentDialog(), "不同意");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(MyApplication.isAgree());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Backend.texts(Backend.consentDialog()).contains("同意并继续"));
    }

    @Test
    public void consentLinkOpensTheAgreementTheServerHolds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View dialog = Backend.consentDialog();
        TextView message = dialog.findViewById(R.id.confirm_message_txt);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span covers the bracketed agreement title; calling onClick on it
        // runs the link's handler without a touch event.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);

        // peek leaves the intent in place for Backend.next; the link passes id "8" as a string
        // extra, and the page puts the server's HTML into the WebView via loadDataWithBaseURL.
        Intent intent = shadowOf(splash).peekNextStartedActivity();
        assertEquals("8", intent.getStringExtra("id"));
        Activity page = Backend.next(splash);
        assertTrue(page instanceof ContentActivity);
        assertEquals("用户协议", Backend.text(page, R.id.title_txt));
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("注册即表示您同意本协议"));
    }

    @Test
    public void laterRunsRouteAfterTheTimer() {
        MyApplication.setFirstIn(true);
        MyApplication.setAgree(true);
        // With firstIn and consent set, no dialog appears and the splash waits about 1000 ms:
        // nothing has started at 900 ms, and LoginActivity starts after 100 ms more while
        // auto-login is off.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(Backend.startedClassName(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), Backend.startedClassName(splash));
        assertNull(ShadowDialog.getLatestDialog());

        // With auto-login on, the same timer routes to MainActivity and finishes the splash.
        MyApplication.setAutoLogin(true);
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), Backend.startedClassName(later));
        assertTrue(later.isFinishing());

        // A splash destroyed before its timer fires starts nothing, so the delayed routing has to
        // be cancelled on destroy.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Backend.startedClassName(left));
    }

    @Test
    public void memberSignsInByPhoneFromTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.clickText(Backend.consentDialog(), "同意并继续");
        Activity login = Backend.next(splash);
        assertTrue(Backend.texts(login).contains("登录注册"));

        // Sending a code shows the masked number in a toast and opens the code screen with type
        // "1" for phone login, showing the full number.
        Activity input = askCode(login, MEMBER);
        assertEquals("验证码已发送至138****0001", Backend.latestToast());
        assertTrue(input instanceof LoginInputActivity);
        assertEquals("1", input.getIntent().getStringExtra("type"));
        assertTrue(Backend.texts(input).contains(MEMBER));

        // A correct code opens MainActivity, finishes both login screens, consumes the code so
        // that lastCode returns null, and stores a token that State maps to this member.
        Activity main = enterCode(input, Backend.state().lastCode(MEMBER));
        assertTrue(main instanceof MainActivity);
        assertTrue(MyApplication.isAutoLogin());
        assertTrue(login.isFinishing());
        assertTrue(input.isFinishing());
        assertNull(Backend.state().lastCode(MEMBER));
        assertEquals(MEMBER, Backend.state().tokens.get(StorageUtils.getString("token")).tel);
    }

    @Test
    public void wrongOrExpiredCodeIsRefusedAndEmptyPhoneIsCaught() {
        Activity login = login();
        // Input of only spaces counts as empty, so no code screen opens.
        assertNull(askCode(login, "   "));
        assertEquals("请输入手机号码", Backend.latestToast());

        Activity input = askCode(login, MEMBER);
        String code = Backend.state().lastCode(MEMBER);
        // This always picks a wrong code: if the real code is 000000 the test uses 111111,
        // otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNull(enterCode(input, wrong));
        assertEquals("验证码错误", Backend.latestToast());

        // Moving State's clock six minutes ahead makes the correct code expire, so the expiry
        // window is under six minutes; the code screen stays open and auto-login stays off.
        Backend.state().clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(6));
        assertNull(enterCode(input, code));
        assertEquals("验证码已过期，请重新获取", Backend.latestToast());
        assertFalse(input.isFinishing());
        assertFalse(MyApplication.isAutoLogin());
    }

    @Test
    public void identityZeroGoesToRegistrationUntilApproved() {
        // The stored user name "7" is sent along and saved as the new user's pid; an unregistered
        // number opens RegisterActivity with the phone and register way 1, without signing in and
        // without finishing the code screen.
        MyApplication.setUserName("7");
        Activity login = login();
        Activity input = askCode(login, NEWCOMER);
        Activity register = enterCode(input, Backend.state().lastCode(NEWCOMER));
        assertTrue(register instanceof RegisterActivity);
        assertEquals(NEWCOMER, register.getIntent().getStringExtra("key_tel"));
        assertEquals(1, register.getIntent().getIntExtra("key_register_way", 0));
        assertFalse(MyApplication.isAutoLogin());
        assertFalse(input.isFinishing());
        assertEquals("7", Backend.state().user(NEWCOMER).pid);

        // Once State marks the user approved with a role, a new code leads straight to
        // MainActivity, and the stored user name is cleared.
        Backend.state().user(NEWCOMER).applyRole = 1;
        Backend.state().approveMember(NEWCOMER);
        Activity main = enterCode(askCode(login, NEWCOMER), Backend.state().lastCode(NEWCOMER));
        assertTrue(main instanceof MainActivity);
        assertEquals("", MyApplication.getUserName());
    }

    /** Hands the listener the app set on the WeChat platform a signed-in profile, as ShareSDK would. */
    private static void wechatAnswers(Activity login, String unionid, String nickname) {
        // Tapping wx_btn sets the app's listener on the platform without starting an activity; the
        // test then fills the platform db and calls that listener with a user-info result, and
        // settle delivers the server request that follows.
        Backend.click(login, R.id.wx_btn);
        assertNull(Backend.startedClassName(login));
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.getDb().put("unionid", unionid);
        wechat.getDb().put("openid", "open-" + unionid);
        wechat.getDb().put("nickname", nickname);
        // The icon points at the backend's own static file, so its URL can be compared with
        // headimgurl later.
        wechat.getDb().put("icon", Backend.start().url() + "/static/head.png");
        // Gender "1" here ends up as sex "f" on the server, as the binding test asserts.
        wechat.getDb().put("gender", "1");
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("unionid", unionid);
        profile.put("nickname", nickname);
        wechat.getPlatformActionListener().onComplete(wechat, Platform.ACTION_USER_INFOR, profile);
        Backend.settle();
    }

    @Test
    public void wechatSignInKnownUserOrPhoneBinding() {
        // A unionid that is already on a seeded account signs in directly, to MainActivity as that
        // account's number.
        Activity known = login();
        Backend.click(known, R.id.wx_btn); // the stand-in answers that WeChat is not installed
        assertEquals("微信授权失败", Backend.latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        wechatAnswers(known, "union-wang", "王老师");
        assertTrue(Backend.next(known) instanceof MainActivity);
        assertTrue(known.isFinishing());
        assertEquals("13800000002", Backend.state().tokens.get(StorageUtils.getString("token")).tel);

        // An unknown unionid opens WxLoginActivity, which binds a phone number instead of signing
        // in.
        Activity login = login();
        wechatAnswers(login, "union-new", "微信小白");
        Activity wx = Backend.next(login);
        assertTrue(wx instanceof WxLoginActivity);
        Activity input = askCode(wx, NEWCOMER);
        // Codes requested from the WeChat path carry type "2", registration then opens with way 2,
        // and the new user record receives the unionid, openid, nickname and avatar from the
        // platform db.
        assertEquals("2", input.getIntent().getStringExtra("type"));
        Activity register = enterCode(input, Backend.state().lastCode(NEWCOMER));
        assertTrue(register instanceof RegisterActivity);
        assertEquals(2, register.getIntent().getIntExtra("key_register_way", 0));
        State.User user = Backend.state().user(NEWCOMER);
        assertEquals("union-new", user.unionid);
        assertEquals("open-union-new", user.openid);
        assertEquals("微信小白", user.nickname);
        assertEquals(Backend.start().url() + "/static/head.png", user.headimgurl);
        assertEquals("f", user.sex);
    }

    @Test
    public void newcomerRegistersAndWaitsForReview() throws Exception {
        Activity register = enterCode(askCode(login(), NEWCOMER), Backend.state().lastCode(NEWCOMER));
        View root = register.getWindow().getDecorView();
        // The registration form opens with a default city already shown.
        assertTrue(Backend.texts(root).contains("北京"));

        // Choosing the teacher radio button reveals the teacher-only fields for position and
        // introduction.
        register.findViewById(R.id.radioButton_teacher).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_teacher_specific).getVisibility());
        Backend.type(register, R.id.et_user_realName, "赵敏");
        Backend.type(register, R.id.et_your_position, "形体老师");
        Backend.type(register, R.id.editText_brief_intro, "十年教龄");

        // The avatar popup closes once the album entry is chosen, and the picked file is uploaded
        // exactly once.
        register.findViewById(R.id.iv_user_headImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Backend.clickText(popup.getContentView(), "从相册选择"));
        assertFalse(popup.isShowing());
        Backend.answerPicker(register, List.of(Backend.media(register, "avatar.png", "image/png",
                new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10})));
        Backend.settle();
        assertEquals(1, Backend.state().uploads.size());

        // The city chooser is a separate activity that finishes after a pick and writes the chosen
        // city back into the form.
        register.findViewById(R.id.rtl_asBtn_loc_city).performClick();
        Activity cities = Backend.next(register);
        assertTrue(cities instanceof CityMainActivity);
        assertTrue(Backend.clickText(cities.getWindow().getDecorView(), "上海"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cities.isFinishing());
        assertTrue(Backend.texts(root).contains("上海"));

        register.findViewById(R.id.rtl_asBtn_store).performClick();
        Activity stores = Backend.next(register);
        assertTrue(stores instanceof RegisterStoreListActivity);
        // For the chosen city the store list ends with the expected store and leaves out the other
        // seeded store; picking a store fills it into the form.
        List<String> shown = Backend.texts(stores);
        assertEquals("悦形体·静安店", shown.get(shown.size() - 1));
        assertFalse(shown.contains("悦形体·朝阳店"));
        assertTrue(Backend.clickText(stores.getWindow().getDecorView(), "悦形体·静安店"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.texts(root).contains("悦形体·静安店"));

        // Submitting opens the audit screen and finishes the form; State records a pending
        // application (status 0) with role 2 for the teacher choice, city id "2", shop id "3", the
        // typed fields and an uploaded PNG avatar.
        Backend.click(register, R.id.btn_register_now);
        Activity audit = Backend.next(register);
        assertTrue(audit instanceof RegisterAuditActivity);
        assertTrue(register.isFinishing());
        State.User user = Backend.state().user(NEWCOMER);
        assertEquals(0, user.applyStatus);
        assertEquals(2, user.applyRole);
        assertEquals("赵敏", user.realname);
        assertEquals("2", user.cityId);
        assertEquals("形体老师", user.title);
        assertTrue(user.headimgurl.endsWith(".png") && user.headimgurl.contains("/uploads/"));
        assertEquals("3", user.shopId);
    }
}
