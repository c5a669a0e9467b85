/*
 * Keeps a process-wide reference to the application and, once at startup, parses the bundled
 * app_config JSON into a shared AppConfigBean that screens read through getInstance().
 */
package com.calnedex.dianlicheng;

import android.app.Application;

import com.google.gson.Gson;
import com.calnedex.dianlicheng.fragment.bean.AppConfigBean;

import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class HandApplication extends Application {

    private static HandApplication instance;
    public AppConfigBean appConfigBean;

    public static HandApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before parsing, so getInstance() is non-null for anything that runs later in this
        // process.
        instance = this;
        appConfigBean = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.app_config), Charset.forName("UTF-8")), AppConfigBean.class);
    }
}
