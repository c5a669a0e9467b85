/*
 * Gson target for one column entry, of which only the id is read.
 */
package com.calnedex.dianlicheng.fragment.bean;

public class ProjectColumn {

    private String id;

    public String getId() { return id; }
}
