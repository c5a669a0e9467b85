/*
 * Shows a media screen with shortcuts to radio, a digital newspaper page and topic pages, a list
 * of video topics, and a video list whose chosen item plays in an embedded player. On view
 * creation it reads the newspaper link from the application's config and then chains three
 * requests. The chain fetches the topic list, then the column list of the first topic, then the
 * content list of that column's first entry, and the first video of that list goes to the player.
 * Picking a topic in the title list restarts the chain from the column request. projectLists and
 * videoList are shared with the two adapters, so each change is followed by notifyDataSetChanged.
 */
package com.calnedex.dianlicheng.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnedex.dianlicheng.BaseFragment;
import com.calnedex.dianlicheng.Const;
import com.calnedex.dianlicheng.HandApplication;
import com.calnedex.dianlicheng.R;
import com.calnedex.dianlicheng.fragment.adapter.MediumTitleRecyAdapter;
import com.calnedex.dianlicheng.fragment.adapter.MediumTvRecyAdapter;
import com.calnedex.dianlicheng.fragment.bean.AppConfigBean;
import com.calnedex.dianlicheng.fragment.bean.ProjectColumn;
import com.calnedex.dianlicheng.fragment.bean.ProjectDao;
import com.calnedex.dianlicheng.fragment.bean.ProjectListDao;
import com.calnedex.dianlicheng.fragment.bean.ProjectTvList;
import com.calnedex.dianlicheng.fragment.ui.ProTvListActivity;
import com.calnedex.dianlicheng.fragment.ui.ProjectActivity;
import com.calnedex.dianlicheng.fragment.ui.RadioActivity;
import com.calnedex.dianlicheng.fragment.ui.WebviewActivity;
import com.calnedex.dianlicheng.tools.VolleyHandler;
import com.calnedex.dianlicheng.tools.VolleyHttpRequest;
import com.calnedex.dianlicheng.utils.ActivityUtils;
import com.calnedex.dianlicheng.utils.SetThemecolor;
import com.calnedex.dianlicheng.utils.WarnUtils;
import com.calnedex.dianlicheng.view.image.ImageViewRoundOval;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 * 视频
 * 声音
 */
