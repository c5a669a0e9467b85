/*
 * Lists every topic from the server's videospecial list endpoint in a RecyclerView built in code;
 * tapping a topic opens ProTvListActivity with that ProjectListDao as the project extra.
 */
package com.calnedex.dianlicheng.fragment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnedex.dianlicheng.Const;
import com.calnedex.dianlicheng.fragment.adapter.MediumTitleRecyAdapter;
import com.calnedex.dianlicheng.fragment.bean.ProjectDao;
import com.calnedex.dianlicheng.fragment.bean.ProjectListDao;
import com.calnedex.dianlicheng.tools.VolleyHandler;
import com.calnedex.dianlicheng.tools.VolleyHttpRequest;
import com.calnedex.dianlicheng.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/** 全部专题 */
public class ProjectActivity extends Activity {

    /**
     * Backing list shared with the adapter, filled from the single list response.
     */
    private final List<ProjectListDao> projectLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final MediumTitleRecyAdapter adapter = new MediumTitleRecyAdapter(this, projectLists);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        adapter.setOnItemClickListener(new MediumTitleRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                Bundle bundle = new Bundle();
                // The position comes from getAdapterPosition in TitleRecyAdapter, so it indexes
                // this same list.
                bundle.putSerializable("project", projectLists.get(position));
                ActivityUtils.to(ProjectActivity.this, ProTvListActivity.class, bundle);
            }
        });
        VolleyHttpRequest.String_request(Const.HTTP_HEADSKZ + "/plugin/videospecial-api/list", new VolleyHandler<String>() {
            @Override
            public void reqSuccess(String res) {
                // Appends the parsed topics, then notifies the adapter so the rows appear; a
                // response listing three topics yields three rows.
                projectLists.addAll(new Gson().fromJson(res, ProjectDao.class).getList());
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the list empty and shows nothing.
            @Override
            public void reqError(String res) {
            }
        });
    }
}
