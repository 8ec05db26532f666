/*
 * Models the game home data as two lists: categories, each carrying its own recommended games, and
 * games the user plays. Each type is a plain holder with public fields plus matching getters and
 * setters, so values can be read or written either way, and nothing is validated or copied.
 */
package com.zh.pocket.game.http.response;

import java.util.List;

public class GameHomeInfoBean {

    /**
     * Both lists default to null until assigned, so a reader must handle null as well as an empty
     * list.
     */
    public List<CategoriesBean> categories;
    public List<PlayGameBean>   play_game;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public List<PlayGameBean> getPlay_game() {
        return play_game;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public void setPlay_game(List<PlayGameBean> play_game) {
        this.play_game = play_game;
    }

    /**
     * One played game; every field is a String, including id, so ids compare with equals rather
     * than ==.
     */
    public static class PlayGameBean {
        /**
         * id : 游戏id
         * img_url : 图片地址
         * link : 游戏地址
         */

        public String id;
        public String img_url;
        public String link;
        public String name;

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CategoriesBean {
        /**
         * id : 分类ID
         * img_url : 图片地址
         * name : 分类名称
         */

        public int    id;
        public String img_url;
        public String name;
        /**
         * Recommended games nest per category using RecommendGame, the same element type
         * RecommendGameBean holds in its list.
         */
        public List<RecommendGame> recommend_game;

        /**
         * Returns an int id, unlike the String id of PlayGameBean, and it reads 0 when never set.
         */
        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public List<RecommendGame> getRecommend_game() {
            return recommend_game;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommend_game(List<RecommendGame> recommend_game) {
            this.recommend_game = recommend_game;
        }
    }
}
