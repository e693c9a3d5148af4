/*
 * Callbacks through which CourseSelectionPresenter hands the index data or a failure message to
 * the course screen.
 */
package com.pelsaren.dfyc.ui.fragment.f_course_selection;

import com.pelsaren.dfyc.bean.CourseSelectionIndexBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseSelectionView extends BaseView {

    void showMessage(String msg);

    void showIndex(CourseSelectionIndexBean data);
}
