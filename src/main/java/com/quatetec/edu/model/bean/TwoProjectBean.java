/*
 * One second-level entry in HomeProjectBean, with its own id, its parent id and a name.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class TwoProjectBean implements Serializable {
    private int id;
    private int parentId;
    private String name;

    public int getId() { return id; }

    public int getParentId() { return parentId; }

    public String getName() { return name; }
}
