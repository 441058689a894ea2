/*
 * Runs the charging-account requests through ChargeAccountModel and routes each reply to the View.
 * Every callback keeps the same order. The base handler runs first, the reply is dropped if
 * getView() gives null, and the body is parsed. An unparsable body is ignored silently, and a
 * failed result goes to showErrorMsg. A successful refund chains into getCardUserInfo, so a second
 * request refreshes the account.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserCardInfo;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargingListBean;

/**
 * Loads the charging account, checks for running orders and asks for a refund; after a refund the
 * account is loaded again.
 */
public class ChargeAccountPresenter extends BasePresenter<ChargeAccountContract.View> {
    /**
     * Built once in the constructor and used for every request.
     */
    private final ChargeAccountContract.Model mModel;

    public ChargeAccountPresenter(String className) {
        mModel = new ChargeAccountModel(className);
    }

    public void getCardUserInfo() {
        mModel.getCardUserInfo(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base handler runs before the view check, so it still receives replies that
                // arrive after the view has gone.
                super.onResponse(response, id);
                if (getView() == null) return;
                UserCardInfo bean = BaseEntity.parseToT(response, UserCardInfo.class);
                if (bean == null) return;
                if (!bean.isSuccess()) {
                    getView().showErrorMsg(bean.getMsg());
                } else {
                    getView().resultCardUserInfo(bean.data);
                }
            }
        });
    }

    public void getChargingList() {
        mModel.getChargingList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                ChargingListBean bean = BaseEntity.parseToT(response, ChargingListBean.class);
                if (bean == null) return;
                if (!bean.isSuccess()) {
                    getView().showErrorMsg(bean.getMsg());
                } else {
                    getView().backChargingList(bean.getData());
                }
            }
        });
    }

    public void refundMoney(String projectSn) {
        mModel.refundMoney(projectSn, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (result == null) return;
                // The server message is shown on success and on failure alike; only success
                // triggers the reload.
                getView().showMsg(result.getMsg());
                if (result.isSuccess()) {
                    // Reloads cards and balances, and the result reaches the view through
                    // resultCardUserInfo.
                    getCardUserInfo();
                }
            }
        });
    }
}
