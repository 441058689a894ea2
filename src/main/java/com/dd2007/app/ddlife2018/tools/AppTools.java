package com.dd2007.app.ddlife2018.tools;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Small app-wide helpers.
 */
public class AppTools {

    /** Records that the user opened a function (its module code) under an analytics event. */
    public static void userOperationStats(Context context, String modularCode, String umengEventId) {
        Map<String, String> param = new HashMap<>();
        UserBean user = BaseApplication.getUser_2();
        param.put("userId", user == null ? "" : user.getUserId());
        param.put("type", modularCode);
        param.put("dateTime", TimeUtils.getNowString());
        Map<String, Object> map = new HashMap<>();
        map.put("param", GsonUtils.getInstance().toJson(param));
        MobclickAgent.onEventObject(context, umengEventId, map);
    }
}
