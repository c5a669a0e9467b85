/*
 * Wires MediumFragment's view fields to views in its layout and releases them again. bind looks up
 * each of the nine resource ids in the source through the finder, treating every view as required,
 * casts it to the field's declared type and stores it on the target. unbind sets the same nine
 * fields back to null. bind must run before the fragment touches these fields, and after unbind
 * they are unusable until bind runs again.
 */
package com.calnedex.dianlicheng.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calnedex.dianlicheng.R;

public class MediumFragment$$ViewBinder<T extends MediumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {



        // The description string names the field, so a missing view or a wrong type is reported
        // against the field that needs it.
        target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.tvRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.tv_recyclerView, "field 'tvRecyclerView'"), R.id.tv_recyclerView, "field 'tvRecyclerView'");
        target.ivTv = finder.castView(finder.<View>findRequiredView(source, R.id.iv_tv, "field 'ivTv'"), R.id.iv_tv, "field 'ivTv'");
        target.ivMeduim = finder.castView(finder.<View>findRequiredView(source, R.id.iv_meduim, "field 'ivMeduim'"), R.id.iv_meduim, "field 'ivMeduim'");
        target.ivNewspaper = finder.castView(finder.<View>findRequiredView(source, R.id.iv_newspaper, "field 'ivNewspaper'"), R.id.iv_newspaper, "field 'ivNewspaper'");

        target.txtAcmore = finder.castView(finder.<View>findRequiredView(source, R.id.txt_acmore, "field 'txtAcmore'"), R.id.txt_acmore, "field 'txtAcmore'");
        target.ivProLeft = finder.castView(finder.<View>findRequiredView(source, R.id.iv_pro_left, "field 'ivProLeft'"), R.id.iv_pro_left, "field 'ivProLeft'");
        target.ivProRight = finder.castView(finder.<View>findRequiredView(source, R.id.iv_pro_right, "field 'ivProRight'"), R.id.iv_pro_right, "field 'ivProRight'");
        target.videoPlay = finder.castView(finder.<View>findRequiredView(source, R.id.video_play, "field 'videoPlay'"), R.id.video_play, "field 'videoPlay'");
    }

    /**
     * Clears every field that bind set, so the target stops holding the views once they are
     * released.
     */
    @Override
    public void unbind(T target) {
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
