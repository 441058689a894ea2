/*
 * Wraps a search-word answer: a success flag, a message and a DataBean holding two string lists,
 * the hot words and the default search words. Check isSuccess before reading getData, since data
 * has no initial value and stays null when the answer omits it.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * The search words: the default word(s) and the hot words.
 */
public class SearchHotBean extends BaseEntity {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either list is null when absent, because neither field is initialised here.
     */
    public static class DataBean {
        private List<String> hotSearch;
        private List<String> search;

        public List<String> getHotSearch() {
            return hotSearch;
        }

        public List<String> getSearch() {
            return search;
        }
    }
}
