/*
 * Gson fills these private fields by name from the answer's JSON; any absent key leaves its getter
 * returning null.
 */
package com.zh.pocket.game.http.response;

/**
 * A game offered on the home page's category rows and in the quit dialog.
 */
public class RecommendGame {

    private String id;
    private String name;
    private String img_url;
    private String link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink() {
        return link;
    }
}
