/*
 * Gson target for the picture-list response, reaching the article entries through data, then
 * article, then data.
 */
package com.calnedex.dianlicheng.fragment.bean;

import java.util.List;

public class MeiTuBean {

    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private ArticleBean article;

        public ArticleBean getArticle() { return article; }

        public static class ArticleBean {
            private List<DataBean> data;

            public List<DataBean> getData() { return data; }

            /**
             * One picture article: a title, an author and up to five picture URLs, pic0 through
             * pic4; any of them is null after parsing if the JSON lacks it.
             */
            public static class DataBean {
                private String title;
                private String originalauthor;
                private String pic0;
                private String pic1;
                private String pic2;
                private String pic3;
                private String pic4;

                public String getTitle() { return title; }
                public String getOriginalauthor() { return originalauthor; }
                /**
                 * pic0 is the picture MeiTuAdapter shows in the list row.
                 */
                public String getPic0() { return pic0; }
                public String getPic1() { return pic1; }
                public String getPic2() { return pic2; }
                public String getPic3() { return pic3; }
                public String getPic4() { return pic4; }
            }
        }
    }
}
