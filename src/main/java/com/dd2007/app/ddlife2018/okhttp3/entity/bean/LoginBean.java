package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseResult;

/**
 * Answer of the WeChat log-in check: state 1 = the WeChat account is bound to no phone yet,
 * otherwise the bound phone.
 */
public class LoginBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        private String mobile;

        public int getState() {
            return state;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
