package com.melvitra.kelag.utils;

/**
 * One page of the home screen's top pager: a top voucher or a top event.
 */
public class TopItem {

    public Integer id;

    public String title;

    public String text;

    public String image;

    /**
     * ISO 8601, used to sort the pages.
     */
    public String date;

    public boolean isEvent;

    public TopItem(Integer id, String title, String text, String image, String date, boolean isEvent) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.image = image;
        this.date = date;
        this.isEvent = isEvent;
    }
}
