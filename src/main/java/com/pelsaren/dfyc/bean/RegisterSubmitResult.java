/*
 * Carries only an int apply_status, read and written through its getter and setter.
 */
package com.pelsaren.dfyc.bean;

public class RegisterSubmitResult {

    private int apply_status;

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }
}
