package com.car.shi.bean;

/**
 * One supply or demand entry's detail from Needs_Json.
 */
public class GongQiuDesBean {

    private String title;
    private String regtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getContent() {
        return content;
    }
}
