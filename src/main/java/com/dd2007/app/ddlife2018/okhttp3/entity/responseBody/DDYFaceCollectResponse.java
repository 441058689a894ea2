/*
 * Describes the face answer for the current house: a success flag, a message and a DataDTO for the
 * user. DataDTO gives the user's face record (ids, the photo's domain and path, collection and
 * expiry times, audit state, person type) plus listFacePersons, the house's members in the same
 * shape, and listEstatePropertys, the houses a face opens. ListFacePersonsDTO repeats DataDTO's
 * fields but keeps audit as a primitive int and has getters only, so a member's missing audit
 * reads 0 while the user's reads null. All three nested types are Serializable, so the record can
 * be passed to another screen.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's face record in the current house, with the house's members and their faces.
 */
public class DDYFaceCollectResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private DataDTO data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Every field has a setter except listFacePersons, so the user's own record can be edited in
     * place.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String faceId;
        private String fullCodeUrl;
        /** 1 owner, 2 member, 3 tenant. */
        private Integer facePersonType;
        /**
         * domain and filePath are separate strings; nothing here joins them into one address.
         */
        private String domain;
        private String filePath;
        /** null no face, 0 approved, 2 awaiting approval. */
        private Integer audit;
        private String name;
        private String mobile;
        /**
         * Both times are strings that the bean does not parse, so any check of faceExpiryTime
         * against the current time is left to the reader.
         */
        private String faceCollectTime;
        private String faceExpiryTime;
        /**
         * Getter only: the member list can be read but not replaced, unlike listEstatePropertys.
         */
        private List<ListFacePersonsDTO> listFacePersons;
        /**
         * The houses tied to the user's face; its setter lets the list be replaced as a whole.
         */
        private List<ListEstatePropertysDTO> listEstatePropertys;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getFullCodeUrl() {
            return fullCodeUrl;
        }

        public void setFullCodeUrl(String fullCodeUrl) {
            this.fullCodeUrl = fullCodeUrl;
        }

        public Integer getFacePersonType() {
            return facePersonType;
        }

        public void setFacePersonType(Integer facePersonType) {
            this.facePersonType = facePersonType;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Integer getAudit() {
            return audit;
        }

        public void setAudit(Integer audit) {
            this.audit = audit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getFaceCollectTime() {
            return faceCollectTime;
        }

        public void setFaceCollectTime(String faceCollectTime) {
            this.faceCollectTime = faceCollectTime;
        }

        public String getFaceExpiryTime() {
            return faceExpiryTime;
        }

        public void setFaceExpiryTime(String faceExpiryTime) {
            this.faceExpiryTime = faceExpiryTime;
        }

        public List<ListFacePersonsDTO> getListFacePersons() {
            return listFacePersons;
        }

        public List<ListEstatePropertysDTO> getListEstatePropertys() {
            return listEstatePropertys;
        }

        public void setListEstatePropertys(List<ListEstatePropertysDTO> listEstatePropertys) {
            this.listEstatePropertys = listEstatePropertys;
        }

        /** A member of the house with the state of the member's face. */
        public static class ListFacePersonsDTO implements Serializable {
            private String id;
            private String faceId;
            private String fullCodeUrl;
            /**
             * Integer as in DataDTO, so a member without a person type reads null, while audit
             * below is an int and reads 0.
             */
            private Integer facePersonType;
            private String domain;
            private String filePath;
            /** 0 approved (or no face: see filePath), 2 awaiting approval. */
            private int audit;
            private String name;
            private String mobile;
            private String faceCollectTime;
            private String faceExpiryTime;
            /**
             * Each member carries its own house list, separate from the outer listEstatePropertys.
             */
            private List<ListEstatePropertysDTO> listEstatePropertys;

            public String getId() {
                return id;
            }

            public String getFaceId() {
                return faceId;
            }

            public String getFullCodeUrl() {
                return fullCodeUrl;
            }

            public Integer getFacePersonType() {
                return facePersonType;
            }

            public String getDomain() {
                return domain;
            }

            /**
             * Tells the two audit-0 cases apart: audit 0 with a null or empty filePath means the
             * member has no face, while audit 0 with a path means an approved face.
             */
            public String getFilePath() {
                return filePath;
            }

            public int getAudit() {
                return audit;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getFaceCollectTime() {
                return faceCollectTime;
            }

            public String getFaceExpiryTime() {
                return faceExpiryTime;
            }

            public List<ListEstatePropertysDTO> getListEstatePropertys() {
                return listEstatePropertys;
            }
        }

        /** A house the person's face opens. */
        public static class ListEstatePropertysDTO implements Serializable {
            /**
             * Unlike the member type, every field here has a setter, so house entries can be built
             * in code and put into a list for setListEstatePropertys.
             */
            private String propertyData;
            private String fullName;
            private String spaceId;
            private String fullCode;

            public String getPropertyData() {
                return propertyData;
            }

            public void setPropertyData(String propertyData) {
                this.propertyData = propertyData;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getSpaceId() {
                return spaceId;
            }

            public void setSpaceId(String spaceId) {
                this.spaceId = spaceId;
            }

            public String getFullCode() {
                return fullCode;
            }

            public void setFullCode(String fullCode) {
                this.fullCode = fullCode;
            }
        }
    }
}
