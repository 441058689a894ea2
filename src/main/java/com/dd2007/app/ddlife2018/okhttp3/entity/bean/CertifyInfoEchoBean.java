/*
 * Carries the answer to a request for an earlier certification: a success flag, a message and a
 * DataDTOX. DataDTOX holds the name, ID card number, mobile, sex code, nation, birth date,
 * permanent address and face photo, all as texts. None of the fields has a setter, so they are
 * only read through the getters.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * The identity a user gave in an earlier certification, handed back to fill the form again.
 */
public class CertifyInfoEchoBean extends BaseEntity {
    private boolean success;
    private String msg;
    private DataDTOX data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTOX getData() {
        return data;
    }

    /**
     * Extends BaseEntity itself, unlike every other nested data type in these answers.
     */
    public static class DataDTOX extends BaseEntity {
        private String name;
        private String idCard;
        private String mobile;
        /** "1" male, "2" female. */
        private String sex;
        private String nation;
        private String dateOfBirth;
        private String permanentAddress;
        private String facePhoto;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Compare this with the strings "1" or "2", not with numbers.
         */
        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getPermanentAddress() {
            return permanentAddress;
        }

        public String getFacePhoto() {
            return facePhoto;
        }
    }
}
