/*
 * Posts the requested word type to the search-terms endpoint and hands the parsed answer to the
 * view together with the same state it was asked for. This lets one view callback serve both the
 * default word and the hot words.
 */
package com.dd2007.app.ddlife2018.MVP.activity.search;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SearchHotBean;

/**
 * Asks the search words: the default word (state 0) or the hot words (state 1).
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> {
    private final BaseModel model;

    public SearchPresenter(String tag) {
        super(false);
        model = new BaseModel(tag);
    }

    public void loadSearchWords(final int state) {
        model.initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryAppSearchTerms)
                .addParams("type", String.valueOf(state))
                .build()
                .execute(new MyStringCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        SearchHotBean words = BaseEntity.parseToT(response, SearchHotBean.class);
                        // Nothing reaches the view when parsing fails, the server reports failure,
                        // data is missing, or the view was detached before the answer arrived.
                        if (words != null && words.isSuccess() && words.getData() != null && getView() != null) {
                            getView().showSearchData(state, words);
                        }
                    }
                });
    }
}
