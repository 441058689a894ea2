package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * The points tasks of the user with their states (-1 not started, 0 under way, 1 done and its
 * points to claim, 2 claimed).
 */
public class IntehralTaskBean extends BaseEntity {
    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ruleType;
        private String ruleName;
        private int integral;
        private int taskState;

        public int getRuleType() {
            return ruleType;
        }

        public String getRuleName() {
            return ruleName;
        }

        public int getIntegral() {
            return integral;
        }

        public int getTaskState() {
            return taskState;
        }
    }
}
