/*
 * Presenter for the message detail screen that owns one model, built with the screen's class name.
 * It forwards requests to the model with a callback. Whether the request succeeds or fails, the
 * callback lets the base callback handle it first and then hides the view's progress bar.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.iotMessageInfo;

import com.dd2007.app.ddlife2018.base.BasePresenter;

import okhttp3.Call;

public class IotMessageInfoPresenter extends BasePresenter<IotMessageInfoContract.View> implements IotMessageInfoContract.Presenter{

    private IotMessageInfoContract.Model mModel;

    public IotMessageInfoPresenter(String className) {
        this.mModel = new IotMessageInfoModel(className);
    }

    /**
     * Both callback branches call super first, so the base handling runs before the progress bar
     * is hidden; getView() must still return the view when the response arrives.
     */
    public void addPlayAndConsumptionByApp(String clientType, String id) {
        mModel.addPlayAndConsumptionByApp(clientType, id, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }
}
