/*
 * Builds one HTTP request per method and executes it with the caller's callback: a paged GET for
 * the card list, and form POSTs for deleting a card and cancelling its application, each keyed by
 * storeId.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

/**
 * Requests of the stored-value card list.
 */
public class ValueCardListModel extends BaseModel implements ValueCardListContract.Model {
    /** Cards per page. */
    static final String PAGE_SIZE = "20";

    public ValueCardListModel(String className) {
        super(className);
    }

    @Override
    public void queryCardList(String projectId, int page, BasePresenter<ValueCardListContract.View>.MyStringCallBack callBack) {
        // The page number goes out as current and the fixed PAGE_SIZE as size, both as text.
        initBaseOkHttpGET().url(UrlStore.DDY.dindo_parking.queryStoreCarListApp)
                .addParams("projectId", projectId)
                .addParams("current", String.valueOf(page))
                .addParams("size", PAGE_SIZE)
                .build().execute(callBack);
    }

    @Override
    public void deleteCard(String storeId, BasePresenter<ValueCardListContract.View>.MyStringCallBack callBack) {
        // Deletion and cancellation post to different addresses with the same single storeId
        // parameter.
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_parking.deleteStoreById)
                .addParams("storeId", storeId)
                .build().execute(callBack);
    }

    @Override
    public void cancelApply(String storeId, BasePresenter<ValueCardListContract.View>.MyStringCallBack callBack) {
        // Same address as the single-card screen's cancel.
        initBaseOkHttpPOST().url(UrlStore.DDY.dindo_parking.cancelAuditStoreCar)
                .addParams("storeId", storeId)
                .build().execute(callBack);
    }
}
