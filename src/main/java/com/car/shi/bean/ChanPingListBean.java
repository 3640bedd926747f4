/*
 * Gson fills these fields from keys of the same names. iid is the entry's numeric id.
 */
package com.car.shi.bean;

/**
 * One entry of a channel's News_List.
 */
public class ChanPingListBean {

    private int iid;
    private String title;
    private String des;
    private String logo;

    public int getIid() {
        return iid;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLogo() {
        return logo;
    }
}
