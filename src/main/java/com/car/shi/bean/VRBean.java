/*
 * Holds the parsed video list, in which each entry gives a title, a cover image address in img and
 * the address the player opens in videourl.
 */
package com.car.shi.bean;

import java.util.List;

/**
 * The videos of the asset 汽车视频.json.
 */
public class VRBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String img;
        private String videourl;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideourl() {
            return videourl;
        }
    }
}
