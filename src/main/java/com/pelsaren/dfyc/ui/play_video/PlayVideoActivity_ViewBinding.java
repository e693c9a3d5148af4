/*
 * Connects PlayVideoActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id, checks its type and stores it on the activity. For the four
 * clickable views, it also installs a listener that forwards to the activity's onClick. Those
 * clickable views are kept here so unbind can remove their listeners. unbind clears every bound
 * field on the activity and throws if called a second time.
 */
package com.pelsaren.dfyc.ui.play_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelsaren.dfyc.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are gone.
   */
  private PlayVideoActivity target;

  private View bottomBtnView;
  private View tipsViewView;
  private View cancelBtnView;
  private View confirmBtnView;

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout mismatch fails at bind time rather than as a later null.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    // Each clickable view is found once, cast for the activity field, and also kept in its own
    // field here so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the view to onClick, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_view, "field 'tipsView' and method 'onClick'");
    target.tipsView = Utils.castView(view, R.id.tips_view, "field 'tipsView'", LinearLayout.class);
    tipsViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", SuperTextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", SuperTextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tcView = Utils.findRequiredViewAsType(source, R.id.tc_view, "field 'tcView'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Reading target into a local and nulling the field first means a repeated call throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.topView = null;
    target.rootView = null;
    target.txt1 = null;
    target.txt2 = null;
    target.bottomBtn = null;
    target.tipsView = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.tcView = null;
    target.backImg = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    tipsViewView.setOnClickListener(null);
    tipsViewView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
