package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's messages of the message platform.
 */
public class UserMessagesDDYHomeResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private List<DataDTO> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements MultiItemEntity, Serializable {
        private String id;
        private String msgType;
        /** "1" a web page, "2" a screen of the app, "3" the message's detail. */
        private String isJump;
        private String detailPageData;
        private String jumpAddress;
        private String androidJumpParam;
        private String androidJumpAddress;
        /** "0" unread. */
        private String isConsult;
        private int itemType;

        public String getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getIsJump() {
            return isJump;
        }

        public String getDetailPageData() {
            return detailPageData;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getAndroidJumpParam() {
            return androidJumpParam;
        }

        public String getAndroidJumpAddress() {
            return androidJumpAddress;
        }

        public String getIsConsult() {
            return isConsult;
        }

        public void setIsConsult(String isConsult) {
            this.isConsult = isConsult;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
