/*
 * Connects the course detail activity to its layout. The constructor looks up every bound view by
 * id and stores it in the activity's fields, and six of those views get click listeners that
 * forward to the activity's onClick. unbind reverses this: it clears the activity's view fields,
 * removes the six listeners and marks the binding as used. It can run only once, because target is
 * set to null and a second call throws.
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

public class CourseDetailCanBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private CourseDetailCanBuyActivity target;

  /**
   * Each clickable view is held here so that unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View buyBtnView;

  private View editBtnView;

  private View commentMoreView;

  private View shareBtnView;

  private View collectBtnView;

  private View youhuiBtnView;

  public CourseDetailCanBuyActivity_ViewBinding(final CourseDetailCanBuyActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it. A missing view throws, and the quoted field name is used
    // in the error message.
    target.allPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_price_txt, "field 'allPriceTxt'", TextView.class);
    target.allCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_coupon_price_txt, "field 'allCouponPriceTxt'", TextView.class);
    // A view with a click handler is found first and cast separately, so the raw view can be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", SuperTextView.class);
    buyBtnView = view;
    // The debouncing listener drops a second click that comes in before the first has been
    // handled, so a double tap on buy_btn does not open two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.courseNameView = Utils.findRequiredViewAsType(source, R.id.course_name_view, "field 'courseNameView'", LinearLayout.class);
    target.jsTxt = Utils.findRequiredViewAsType(source, R.id.js_txt, "field 'jsTxt'", TextView.class);
    target.jsTxt1 = Utils.findRequiredViewAsType(source, R.id.js_txt1, "field 'jsTxt1'", TextView.class);
    target.jsTxt2 = Utils.findRequiredViewAsType(source, R.id.js_txt2, "field 'jsTxt2'", TextView.class);
    target.courseInfoView = Utils.findRequiredViewAsType(source, R.id.course_info_view, "field 'courseInfoView'", LinearLayout.class);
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
    // Binds the load-more button the activity shows or hides depending on whether comments came
    // back.
    view = Utils.findRequiredView(source, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn' and method 'onClick'");
    target.commentLoadMoreBtn = Utils.castView(view, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn'", TextView.class);
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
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
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.lView = Utils.findRequiredViewAsType(source, R.id.l_view, "field 'lView'", TextView.class);
    // Binds the coupon label, which onClick uses to open the coupon popup when coupons exist.
    view = Utils.findRequiredView(source, R.id.youhui_txt, "field 'youhuiTxt' and method 'onClick'");
    target.youhuiTxt = Utils.castView(view, R.id.youhui_txt, "field 'youhuiTxt'", TextView.class);
    youhuiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tips_txt, "field 'tipsTxt'", TextView.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailCanBuyActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.allPriceTxt = null;
    target.allCouponPriceTxt = null;
    target.buyBtn = null;
    target.bottomView = null;
    target.courseImg = null;
    target.courseNameTxt = null;
    target.txt1 = null;
    target.txt2 = null;
    target.courseNameView = null;
    target.jsTxt = null;
    target.jsTxt1 = null;
    target.jsTxt2 = null;
    target.courseInfoView = null;
    target.defaultHeadImg = null;
    target.editBtn = null;
    target.commentRv = null;
    target.commentLoadMoreBtn = null;
    target.scrollView = null;
    target.backView = null;
    target.shareBtn = null;
    target.courseCollectBtn = null;
    target.topView = null;
    target.lView = null;
    target.youhuiTxt = null;
    target.tipsTxt = null;
    target.couponRv = null;
    target.rootView = null;

    // Removing each listener drops the views' references back to the activity through the
    // anonymous click listeners.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    youhuiBtnView.setOnClickListener(null);
    youhuiBtnView = null;
  }
}
