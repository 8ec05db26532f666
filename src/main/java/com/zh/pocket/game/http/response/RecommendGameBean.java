/*
 * Wraps a single list of RecommendGame entries; the list is null until setList assigns it.
 */
package com.zh.pocket.game.http.response;

import java.util.List;

public class RecommendGameBean {

    public List<RecommendGame> list;

    public List<RecommendGame> getList() {
        return list;
    }

    public void setList(List<RecommendGame> list) {
        this.list = list;
    }
}
