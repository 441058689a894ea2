/*
 * Each query method asks IntegralShopModel for one section of the points shop, parses the answer
 * with BaseEntity.parseToT and passes the bean to the matching show method. receiveIntegral claims
 * points for a rule type and reports the result. The sections are separate requests, so their
 * answers may arrive in any order and each is shown on its own. Every callback first calls the
 * base onResponse, then drops the answer when the view is detached or parsing gives null.
 */
package com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.ExchangeResultBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntehralTaskBean;

/**
 * Loads the points shop's sections and claims points (sign-in, finished tasks).
 */
public class IntegralShopPresenter extends BasePresenter<IntegralShopContract.IntegralShopView> {
    private final IntegralShopModel mModel;

    public IntegralShopPresenter(String pageTag) {
        mModel = new IntegralShopModel(pageTag);
    }

    public void queryOverview() {
        mModel.queryOverview(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntegralOverviewBean bean = BaseEntity.parseToT(response, IntegralOverviewBean.class);
                // The overview is shown only when the bean carries data.
                if (getView() != null && bean != null && bean.getData() != null) {
                    getView().showOverview(bean);
                }
            }
        });
    }

    public void querySignIn() {
        mModel.querySignIn(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntegralSignInBean bean = BaseEntity.parseToT(response, IntegralSignInBean.class);
                // Sign-in data is shown only when the answer's state flag is true; a false state
                // leaves the row unchanged.
                if (getView() != null && bean != null && bean.isState()) {
                    getView().showSignIn(bean);
                }
            }
        });
    }

    public void queryTaskList() {
        mModel.queryTaskList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntehralTaskBean bean = BaseEntity.parseToT(response, IntehralTaskBean.class);
                // Tasks and goods are shown without any success check, so the view must cope with
                // the bean of a failed answer.
                if (getView() != null && bean != null) {
                    getView().showTaskList(bean);
                }
            }
        });
    }

    public void queryGoodsList(String pageNum) {
        mModel.queryGoodsList(pageNum, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IntegralAueryItemsPreferentialBean bean = BaseEntity.parseToT(response, IntegralAueryItemsPreferentialBean.class);
                if (getView() != null && bean != null) {
                    getView().showGoodsList(bean);
                }
            }
        });
    }

    public void receiveIntegral(String ruleType) {
        mModel.receiveIntegral(ruleType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ExchangeResultBean bean = BaseEntity.parseToT(response, ExchangeResultBean.class);
                if (getView() == null || bean == null) {
                    return;
                }
                // A failed claim first shows the server's message and still goes on to
                // showExchangeResult. The view therefore sees both outcomes and must read the
                // state itself.
                if (!bean.isState()) {
                    getView().showErrorMsg(bean.getMsg());
                }
                getView().showExchangeResult(bean);
            }
        });
    }
}
