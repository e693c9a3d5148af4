// Stand-in for CalendarView 3.7.x's Calendar bean (com.haibin.calendarview, com.haibin:calendarview
// 3.7.1), not served here: a day (month 1-12) with its scheme mark. toString() is the library's key
// format, year + zero-padded month + zero-padded day (e.g. "20201205"), as setSchemeDate's map keys.
package com.haibin.calendarview;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
