/*
 * Shows a paged list of picture articles from a remote feed and opens a gallery page for a tapped
 * item. The view is inflated once and kept. Each onActivityCreated finds the list, attaches
 * listeners and a new adapter over voGlobal, and loads page 1. initdata sends one request per page
 * through a StringRequest subclass that decodes bodies as UTF-8. Page 1 replaces voGlobal, later
 * pages append to it, and a failed load moves page back by one, never below 1. Pull to refresh and
 * load more both go through initdata.
 */
package com.calnedex.dianlicheng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.calnedex.dianlicheng.Const;
import com.calnedex.dianlicheng.R;
import com.calnedex.dianlicheng.fragment.adapter.MeiTuAdapter;
import com.calnedex.dianlicheng.fragment.bean.MeiTuBean;
import com.calnedex.dianlicheng.fragment.ui.MeiTuActivity;
import com.calnedex.dianlicheng.tools.VolleyHttpRequest;
import com.calnedex.dianlicheng.utils.ActivityUtils;
import com.calnedex.dianlicheng.utils.WarnUtils;
import com.calnedex.dianlicheng.view.PullRefreshListView;
import com.calnedex.dianlicheng.view.ViewPaperListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MeiTuFragment extends Fragment implements AdapterView.OnItemClickListener, PullRefreshListView.OnRefreshListener, PullRefreshListView.OnLoadMoreListener {


    public static final String TAG = "MeiTuFragment";
    private View mImage;

    private ViewPaperListView listView;

    /**
     * Articles from all loaded pages in order, shared with the adapter and indexed by onItemClick.
     */
    private List<MeiTuBean.DataBeanX.ArticleBean.DataBean> voGlobal = new ArrayList<>();
    private MeiTuAdapter listAdapter;
    /**
     * Last page requested; load more increments it before sending, so it can run ahead of what
     * actually loaded until a failure sets it back.
     */
    private int page = 1;
    /**
     * Reused on each click: it is cleared, filled with the item's non-null pictures, then passed
     * in the bundle.
     */
    private List imgList = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mImage == null) {
            mImage = inflater.inflate(R.layout.fragment_project, container, false);
        }
        return mImage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs on each onActivityCreated. It sets a new adapter and loads page 1 again.
        if (mImage != null) {
            findViewById();
        }
    }

    private void findViewById() {
        listView = mImage.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setOnRefreshListener(this);
        listAdapter = new MeiTuAdapter(getActivity(), voGlobal);
        listView.setAdapter(listAdapter);
        page = 1;
        initdata(page);

    }

    private void initdata(final int p) {
        // Shows the refresh indicator for every load, load-more pages included.
        listView.onRefreshStart();
        // The page number is the only varying part of the URL; the column id and the other query
        // values are fixed.
        String listurl = Const.HTTP_MEITU + "/v3/api/articles?column_id=ad3f17a02dfe46b182ee1963335e0451&hide_top=0&page=" + p + "&paiketype=0";
        MyStringRequest request = new MyStringRequest(listurl,
                // 成功回调
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        Type type = new TypeToken<MeiTuBean>() {
                        }.getType();
                        // p is the page this call asked for, not the current field, so a reply for
                        // page 1 always clears the list even if page changed meanwhile.
                        if (p == 1) {
                            voGlobal.clear();
                            listView.onRefreshComplete();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                        Gson gson = new Gson();
                        try {
                            MeiTuBean meiTuBean = gson.fromJson(s, type);
                            voGlobal.addAll(meiTuBean.getData().getArticle().getData());
                        } catch (Exception e) {
                            // Example: a failed parse for page 3 sets page to 2, so the next load
                            // more asks for page 3 again; for page 1 it stays 1.
                            page = Math.max(1, p - 1);
                            WarnUtils.toast(getActivity(), "获取数据失败" + e);
                        }

                        // Runs on success and on parse failure alike, so a cleared page 1 shows as
                        // empty after a bad reply.
                        listAdapter.notifyDataSetChanged();
                    }
                },
                // 失败回调
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Both indicators are stopped because this callback can't tell whether a
                        // refresh or a load more started the request.
                        page = Math.max(1, p - 1);
                        listView.onRefreshComplete();
                        listView.onLoadMoreComplete();
                        WarnUtils.toast(getActivity(), "获取数据失败" + error);
                    }
                });
        // 添加到请求队列
        VolleyHttpRequest.add(request);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        imgList.clear();
        Bundle bundle = new Bundle();
        Log.d(TAG, "onItemClick: " + position);
        // List positions are one ahead of voGlobal: position 1 shows voGlobal[0].
        if (voGlobal.get(position - 1).getPic0() != null) {

            imgList.add(voGlobal.get(position - 1).getPic0());
        }

        if (voGlobal.get(position - 1).getPic1() != null) {

            imgList.add(voGlobal.get(position - 1).getPic1());
        }

        if (voGlobal.get(position - 1).getPic2() != null) {

            imgList.add(voGlobal.get(position - 1).getPic2());
        }

        if (voGlobal.get(position - 1).getPic3() != null) {

            imgList.add(voGlobal.get(position - 1).getPic3());
        }

        if (voGlobal.get(position - 1).getPic4() != null) {

            imgList.add(voGlobal.get(position - 1).getPic4());
        }


        // The five picture fields are collected in order pic0 to pic4 with nulls skipped, so the
        // bundle holds between zero and five entries.
        bundle.putParcelableArrayList("img", (ArrayList) imgList);
        bundle.putString("originalauthor", voGlobal.get(position - 1).getOriginalauthor());
        ActivityUtils.to(getActivity(), MeiTuActivity.class, bundle);
        Log.d(TAG, "onItemClick: " + voGlobal.get(position - 1).getTitle());
    }


    @Override
    public void onLoadMore() {
        // page is advanced before the request, and set back if the request fails.
        page++;
        initdata(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }
    @Override
    public void onRefresh() {
        // Clears the list before the request so the old rows vanish at once; initdata clears it
        // again when page 1 arrives.
        voGlobal.clear();
        listAdapter.notifyDataSetChanged();
        page = 1;
        initdata(page);
    }


    /**
     * Decodes the body as UTF-8 whatever charset the response declares, while still building cache
     * entries from its headers.
     */
    public class MyStringRequest extends StringRequest {

        public MyStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String parsed;
            try {
                parsed = new String(response.data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                parsed = null;
                e.printStackTrace();
            }
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
