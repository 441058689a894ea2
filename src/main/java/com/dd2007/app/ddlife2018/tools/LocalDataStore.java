package com.dd2007.app.ddlife2018.tools;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.litesuits.orm.LiteOrm;

import java.util.List;

/**
 * The user's houses kept on the device, and the current one.
 */
public class LocalDataStore {
    public static LiteOrm getLiteOrm() {
        return new LiteOrm(BaseApplication.getContext(), "local_data");
    }

    /** The user's houses as the server last listed them; never null. */
    public static List<UserHomeBean.DataBean> getUserHomes() {
        return getLiteOrm().query(UserHomeBean.DataBean.class);
    }

    public static void saveUserHomes(List<UserHomeBean.DataBean> homes) {
        getLiteOrm().save(UserHomeBean.DataBean.class, homes);
    }

    /** The current house, or null. */
    public static UserHomeBean.DataBean getCurrentHome() {
        return BaseApplication.getHomeDetailBean();
    }

    public static UserHomeBean.DataBean getHomeData() {
        return getCurrentHome();
    }
}
