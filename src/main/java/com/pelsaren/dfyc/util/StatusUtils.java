/*
 * Passes the check to ResponseUtils, so both classes always give the same answer for a status.
 */
package com.pelsaren.dfyc.util;

/**
 * Same success rule as ResponseUtils: status 1 is success, anything else a failure.
 */
public class StatusUtils {

    public static boolean isSuccess(int status) {
        return ResponseUtils.isSuccess(status);
    }
}
