/*
 * Robolectric tests for the circle tab, each starting from the server's reset seed data with the
 * same phone number logged in. The tests drive real screens through Backend: open the main screen
 * on tab "3", tap rows and buttons, follow started activities and feed picked files through the
 * gallery result. They then check both what the screen shows and what the server's State recorded,
 * such as likes, replies, uploads and posts. Several assertions depend on seed content, such as
 * the teacher's post and the user names.
 */
package com.pelsaren.dfyc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaren.dfyc.server.State;
import com.pelsaren.dfyc.ui.circle.IssueDynamicActivity;
import com.pelsaren.dfyc.ui.circle.MineCircleActivity;
import com.pelsaren.dfyc.ui.circle.MineCircleMxActivity;
import com.pelsaren.dfyc.ui.circle.OtherCircleActivity;
import com.pelsaren.dfyc.ui.comment.circle.CircleCommentActivity;
import com.pelsaren.dfyc.ui.play_video.SimplePlayer;
import com.pelsaren.dfyc.ui.sign.SignMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab: feed, likes, comments, another user's circle, viewers; publishing; my circle. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * This number's user must exist in the server's seed data; the expected names and own-post
     * texts belong to it.
     */
    static final String TEL = "13800000001";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void reset() throws Exception {
        // Resetting before every test keeps likes, comments and added posts from leaking between
        // tests.
        Backend.resetAndLogin(TEL);
    }

    @Test
    public void feedLikeCommentOtherUserAndImages() {
        State st = Backend.state();
        // Tag "3" is the circle tab; selecting it loads the first feed page.
        Activity main = Backend.mainOnTab("3");
        String teacherPost = "今天带学员练习芭蕾手位，大家进步很快！";
        View row = Backend.row(main, R.id.circle_rv, teacherPost);
        assertTrue(Backend.texts(row).contains("王老师"));
        assertTrue(Backend.texts(main.findViewById(R.id.circle_rv)).contains("打卡第一天，肩颈舒服多了。"));

        // like: the server counts it and the reloaded feed shows it
        Backend.click(row.findViewById(R.id.zan_btn));
        assertEquals("点赞成功", Backend.latestToast());
        row = Backend.row(main, R.id.circle_rv, teacherPost);
        // After the like the feed reloads, so the row is looked up again and its count text is now
        // "1".
        assertTrue(Backend.texts(row).contains("1"));
        State.Post post = st.posts.stream().filter(p -> p.contetn.equals(teacherPost)).findFirst().get();
        // The like is stored on the server as the liking user's id in the post's like set.
        assertTrue(post.likes.contains(st.user(TEL).id));

        // an image opens the viewer
        ((RecyclerView) row.findViewById(R.id.img_rv)).getChildAt(0).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // A post with a single image shows the viewer counter as "1/1".
        assertTrue(Backend.texts(viewer.getWindow().getDecorView()).contains("1/1"));
        viewer.dismiss();

        // comment on the post
        row.findViewById(R.id.comment_btn).performClick();
        Activity detail = Backend.next(main);
        assertTrue(detail instanceof CircleCommentActivity);
        assertTrue(Backend.texts(detail).contains(teacherPost));
        // The comment is typed with spaces around it; the row and the server both hold the trimmed
        // text.
        Backend.type(detail, R.id.comment_edit, "  坚持就是胜利  ");
        Backend.click(detail, R.id.send_btn);
        List<String> shown = Backend.texts(detail.findViewById(R.id.comment_rv));
        // The comment row shows the logged-in user's nickname followed by a full-width colon, then
        // the content.
        assertEquals(List.of("小悦：", "坚持就是胜利"), shown);
        assertEquals("1", Backend.text(detail, R.id.comment_count_txt));
        assertEquals("坚持就是胜利", post.replies.get(0).content);

        // the author's own circle: totals and posts; a like there toggles and the list reloads
        row.findViewById(R.id.user_btn).performClick();
        Activity other = Backend.next(main);
        assertTrue(other instanceof OtherCircleActivity);
        List<String> texts = Backend.texts(other);
        assertTrue(texts.contains("王老师"));
        // The author's phone is shown masked, with the first three and last four digits kept.
        assertTrue(texts.contains("138****0002"));
        View otherRow = Backend.row(other, R.id.circle_rv, teacherPost);
        Backend.click(otherRow.findViewById(R.id.zan_btn));
        // This user liked the post above, so a like from the author's circle removes it: the set
        // empties and the count shows "0".
        assertEquals("已取消点赞", Backend.latestToast());
        assertTrue(post.likes.isEmpty());
        assertTrue(Backend.texts(Backend.row(other, R.id.circle_rv, teacherPost)).contains("0"));
    }

    @Test
    public void refreshAndLoadMorePageThroughTheFeed() {
        State st = Backend.state();
        // Twelve newer posts by user 2 are added, each one minute later than the one before, so
        // they sort ahead of the seed posts.
        for (int i = 1; i <= 12; i++) {
            State.Post p = new State.Post();
            p.id = 5000 + i;
            p.userId = 2;
            p.contetn = "第" + i + "条";
            p.time = java.time.LocalDateTime.now().plusMinutes(i);
            st.posts.add(p);
        }
        Activity main = Backend.mainOnTab("3");
        RecyclerView rv = main.findViewById(R.id.circle_rv);
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        // Pages hold ten posts. 12 added plus the 2 seed posts make 14: the first page has 10, and
        // load more adds 4.
        assertEquals(10, rv.getAdapter().getItemCount());
        refresh.autoLoadMore();
        Backend.settle();
        assertEquals(14, rv.getAdapter().getItemCount());
        refresh.autoLoadMore();
        Backend.settle();
        // The next load more finds an empty page and the count stays at 14; a refresh then goes
        // back to the first ten.
        assertEquals(14, rv.getAdapter().getItemCount());
        refresh.autoRefresh();
        Backend.settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        assertFalse(Backend.texts(rv).isEmpty());
    }

    /** Taps the picker's add cell and hands the gallery's answer back. */
    private static ViewGroup pick(Activity issue, List<LocalMedia> picked) {
        // The picker's first child is its grid, and the grid's last child is the add cell while
        // room remains.
        ViewGroup grid = (ViewGroup) ((ViewGroup) issue.findViewById(R.id.imageShowPickerView_issue)).getChildAt(0);
        Backend.pickFromGallery(issue, () -> grid.getChildAt(grid.getChildCount() - 1).performClick(), picked);
        return grid;
    }

    private static Activity openIssue(Activity main) {
        main.findViewById(R.id.left_btn).performClick();
        Activity issue = Backend.next(main);
        assertTrue(issue instanceof IssueDynamicActivity);
        return issue;
    }

    @Test
    public void imagesAndVideoPostsShowInTheFeed() throws IOException {
        State st = Backend.state();
        Activity main = Backend.mainOnTab("3");
        Activity issue = openIssue(main);
        pick(issue, List.of(Backend.media(issue, "a.png", "image/png", new byte[]{1, 2, 3}),
                Backend.media(issue, "b.jpg", "image/jpeg", new byte[]{4, 5})));
        Backend.type(issue, R.id.edit_dynamic_content, "今天练了肩颈");
        Backend.click(issue, R.id.btn_issue);
        assertEquals("发布成功", Backend.latestToast());
        assertTrue(issue.isFinishing());
        // New posts are appended, so the last entry in the list is the one just published.
        State.Post post = st.posts.get(st.posts.size() - 1);
        assertEquals("今天练了肩颈", post.contetn);
        assertEquals(2, post.imgs.size());
        // Uploads are stored by the returned path, and the first image path holds a.png's bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, st.uploads.get(post.imgs.get(0)));

        // a video: uploaded by VideoUploader, then its cover image, then the post
        issue = openIssue(main);
        LocalMedia video = Backend.media(issue, "v.mp4", "video/mp4", new byte[]{9, 9, 9, 9});
        // what the device's decoder would read from it: size, length and the frame at half way
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // Frame times are in microseconds: 32 500 000 µs is 32.5 s, half of the 65 s length.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 32_500_000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        pick(issue, List.of(video));
        // The 65 000 ms duration is shown as 01:05 on the publish screen.
        assertTrue(Backend.texts(issue).stream().anyMatch(t -> t.contains("01:05")));
        Backend.type(issue, R.id.edit_dynamic_content, "跟练视频");
        Backend.click(issue, R.id.btn_issue);
        assertEquals("发布成功", Backend.latestToast());
        post = st.posts.get(st.posts.size() - 1);
        // Type 2 marks a video post: file holds the uploaded video, and imgs holds only its cover.
        assertEquals(2, post.imgsType);
        assertArrayEquals(new byte[]{9, 9, 9, 9}, st.uploads.get(post.file));
        assertEquals(1, post.imgs.size());

        // the feed, pulled down, shows the video first; its cover plays it
        RecyclerView rv = main.findViewById(R.id.circle_rv);
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        Backend.settle();
        android.view.View row = Backend.row(main, R.id.circle_rv, "跟练视频");
        ((RecyclerView) row.findViewById(R.id.img_rv)).getChildAt(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        // The player URL is the server URL with the stored file path appended directly to it.
        assertEquals(Backend.start().url() + post.file, play.getStringExtra("url"));
    }

    @Test
    public void nineImagesFillThePickerAndAnEmptyPostIsCaught() throws IOException {
        Activity issue = openIssue(Backend.mainOnTab("3"));
        int posts = Backend.state().posts.size();
        // Publishing with nothing typed is refused with a toast before anything is sent.
        issue.findViewById(R.id.btn_issue).performClick();
        assertEquals("请输入内容", Backend.latestToast());

        List<LocalMedia> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            nine.add(Backend.media(issue, i + ".png", "image/png", new byte[]{(byte) i}));
        }
        ViewGroup grid = pick(issue, nine);
        // Nine is the picker's configured maximum, so the grid drops its add cell once nine are
        // chosen.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        assertEquals(9, grid.getChildCount()); // nine images and no add cell
        // Content made only of spaces counts as empty, so the nine images alone do not allow
        // publishing.
        Backend.type(issue, R.id.edit_dynamic_content, "   ");
        Backend.click(issue, R.id.btn_issue);
        assertEquals("请输入内容", Backend.latestToast());
        assertFalse(issue.isFinishing());
        assertEquals(posts, Backend.state().posts.size());
    }

    @Test
    public void myCircleAndItsCheckInDetails() {
        State st = Backend.state();
        // Today's study is 1260 s, or 21 min, on course 1. The one a year ago is 600 s, or 10 min,
        // on course 2. Together they make 2 days, 31 minutes and 2 courses.
        for (int ago = 0; ago <= 1; ago++) { // 21 minutes today, 10 a year ago
            State.Study study = new State.Study();
            study.userId = st.user(TEL).id;
            study.kid = String.valueOf(ago + 1);
            study.seconds = ago == 0 ? 1260 : 600;
            study.time = java.time.LocalDateTime.now().minusYears(ago);
            st.studies.add(study);
        }
        Activity main = Backend.mainOnTab("3");
        // The right header button opens the user's own circle.
        main.findViewById(R.id.right_btn).performClick();
        Activity mine = Backend.next(main);
        assertTrue(mine instanceof MineCircleActivity);
        assertEquals(List.of("2", "31", "2"), List.of(Backend.text(mine, R.id.day_count_txt), Backend.text(mine, R.id.minute_count_txt),
                Backend.text(mine, R.id.course_count_txt)));
        View row = Backend.row(mine, R.id.circle_rv, "打卡第一天，肩颈舒服多了。");
        Backend.click(row.findViewById(R.id.zan_btn));
        assertTrue(Backend.texts(Backend.row(mine, R.id.circle_rv, "打卡第一天，肩颈舒服多了。")).contains("1"));

        mine.findViewById(R.id.sign_btn).performClick();
        Activity mx = Backend.next(mine);
        assertTrue(mx instanceof MineCircleMxActivity);
        assertEquals("31", Backend.text(mx, R.id.minute_count_txt));
        View first = Backend.row(mx, R.id.mx_rv, "零基础形体入门");
        GradientDrawable mark = (GradientDrawable) first.findViewById(R.id.type_view).getBackground();
        // The row's type marker is a GradientDrawable filled with btn_end_color for this course.
        assertEquals(ContextCompat.getColor(mx, R.color.btn_end_color), mark.getColor().getDefaultColor());
        // The year filter keeps only today's 21 minutes, because the other study is a full year
        // old. The all filter restores 31.
        Backend.click(mx, R.id.year_txt);
        assertEquals("21", Backend.text(mx, R.id.minute_count_txt));
        Backend.click(mx, R.id.all_txt);
        assertEquals("31", Backend.text(mx, R.id.minute_count_txt));
        Backend.click(mx, R.id.day_txt);
        // The day filter counts one day, 21 minutes and one course, from today's study alone.
        assertEquals(List.of("1", "21", "1"), List.of(Backend.text(mx, R.id.day_count_txt), Backend.text(mx, R.id.minute_count_txt),
                Backend.text(mx, R.id.course_count_txt)));

        Backend.click(mine, R.id.bottom_btn);
        // The bottom button starts SignMainActivity, and the screen is only checked, not opened.
        assertEquals(SignMainActivity.class.getName(), Backend.startedClassName(mine));
    }
}
