/*
 * Holds one agent level's id and display name, both read through plain getters.
 */
package com.pelsaren.dfyc.bean;

/**
 * One agent level offered in the application form.
 */
public class AgentBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
