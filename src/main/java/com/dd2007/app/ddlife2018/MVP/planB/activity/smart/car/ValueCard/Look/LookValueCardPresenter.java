/*
 * Each public method hands one request to the model with a new callback. Reads get a CardCallBack
 * tagged with a kind, so one parser serves all three and the tag picks the view method. The plate
 * update and the cancel share DoneCallBack. Either callback drops the answer when the view has
 * detached or the text cannot be parsed.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;

import java.util.Map;

/**
 * Loads one stored-value card, its recharge amounts and the cost of a recharge; saves its plates
 * and cancels its application.
 */
public class LookValueCardPresenter extends BasePresenter<LookValueCardContract.View> {
    /**
     * Request tags for CardCallBack; any tag other than INFO and RULES, such as COST = 2, reaches
     * getMonthlyCardCost.
     */
    private static final int INFO = 0;
    private static final int RULES = 1;
    private static final int COST = 2;
    private final LookValueCardContract.Model mModel;

    public LookValueCardPresenter(String className) {
        mModel = new LookValueCardModel(className);
    }

    public void getStoreCarInfo(String cardId) {
        mModel.getStoreCarInfo(cardId, new CardCallBack(INFO));
    }

    public void queryStoreRuleInfo(String cardId) {
        mModel.queryStoreRuleInfo(cardId, new CardCallBack(RULES));
    }

    /**
     * The cost request is the model's getStoreMoneyInfo; storeId and money are passed through as
     * given.
     */
    public void getMonthlyCardCost(String storeId, String money) {
        mModel.getStoreMoneyInfo(storeId, money, new CardCallBack(COST));
    }

    public void updateCardCarApp(Map<String, Object> params) {
        mModel.updateStoreCar(params, new DoneCallBack());
    }

    public void cancelCardOrderApp(String cardId) {
        mModel.cancelApply(cardId, new DoneCallBack());
    }

    /** Hands the card of an answer to the view method of the request. */
    private class CardCallBack extends MyStringCallBack {
        private final int kind;

        CardCallBack(int kind) {
            this.kind = kind;
        }

        @Override
        public void onResponse(String response, int id) {
            // The base handling runs before this class's own checks.
            super.onResponse(response, id);
            // The screen may be gone by the time the answer arrives.
            if (getView() == null) return;
            SmartValueCardInfoList bean = BaseEntity.parseToT(response, SmartValueCardInfoList.class);
            if (bean == null) return;
            // A failed answer shows the server's message and reaches none of the three data
            // methods.
            if (!bean.isSuccess()) {
                getView().showErrorMsg(bean.getMsg());
            } else if (kind == INFO) {
                getView().getStoreCarInfo(bean.getData());
            } else if (kind == RULES) {
                getView().queryStoreRuleInfo(bean.getData());
            } else {
                getView().getMonthlyCardCost(bean.getData());
            }
        }
    }

    /** Shows the server's message; a success closes the screen. */
    private class DoneCallBack extends MyStringCallBack {
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (getView() == null) return;
            BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
            if (result == null) return;
            // The message is shown on success and on failure alike.
            getView().showMsg(result.getMsg());
            if (result.isSuccess()) {
                getView().cardSuccess();
            }
        }
    }
}
