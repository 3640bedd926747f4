package com.car.shi.bean;

/**
 * One product channel of Channel_List; logo is a file name under the server's upload path.
 */
public class ChanPingBean {

    private int chid;
    private String title;
    private String logo;

    public int getChid() {
        return chid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
