/*
 * Gson target for the topic-list response, holding its list of topics.
 */
package com.calnedex.dianlicheng.fragment.bean;

import java.util.List;

public class ProjectDao {

    private List<ProjectListDao> list;

    public List<ProjectListDao> getList() { return list; }
}
