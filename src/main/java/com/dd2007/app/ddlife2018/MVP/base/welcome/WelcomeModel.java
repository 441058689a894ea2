/*
 * Builds the welcome screen's network requests and clears stored user data. Each request method
 * sends a request and hands the raw response to a callback that the presenter supplies. Both
 * requests read the current project and user from BaseApplication, so both must be set before
 * either method is called.
 */
package com.dd2007.app.ddlife2018.MVP.base.welcome;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.BaseMap;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

public class WelcomeModel extends BaseModel implements WelcomeContract.Model {
    /**
     * The tag is only passed up to BaseModel.
     */
    public WelcomeModel(String tag) {
        super(tag);
    }

    @Override
    public void deleteUserData() {
        // The presenter calls this on a login-level error before sending the user to log in.
        ORMUtils.clearUserInfo();
    }

    @Override
    public void queryAppAd(BasePresenter<WelcomeContract.View>.MyStringCallBack callBack) {
        PostStringBuilder initBaseStringOkHttpPOST = initBaseStringOkHttpPOST();
        initBaseStringOkHttpPOST.url(UrlStore.GGHttp.queryAppAd);
        // The shared base parameter map is extended with the ad type, the project and the user
        // before it is serialized.
        Map<String, Object> baseMap = BaseMap.getInstance().getBaseMap();
        baseMap.put("type", "DSH_QDY");
        // A missing home-detail or user object throws here, before any request is sent.
        baseMap.put("projectId", BaseApplication.getHomeDetailBean().getProjectId());
        baseMap.put("userId", BaseApplication.getUser_2().getUserId());
        // The whole map is sent as a JSON body with a UTF-8 JSON content type, not as form fields.
        initBaseStringOkHttpPOST.content(GsonUtils.getInstance().toJson(baseMap)).mediaType(MediaType.parse("application/json; charset=utf-8"));
        initBaseStringOkHttpPOST.build().execute(callBack);
    }

    @Override
    public void adhw(String adId, BasePresenter<WelcomeContract.View>.MyStringCallBack callBack) {
        // Sent as a GET with query parameters: the ad id plus the current project, user id and
        // phone, all read at call time.
        initBaseOkHttpGET().url(UrlStore.GGHttp.adhw).addParams("adId", adId).addParams("projectId", BaseApplication.getHomeDetailBean().getProjectId()).addParams("userId", BaseApplication.getUser_2().getUserId()).addParams("mobile", BaseApplication.getUser_2().getPhone()).build().execute(callBack);
    }

    @Override
    public void addPlayAndConsumptionByApp(String playId, String consumptionId, BasePresenter<WelcomeContract.View>.MyStringCallBack callBack) {
    }
}
