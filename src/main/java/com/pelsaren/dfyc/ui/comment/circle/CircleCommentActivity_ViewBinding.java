/*
 * Connects CircleCommentActivity's annotated fields and click handler to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each id under source, casts
 * the view to the field's type and stores it in the activity. The three clickable views also get a
 * listener that forwards to the activity's onClick. unbind may run once, after which the
 * activity's view fields are null and those listeners are removed.
 */
package com.pelsaren.dfyc.ui.comment.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class CircleCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private CircleCommentActivity target;

  /**
   * These clickable views are kept only so that unbind can remove the listeners set on them.
   */
  private View zanBtnView;
  private View commentBtnView;
  private View sendBtnView;

  public CircleCommentActivity_ViewBinding(final CircleCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The description string names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.dayCountTxt = Utils.findRequiredViewAsType(source, R.id.day_count_txt, "field 'dayCountTxt'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.userBtn = Utils.findRequiredViewAsType(source, R.id.user_btn, "field 'userBtn'", LinearLayout.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    target.courseTagTxt = Utils.findRequiredViewAsType(source, R.id.course_tag_txt, "field 'courseTagTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    // Each clickable view is looked up once, stored in its field and given the listener, so the
    // field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.zan_btn, "field 'zanBtn' and method 'onClick'");
    target.zanBtn = Utils.castView(view, R.id.zan_btn, "field 'zanBtn'", ImageView.class);
    zanBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through, so a fast double tap on zan_btn calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zanCountTxt = Utils.findRequiredViewAsType(source, R.id.zan_count_txt, "field 'zanCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", ImageView.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentCountTxt = Utils.findRequiredViewAsType(source, R.id.comment_count_txt, "field 'commentCountTxt'", TextView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    // The send button's clicks are debounced the same way, which keeps a double tap from posting
    // the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second call fails at the null check without
    // touching the activity.
    CircleCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.dayCountTxt = null;
    target.headImg = null;
    target.nameTxt = null;
    target.timeTxt = null;
    target.userBtn = null;
    target.contentTxt = null;
    target.imgRv = null;
    target.courseTagTxt = null;
    target.courseNameTxt = null;
    target.zanBtn = null;
    target.zanCountTxt = null;
    target.commentBtn = null;
    target.commentCountTxt = null;
    target.commentRv = null;
    target.sendBtn = null;
    target.commentEdit = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    zanBtnView.setOnClickListener(null);
    zanBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
