/*
 * Marker view contract for registration screens; it adds nothing to BaseView.
 */
package com.pelsaren.dfyc.ui.register;

import com.zzh.exclusive.base.BaseView;

public interface RegisterBaseView extends BaseView {


}
