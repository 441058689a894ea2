package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import com.dd2007.app.ddlife2018.base.BaseEntity;

/**
 * An answer whose data has no fixed shape (the face photo check hands back the photo's address).
 */
public class BaseResponse extends BaseEntity {
    private boolean success;
    private String msg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
