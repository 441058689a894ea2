/*
 * The View receives the list's results and the Model sends its three requests, each answering
 * through a presenter-owned callback.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardList;

import java.util.List;

/**
 * The stored-value card list: what the screen shows and the requests behind it.
 */
public interface ValueCardListContract {
    interface View extends BaseView {
        void queryCardList(List<SmartValueCardList.DataDTO.RecordsDTO> list);

        void deleteCardState(BaseResult baseResult);

        /**
         * Called on a page's answer and on its error, so the refresh ends either way.
         */
        void finishRefresh();

        /**
         * isFlag is the list position given to cancelCardOrderApp.
         */
        void cardSuccess(int isFlag);
    }

    interface Model {
        void queryCardList(String projectId, int page, BasePresenter<View>.MyStringCallBack callBack);

        void deleteCard(String storeId, BasePresenter<View>.MyStringCallBack callBack);

        void cancelApply(String storeId, BasePresenter<View>.MyStringCallBack callBack);
    }
}
