/*
 * Sends the home screen's network requests and passes every response to the presenter's
 * MyStringCallBack. Each method builds a request with one of the base class builders (form POST,
 * GET, Cos POST or JSON string POST), adds parameters and executes it. User, project and house
 * data are read from BaseApplication at call time, not stored on the model. findHome and
 * updateProperty can return without sending anything, and in that case the callback is never
 * invoked.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_new;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.tools.AppConfig;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

/**
 * 主页model
 */
public class NewMainHomeModel extends BaseModel implements NewMainHomeContract.Model {

    public NewMainHomeModel(String tag) {
        super(tag);
    }

    //查询首页房产
    @Override
    public void findHome(BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack) {
        // The user is read on each call; if it is empty, no request is sent and callBack never
        // runs, so the caller gets no result.
        UserBean user = BaseApplication.getUser_2();
        if (ObjectUtils.isNotEmpty(user)) {
            initBaseOkHttpPOST()
                    .url(UrlStore.DDY.dindo_app.listPropertys)
                    .addParams("mobile", user.getPhone())
                    .addParams("mobileToken", user.getMobileToken())
                    .addParams("type", "0")
                    .build()
                    .execute(callBack);
        }
    }

    //更新房产信息（仅在 modeSwitch 为 0 时提交）
    @Override
    public void updateProperty(Map<String, String> param, BasePresenter.MyStringCallBack callBack) {
        // When modeSwitch is any value other than 0, the method returns without sending a request
        // or calling callBack.
        if (AppConfig.modeSwitch == 0) {
            PostStringBuilder postStringBuilder = initBaseStringOkHttpPOST().url(UrlStore.DDY.dindo_chat.updateProperty);
            // The map is sent as a JSON body rather than as form fields; for example, {houseId=5}
            // is posted as {"houseId":"5"} with the utf-8 JSON media type.
            String s = GsonUtils.getInstance().toJson(param);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            postStringBuilder.content(s).mediaType(mediaType);
            postStringBuilder.build().execute(callBack);
        }
    }

    //按广告id请求广告接口，附带项目、用户和手机号
    @Override
    public void adhw(String adid, BasePresenter.MyStringCallBack callBack) {
        // The project id, user id and phone are read fresh from BaseApplication and sent with adid
        // as GET query parameters.
        String projectId = BaseApplication.getHomeDetailBean().getProjectId();
        String userId = BaseApplication.getUser_2().getUserId();
        String phone = BaseApplication.getUser_2().getPhone();
        initBaseOkHttpGET().url(UrlStore.GGHttp.adhw)
                .addParams("adId", adid)
                .addParams("projectId", projectId)
                .addParams("userId", userId)
                .addParams("mobile", phone)
                .build().execute(callBack);
    }

    //查询商家分组列表
    @Override
    public void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack) {
        String id = houseId;
        //没有房屋id的时候传空字符串
        if (!com.blankj.utilcode.util.ObjectUtils.isNotEmpty(houseId)) {
            id = "";
        }
        initBaseOkHttpCosPOST().url(UrlStore.Cos.findItemsGroup)
                .addParams("houseId", id)
                .build().execute(callBack);
    }

    //拉取最近20条消息
    @Override
    public void queryUserMessages(BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack) {
        // Always fetches page 1 with a size of 20 and fixed client and channel codes, for the
        // recipient given by the user's DianduyunUserId.
        GetBuilder mBuilder = initBaseOkHttpGET().url(UrlStore.DDY.dindo_msg.recordPagingData);
        mBuilder.addParams("clientType", "dianshenghuo_app");
        mBuilder.addParams("passagewayTypeCode", "app_dsh");
        mBuilder.addParams("current", "1");
        mBuilder.addParams("size", "20");
        mBuilder.addParams("recipientId", BaseApplication.getUser_2().getDianduyunUserId());
        mBuilder.build().execute(callBack);
    }

    //查询首页配置
    @Override
    public void findAppSet(BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack) {
        // The path is appended directly to getWYUrl(), so that base URL must end with a slash
        // because the path has none of its own.
        initBaseOkHttpCosPOST().url(BaseApplication.getWYUrl() + "wx/appPageSet/findAppSet.do")
                .build().execute(callBack);
    }

    //设置已读
    @Override
    public void setIsRead(String ids, BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack) {
        // ids is sent as a single form parameter; any joining of several ids into that one string
        // is left to the caller.
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_msg.editMsgReadState)
                .addParams("ids", ids)
                .build().execute(callBack);
    }

    //空实现，不发起请求
    @Override
    public void addPlayAndConsumptionByApp(String advertisementId, String productId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack callBack) {
    }
}
