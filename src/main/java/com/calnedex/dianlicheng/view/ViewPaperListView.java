/*
 * The same pull-to-refresh list under another name, adding no behaviour of its own.
 */
package com.calnedex.dianlicheng.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPaperListView extends PullRefreshListView {

    public ViewPaperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
