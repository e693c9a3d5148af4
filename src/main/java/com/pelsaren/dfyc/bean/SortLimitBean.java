/*
 * A selectable option with an id, a display name and a chosen flag. All three are set by the
 * single constructor, so the class has no no-argument constructor.
 */
package com.pelsaren.dfyc.bean;

public class SortLimitBean {
    public SortLimitBean(String id, String name, boolean is_choose){
        this.id = id;
        this.name = name;
        this.is_choose = is_choose;
    }
    public String id;
    public String name;
    public boolean is_choose;
}
