package com.dd2007.app.ddlife2018.tools;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;

/**
 * The houses kept on the device (minimal: the points shop's member; the home area writes the rest).
 */
public class LocalDataStore {
    public static UserHomeBean.DataBean getHomeData() {
        return BaseApplication.getHomeDetailBean();
    }
}
