/*
 * Gson fills the three fields from the matching JSON keys. The getters are the only access.
 */
package com.car.shi.bean;

/**
 * One entry's detail from News_Json.
 */
public class ChanPingDesBean {

    private String title;
    private String content;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }
}
