package com.car.shi.bean;

/**
 * One supply (type 1) or demand (type 2) entry of Needs_List.
 */
public class GongQiuBean {

    private int id;
    private String title;
    private String regtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }
}
