/*
 * Tests the daily check-in screen, its month calendar and the training check-in that follows a
 * course video, against the local backend. Before each test the backend is reset and
 * CircleTest.TEL signs in; the token is kept so direct API calls can act as the same user from
 * outside the UI. signMain opens the screen from the main screen's button. Its button reads 签到打卡
 * before the daily check-in, 训练打卡 after it, and 今日已打卡, disabled, once the training post is made.
 * The after-hook destroys any check-in screen left open so it does not reach the next test.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.haibin.calendarview.CalendarView;
import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.play_video.PlayVideoActivity;
import com.pelsaren.dfyc.ui.sign.SignCourseActivity;
import com.pelsaren.dfyc.ui.sign.SignMainActivity;
import com.pelsaren.dfyc.ui.sign.SignUpdateActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily check-in with its calendar, and the training check-in it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    /**
     * Session token of the signed-in user, passed to Backend.call to act as that user outside the
     * screens.
     */
    private String token;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void signedIn() throws Exception {
        // Resets server data and signs in, returning the new token.
        token = Backend.resetAndLogin(CircleTest.TEL);
    }

    /** The check-in screen left open is closed, as the system would at the end (it is kept in a static). */
    @After
    public void closeSignScreen() {
        // Null when the test never opened the check-in screen.
        if (SignMainActivity.currentActivity != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(SignMainActivity.currentActivity);
        }
    }

    /** The check-in screen as the home tab's check-in button opens it. */
    static Activity signMain() {
        // Opened as a user would, through the main screen's check-in button, rather than built
        // directly.
        MainActivity main = Backend.mainActivity();
        main.findViewById(R.id.sign_btn_view).performClick();
        return Backend.next(main);
    }

    @Test
    public void dailyCheckInAwardsPointsAndMarksTheCalendar() {
        State.User me = Backend.state().user(CircleTest.TEL);
        // Points before the check-in, so the award is checked as a difference, dot + 5.
        int dot = me.dot;
        Activity sign = signMain();
        assertTrue(sign instanceof SignMainActivity);
        assertEquals("签到打卡", Backend.text(sign, R.id.sign_btn));
        LocalDate today = LocalDate.now();
        // The month line counts this month's check-ins: 0 before the first, 1 after it. The
        // spacing must match exactly.
        assertEquals(today.getMonthValue() + "月签到   0天", Backend.text(sign, R.id.sign_txt));
        List<String> texts = Backend.texts(sign);
        assertTrue(texts.contains("打卡规则"));
        assertTrue(texts.contains("形体基础（0节）"));
        assertTrue(texts.contains("周一 形体基础"));

        Backend.click(sign, R.id.sign_btn);
        // The award dialog is the latest one shown.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(done.getWindow().getDecorView()).contains("获得5积分"));
        assertEquals(dot + 5, me.dot);
        Backend.click(done.findViewById(R.id.btn_i_see));
        // Once the dialog is dismissed, the button turns to training check-in and the counts read
        // 1.
        assertEquals("训练打卡", Backend.text(sign, R.id.sign_btn));
        assertEquals(today.getMonthValue() + "月签到   1天", Backend.text(sign, R.id.sign_txt));
        assertEquals("1", Backend.text(sign, R.id.sign_count_txt));

        // the month calendar marks today; paging back shows the month before, unmarked
        Backend.click(sign, R.id.date_btn);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        assertEquals(today.getMonthValue() + "月", ((TextView) content.findViewById(R.id.month_txt)).getText().toString());
        CalendarView calendar = content.findViewById(R.id.calendarView);
        // Exactly one day is marked: today.
        assertEquals(1, marked(calendar));
        calendar.scrollToPre();
        Backend.settle();
        assertEquals(today.minusMonths(1).getMonthValue() + "月", ((TextView) content.findViewById(R.id.month_txt)).getText().toString());
    }

    /** Days the calendar shows with a check-in mark. */
    static int marked(CalendarView calendar) {
        // Counts the cells under the calendar's first child whose background is a ColorDrawable,
        // the way marked days are drawn here. Cells with any other background, or none, are not
        // counted.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(0);
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getBackground() instanceof ColorDrawable) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aSecondDailyCheckInIsRefusedByTheServer() {
        Activity sign = signMain();
        // the same user checks in on another device meanwhile
        assertEquals(1, Backend.call("ShiApi/qiandao/daka", "token", token).get("status").getAsInt());
        // The screen still offers the daily check-in; pressing it reaches the server, which
        // refuses, so there is still one check-in.
        Backend.click(sign, R.id.sign_btn);
        assertEquals("今日已打卡", Backend.latestToast());
        assertEquals(1, Backend.state().checkins.size());
    }

    @Test
    public void trainingCheckInWatchesAVideoThenPosts() throws Exception {
        State st = Backend.state();
        // Checks in for the day through the API first, so the screen opens on the training button.
        Backend.call("ShiApi/qiandao/daka", "token", token);
        Activity sign = signMain();
        assertEquals("训练打卡", Backend.text(sign, R.id.sign_btn));
        Backend.click(sign, R.id.sign_btn);
        Activity courses = Backend.next(sign);
        assertTrue(courses instanceof SignCourseActivity);
        // Finds the course row by its title in the course list.
        View row = Backend.row(courses, R.id.m_course_rv, "零基础形体入门");
        row.performClick();
        Activity play = Backend.next(courses);
        assertTrue(play instanceof PlayVideoActivity);
        // Type 2 is how the player screen is opened from the training check-in.
        assertEquals(2, play.getIntent().getIntExtra("type", 0));

        // the video plays to its end (the player hands in the position and the completion)
        StandardGSYVideoPlayer player = play.findViewById(R.id.video_player);
        // Seeks to 125,400 ms. On completion the study is saved in whole seconds, 125, and the
        // post screen opens.
        player.seekTo(125_400);
        player.onAutoCompletion();
        Backend.settle();
        Activity post = Backend.next(play);
        assertTrue(post instanceof SignUpdateActivity);
        assertEquals(125, st.studies.get(0).seconds);
        assertEquals("课程《零基础形体入门》", Backend.text(post, R.id.course_name_txt));

        Backend.click(post, R.id.bottom_btn); // nothing written yet
        assertEquals("请输入评论内容", Backend.latestToast());
        RecyclerView grid = post.findViewById(R.id.recycler);
        // Runs the taps that open the picker, then answers the picker with the given image.
        Backend.pickFromGallery(post, () -> {
            grid.getChildAt(0).performClick();
            Backend.clickText(Backend.topWindow(), "图片");
        }, List.of(Backend.media(post, "p.png", "image/png", new byte[]{7, 7})));
        Backend.type(post, R.id.comment_edit, "手位练习完成");
        Backend.click(post, R.id.bottom_btn);
        assertEquals("打卡成功", Backend.latestToast());
        assertTrue(post.isFinishing());
        State.Post made = st.posts.get(st.posts.size() - 1);
        // The post holds the typed text, the course id 1 and the one uploaded image.
        assertEquals("手位练习完成", made.contetn);
        assertEquals("1", made.kid);
        assertEquals(1, made.imgs.size());

        // back on the check-in screen the day is done
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(sign);
        Backend.settle();
        assertEquals("今日已打卡", Backend.text(sign, R.id.sign_btn));
        // The button is disabled once both check-ins are done.
        assertFalse(sign.findViewById(R.id.sign_btn).isEnabled());
        // a second training check-in the same day is refused
        Activity second = Backend.open(SignUpdateActivity.class, "id", "1");
        Backend.type(second, R.id.comment_edit, "再来一次");
        Backend.click(second, R.id.bottom_btn);
        assertEquals("今日已完成训练打卡", Backend.latestToast());
    }
}
