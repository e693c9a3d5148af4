/*
 * Wraps a list of dates held as text strings, not parsed date objects.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class SignDateBean {
    public List<String> list;//存放已经签到的日期,格式为2020年3月17日
}
