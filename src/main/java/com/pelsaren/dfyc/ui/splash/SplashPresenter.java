/*
 * Presenter for the splash screen, typed to SplashView; it adds nothing to BasePresenter.
 */
package com.pelsaren.dfyc.ui.splash;

import com.zzh.exclusive.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> {

}
