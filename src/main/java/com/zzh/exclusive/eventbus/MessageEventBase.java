package com.zzh.exclusive.eventbus;

/**
 * An EventBus message: code says what happened, data carries what goes with it.
 */
public class MessageEventBase<T> {
    public int code;
    public T data;

    public MessageEventBase(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
