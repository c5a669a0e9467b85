/*
 * Binds a topic's videos to TitleRecyAdapter rows by showing each ProjectTvList.ListBean's title;
 * the row layout and click handling come from the base class.
 */
package com.calnedex.dianlicheng.fragment.adapter;

import android.content.Context;

import com.calnedex.dianlicheng.fragment.bean.ProjectTvList;

import java.util.List;

/** 专题视频列表 */
public class MediumTvRecyAdapter extends TitleRecyAdapter<ProjectTvList.ListBean> {

    public MediumTvRecyAdapter(Context context, List<ProjectTvList.ListBean> list) {
        super(context, list);
    }

    @Override
    String getTitle(ProjectTvList.ListBean item) {
        return item.getTitle();
    }
}
