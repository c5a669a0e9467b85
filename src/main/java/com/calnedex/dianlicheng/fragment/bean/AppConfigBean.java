/*
 * Gson target for the bundled app_config JSON: a list of modules, each with a title, a plusdata
 * link and a list of channels, each with a title and a link.
 */
package com.calnedex.dianlicheng.fragment.bean;

import java.util.List;

/** res/raw/app_config */
public class AppConfigBean {

    /**
     * Gson leaves this null when the JSON has no modules key.
     */
    private List<Module> modules;

    public List<Module> getModules() { return modules; }

    /**
     * Callers find modules by title; RadioActivity, for example, collects the channels of every
     * module titled 广播.
     */
    public static class Module {
        private String title;
        private Plusdata plusdata;
        private List<Channel> channel;

        public String getTitle() { return title; }
        public Plusdata getPlusdata() { return plusdata; }
        public List<Channel> getChannel() { return channel; }

        public static class Plusdata {
            private String link;

            public String getLink() { return link; }
        }

        public static class Channel {
            private String title;
            private String link;

            public String getTitle() { return title; }
            public String getLink() { return link; }
        }
    }
}
