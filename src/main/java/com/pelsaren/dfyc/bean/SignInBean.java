/*
 * Holds a single text field, so the earned points arrive as a String.
 */
package com.pelsaren.dfyc.bean;

/**
 * Result of a daily sign-in: dot is the points it earned.
 */
public class SignInBean {
    public String dot;

    public String getDot() {
        return dot;
    }
}
