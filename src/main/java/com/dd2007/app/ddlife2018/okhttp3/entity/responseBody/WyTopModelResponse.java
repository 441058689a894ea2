/*
 * Carries a success flag, a message and a DataBean wrapping chooseData, the list of function
 * entries. Each entry mixes fields with getters only (name, pageType, jumpPath, iconId and the
 * top-right URL and name) with settable state. The settable fields are checked, icon and
 * iconChecked, which can be changed after loading.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The property-service functions the home shows in its module pager.
 */
public class WyTopModelResponse extends BaseEntity {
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

    public static class DataBean {
        private List<ChooseDataBean> chooseData;

        public List<ChooseDataBean> getChooseData() {
            return chooseData;
        }

        /**
         * Serializable so an entry can be written out whole; the outer DataBean is not
         * Serializable.
         */
        public static class ChooseDataBean implements Serializable {
            private String name;
            /** 0 a function by name, 1 a web page, 2 a function by icon. */
            private int pageType;
            private String jumpPath;
            private String iconId;
            /**
             * righTopUrl and righTopName are plain strings with getters only.
             */
            private String righTopUrl;
            private String righTopName;
            /**
             * False by default, so entries start unchecked until setChecked(true) is called.
             */
            private boolean checked;
            /**
             * icon and iconChecked are ints that read 0 until set, unlike iconId, which is a
             * string.
             */
            private int icon;
            private int iconChecked;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPageType() {
                return pageType;
            }

            public String getJumpPath() {
                return jumpPath;
            }

            public String getIconId() {
                return iconId;
            }

            public String getRighTopUrl() {
                return righTopUrl;
            }

            public String getRighTopName() {
                return righTopName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getIcon() {
                return icon;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public int getIconChecked() {
                return iconChecked;
            }

            public void setIconChecked(int iconChecked) {
                this.iconChecked = iconChecked;
            }
        }
    }
}
