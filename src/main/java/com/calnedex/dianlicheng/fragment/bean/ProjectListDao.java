/*
 * One topic with its key and title; it is Serializable so it can travel as an Intent extra to
 * ProTvListActivity.
 */
package com.calnedex.dianlicheng.fragment.bean;

import java.io.Serializable;

public class ProjectListDao implements Serializable {

    private String key;
    private String title;

    public String getKey() { return key; }
    public String getTitle() { return title; }
}
