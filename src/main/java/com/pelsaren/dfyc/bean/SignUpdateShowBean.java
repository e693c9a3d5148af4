/*
 * Pairs a course id with a course name as two plain string fields, with no behavior.
 */
package com.pelsaren.dfyc.bean;

public class SignUpdateShowBean {
    public String kid;
    public String kc_name;
}
