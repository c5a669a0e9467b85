package com.calnedex.dianlicheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.calnedex.dianlicheng.R;
import com.calnedex.dianlicheng.view.image.ImageViewRoundOval;

public class MediumFragment$$ViewBinder<T extends MediumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {



        // castView checks each view against the field's declared type, so a mismatched view class
        // in the layout fails at bind time.
        target.recyclerView = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.tvRecyclerView = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_recyclerView, "field 'tvRecyclerView'"), R.id.tv_recyclerView, "field 'tvRecyclerView'");
        target. ivTv = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_tv, "field 'ivTv'"), R.id.iv_tv, "field 'ivTv'");
        target.ivMeduim = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_meduim, "field 'ivMeduim'"), R.id.iv_meduim, "field 'ivMeduim'");
        target.ivNewspaper = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_newspaper, "field 'ivNewspaper'"), R.id.iv_newspaper, "field 'ivNewspaper'");

        target.txtAcmore = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.txt_acmore, "field 'txtAcmore'"), R.id.txt_acmore, "field 'txtAcmore'");
        target.ivProLeft = (ImageViewRoundOval) finder.castView(finder.<View>findRequiredView(source, R.id.iv_pro_left, "field 'ivProLeft'"), R.id.iv_pro_left, "field 'ivProLeft'");
        target.ivProRight = (ImageViewRoundOval) finder.castView(finder.<View>findRequiredView(source, R.id.iv_pro_right, "field 'ivProRight'"), R.id.iv_pro_right, "field 'ivProRight'");
        target.videoPlay = (JzvdStd) finder.castView(finder.<View>findRequiredView(source, R.id.video_play, "field 'videoPlay'"), R.id.video_play, "field 'videoPlay'");
    }

    @Override
    public void unbind(T target) {
        // These are the same nine fields that bind sets. Adding a @Bind field means updating both
        // methods.
        target.recyclerView = null;
        target.tvRecyclerView = null;
        target.ivTv = null;
        target.ivMeduim = null;
        target.ivNewspaper = null;
        target.txtAcmore = null;
        target.ivProLeft = null;
        target.ivProRight = null;
        target.videoPlay = null;
    }
}
