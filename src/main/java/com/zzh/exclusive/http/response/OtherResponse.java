package com.zzh.exclusive.http.response;

/**
 * The server's answer envelope when no data comes back: status 1 is success, info the message.
 */
public class OtherResponse {
    public int status;
    public String info;
}
