package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member of a house (not its owner), as the house answer lists it.
 */
public class Member implements Serializable {
    private String personId;
    private String name;
    /** "1" male, "2" female. */
    private String sex;
    private String idcard;
    private String dateOfBirth;
    private String nation;
    private String permanentAddress;
    private String mobile;
    private String avatar;
    private List<PersonExtendVOBean> personExtendVO;

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNation() {
        return nation;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    /** Extra facts of the person; the first is the date of arrival in the city. */
    public List<PersonExtendVOBean> getPersonExtendVO() {
        return personExtendVO;
    }

    public static class PersonExtendVOBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
