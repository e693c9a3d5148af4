/*
 * Connects a StoreMainActivity's view fields to the widgets in its layout and routes clicks from
 * seven of them to the activity's single onClick method. The constructor looks up every view from
 * the source root and assigns it to the activity; unbind reverses this, nulling the fields and
 * detaching listeners. Construction must precede unbind, and unbind may run only once per binding.
 */
package com.pelsaren.dfyc.ui.offline_store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class StoreMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private StoreMainActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View yueBtnView;

  private View zxBtnView;

  private View telBtnView;

  private View editCommentBtnView;

  private View addressBtnView;

  private View courseLoadMoreBtnView;

  private View commentLoadMoreBtnView;

  /**
   * Every lookup is required: if an id is absent from source, ButterKnife's Utils throws with the
   * quoted field description, and castView or findRequiredViewAsType throws if the view is not of
   * the stated class. So the layout must contain all these ids.
   */
  public StoreMainActivity_ViewBinding(final StoreMainActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener registration.
    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yue_btn_txt, "field 'yueBtnTxt' and method 'onClick'");
    target.yueBtnTxt = Utils.castView(view, R.id.yue_btn_txt, "field 'yueBtnTxt'", TextView.class);
    yueBtnView = view;
    // All click listeners forward to target.onClick, so that method must branch on the clicked
    // view's id. The debouncing listener ignores further clicks across all such listeners until a
    // re-enable message posted to the view has run, so a rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zx_btn, "field 'zxBtn' and method 'onClick'");
    target.zxBtn = Utils.castView(view, R.id.zx_btn, "field 'zxBtn'", TextView.class);
    zxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_btn, "field 'telBtn' and method 'onClick'");
    target.telBtn = Utils.castView(view, R.id.tel_btn, "field 'telBtn'", TextView.class);
    telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment_btn, "field 'editCommentBtn' and method 'onClick'");
    target.editCommentBtn = Utils.castView(view, R.id.edit_comment_btn, "field 'editCommentBtn'", TextView.class);
    editCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields without click handling are looked up and cast in one step.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", RoundedImageView.class);
    target.shopNameTxt = Utils.findRequiredViewAsType(source, R.id.shop_name_txt, "field 'shopNameTxt'", TextView.class);
    target.distanceTxt = Utils.findRequiredViewAsType(source, R.id.distance_txt, "field 'distanceTxt'", TextView.class);
    target.xTxt = Utils.findRequiredViewAsType(source, R.id.x_txt, "field 'xTxt'", TextView.class);
    target.commentCountTxt = Utils.findRequiredViewAsType(source, R.id.comment_count_txt, "field 'commentCountTxt'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.yyTimeTxt = Utils.findRequiredViewAsType(source, R.id.yy_time_txt, "field 'yyTimeTxt'", TextView.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.r_view, "field 'rView'", ImageView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.addressTxt1 = Utils.findRequiredViewAsType(source, R.id.address_txt1, "field 'addressTxt1'", TextView.class);
    // addressBtn is bound as a RelativeLayout, so the address row as a whole is clickable.
    view = Utils.findRequiredView(source, R.id.address_btn, "field 'addressBtn' and method 'onClick'");
    target.addressBtn = Utils.castView(view, R.id.address_btn, "field 'addressBtn'", RelativeLayout.class);
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    // The two load-more buttons share the same onClick as the other buttons; the activity must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.course_load_more_btn, "field 'courseLoadMoreBtn' and method 'onClick'");
    target.courseLoadMoreBtn = Utils.castView(view, R.id.course_load_more_btn, "field 'courseLoadMoreBtn'", TextView.class);
    courseLoadMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teacherRv = Utils.findRequiredViewAsType(source, R.id.teacher_rv, "field 'teacherRv'", RecyclerView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn' and method 'onClick'");
    target.commentLoadMoreBtn = Utils.castView(view, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn'", TextView.class);
    commentLoadMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound so the activity no longer holds layout views through
   * this object.
   */
  @Override
  public void unbind() {
    StoreMainActivity target = this.target;
    // A second call finds target null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips even if a later step throws.
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.yueBtnTxt = null;
    target.zxBtn = null;
    target.telBtn = null;
    target.editCommentBtn = null;
    target.bottomView = null;
    target.imgV = null;
    target.shopNameTxt = null;
    target.distanceTxt = null;
    target.xTxt = null;
    target.commentCountTxt = null;
    target.contentView = null;
    target.yyTimeTxt = null;
    target.rView = null;
    target.addressTxt = null;
    target.addressTxt1 = null;
    target.addressBtn = null;
    target.courseRv = null;
    target.courseLoadMoreBtn = null;
    target.teacherRv = null;
    target.commentRv = null;
    target.commentLoadMoreBtn = null;

    // Listeners are removed from the kept views, not via the activity's fields, which are already
    // null by now.
    yueBtnView.setOnClickListener(null);
    yueBtnView = null;
    zxBtnView.setOnClickListener(null);
    zxBtnView = null;
    telBtnView.setOnClickListener(null);
    telBtnView = null;
    editCommentBtnView.setOnClickListener(null);
    editCommentBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    courseLoadMoreBtnView.setOnClickListener(null);
    courseLoadMoreBtnView = null;
    commentLoadMoreBtnView.setOnClickListener(null);
    commentLoadMoreBtnView = null;
  }
}
