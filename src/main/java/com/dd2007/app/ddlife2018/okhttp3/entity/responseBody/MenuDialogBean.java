/*
 * Holds the rows of a menu dialog, each row pairing its text with a tag. The outer object and its
 * rows both implement Serializable, so the whole list can be written out together.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.List;

/**
 * The items of a menu dialog: the text shown and the value handed back.
 */
public class MenuDialogBean implements Serializable {
    /**
     * Null until setList is called. The list passed in is kept as is, so later changes to that
     * list show up here.
     */
    private List<MenuDialogBeanData> list;

    public List<MenuDialogBeanData> getList() {
        return list;
    }

    public void setList(List<MenuDialogBeanData> list) {
        this.list = list;
    }

    public static class MenuDialogBeanData implements Serializable {
        private String content;
        private String tag;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
