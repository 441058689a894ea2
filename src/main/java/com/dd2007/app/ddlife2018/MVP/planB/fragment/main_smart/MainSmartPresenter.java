/*
 * Forwards ad reports from the view to MainSmartModel. On success or error it only hides the
 * view's progress bar and does not read the response body.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart;

import com.dd2007.app.ddlife2018.base.BasePresenter;

import okhttp3.Call;

public class MainSmartPresenter extends BasePresenter<MainSmartContract.View> implements MainSmartContract.Presenter {

    private MainSmartContract.Model mModel;

    public MainSmartPresenter(String className) {
        // Each presenter owns its own model, which is built with the class name it was given.
        mModel = new MainSmartModel(className);
    }

    @Override
    public void adhw(String adId) {
        mModel.adhw(adId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                getView().hideProgressBar();
            }
        });
    }
}
