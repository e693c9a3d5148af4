/*
 * Holds a legend entry's name, colour and course count. The count arrives as text rather than as a
 * number.
 */
package com.pelsaren.dfyc.bean;

/**
 * One course type in the check-in schedule legend, with its colour and its number of courses.
 */
public class CourseTypeBean {
    public String name;
    public String colour;
    public String ke_total;

    public String getName() {
        return name;
    }

    public String getColour() {
        return colour;
    }

    public String getKe_total() {
        return ke_total;
    }
}
