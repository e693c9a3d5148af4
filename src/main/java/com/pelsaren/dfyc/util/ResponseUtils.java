/*
 * Keeps the success check in one place, so every caller compares a response status against the
 * same constant.
 */
package com.pelsaren.dfyc.util;

/**
 * The server answers with an envelope whose status is 1 on success. Any other value is a failure,
 * and its info text is what the page shows.
 */
public class ResponseUtils {
    public static final int SUCCESS = 1;

    public static boolean isSuccess(int status) {
        return status == SUCCESS;
    }
}
