package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import com.dd2007.app.ddlife2018.base.BaseEntity;

import java.util.List;

/**
 * The user's sign-in row: the days around today and the points today's sign-in gives
 * (-1 when today is signed already).
 */
public class IntegralSignInBean extends BaseEntity {
    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int integralData;
        private List<DataListBean> dataList;

        public int getIntegralData() {
            return integralData;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** One day: its date "MM-dd", its state (1 signed, 0 not signed, -1 to come) and its points. */
        public static class DataListBean {
            private String date;
            private int state;
            private int integral;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getIntegral() {
                return integral;
            }
        }
    }
}
