/*
 * Binds IssueDynamicActivity's seven views and sends clicks on the publish button and the video
 * delete icon to its OnClick method. The constructor fills the activity fields from the inflated
 * root and keeps both clickable views, so unbind can detach their listeners. Clicks pass through
 * DebouncingOnClickListener, which drops quick repeat clicks, so a double tap on publish does not
 * start two upload runs. unbind nulls every field and listener and works only once.
 */
package com.pelsaren.dfyc.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;
import com.yzs.imageshowpickerview.ImageShowPickerView;

public class IssueDynamicActivity_ViewBinding implements Unbinder {
  private IssueDynamicActivity target;

  /**
   * Held only so unbind can remove the publish button's listener.
   */
  private View viewIssue;

  private View viewDelVideo;

  public IssueDynamicActivity_ViewBinding(final IssueDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
    target.etTxt = Utils.findRequiredViewAsType(source, R.id.edit_dynamic_content, "field 'etTxt'", EditText.class);
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.imageShowPickerView_issue, "field 'pickerView'", ImageShowPickerView.class);
    target.flIssueVideo = Utils.findRequiredViewAsType(source, R.id.fl_issue_video, "field 'flIssueVideo'", FrameLayout.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    // The description names the bound method, and it appears in the exception thrown if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_issue, "method 'OnClick'");
    viewIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_asBtn_del_video, "method 'OnClick'");
    viewDelVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueDynamicActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.etTxt = null;
    target.pickerView = null;
    target.flIssueVideo = null;
    target.ivVideoCover = null;
    target.tvVideoDuration = null;

    // The listeners capture target, so removing them cuts the views' link back to the activity.
    viewIssue.setOnClickListener(null);
    viewIssue = null;
    viewDelVideo.setOnClickListener(null);
    viewDelVideo = null;
  }
}
