/*
 * Binds CourseDetailActivity's annotated fields to views in the inflated layout and routes the
 * nine clickable views to its single onClick. The constructor looks up each id under source,
 * checks its type and assigns the matching activity field. For clickable views it also keeps the
 * view in a private field and attaches a debouncing listener. unbind reverses this: it nulls every
 * bound field, detaches the listeners through the kept views, and works only once, a second call
 * throwing IllegalStateException.
 */
package com.pelsaren.dfyc.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private CourseDetailActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them to remove listeners after the
   * activity's own fields are nulled.
   */
  private View onlineBtnView;

  private View offlineBtnView;

  private View playBtnView;

  private View teacherIntroTxt1View;

  private View planLoadMoreView;

  private View editBtnView;

  private View commentLoadMoreView;

  private View shareBtnView;

  private View courseCollectView;

  /**
   * source is the root searched for every id; findRequiredView throws when an id is missing, and
   * the description string names the field and method in that error.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.online_btn, "field 'onlineBtn' and method 'onClick'");
    // castView checks the found view against the field's type and throws with the field name on a
    // mismatch.
    target.onlineBtn = Utils.castView(view, R.id.online_btn, "field 'onlineBtn'", SuperTextView.class);
    onlineBtnView = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, and every clickable
    // view forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_btn, "field 'offlineBtn' and method 'onClick'");
    target.offlineBtn = Utils.castView(view, R.id.offline_btn, "field 'offlineBtn'", SuperTextView.class);
    offlineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one call
    // without keeping the view here.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onClick'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.courseNameView = Utils.findRequiredViewAsType(source, R.id.course_name_view, "field 'courseNameView'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.teacherNameTxt = Utils.findRequiredViewAsType(source, R.id.teacher_name_txt, "field 'teacherNameTxt'", TextView.class);
    target.teacherIntroduceTxt = Utils.findRequiredViewAsType(source, R.id.teacher_introduce_txt, "field 'teacherIntroduceTxt'", TextView.class);
    // The teacher intro text gets a click listener like the buttons, though the activity's switch
    // has no case for its id.
    view = Utils.findRequiredView(source, R.id.teacher_introduce_txt1, "field 'teacherIntroduceTxt1' and method 'onClick'");
    target.teacherIntroduceTxt1 = Utils.castView(view, R.id.teacher_introduce_txt1, "field 'teacherIntroduceTxt1'", TextView.class);
    teacherIntroTxt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher_view, "field 'teacherView'", LinearLayout.class);
    target.jsTxt = Utils.findRequiredViewAsType(source, R.id.js_txt, "field 'jsTxt'", TextView.class);
    target.courseInfoView = Utils.findRequiredViewAsType(source, R.id.course_info_view, "field 'courseInfoView'", LinearLayout.class);
    target.planRv = Utils.findRequiredViewAsType(source, R.id.plan_rv, "field 'planRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.plan_load_more_btn, "field 'planLoadMoreBtn' and method 'onClick'");
    target.planLoadMoreBtn = Utils.castView(view, R.id.plan_load_more_btn, "field 'planLoadMoreBtn'", TextView.class);
    planLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.defaultHeadImg = Utils.findRequiredViewAsType(source, R.id.default_head_img, "field 'defaultHeadImg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn' and method 'onClick'");
    target.commentLoadMoreBtn = Utils.castView(view, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn'", TextView.class);
    commentLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_collect_btn, "field 'courseCollectBtn' and method 'onClick'");
    target.courseCollectBtn = Utils.castView(view, R.id.course_collect_btn, "field 'courseCollectBtn'", ImageView.class);
    courseCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    // The activity attaches its scroll listener to this view, so it must be bound before that code
    // runs.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.jsTxt1 = Utils.findRequiredViewAsType(source, R.id.js_txt1, "field 'jsTxt1'", TextView.class);
    target.jsTxt2 = Utils.findRequiredViewAsType(source, R.id.js_txt2, "field 'jsTxt2'", TextView.class);
    // rootView is the anchor the activity passes when showing the share popup.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before any other work makes a second call
    // fail at once instead of clearing twice.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views; the same 31 fields
    // set in the constructor are cleared here.
    target.onlineBtn = null;
    target.offlineBtn = null;
    target.bottomView = null;
    target.courseImg = null;
    target.playBtn = null;
    target.courseNameTxt = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.courseNameView = null;
    target.headImg = null;
    target.teacherNameTxt = null;
    target.teacherIntroduceTxt = null;
    target.teacherIntroduceTxt1 = null;
    target.teacherView = null;
    target.jsTxt = null;
    target.courseInfoView = null;
    target.planRv = null;
    target.planLoadMoreBtn = null;
    target.defaultHeadImg = null;
    target.editBtn = null;
    target.commentRv = null;
    target.commentLoadMoreBtn = null;
    target.backView = null;
    target.shareBtn = null;
    target.courseCollectBtn = null;
    target.topView = null;
    target.scrollView = null;
    target.jsTxt1 = null;
    target.jsTxt2 = null;
    target.rootView = null;

    // Listeners are detached through the kept views, since the activity's fields are already null;
    // each kept view is then cleared as well.
    onlineBtnView.setOnClickListener(null);
    onlineBtnView = null;
    offlineBtnView.setOnClickListener(null);
    offlineBtnView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    teacherIntroTxt1View.setOnClickListener(null);
    teacherIntroTxt1View = null;
    planLoadMoreView.setOnClickListener(null);
    planLoadMoreView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    commentLoadMoreView.setOnClickListener(null);
    commentLoadMoreView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    courseCollectView.setOnClickListener(null);
    courseCollectView = null;
  }
}
