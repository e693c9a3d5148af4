/*
 * Copies eight views from a CourseSortMainActivity layout into that activity's fields, finding
 * each by resource id, and nulls the same fields on unbind. The activity reads those fields
 * directly, so the constructor must run before they are used, and unbind may be called only once.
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

public class CourseSortMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on it.
     */
    private CourseSortMainActivity target;

    public CourseSortMainActivity_ViewBinding(CourseSortMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.difficultyRv = Utils.findRequiredViewAsType(source, R.id.difficulty_rv, "field 'difficultyRv'", RecyclerView.class);
        target.durationRv = Utils.findRequiredViewAsType(source, R.id.duration_rv, "field 'durationRv'", RecyclerView.class);
        target.partRv = Utils.findRequiredViewAsType(source, R.id.part_rv, "field 'partRv'", RecyclerView.class);
        target.courseLimitRv = Utils.findRequiredViewAsType(source, R.id.course_limit_rv, "field 'courseLimitRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseSortMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws at the check above instead of
        // running again.
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.courseRv = null;
        target.refreshLayout = null;
        target.difficultyRv = null;
        target.durationRv = null;
        target.partRv = null;
        target.courseLimitRv = null;
    }
}
