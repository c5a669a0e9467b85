/*
 * Shows one topic's videos. It reads the ProjectListDao passed as the project extra, asks the
 * server for that topic's columns, then loads the first column's content list into the adapter.
 * The two requests run one after the other because the content list is keyed by a column id that
 * only the first response supplies. Tapping a row sets that video up in the player, and leaving
 * the screen releases all players.
 */
package com.calnedex.dianlicheng.fragment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.calnedex.dianlicheng.Const;
import com.calnedex.dianlicheng.R;
import com.calnedex.dianlicheng.fragment.adapter.MediumTvRecyAdapter;
import com.calnedex.dianlicheng.fragment.bean.ProjectColumn;
import com.calnedex.dianlicheng.fragment.bean.ProjectListDao;
import com.calnedex.dianlicheng.fragment.bean.ProjectTvList;
import com.calnedex.dianlicheng.tools.VolleyHandler;
import com.calnedex.dianlicheng.tools.VolleyHttpRequest;

import java.util.ArrayList;
import java.util.List;

/** 专题视频列表 */
public class ProTvListActivity extends Activity {

    /**
     * Shared by reference with mediumTvRecyAdapter; Volley delivers responses on the main thread,
     * where they append to this list and then notify the adapter.
     */
    private final List<ProjectTvList.ListBean> videoList = new ArrayList<>();
    private MediumTvRecyAdapter mediumTvRecyAdapter;
    private JzvdStd videoPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_tv_list);
        // The project extra is required, because its title and key are read without a null check.
        ProjectListDao project = (ProjectListDao) getIntent().getSerializableExtra("project");
        setTitle(project.getTitle());
        videoPlay = findViewById(R.id.video_play);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mediumTvRecyAdapter = new MediumTvRecyAdapter(this, videoList);
        recyclerView.setAdapter(mediumTvRecyAdapter);
        mediumTvRecyAdapter.setOnItemClickListener(new MediumTvRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                ProjectTvList.ListBean video = videoList.get(position);
                // Sets up the player with this row's video URL and title in normal, non-fullscreen
                // mode.
                videoPlay.setUp(video.getVideo(), video.getTitle(), Jzvd.SCREEN_NORMAL);
            }
        });
        VolleyHttpRequest.String_request(Const.HTTP_HEADSKZ + "/plugin/videospecial-api/column-list?key=" + project.getKey(), new VolleyHandler<String>() {
            @Override
            public void reqSuccess(String res) {
                ProjectColumn[] columns = new Gson().fromJson(res, ProjectColumn[].class);
                // A null or empty column array leaves the list empty; only the first column is
                // ever loaded, so with three columns only columns[0]'s id is requested.
                if (columns != null && columns.length > 0) {
                    getProjectList(columns[0].getId());
                }
            }

            @Override
            public void reqError(String res) {
            }
        });
    }

    private void getProjectList(String key) {
        VolleyHttpRequest.String_request(Const.HTTP_HEADSKZ + "/plugin/videospecial-api/content-list?key=" + key, new VolleyHandler<String>() {
            @Override
            public void reqSuccess(String res) {
                ProjectTvList tvList = new Gson().fromJson(res, ProjectTvList.class);
                if (tvList != null && tvList.getList() != null) {
                    // Appends to whatever rows are already listed instead of replacing them.
                    videoList.addAll(tvList.getList());
                    mediumTvRecyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void reqError(String res) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
