/*
 * Shows the radio channels defined in the bundled app config. It gathers the channels of every
 * module titled 广播, lists their titles and, on a tap, sets that channel's link up in the player.
 */
package com.calnedex.dianlicheng.fragment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.calnedex.dianlicheng.HandApplication;
import com.calnedex.dianlicheng.R;
import com.calnedex.dianlicheng.fragment.bean.AppConfigBean;

import java.util.ArrayList;
import java.util.List;

/** 广播 */
public class RadioActivity extends Activity {

    /**
     * Kept in step with the titles list, so a ListView position is also the index into this list.
     */
    private final List<AppConfigBean.Module.Channel> channel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        final JzvdStd videoPlay = findViewById(R.id.video_play);
        List<String> titles = new ArrayList<>();
        for (AppConfigBean.Module module : HandApplication.getInstance().appConfigBean.getModules()) {
            // Every matching module adds its channels in config order, and modules without a
            // channel list are skipped; each module's title must be non-null for the equals call.
            if (module.getTitle().equals("广播") && module.getChannel() != null) {
                channel.addAll(module.getChannel());
            }
        }
        for (AppConfigBean.Module.Channel item : channel) {
            titles.add(item.getTitle());
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                videoPlay.setUp(channel.get(position).getLink(), channel.get(position).getTitle(), Jzvd.SCREEN_NORMAL);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
