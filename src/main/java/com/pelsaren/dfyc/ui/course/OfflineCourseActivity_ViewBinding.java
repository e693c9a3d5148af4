/*
 * Binds four OfflineCourseActivity views by id into the activity's fields and clears them again on
 * unbind. Construction and unbind form one pair: a second unbind throws, because the target
 * reference is already null.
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

public class OfflineCourseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the binding is live.
     */
    private OfflineCourseActivity target;

    public OfflineCourseActivity_ViewBinding(OfflineCourseActivity target, View source) {
        this.target = target;

        // Throws if the id is absent under source or the view has another type; the quoted text
        // names the field in that message.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OfflineCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.courseRv = null;
        target.refreshLayout = null;
    }
}
