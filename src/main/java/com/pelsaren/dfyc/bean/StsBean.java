/*
 * Holds a set of temporary credentials and their expiry and status code, with capitalized field
 * names that any mapping by name must match exactly.
 */
package com.pelsaren.dfyc.bean;

public class StsBean {

    public String SecurityToken;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String StatusCode;
}
