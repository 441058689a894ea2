/*
 * Each method sends one request through the model and handles its answer in an anonymous callback.
 * That callback returns early when the view has detached or the text cannot be parsed. The list
 * request ends the view's refresh on both response and error. Delete hands the whole result to the
 * view, while cancel shows the message and reports the position only on success.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardList;

import okhttp3.Call;

/**
 * Loads the user's stored-value cards, deletes one and cancels a pending application.
 */
public class ValueCardListPresenter extends BasePresenter<ValueCardListContract.View> {
    private final ValueCardListContract.Model mModel;

    public ValueCardListPresenter(String className) {
        mModel = new ValueCardListModel(className);
    }

    public void queryCardList(String projectId, int page) {
        mModel.queryCardList(projectId, page, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error still ends the refresh, though no list is delivered.
                super.onError(call, e, id);
                if (getView() != null) getView().finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                // Refresh ends before parsing, so it stops even when the answer is unparseable or
                // a failure.
                getView().finishRefresh();
                SmartValueCardList bean = BaseEntity.parseToT(response, SmartValueCardList.class);
                if (bean == null) return;
                if (!bean.isSuccess()) {
                    getView().showErrorMsg(bean.getMsg());
                } else {
                    // Only the records of the page reach the view.
                    getView().queryCardList(bean.getData().getRecords());
                }
            }
        });
    }

    public void deleteCard(String storeId) {
        mModel.deleteCard(storeId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (result == null) return;
                // Success and failure both go to the view, which reads the result itself.
                getView().deleteCardState(result);
            }
        });
    }

    /**
     * position is captured by the callback and returned through cardSuccess, so the view knows
     * which row changed.
     */
    public void cancelCardOrderApp(String storeId, final int position) {
        mModel.cancelApply(storeId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (result == null) return;
                getView().showMsg(result.getMsg());
                if (result.isSuccess()) {
                    getView().cardSuccess(position);
                }
            }
        });
    }
}
