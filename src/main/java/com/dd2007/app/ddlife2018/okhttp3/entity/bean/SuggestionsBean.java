package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseResult;

import java.util.List;

/**
 * The files an upload stored: each file's original name and its link.
 */
public class SuggestionsBean extends BaseResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String originalName;
        private String link;

        public String getOriginalName() {
            return originalName;
        }

        public String getLink() {
            return link;
        }
    }
}
