/*
 * Holds one parsed plant list, where each item keeps a title, a picture address, a short note, the
 * body text and a creation time, all as strings read from keys named like the fields, since there
 * are no setters.
 */
package com.car.shi.bean;

import java.util.List;

/**
 * The plants of one list asset, such as 水果.json.
 */
public class ZhiWuBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String title;
        private String picUrl;
        private String note;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getNote() {
            return note;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
