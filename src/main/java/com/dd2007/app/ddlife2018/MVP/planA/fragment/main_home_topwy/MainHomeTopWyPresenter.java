/*
 * Each Presenter method starts one Model request. Its callback parses the response text into a
 * bean, returns early if the view has gone, and then hands the bean to the page or shows a
 * message. The three requests share only the model, so they can be called in any order.
 */
package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_topwy;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralOverviewBean;

/**
 * Asks the property's phone, the visitor check and the user's points, and hands the answers to the page.
 */
public class MainHomeTopWyPresenter extends BasePresenter<MainHomeTopWyContract.View> implements MainHomeTopWyContract.Presenter {
    private final MainHomeTopWyContract.Model mModel;

    public MainHomeTopWyPresenter(String className) {
        // The className is passed straight to the model.
        mModel = new MainHomeTopWyModel(className);
    }

    @Override
    public void queryHousePhone(String propertyId) {
        mModel.queryHousePhone(propertyId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base callback's handling runs before this response is parsed.
                super.onResponse(response, id);
                // A null parse result is reported below as a network failure.
                CallPropertyResultBean phones = BaseEntity.parseToT(response, CallPropertyResultBean.class);
                // The page may have been detached while the request was in flight. In that case
                // the answer is dropped.
                if (getView() == null) {
                    return;
                }
                // A success with null data is treated as a failure and shows the server's msg.
                if (phones != null && phones.isSuccess() && phones.getData() != null) {
                    getView().showCallPropertyResult(phones.getData());
                } else {
                    getView().showMsg(phones == null ? "网络请求失败" : phones.getMsg());
                }
            }
        });
    }

    @Override
    public void getUserIntehral() {
        mModel.getUserIntehral(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntegralOverviewBean overview = BaseEntity.parseToT(response, IntegralOverviewBean.class);
                if (getView() == null) {
                    return;
                }
                // The whole overview bean is handed over, not just its data.
                if (overview != null && overview.isSuccess()) {
                    getView().setUserIntehral(overview);
                } else {
                    getView().showMsg(overview == null ? "网络请求失败" : overview.getMsg());
                }
            }
        });
    }

    @Override
    public void checkVisiter() {
        mModel.checkVisiter(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (getView() == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    // A successful check carries no data. It only lets the page open the key-share
                    // screen.
                    getView().startMyKeyShare();
                } else {
                    getView().showMsg(result == null ? "网络请求失败" : result.getMsg());
                }
            }
        });
    }
}
