/*
 * Wraps a success flag, a message and a Serializable DataBean whose only field is the user's
 * points total, kept as text.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.io.Serializable;

/**
 * The user's points overview.
 */
public class IntegralOverviewBean extends BaseEntity {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is text, so a caller that adds or compares points must parse it first.
         */
        private String integralSurvey;

        /** The user's points. */
        public String getIntegralSurvey() {
            return integralSurvey;
        }
    }
}
