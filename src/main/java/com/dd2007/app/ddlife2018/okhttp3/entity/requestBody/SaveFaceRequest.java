package com.dd2007.app.ddlife2018.okhttp3.entity.requestBody;

import java.io.Serializable;

/**
 * Saving a person's face: the person, the face record, the house and the photo file.
 */
public class SaveFaceRequest implements Serializable {
    private String id;
    private String faceId;
    private String fullCode;
    private String personType;
    private String picture_file;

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

    public String getFullCode() {
        return fullCode;
    }

    public void setFullCode(String fullCode) {
        this.fullCode = fullCode;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    /** Path of the photo on the device. */
    public String getPicture_file() {
        return picture_file;
    }

    public void setPicture_file(String picture_file) {
        this.picture_file = picture_file;
    }
}
