/*
 * Holds a schedule day's title, its display colour and its check-in flag, each read back through
 * its own getter.
 */
package com.pelsaren.dfyc.bean;

/**
 * One day of the check-in schedule. is_daka is 1 once that day is checked in; colour is a
 * "#RRGGBB" string.
 */
public class CourseTableBean {
    public String title;
    public String colour;
    public int is_daka;

    public String getTitle() {
        return title;
    }

    public String getColour() {
        return colour;
    }

    public int getIs_daka() {
        return is_daka;
    }
}
