package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A house with its owner and members, as the property list answer gives it.
 */
public class NewHomeBean extends BaseEntity {
    private boolean success;
    private String msg;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String fullName;
        private String projectId;
        private String spaceId;
        /** cd, cv, cc, qy, cw: spaces without members; others (fj, ...) are rooms. */
        private String spaceType;
        private Owner owner;
        private List<Member> member;

        public String getFullName() {
            return fullName;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public Owner getOwner() {
            return owner;
        }

        public List<Member> getMember() {
            return member;
        }
    }
}
