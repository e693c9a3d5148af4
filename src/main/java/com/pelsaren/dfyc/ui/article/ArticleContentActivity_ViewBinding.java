/*
 * Connects ArticleContentActivity's webView and titleTxt fields to the views with matching ids
 * under source, and clears them again on unbind.
 */
package com.pelsaren.dfyc.ui.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class ArticleContentActivity_ViewBinding implements Unbinder {
  private ArticleContentActivity target;

  public ArticleContentActivity_ViewBinding(ArticleContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleContentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTxt = null;
  }
}
