package com.pelsaren.dfyc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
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

/** J1 consent, J2 phone + SMS code, J3 WeChat, J4 member registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String MEMBER = "13800000001";
    private static final String NEWCOMER = "13912345678";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void reset() throws Exception {
        Backend.start().reset();
    }

    private static State state() {
        return Backend.start().state();
    }

    /** The consent dialog of a first run, once the splash timer has run. */
    private static View consent(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** The class name of the screen the activity started last, without opening it. */
    private static String next(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types the phone number on a login screen and asks for the code; the code screen if it opened. */
    private static Activity askCode(Activity login, String tel) {
        ((EditText) login.findViewById(R.id.phone_edit)).setText(tel);
        login.findViewById(R.id.bottom_btn).performClick();
        Backend.settle();
        return Backend.next(login);
    }

    /** Enters a code and confirms; the screen that opened, if any. */
    private static Activity enterCode(Activity input, String code) {
        ((EditText) input.findViewById(R.id.vciv_code)).setText(code);
        input.findViewById(R.id.bottom_btn).performClick();
        Backend.settle();
        return Backend.next(input);
    }

    private static Activity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void consentRefusedEndsTheAppAndIsAskedAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.clickText(consent(splash), "不同意");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(MyApplication.isAgree());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Backend.texts(consent(again)).contains("同意并继续"));
    }

    @Test
    public void consentLinkOpensTheAgreementTheServerHolds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View dialog = consent(splash);
        TextView message = dialog.findViewById(R.id.confirm_message_txt);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);

        Intent intent = shadowOf(splash).peekNextStartedActivity();
        assertEquals("8", intent.getStringExtra("id"));
        Activity page = Backend.next(splash);
        assertTrue(page instanceof ContentActivity);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData().data;
        assertTrue(html.contains("注册即表示您同意本协议"));
    }

    @Test
    public void laterRunsRouteAfterTheTimer() {
        MyApplication.setFirstIn(true);
        MyApplication.setAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertNull(ShadowDialog.getLatestDialog());

        MyApplication.setAutoLogin(true);
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), next(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void memberSignsInByPhoneFromTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.clickText(consent(splash), "同意并继续");
        Activity login = Backend.next(splash);
        assertTrue(Backend.texts(login.getWindow().getDecorView()).contains("登录注册"));

        Activity input = askCode(login, MEMBER);
        assertEquals("验证码已发送至138****0001", ShadowToast.getTextOfLatestToast());
        assertTrue(input instanceof LoginInputActivity);
        assertEquals("1", input.getIntent().getStringExtra("type"));
        assertTrue(Backend.texts(input.getWindow().getDecorView()).contains(MEMBER));

        Activity main = enterCode(input, state().lastCode(MEMBER));
        assertTrue(main instanceof MainActivity);
        assertTrue(MyApplication.isAutoLogin());
        assertTrue(login.isFinishing());
        assertTrue(input.isFinishing());
        assertNull(state().lastCode(MEMBER));
        assertEquals(MEMBER, state().tokens.get(StorageUtils.getString("token")).tel);
    }

    @Test
    public void wrongOrExpiredCodeIsRefusedAndEmptyPhoneIsCaught() {
        Activity login = login();
        assertNull(askCode(login, "   "));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        Activity input = askCode(login, MEMBER);
        String code = state().lastCode(MEMBER);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNull(enterCode(input, wrong));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        state().clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(6));
        assertNull(enterCode(input, code));
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        assertFalse(MyApplication.isAutoLogin());
    }

    @Test
    public void identityZeroGoesToRegistrationUntilApproved() {
        MyApplication.setUserName("7");
        Activity login = login();
        Activity input = askCode(login, NEWCOMER);
        Activity register = enterCode(input, state().lastCode(NEWCOMER));
        assertTrue(register instanceof RegisterActivity);
        assertEquals(NEWCOMER, register.getIntent().getStringExtra("key_tel"));
        assertEquals(1, register.getIntent().getIntExtra("key_register_way", 0));
        assertFalse(MyApplication.isAutoLogin());
        assertFalse(input.isFinishing());
        assertEquals("7", state().user(NEWCOMER).pid);

        state().user(NEWCOMER).applyRole = 1;
        state().approveMember(NEWCOMER);
        Activity main = enterCode(askCode(login, NEWCOMER), state().lastCode(NEWCOMER));
        assertTrue(main instanceof MainActivity);
        assertEquals("", MyApplication.getUserName());
    }

    /** Hands the listener the app set on the WeChat platform a signed-in profile, as ShareSDK would. */
    private static void wechatAnswers(Activity login, String unionid, String nickname) {
        login.findViewById(R.id.wx_btn).performClick();
        Backend.settle();
        assertNull(next(login));
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.getDb().put("unionid", unionid);
        wechat.getDb().put("openid", "open-" + unionid);
        wechat.getDb().put("nickname", nickname);
        wechat.getDb().put("icon", "http://wx.example/head.png");
        wechat.getDb().put("gender", "1");
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("unionid", unionid);
        profile.put("nickname", nickname);
        wechat.getPlatformActionListener().onComplete(wechat, Platform.ACTION_USER_INFOR, profile);
        Backend.settle();
    }

    @Test
    public void wechatSignInKnownUserOrPhoneBinding() {
        Activity known = login();
        wechatAnswers(known, "union-wang", "王老师");
        assertTrue(Backend.next(known) instanceof MainActivity);
        assertTrue(known.isFinishing());
        assertEquals("13800000002", state().tokens.get(StorageUtils.getString("token")).tel);

        Activity login = login();
        wechatAnswers(login, "union-new", "微信小白");
        Activity wx = Backend.next(login);
        assertTrue(wx instanceof WxLoginActivity);
        Activity input = askCode(wx, NEWCOMER);
        assertEquals("2", input.getIntent().getStringExtra("type"));
        Activity register = enterCode(input, state().lastCode(NEWCOMER));
        assertTrue(register instanceof RegisterActivity);
        assertEquals(2, register.getIntent().getIntExtra("key_register_way", 0));
        State.User user = state().user(NEWCOMER);
        assertEquals("union-new", user.unionid);
        assertEquals("open-union-new", user.openid);
        assertEquals("微信小白", user.nickname);
        assertEquals("http://wx.example/head.png", user.headimgurl);
        assertEquals("f", user.sex);
    }

    @Test
    public void newcomerRegistersAndWaitsForReview() throws Exception {
        Activity register = enterCode(askCode(login(), NEWCOMER), state().lastCode(NEWCOMER));
        View root = register.getWindow().getDecorView();
        assertTrue(Backend.texts(root).contains("北京"));

        register.findViewById(R.id.radioButton_teacher).performClick();
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_teacher_specific).getVisibility());
        ((EditText) register.findViewById(R.id.et_user_realName)).setText("赵敏");
        ((EditText) register.findViewById(R.id.et_your_position)).setText("形体老师");
        ((EditText) register.findViewById(R.id.editText_brief_intro)).setText("十年教龄");

        register.findViewById(R.id.iv_user_headImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Backend.clickText(popup.getContentView(), "从相册选择"));
        assertFalse(popup.isShowing());
        Intent picker = shadowOf(register).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(png.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(register).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Backend.settle();
        assertEquals(1, state().uploads.size());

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
        List<String> shown = Backend.texts(stores.getWindow().getDecorView());
        assertEquals("悦形体·静安店", shown.get(shown.size() - 1));
        assertFalse(shown.contains("悦形体·朝阳店"));
        assertTrue(Backend.clickText(stores.getWindow().getDecorView(), "悦形体·静安店"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.texts(root).contains("悦形体·静安店"));

        register.findViewById(R.id.btn_register_now).performClick();
        Backend.settle();
        Activity audit = Backend.next(register);
        assertTrue(audit instanceof RegisterAuditActivity);
        assertTrue(register.isFinishing());
        State.User user = state().user(NEWCOMER);
        assertEquals(0, user.applyStatus);
        assertEquals(2, user.applyRole);
        assertEquals("赵敏", user.realname);
        assertEquals("2", user.cityId);
        assertEquals("形体老师", user.title);
        assertTrue(user.headimgurl.endsWith(".png") && user.headimgurl.contains("/uploads/"));
        assertEquals("3", user.shopId);
    }
}
