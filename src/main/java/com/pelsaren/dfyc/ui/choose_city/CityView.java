/*
 * Callbacks CityPresenter uses to deliver the city list or an error message to the screen.
 */
package com.pelsaren.dfyc.ui.choose_city;

import com.pelsaren.dfyc.bean.CityListBean;
import com.zzh.exclusive.base.BaseView;

public interface CityView extends BaseView {

    void showError(String msg);

    void showCityList(CityListBean data);
}
