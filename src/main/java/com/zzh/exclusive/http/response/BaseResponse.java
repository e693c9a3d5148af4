package com.zzh.exclusive.http.response;

/**
 * The server's answer envelope: status 1 is success, otherwise info is the message to show.
 */
public class BaseResponse<T> {
    public int status;
    public String info;
    public T data;
}
