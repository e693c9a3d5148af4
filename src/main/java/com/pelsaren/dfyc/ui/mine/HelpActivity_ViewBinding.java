/*
 * Wires HelpActivity to its layout. The constructor looks up nine views by id and stores them in
 * the activity's fields, and gives tel_btn and kf_btn click listeners that forward to the
 * activity's onClick. unbind releases all of this once; a second call throws
 * IllegalStateException.
 */
package com.pelsaren.dfyc.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View telBtnView;

  private View kfBtnView;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type, so the
    // button is stored only if it really is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.tel_btn, "field 'telBtn' and method 'onClick'");
    target.telBtn = Utils.castView(view, R.id.tel_btn, "field 'telBtn'", SuperTextView.class);
    telBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_btn, "field 'kfBtn' and method 'onClick'");
    target.kfBtn = Utils.castView(view, R.id.kf_btn, "field 'kfBtn'", SuperTextView.class);
    kfBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.wtRv = Utils.findRequiredViewAsType(source, R.id.wt_rv, "field 'wtRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Target is read and nulled first, so a repeated unbind fails at once instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telBtn = null;
    target.kfBtn = null;
    target.bottomView = null;
    target.wtRv = null;
    target.contentRv = null;
    target.backView = null;
    target.titleTxt = null;
    target.topView = null;
    target.rootView = null;

    telBtnView.setOnClickListener(null);
    telBtnView = null;
    kfBtnView.setOnClickListener(null);
    kfBtnView = null;
  }
}
