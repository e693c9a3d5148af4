/*
 * Robolectric tests that drive the Mine tab of MainActivity and every screen it opens, against an
 * in-process backend that is started once per class and reset with a fresh login before each test.
 * Each test either changes the live State record on the server side and checks that the UI shows
 * it, or drives the UI and then checks what State received. The helpers chain together: mineTab
 * returns the fragment's view, and open taps a view in it and returns the activity that
 * Backend.next builds from the intent MainActivity started. The assertions depend on seed values
 * that are present after resetAndLogin, such as the member's nickname, points, bound accounts,
 * collections and reviews.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.agent.AgentApplyActivity;
import com.pelsaren.dfyc.ui.agent.AgentAuditingActivity;
import com.pelsaren.dfyc.ui.agent.AgentSuccessActivity;
import com.pelsaren.dfyc.ui.fragment.mine.FragmentMine;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreMainActivity;
import com.pelsaren.dfyc.ui.splash.SplashActivity;
import com.pelsaren.dfyc.ui.userinfo.BandWxActivity;
import com.pelsaren.dfyc.ui.userinfo.EditInfoActivity;
import com.pelsaren.dfyc.ui.userinfo.SettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzh.exclusive.utils.StorageUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and what it opens: profile, settings, agent, collections, reviews, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Phone number of the seeded member every test signs in as; the tab shows it masked as
     * 138****0001, keeping the first three and last four digits, while the edit page shows it in
     * full.
     */
    private static final String TEL = "13800000001";
    /**
     * Session token from the latest resetAndLogin, passed as the token parameter of raw
     * Backend.call requests that need a signed-in user.
     */
    private String token;

    /**
     * The backend is started only once for the class; per-test isolation comes from resetAndLogin
     * in signIn, not from restarting it.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Resetting before each login keeps one test's edits (nickname, unionid, collects,
        // feedback, uploads) from leaking into the next test.
        token = Backend.resetAndLogin(TEL);
    }

    /**
     * Returns the live State.User record, not a copy of the last response: assigning its fields
     * changes what the server answers to the next request, and reading them shows what the app's
     * requests wrote.
     */
    private static State.User me() {
        return Backend.state().user(TEL);
    }

    /** MainActivity as the login opens it, switched to the Mine tab; returns the tab's view. */
    private static View mineTab() {
        // Tab key "4" selects Mine; requireView throws if the fragment has no view, so a broken
        // tab fails here with an exception instead of a later null.
        return Backend.fragment(Backend.mainOnTab("4"), FragmentMine.class).requireView();
    }

    /** Taps a view of the Mine tab and opens the screen it starts. */
    private static Activity open(View mine, int id) {
        // The started intent is read from the tab view's context, which is the hosting
        // MainActivity, because a fragment starts activities through its host.
        Backend.click(mine.findViewById(id));
        return Backend.next((Activity) mine.getContext());
    }

    @Test
    public void mineTabShowsIndexAndRefreshes() {
        View mine = mineTab();
        List<String> shown = Backend.texts(mine);
        // The assertion message prints all visible texts, so a mismatch shows what the tab
        // actually rendered.
        assertTrue(shown.toString(), shown.containsAll(List.of("小悦", "138****0001", "积分：350", "2张")));

        // The nickname is changed only in State, so it can appear on the tab only if the tab
        // fetches again; autoRefresh starts the pull-to-refresh load and settle lets the response
        // arrive before the check.
        me().nickname = "小悦悦";
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.settle();
        assertTrue(Backend.texts(mine).contains("小悦悦"));

        // The edit screen is built by hand from the started intent so that the test can drive its
        // lifecycle; the newer nickname, again set only in State, can be shown only if the tab
        // reloads once the edit screen is paused, stopped and destroyed.
        me().nickname = "悦悦";
        mine.findViewById(R.id.info_btn).performClick();
        ActivityController<EditInfoActivity> edit = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf((Activity) mine.getContext()).getNextStartedActivity()).setup();
        Backend.settle();
        edit.pause().stop().destroy();
        Backend.settle();
        assertTrue(Backend.texts(mine).contains("悦悦"));
    }

    @Test
    public void profileChangesAvatarNicknameAndBindsWechat() throws Exception {
        Activity edit = open(mineTab(), R.id.info_btn);
        // Before any change, the edit page shows the nickname, the unmasked phone and the unbound
        // WeChat state.
        assertTrue(Backend.texts(edit).containsAll(List.of("小悦", TEL, "未绑定")));

        edit.findViewById(R.id.head_img_view).performClick();
        // The album entry is chosen in the topmost window; the picker is then answered with one
        // short PNG-typed file, so the upload can be compared byte for byte.
        Backend.clickText(Backend.topWindow(), "从相册选择");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Backend.answerPicker(edit, List.of(Backend.media(edit, "head.png", "image/png", bytes)));
        Backend.settle();
        // headimgurl is an absolute URL; cutting it at "/uploads/" gives the key under which State
        // stored the upload, and the stored bytes must equal the picked bytes.
        String path = me().headimgurl.substring(me().headimgurl.indexOf("/uploads/"));
        assertArrayEquals(bytes, Backend.state().uploads.get(path));

        edit.findViewById(R.id.name_txt).performClick();
        Activity change = Backend.next(edit);
        // The change screen opens prefilled with the current nickname; saving writes the new name
        // to State at once and finishes that screen.
        assertEquals("小悦", Backend.text(change, R.id.name_edit));
        Backend.type(change, R.id.name_edit, "悦悦");
        Backend.click(change, R.id.right_btn);
        assertEquals("悦悦", me().nickname);
        assertTrue(change.isFinishing());

        // The stand-in answers that WeChat is not installed; the test stands in for WeChat's user answer.
        Backend.click(edit, R.id.wx_btn);
        // With WeChat unavailable, tapping the bind button shows the failure toast, leaves no
        // dialog showing and keeps unionid empty.
        assertEquals("微信授权失败", Backend.latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", me().unionid);
        ((PlatformActionListener) Backend.field(edit, "platformListener")).onComplete(wechatUser("union-yue"), Platform.ACTION_USER_INFOR, new HashMap<>());
        Backend.settle();
        // Once settle has let the bind request finish, State holds the unionid, and the page shows
        // both the nickname saved earlier and the bound state.
        assertEquals("union-yue", me().unionid);
        assertEquals("绑定成功", Backend.latestToast());
        assertTrue(Backend.texts(edit).containsAll(List.of("悦悦", "已绑定")));
    }

    @Test
    public void emptyNicknameOrFeedbackAndATakenWechatAreRefused() throws Exception {
        View mine = mineTab();
        Activity edit = open(mine, R.id.info_btn);
        edit.findViewById(R.id.name_txt).performClick();
        Activity change = Backend.next(edit);
        // A name of a single space counts as empty: the change screen shows a toast, stays open,
        // and State keeps the old nickname.
        Backend.type(change, R.id.name_edit, " ");
        Backend.click(change, R.id.right_btn);
        assertEquals("请输入昵称", Backend.latestToast());
        assertEquals("小悦", me().nickname);
        assertFalse(change.isFinishing());

        ((PlatformActionListener) Backend.field(edit, "platformListener")).onComplete(wechatUser("union-wang"), Platform.ACTION_USER_INFOR, new HashMap<>());
        Backend.settle();
        assertEquals("该微信已绑定其他账号", Backend.latestToast());
        assertEquals("", me().unionid);

        // BandWxActivity, which nothing opens: a typed WeChat id alone cannot be checked, so the server refuses it.
        Activity band = Robolectric.buildActivity(BandWxActivity.class).setup().get();
        // An empty submit is caught in the app with a toast; a typed id does reach the server,
        // which answers with the same auth-failure toast as the WeChat path.
        Backend.click(band, R.id.right_btn);
        assertEquals("没有输入任何内容", Backend.latestToast());
        Backend.type(band, R.id.name_edit, "yue_wx");
        Backend.click(band, R.id.right_btn);
        assertEquals("微信授权失败", Backend.latestToast());
        assertEquals("", me().unionid);

        Activity feedback = open(mine, R.id.yjfk_btn);
        // Feedback that has a phone number but no content is refused in the app, so nothing
        // reaches the stored feedback list.
        Backend.type(feedback, R.id.tel_edit, TEL);
        Backend.click(feedback, R.id.bottom_btn);
        assertEquals("请输入您的意见内容", Backend.latestToast());
        assertTrue(Backend.state().feedback.isEmpty());
    }

    @Test
    public void settingsShowVersionAndPagesAndLogoutLeadsToLogin() {
        View mine = mineTab();
        Activity main = (Activity) mine.getContext();
        // The About page's title is checked through open, which resolves the page from
        // MainActivity's started intent.
        assertEquals("关于我们", Backend.text(open(mine, R.id.about_btn), R.id.title_txt));

        mine.findViewById(R.id.setting_btn).performClick();
        // The controller is kept so that the settings screen can be destroyed later; MainActivity
        // is expected to be finishing only after that teardown.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SettingActivity setting = controller.get();
        assertEquals("1.0", Backend.text(setting, R.id.version_txt));
        setting.findViewById(R.id.xieyi_btn).performClick();
        assertEquals("用户协议", Backend.text(Backend.next(setting), R.id.title_txt));
        setting.findViewById(R.id.zhengce_btn).performClick();
        assertEquals("隐私政策", Backend.text(Backend.next(setting), R.id.title_txt));

        setting.findViewById(R.id.out_login_btn).performClick();
        // Logging out starts LoginActivity and clears both the auto-login flag and the stored
        // token.
        assertEquals(LoginActivity.class.getName(), Backend.startedClassName(setting));
        controller.pause().stop().destroy();
        assertTrue(main.isFinishing());
        assertFalse(MyApplication.isAutoLogin());
        assertEquals("", StorageUtils.getString("token"));

        // Next start (consent given earlier): the splash goes to login, not to MainActivity.
        MyApplication.setFirstIn(true);
        MyApplication.setAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), Backend.startedClassName(splash));
    }

    @Test
    public void agentApplicationGoesToAuditingThenSuccess() {
        View mine = mineTab();
        Activity apply = open(mine, R.id.iv_cooperation_entrance);
        assertTrue(apply instanceof AgentApplyActivity);
        apply.findViewById(R.id.niceSpinner_agent_level).performClick();
        // Popup item 1 selects the store-partner level; after submission State records
        // agentApplyLevel 2, so list index 1 maps to level 2, and status 0 marks the application
        // as pending.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertEquals("门店合伙人", Backend.text(apply, R.id.niceSpinner_agent_level));
        Backend.type(apply, R.id.et_name, "李悦");
        Backend.type(apply, R.id.et_tel, TEL);
        Backend.type(apply, R.id.et_remark, "朝阳店学员");
        Backend.click(apply, R.id.btn_submit);
        assertEquals(0, me().agentStatus);
        assertEquals(2, me().agentApplyLevel);
        assertTrue(Backend.next(apply) instanceof AgentAuditingActivity);

        // The same entrance routes by agentStatus: a pending status opens the auditing screen, and
        // after approveAgent in State it opens the success screen, which names the level applied
        // for.
        assertTrue(open(mine, R.id.iv_cooperation_entrance) instanceof AgentAuditingActivity);
        Backend.state().approveAgent(TEL);
        Activity success = open(mine, R.id.iv_cooperation_entrance);
        assertTrue(success instanceof AgentSuccessActivity);
        assertTrue(Backend.texts(success).toString(), Backend.texts(success).contains("门店合伙人"));
    }

    @Test
    public void collectionsShowByTabAndEditModeDeletes() {
        // Three raw calls collect goods id 1 as types 2, 1 and 3; each tab then shows the item of
        // its own kind, and type 3 is the store, as the deletion check below confirms.
        Backend.call("MallApi/Atn/atn", "token", token, "type", "2", "goods_id", "1");
        Backend.call("MallApi/Atn/atn", "token", token, "type", "1", "goods_id", "1");
        Backend.call("MallApi/Atn/atn", "token", token, "type", "3", "goods_id", "1");
        Activity collect = open(mineTab(), R.id.collect_btn);
        assertTrue(Backend.texts(collect).contains("零基础形体入门"));
        Backend.clickRow(collect, R.id.collect_type_rv, "商品");
        assertTrue(Backend.texts(collect).contains("女士形体练功服"));
        Backend.clickRow(collect, R.id.collect_type_rv, "店铺");
        assertTrue(Backend.texts(collect).contains("悦形体·朝阳店"));

        RecyclerView list = collect.findViewById(R.id.collect_rv);
        // With the store tab selected, tapping the first row opens StoreMainActivity with the
        // collected id passed as a string extra.
        list.getChildAt(0).findViewById(R.id.content_view).performClick();
        Intent store = shadowOf(collect).getNextStartedActivity();
        assertEquals(StoreMainActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("id"));

        // Edit mode relabels gl_btn to its done text; ticking the one store row and deleting
        // removes only the type 3 collection, leaving the other two in State.
        Backend.click(collect, R.id.gl_btn);
        assertEquals("完成", Backend.text(collect, R.id.gl_btn));
        Backend.click(list.getChildAt(0).findViewById(R.id.choose_all_btn));
        Backend.click(collect, R.id.del_btn);
        assertEquals(2, Backend.state().collects.size());
        assertTrue(Backend.state().collects.stream().noneMatch(c -> c.type == 3));
        assertFalse(Backend.texts(collect).contains("悦形体·朝阳店"));
    }

    @Test
    public void myReviewsShowByTab() {
        Activity reviews = open(mineTab(), R.id.comment_btn);
        // Reviews open on a tab that shows the goods review; switching to the course tab replaces
        // the list instead of adding to it.
        assertTrue(Backend.texts(reviews).toString(), Backend.texts(reviews).contains("面料舒服，尺码标准。"));
        Backend.clickRow(reviews, R.id.course_type_rv, "课程");
        List<String> shown = Backend.texts(reviews);
        assertTrue(shown.contains("动作简单易学。"));
        assertFalse(shown.contains("面料舒服，尺码标准。"));
    }

    @Test
    public void feedbackIsSent() {
        Activity feedback = open(mineTab(), R.id.yjfk_btn);
        // teacher_btn sets the feedback category; the stored entry holds it under leixing and the
        // text under content, and the screen finishes after the success toast.
        Backend.click(feedback, R.id.teacher_btn);
        Backend.type(feedback, R.id.comment_edit, "希望增加晚间课程");
        Backend.type(feedback, R.id.tel_edit, TEL);
        Backend.click(feedback, R.id.bottom_btn);
        assertEquals("提交成功，感谢您的反馈", Backend.latestToast());
        assertTrue(feedback.isFinishing());
        assertEquals("老师", Backend.state().feedback.get(0).get("leixing").getAsString());
        assertEquals("希望增加晚间课程", Backend.state().feedback.get(0).get("content").getAsString());
    }

    /** WeChat's answer to showUser for a signed-in WeChat user. */
    private static Platform wechatUser(String unionid) {
        // The db returns the given unionid for the key "unionid" and "open-" plus that value for
        // every other key, openid included.
        PlatformDb db = new PlatformDb() {
            @Override
            public String get(String key) {
                return key.equals("unionid") ? unionid : "open-" + unionid;
            }

            @Override
            public String getUserName() {
                // The fixed user name is what the app reads as the WeChat nickname from this db.
                return "微信昵称";
            }
        };
        // The anonymous Wechat subclass makes getDb return the db above, so the listener reads
        // these values and not a platform store.
        return new Wechat() {
            @Override
            public PlatformDb getDb() {
                return db;
            }
        };
    }
}
