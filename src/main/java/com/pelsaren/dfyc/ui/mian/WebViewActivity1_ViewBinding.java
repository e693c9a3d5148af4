/*
 * Fills WebViewActivity1's title and container fields from the inflated view, and nulls them in
 * unbind. Each lookup fails if its id is missing or has another view type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.pelsaren.dfyc.ui.mian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class WebViewActivity1_ViewBinding implements Unbinder {
  private WebViewActivity1 target;

  public WebViewActivity1_ViewBinding(WebViewActivity1 target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.mLinearLayout = null;
  }
}
