/*
 * Backs a ListView of picture articles; each row shows the article's title and its first picture
 * (pic0), which Glide loads.
 */
package com.calnedex.dianlicheng.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnedex.dianlicheng.R;
import com.calnedex.dianlicheng.fragment.bean.MeiTuBean;

import java.util.List;

public class MeiTuAdapter extends ArrayAdapter<MeiTuBean.DataBeanX.ArticleBean.DataBean> {

    public MeiTuAdapter(Context context, List<MeiTuBean.DataBeanX.ArticleBean.DataBean> list) {
        super(context, R.layout.item_meitu, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when ListView passes one, and inflates item_meitu only when none
        // is available.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_meitu, parent, false);
        }
        MeiTuBean.DataBeanX.ArticleBean.DataBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_title)).setText(item.getTitle());
        // Glide shows load_default until pic0 arrives; on a recycled row the new request replaces
        // the one still pending for that ImageView, so an old picture does not land in the wrong
        // row.
        Glide.with(getContext()).load(item.getPic0()).placeholder(R.drawable.load_default).into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
