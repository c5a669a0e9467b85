/*
 * Gson target for a column's video list; each entry carries a title, a cover picture URL and the
 * video URL handed to the player.
 */
package com.calnedex.dianlicheng.fragment.bean;

import java.util.List;

public class ProjectTvList {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String title;
        private String pic;
        private String video;

        public String getTitle() { return title; }
        public String getPic() { return pic; }
        public String getVideo() { return video; }
    }
}
