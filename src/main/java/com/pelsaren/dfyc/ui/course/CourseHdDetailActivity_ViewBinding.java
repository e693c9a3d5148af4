/*
 * Connects CourseHdDetailActivity's annotated fields and its onClick method to the views under a
 * layout root. The constructor looks up each id, casts the view to the field's type and assigns
 * it. The apply, consult and share views also get a click listener that forwards to
 * target.onClick. unbind reverses all of this and can run only once.
 */
package com.pelsaren.dfyc.ui.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class CourseHdDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    private CourseHdDetailActivity target;

    /**
     * The three clickable views are kept in their own fields so unbind can detach their listeners
     * after the target's fields are nulled.
     */
    private View applyBtnView;
    private View consultBtnView;
    private View shareBtnView;

    public CourseHdDetailActivity_ViewBinding(final CourseHdDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onClick'");
        target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", SuperTextView.class);
        applyBtnView = view;
        // The debouncing listener ignores rapid repeat clicks. It then calls onClick with the
        // clicked view, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.consult_btn, "field 'consultBtn' and method 'onClick'");
        target.consultBtn = Utils.castView(view, R.id.consult_btn, "field 'consultBtn'", SuperTextView.class);
        consultBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click handler, so each is found and cast in a single call.
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", ImageView.class);
        target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
        target.courseNameView = Utils.findRequiredViewAsType(source, R.id.course_name_view, "field 'courseNameView'", LinearLayout.class);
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
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source,R.id.web_view,"field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CourseHdDetailActivity target = this.target;
        // A second unbind call fails here, before any cleared field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.applyBtn = null;
        target.consultBtn = null;
        target.bottomView = null;
        target.courseImg = null;
        target.courseNameTxt = null;
        target.timeTxt = null;
        target.countTxt = null;
        target.courseNameView = null;
        target.scrollView = null;
        target.backView = null;
        target.shareBtn = null;
        target.topView = null;
        target.rootView = null;
        target.webView = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        applyBtnView.setOnClickListener(null);
        applyBtnView = null;
        consultBtnView.setOnClickListener(null);
        consultBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}
