/*
 * Holds one store's id and display name, each exposed through a getter for the picker.
 */
package com.pelsaren.dfyc.bean;

/**
 * One store of the chosen city in the registration store picker.
 */
public class RegiStoreBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
