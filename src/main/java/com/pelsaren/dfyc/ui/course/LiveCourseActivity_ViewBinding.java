/*
 * Finds the five views LiveCourseActivity uses by resource id and assigns them to its fields, then
 * nulls those fields on unbind. The fields stay null until the constructor runs. Because the
 * target reference is dropped on the first unbind, a second unbind throws IllegalStateException.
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

public class LiveCourseActivity_ViewBinding implements Unbinder {
    private LiveCourseActivity target;

    public LiveCourseActivity_ViewBinding(LiveCourseActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, and the error names the
        // field using the quoted string.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.jqLiveCourseRv = Utils.findRequiredViewAsType(source, R.id.jq_live_course_rv, "field 'jqLiveCourseRv'", RecyclerView.class);
        target.msCourseRv = Utils.findRequiredViewAsType(source, R.id.ms_course_rv, "field 'msCourseRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated call fails at the check above.
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.jqLiveCourseRv = null;
        target.msCourseRv = null;
        target.refreshLayout = null;
    }
}
