/*
 * Paints an ImageView's background with the theme colour resource.
 */
package com.calnedex.dianlicheng.utils;

import android.widget.ImageView;

import com.calnedex.dianlicheng.R;

public class SetThemecolor {

    public static void setPicThemcolor(ImageView imageView) {
        imageView.setBackgroundResource(R.color.theme);
    }
}
