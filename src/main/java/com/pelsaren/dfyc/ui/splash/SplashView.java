/*
 * View contract for the splash screen; it adds no methods to BaseView.
 */
package com.pelsaren.dfyc.ui.splash;

import com.zzh.exclusive.base.BaseView;

public interface SplashView extends BaseView {
}
