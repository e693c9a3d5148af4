/*
 * A selectable time slot. The constructor sets only name and is_check, so id stays null until
 * something assigns it.
 */
package com.pelsaren.dfyc.bean;

public class YuyueTimeBean {
    public YuyueTimeBean(String name, boolean is_check){
        this.name = name;
        this.is_check = is_check;
    }
    public String id;
    public String name;
    public boolean is_check;
}
