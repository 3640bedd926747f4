package com.car.shi.bean;

import java.util.List;

/**
 * The answer of qipaiList and qipaiDetail: code 200 on success, with the entries in data. Only
 * the detail fills content.
 */
public class QpBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String time;
        private String thumb;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getThumb() {
            return thumb;
        }

        public String getContent() {
            return content;
        }
    }
}
