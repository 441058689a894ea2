/*
 * Holds the shop's goods groups with a success flag and message; each DataBean is one home tab,
 * with its id and group name. DataBean has setters as well as getters, so a tab can also be built
 * or renamed in code without a server answer.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * The shop's goods groups shown as the home's tabs.
 */
public class CosMainItemsGroupResponse extends BaseEntity {
    private boolean success;
    private String msg;
    /**
     * Null when the answer has no data, since the list is not initialised here.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