public class MediumFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 电视
     */
    @Bind(R.id.iv_tv)
    ImageView ivTv;
    /**
     * 广播
     */
    @Bind(R.id.iv_meduim)
    ImageView ivMeduim;

    /**
     * 新闻
     */
    @Bind(R.id.iv_newspaper)
    ImageView ivNewspaper;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_recyclerView)
    RecyclerView tvRecyclerView;
    @Bind(R.id.txt_acmore)
    TextView txtAcmore;
    @Bind(R.id.iv_pro_left)
    ImageViewRoundOval ivProLeft;
    @Bind(R.id.iv_pro_right)
    ImageViewRoundOval ivProRight;
    /**
     * The inflated layout is kept across onCreateView calls, so the same view tree is rebound
     * rather than inflated again.
     */
    private View mView;

    @Bind(R.id.video_play)
    JzvdStd videoPlay;

    List<AppConfigBean.Module.Channel> channel = new ArrayList<>();
    private MediumTitleRecyAdapter mediumTitleRecyAdapter;
    /**
     * Topic list shared with the title adapter; its first and second entries also back the left
     * and right project images.
     */
    List<ProjectListDao> projectLists = new ArrayList<>();
    private String list_api;
    private MediumTvRecyAdapter mediumTvRecyAdapter;
    /**
     * Videos of the current column, shared with the TV adapter and read by position when a row is
     * clicked.
     */
    List<ProjectTvList.ListBean> videoList = new ArrayList<>();
    /**
     * Stays empty unless initData finds a link; an empty value makes the newspaper click show a
     * toast instead of opening a page.
     */
    private String newspaperUrl = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only once keeps the same view across recreations of the fragment's view, while
        // the fields are still bound again on every call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_medium, null);
        }
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initData sends the first request, and its callbacks use the adapters that initView
        // creates.
        initData();
        initView();
    }

    private void initData() {
        // Every module is scanned, so if several have the matching title the last one's link wins;
        // a missing plusdata or link leaves the URL empty.
        List<AppConfigBean.Module> modules = HandApplication.getInstance().appConfigBean.getModules()    ;
        for(int i=0;i<modules.size();i++)
        {
            if(modules.get(i).getTitle().equals("数字报"))
            {
                newspaperUrl = modules.get(i).getPlusdata() == null||modules.get(i).getPlusdata().getLink() == null ?"":modules.get(i).getPlusdata().getLink();
            }
        }
        getProject();

    }

    /**
     * Releases anything playing in either player library before loading the chosen item. An empty
     * video URL only shows the item's picture in the thumbnail. Otherwise the player is set up
     * with the URL, an empty title and mode 0, and the picture becomes its thumbnail.
     */
    private void playVideo(ProjectTvList.ListBean list) {
        Log.d("playVideo", "video:" + list.getVideo());
        Jzvd.releaseAllVideos();
        JCVideoPlayerStandard.releaseAllVideos();
        // A global player flag, switched off before each playback setup.
        Jzvd.SAVE_PROGRESS = false;
        if (list.getVideo().isEmpty()) {

            Glide.with(MediumFragment.this).load(list.getPic()).fitCenter().placeholder(R.drawable.load_default).into(videoPlay.thumbImageView);
        } else {
            videoPlay.setUp(list.getVideo()
                    , "", 0);

            // The thumbnail is stretched and tinted with the theme colour before Glide loads the
            // picture into it.
            videoPlay.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            SetThemecolor.setPicThemcolor(videoPlay.thumbImageView);
            Glide.with(MediumFragment.this).load(list.getPic()).fitCenter().placeholder(R.drawable.load_default).into(videoPlay.thumbImageView);
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mediumTitleRecyAdapter = new MediumTitleRecyAdapter(getActivity(), projectLists);
        recyclerView.setAdapter(mediumTitleRecyAdapter);
        initTvRecy();
        // A click on a topic reloads its columns; getProjectColumn empties videoList and then
        // fetches the first column's videos.
        mediumTitleRecyAdapter.setOnItemClickListener(new MediumTitleRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {

                getProjectColumn(projectLists.get(position).getKey());
            }
        });

        SetThemecolor.setPicThemcolor(ivTv);
        SetThemecolor.setPicThemcolor(ivMeduim);
        SetThemecolor.setPicThemcolor(ivNewspaper);
        ivTv.setOnClickListener(this);
        ivMeduim.setOnClickListener(this);
        ivNewspaper.setOnClickListener(this);
        ivProLeft.setOnClickListener(this);
        ivProRight.setOnClickListener(this);
        txtAcmore.setOnClickListener(this);
    }

    private void initTvRecy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        tvRecyclerView.setLayoutManager(linearLayoutManager);
        mediumTvRecyAdapter = new MediumTvRecyAdapter(getActivity(), videoList);
        tvRecyclerView.setAdapter(mediumTvRecyAdapter);

        // Clicking a video row plays that row's item in the single player above the list.
        mediumTvRecyAdapter.setOnItemClickListener(new MediumTvRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(int position) {
                ProjectTvList.ListBean list = videoList.get(position);
                playVideo(list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle per click carries the extras for whichever page gets opened.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_meduim:

                ActivityUtils.to(getActivity(), RadioActivity.class);
                break;
            case R.id.iv_newspaper:
                // newspaperUrl is empty when the config has no link, so the user gets a toast
                // instead of a blank web page.
                if(TextUtils.isEmpty(newspaperUrl)){
                    WarnUtils.toast(getActivity(),"数字报暂未配置");
                }else{
                    bundle.putString("url", newspaperUrl);
                    bundle.putString("title", "数字报");
                    ActivityUtils.to(getActivity(), WebviewActivity.class, bundle);
                }



                break;
            case R.id.iv_pro_left:
                // The left image opens the first topic and the right one the second; each does
                // nothing while the list holds fewer topics than that.
                if (projectLists != null && projectLists.size() > 0) {
                    bundle.putSerializable("project", projectLists.get(0));
                    ActivityUtils.to(getActivity(), ProTvListActivity.class, bundle);
                }


                break;
            case R.id.iv_pro_right:

                if (projectLists != null && projectLists.size() > 1) {
                    bundle.putSerializable("project", projectLists.get(1));
                    ActivityUtils.to(getActivity(), ProTvListActivity.class, bundle);
                }

                break;
            case R.id.txt_acmore:

                ActivityUtils.to(getActivity(), ProjectActivity.class);
                break;
        }
    }
    /**
     * 专题接口
     */
    private void getProject() {

        showProgressDialog();
        // Cleared before the request so a reload doesn't append duplicates to the topics already
        // shown.
        projectLists.clear();
        String url = Const.HTTP_HEADSKZ + "/plugin/videospecial-api/list";
        Log.d("视频地址", "getProject: " + url);


        VolleyHttpRequest.String_request(url, new VolleyHandler<String>() {

            @Override
            public void reqSuccess(String res) {

                try {

                    Gson gson = new Gson();
                    Type type = new TypeToken<ProjectDao>() {
                    }.getType();
                    ProjectDao projectDao = gson.fromJson(res, type);
                    // A response with invalid JSON or without a list throws here, and the catch
                    // hides the dialog instead of continuing the chain.
                    projectLists.addAll(projectDao.getList());
                    if (projectLists != null && projectLists.size() > 0) {
                        mediumTitleRecyAdapter.notifyDataSetChanged();
                        // The dialog is left up at this point; the later requests in the chain
                        // hide it when they end.
                        getProjectColumn(projectLists.get(0).getKey());
                    } else {
                        hideProgressDialog();
                    }


                } catch (Exception e) {
                    hideProgressDialog();
                }
            }
            @Override
            public void reqError(String res) {
                hideProgressDialog();
            }
        });

    }
    /**
     * 视频专题分类列表
     */
    private void getProjectList(String key) {
        // Fetches the videos of one column into videoList and starts the first one.
        showProgressDialog();

        String url = Const.HTTP_HEADSKZ  + "/plugin/videospecial-api/content-list?key=" + key;
        Log.d("视频地址", "getProject: " + url);


        VolleyHttpRequest.String_request(url, new VolleyHandler<String>() {

            @Override
            public void reqSuccess(String res) {

                if (res != null) {
                    videoList.clear();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ProjectTvList>() {
                    }.getType();
                    ProjectTvList speciallist = gson.fromJson(res, type);
                    if (speciallist != null && speciallist.getList() != null) {
                        videoList.addAll(speciallist.getList());
                        mediumTvRecyAdapter.notifyDataSetChanged();
                        // isAdded keeps playback from starting when the response arrives after the
                        // fragment has left its activity, since Glide is given this fragment.
                        if (videoList != null && videoList.size() > 0 && isAdded()) {
                            playVideo(videoList.get(0));
                        }
                    }

                }

                // Reached on every success path, including a null response or an empty list, so
                // the dialog never stays up after a reply.
                hideProgressDialog();
            }

            @Override
            public void reqError(String res) {
                hideProgressDialog();
            }
        });

    }
    /**
     * 专题分类接口
     */
    private void getProjectColumn(String key) {
        showProgressDialog();
        String url = Const.HTTP_HEADSKZ + "/plugin/videospecial-api/column-list?key=" + key;
        Log.d("视频地址", "getProject: " + url);

        VolleyHttpRequest.String_request(url, new VolleyHandler<String>() {

            @Override
            public void reqSuccess(String res) {


                if (res != null) {
                    // The previous topic's videos leave the list when its column list arrives.
                    videoList.clear();
                    mediumTvRecyAdapter.notifyDataSetChanged();

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ProjectColumn>>() {
                    }.getType();
                    // The body is a JSON array of columns; only the first column's id is used to
                    // fetch videos.
                    List<ProjectColumn> projectColumnList = gson.fromJson(res, type);
                    if (projectColumnList != null && projectColumnList.size() > 0) {
                        getProjectList(projectColumnList.get(0).getId());
                    } else {
                        hideProgressDialog();
                    }
                } else {
                    hideProgressDialog();
                }


            }

            @Override
            public void reqError(String res) {
                hideProgressDialog();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback in both player libraries whenever the fragment is paused.
        Jzvd.releaseAllVideos();
        JCVideoPlayerStandard.releaseAllVideos();
    }
}
