package com.telrira.mygeocell.model.news;

import java.io.Serializable;

/**
 * One news item in the current language: picture, title, date and the link of its page.
 */
public class NewsModel implements Serializable {
    /**
     * All fields are set once in the constructor with no setters, and as Strings they keep the
     * item serializable.
     */
    private String imageUrl;
    private String title;
    private String date;
    private String link;

    public NewsModel(String imageUrl, String title, String date, String link) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.date = date;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }
}
