/*
 * Holds one navigation entry's id, name and thumbnail text together with an integer type. All
 * fields are public and are also exposed through getters.
 */
package com.pelsaren.dfyc.bean;

/**
 * One course category in the course page's navigation strip. type 1 opens the category list, type
 * 2 the offline courses.
 */
public class CourseCateBean {
    public String id;
    public String name;
    public String thumb;
    public int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getType() {
        return type;
    }
}
