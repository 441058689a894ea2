/*
 * Sends the three POST requests the property-services presenter needs, each built with a BaseModel
 * helper and executed with the callback the caller supplies. The request tag given to the
 * constructor is passed on to BaseModel.
 */
package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_topwy;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

public class MainHomeTopWyModel extends BaseModel implements MainHomeTopWyContract.Model {

    public MainHomeTopWyModel(String requestTag) {
        super(requestTag);
    }

    /**
     * 物业联系人电话
     *
     * @param propertyId     小区id
     */
    @Override
    public void queryHousePhone(String propertyId, BasePresenter.MyStringCallBack myStringCallBack) {
        // Reads the logged-in user's phone, so it throws if no user is set; the fragment only
        // reaches this call after confirming a user exists.
        String phone = BaseApplication.getUser_2().getPhone();
        initBaseOkHttpPOST()
                .url(UrlStore.wy.queryHousePhone)
                .addParams("mobile", phone)
                .addParams("propertyId", propertyId)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * 点击积分店铺，到积分商城 接口
     */
    @Override
    public void getUserIntehral(BasePresenter.MyStringCallBack myStringCallBack) {
        // Uses the Cos variant of the POST builder and sends no extra parameters of its own.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.getUserIntehral)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * 访客 接口
     */
    @Override
    public void checkVisiter(BasePresenter.MyStringCallBack myStringCallBack) {
        // Reads houseId from the home details, which the fragment checks are non-null before it
        // triggers this request.
        initBaseOkHttpPOST()
                .url(UrlStore.Iot.checkVisiter)
                .addParams("houseId",BaseApplication.getHomeDetailBean().getHouseId())
                .build()
                .execute(myStringCallBack);
    }

}
