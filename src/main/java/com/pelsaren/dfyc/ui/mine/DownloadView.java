/*
 * Receives download pages in the course list bean, or the list error, each tagged with the
 * caller's loadMore value.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.zzh.exclusive.base.BaseView;

public interface DownloadView extends BaseView {
    void showDownloads(MyCollectCourseListBean myCollectCourseListBean, int loadMore);

    void showListError(String errorMsg, int loadMore);
}
