/*
 * Gson fills these classes from JSON. Field names match the JSON keys, and the classes have
 * getters only.
 */
package com.car.shi.bean;

import java.util.List;

/**
 * The articles of the asset 汽车生活.json, oldest first.
 */
public class CarLifeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * The creation time as raw text, not parsed into a date.
         */
        private String create_time;
        private String weburl;
        /**
         * A list of picture objects, each holding only a pic_url string.
         */
        private List<TitlePicBean> title_pic;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getWeburl() {
            return weburl;
        }

        public List<TitlePicBean> getTitle_pic() {
            return title_pic;
        }

        public static class TitlePicBean {

            private String pic_url;

            public String getPic_url() {
                return pic_url;
            }
        }
    }
}
