/*
 * Sends a tapped message to the screen it points to. Non-empty detailPageData always wins and
 * opens the detail screen. Otherwise isJump chooses the action: "1" opens a web page with user
 * details added to the URL, "2" opens an in-app page through PushHelper with parameters read from
 * JSON, and "3" opens the detail screen. Any other value is only logged.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.message_inform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.message.iotMessageInfo.IotMessageInfoActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.helper.PushHelper;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgGoToPath {

    //点击消息列表去对应的目标页面
    static public void goToPath(Context context, UserMessagesDDYHomeResponse.DataDTO item) {
        Intent intent = new Intent();
        LogUtils.i(item.getIsJump() + "我看看 点击时的数据" + (ObjectUtils.isEmpty(item.getDetailPageData()) ? "数据空的" : "是有数据的"));
        //有详情数据时直接进详情页面，否则按isJump跳转
        if (!ObjectUtils.isEmpty(item.getDetailPageData())) {
            intent.setClass(context, IotMessageInfoActivity.class);
            intent.putExtra("detailPageData", item.getDetailPageData());
            context.startActivity(intent);
        } else {
            switch (item.getIsJump()) {
                case "1": {//打开网页
                    intent.setClass(context, WebWYActivity.class);
                    UserBean user = BaseApplication.getUser_2();
                    // With no jump address nothing is started; the method returns before any
                    // intent is sent.
                    if (ObjectUtils.isEmpty(item.getJumpAddress())) {
                        return;
                    }
                    // The parameters are joined with "&", so the address is expected to already
                    // hold a query. For example "page?a=1" becomes "page?a=1&appType=ZXQ&…". Only
                    // the user name is URI-encoded.
                    intent.putExtra("wy_url", item.getJumpAddress() + "&appType=ZXQ&appVersionName=" + AppUtils.getAppVersionName() +
                            "&mobile=" + user.getPhone() + "&appUserId=" + user.getDianduyunUserId() + "&appUserName=" + Uri.encode(user.getDianduyunUserName())
                            + "&token=" + user.getAccessToken() + "&typeForH5=Android");
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the web activity if it is already at the top
                    // of the task, instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                    break;
                }
                case "2": {//打开应用内页面
                    // Every JSON value is stored as text. String.valueOf turns a number 5 into
                    // "5", and trim removes surrounding spaces.
                    Map<String, String> map = new HashMap<>(16);
                    try {
                        if (ObjectUtils.isNotEmpty(item.getAndroidJumpParam())) {
                            JSONObject jsonObject = new JSONObject(item.getAndroidJumpParam());
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = String.valueOf(jsonObject.get(key)).trim();
                                map.put(key, value);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Without an Android jump address the in-app jump is skipped, even if
                    // parameters were parsed.
                    if (ObjectUtils.isNotEmpty(item.getAndroidJumpAddress())) {
                        PushHelper.getInstance().appOpenActivity(context, map, item.getAndroidJumpAddress());
                    }
                    break;
                }
                // Opens the same detail screen as the first branch, passing the item's
                // detailPageData.
                case "3": {//查看详情
                    intent.setClass(context, IotMessageInfoActivity.class);
                    intent.putExtra("detailPageData", item.getDetailPageData());
                    context.startActivity(intent);
                    break;
                }
                default: {
                    LogUtils.i("未知点击");
                    break;
                }
            }
        }
    }

}
