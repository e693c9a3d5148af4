/*
 * Binds ArticleMainActivity's fields to the views under source by id, and sends clicks on
 * go_detail_btn to target.onClick through a debouncing listener. unbind reverses this: it clears
 * every field, removes the click listener and drops the kept button reference. unbind can succeed
 * only once.
 */
package com.pelsaren.dfyc.ui.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class ArticleMainActivity_ViewBinding implements Unbinder {
  private ArticleMainActivity target;

  /**
   * The button is kept here so unbind can still reach it and remove its listener after
   * target.goDetailBtn has been nulled.
   */
  private View goDetailView;

  public ArticleMainActivity_ViewBinding(final ArticleMainActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.newTxt = Utils.findRequiredViewAsType(source, R.id.new_txt, "field 'newTxt'", TextView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.newContentTxt = Utils.findRequiredViewAsType(source, R.id.new_content_txt, "field 'newContentTxt'", TextView.class);
    // The button is fetched as a plain View first because it serves both the field and the click
    // method; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.go_detail_btn, "field 'goDetailBtn' and method 'onClick'");
    target.goDetailBtn = Utils.castView(view, R.id.go_detail_btn, "field 'goDetailBtn'", TextView.class);
    goDetailView = view;
    // Clicks that follow too quickly on an earlier one are ignored, so a quick double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.sortRv = Utils.findRequiredViewAsType(source, R.id.sort_rv, "field 'sortRv'", RecyclerView.class);
    target.articleRv = Utils.findRequiredViewAsType(source, R.id.article_rv, "field 'articleRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleMainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.newTxt = null;
    target.bannerImg = null;
    target.newContentTxt = null;
    target.goDetailBtn = null;
    target.sortRv = null;
    target.articleRv = null;
    target.refreshLayout = null;

    // The anonymous listener holds target, so it is removed to stop the view keeping the activity
    // reachable.
    goDetailView.setOnClickListener(null);
    goDetailView = null;
  }
}
