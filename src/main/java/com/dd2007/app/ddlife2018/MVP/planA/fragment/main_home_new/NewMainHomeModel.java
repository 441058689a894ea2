/*
 * Builds and sends the home screen's HTTP requests, one method per call, each passing the
 * presenter's string callback to execute so that results reach the presenter through that
 * callback. Request builders come from BaseModel; the logged-in user and the currently selected
 * house are read from BaseApplication at call time, and this class keeps no state of its own.
 */
package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_new;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;

import java.util.List;

public class NewMainHomeModel extends BaseModel implements NewMainHomeContract.Model {

    public NewMainHomeModel(String tag) {
        super(tag);
    }

    @Override
    public void findHome(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        // The user's phone and mobileToken identify the caller; type is always sent as "0".
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_app.listPropertys)
                .addParams("mobile", BaseApplication.getUser_2().getPhone())
                .addParams("mobileToken", BaseApplication.getUser_2().getMobileToken())
                .addParams("type","0")
                .build()
                .execute(back);
    }

    @Override
    public void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        // Uses the Cos builder and passes houseId through unchanged.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.findItemsGroup)
                .addParams("houseId",houseId)
                .build()
                .execute(back);
    }

    @Override
    public void queryUserMessages(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        // Requests page 1 with a page size of 3, so at most three messages come back.
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryUserMessage)
                .addParams("pageIndex","1")
                .addParams("pageSize","3")
                .addParams("type","0")
                .addParams("messageType","0")
                .build()
                .execute(back);
    }

    @Override
    public void findAppSet(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        // The path is appended with no separator, so the base from getWYUrl must already end with
        // one.
        String url =  BaseApplication.getWYUrl() + "wx/appPageSet/findAppSet.do";
        initBaseOkHttpCosPOST()
                .url(url)
                .build()
                .execute(back);
    }

    @Override
    public void getHomeAdPicture(BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        // With no selected house, projectId is sent as an empty string rather than skipped.
        UserHomeBean.DataBean house = BaseApplication.getHomeDetailBean();
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.ddlifeBannerList)
                .addParams("projectId", house == null ? "" : house.getProjectId())
                .build()
                .execute(back);
    }

    @Override
    public void setIsRead(String messageId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.setIsRead)
                .addParams("messageId",messageId)
                .build()
                .execute(back);
    }

    @Override
    public void queryMeterViewData(List<UserHomeBean.DataBean> list, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {
        UserHomeBean.DataBean defaultHouse = BaseApplication.getHomeDetailBean();
        // Stays empty, and is sent empty, unless every check below passes.
        String propertyIds= "";
        // The house must exist, have auditState 0, and carry both a propertyId and a wycompanyId.
        if(ObjectUtils.isNotEmpty(defaultHouse)
                    &&defaultHouse.getAuditState()==0
                    &&ObjectUtils.isNotEmpty(defaultHouse.getPropertyId())
                    &&ObjectUtils.isNotEmpty(defaultHouse.getWycompanyId())) {
            // The two ids are joined with "==", so propertyId "P1" with wycompanyId "W9" becomes
            // "P1==W9".
            propertyIds = defaultHouse.getPropertyId() + "==" +
                    defaultHouse.getWycompanyId();
        }

        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryMeterViewData)
                .addParams("propertyIds", propertyIds)
                .build()
                .execute(back);
    }

    @Override
    public void addPlayAndConsumptionByApp(String adsenseId, String commodityId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack back) {

    }
}
