/*
 * Carries the houses tied to the user, with a success flag and message. Each DataBean joins one
 * house to its property, project, space, tenant and the user's person record there, plus an audit
 * state, a zySign value and the biaoshi flag that marks H5 property pages. DataBean is
 * Serializable, so a chosen house can be saved or handed to another screen on its own. Every
 * DataBean field has a getter only, so values come as received.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's houses.
 */
public class UserHomeBean extends BaseEntity {
    private boolean success;
    private String msg;
    /**
     * Null when the answer has no data field, since the list is not initialised here.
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

    /**
     * One house of the user.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String houseId;
        private String houseName;
        private String biaoshi;
        private String propertyId;
        private String propertyName;
        private String personId;
        private String projectId;
        private String projectName;
        private String fullName;
        private String spaceId;
        private String tenantId;
        private String wycompanyId;
        private String unintId;
        /**
         * auditState and zySign are primitive ints, so a value missing from the answer reads as 0,
         * not null.
         */
        private int auditState;
        private int zySign;

        public String getId() {
            return id;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        /** "2018": the property's pages are H5 pages. */
        public String getBiaoshi() {
            // A string that may be null; comparing with "2018".equals(getBiaoshi()) avoids a
            // NullPointerException.
            return biaoshi;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getPersonId() {
            return personId;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getWycompanyId() {
            return wycompanyId;
        }

        public String getUnintId() {
            return unintId;
        }

        public int getAuditState() {
            return auditState;
        }

        public int getZySign() {
            return zySign;
        }
    }
}
