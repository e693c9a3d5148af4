/*
 * Assigns the five views OnlineCourseActivity uses, including the chip strip courseLimitRv, from
 * its layout into the activity's fields by resource id, and nulls them on unbind. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.pelsaren.dfyc.ui.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class OnlineCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind.
     */
    private OnlineCourseActivity target;

    public OnlineCourseActivity_ViewBinding(OnlineCourseActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing under source or the view has a different
        // class, and the error names the field using the quoted string.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.courseLimitRv = Utils.findRequiredViewAsType(source, R.id.course_limit_rv, "field 'courseLimitRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnlineCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.courseRv = null;
        target.refreshLayout = null;
        target.courseLimitRv = null;
    }
}
