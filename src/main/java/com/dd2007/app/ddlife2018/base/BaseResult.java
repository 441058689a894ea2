package com.dd2007.app.ddlife2018.base;

/**
 * The plain answer of a request: success and its message.
 */
public class BaseResult extends BaseEntity {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
