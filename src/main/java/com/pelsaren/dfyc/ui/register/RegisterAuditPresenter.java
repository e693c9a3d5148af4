/*
 * Adds no members; all behaviour comes from BasePresenter typed to RegisterBaseView.
 */
package com.pelsaren.dfyc.ui.register;

import com.zzh.exclusive.base.BasePresenter;

public class RegisterAuditPresenter extends BasePresenter<RegisterBaseView> {
}
