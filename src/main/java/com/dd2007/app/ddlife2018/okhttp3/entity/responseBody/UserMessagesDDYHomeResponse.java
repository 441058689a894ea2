package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;

/**
 * A user's message records, as the message service (dindo-msg) gives them.
 */
public class UserMessagesDDYHomeResponse extends BaseEntity {

    /** One message; its row layout in a list is its item type (set from msgType). */
    public static class DataDTO implements MultiItemEntity, Serializable {
        private String id;
        /** The row layout: "icon_title_titleSmall_pic_context", "icon_title_context", "icon_title_pic_context", "icon_title_context_remark". */
        private String msgType;
        private String icon;
        private String title;
        private String titleSmall;
        private String pic;
        private String context;
        private String remark;
        private String createTime;
        /** "0" unread, "1" read. */
        private String isConsult;
        /** "1" web page, "2" in-app page, "3" detail page. */
        private String isJump;
        private String jumpAddress;
        /** Full class name of the in-app page. */
        private String androidJumpAddress;
        /** JSON object text: the extras of the in-app page. */
        private String androidJumpParam;
        /** JSON object text shown by the detail page. */
        private String detailPageData;
        private transient int itemType;

        public String getId() {
            return id;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleSmall() {
            return titleSmall;
        }

        public String getPic() {
            return pic;
        }

        public String getContext() {
            return context;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsConsult() {
            return isConsult;
        }

        public void setIsConsult(String isConsult) {
            this.isConsult = isConsult;
        }

        public String getIsJump() {
            return isJump;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getAndroidJumpAddress() {
            return androidJumpAddress;
        }

        public String getAndroidJumpParam() {
            return androidJumpParam;
        }

        public String getDetailPageData() {
            return detailPageData;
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
