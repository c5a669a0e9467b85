/*
 * Binds a list of topics to TitleRecyAdapter rows by showing each ProjectListDao's title; the row
 * layout and click handling come from the base class.
 */
package com.calnedex.dianlicheng.fragment.adapter;

import android.content.Context;

import com.calnedex.dianlicheng.fragment.bean.ProjectListDao;

import java.util.List;

/** 专题列表 */
public class MediumTitleRecyAdapter extends TitleRecyAdapter<ProjectListDao> {

    public MediumTitleRecyAdapter(Context context, List<ProjectListDao> list) {
        super(context, list);
    }

    @Override
    String getTitle(ProjectListDao item) {
        return item.getTitle();
    }
}
