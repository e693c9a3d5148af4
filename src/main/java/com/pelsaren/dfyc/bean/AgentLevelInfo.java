/*
 * Wraps a list of AgentBean in a private level field with a plain getter and setter.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class AgentLevelInfo {

    private List<AgentBean> level;

    public List<AgentBean> getLevel() {
        return level;
    }

    public void setLevel(List<AgentBean> level) {
        this.level = level;
    }

}
