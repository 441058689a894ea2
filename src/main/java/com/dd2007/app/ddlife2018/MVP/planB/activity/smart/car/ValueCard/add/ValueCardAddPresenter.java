/*
 * Forwards the application screen's requests to its model and turns each JSON reply into calls on
 * the view. Every success callback first returns if the view has gone, hides the progress bar,
 * then parses the reply into a response type; a null parse stops there with no message. A failed
 * reply shows the server's message, while a successful one hands its data to the view or, for an
 * application, closes the screen.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ValueCardAddPresenter extends BasePresenter<ValueCardAddContract.View> implements ValueCardAddContract.Presenter {

    /**
     * Built in the constructor with the same class name, so each presenter owns a separate model.
     */
    private ValueCardAddContract.Model mModel;

    private int nowUploadPos = 0;
    private boolean isUploadImgSuccess = true;

    private  Map<String, Object> carCardUpload = new HashMap<>();

    public ValueCardAddPresenter(String ClassName) {
        mModel = new ValueCardAddModel(ClassName);
    }


    @Override
    public void applyStoreCar(Map<String, Object> map) {
        // The map is passed unchanged and becomes the JSON body of the request.
        mModel.applyStoreCar(map, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Adds nothing to the base handling and does not hide the progress bar itself.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                getView().hideProgressBar();

                SmartCarCardDetail userCardCodeBean = BaseEntity.parseToT(response, SmartCarCardDetail.class);
                if (userCardCodeBean == null) {
                    getView().hideProgressBar();
                    return;
                }

                // The server message is shown whether or not the application succeeded; only a
                // success goes on to back(), so a rejected form stays open for correction.
                getView().showErrorMsg(userCardCodeBean.getMsg());
                if (!userCardCodeBean.isSuccess()) {
                    return;
                }
                getView().back();
            }
        });
    }

    @Override
    public void getStoreCarInfo(String id) {
        mModel.getStoreCarInfo(id, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                getView().hideProgressBar();

                SmartValueCardInfoList smartValueCardInfoList = BaseEntity.parseToT(response, SmartValueCardInfoList.class);
                // An unparseable reply is dropped silently, after the progress bar has already
                // been hidden.
                if (smartValueCardInfoList == null) return;
                if (!smartValueCardInfoList.isSuccess()) {
                    getView().showErrorMsg(smartValueCardInfoList.getMsg());
                } else {
                    getView().getStoreCarInfo(smartValueCardInfoList.getData());
                }
            }
        });
    }

    @Override
    public void queryCarPlace(String projectId) {
        mModel.queryCarPlace(projectId, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) return;
                getView().hideProgressBar();

                SmartCarPlaceBean smartCarPlaceBean = BaseEntity.parseToT(response, SmartCarPlaceBean.class);
                if (smartCarPlaceBean == null) return;
                if (!smartCarPlaceBean.isSuccess()) {
                    getView().showErrorMsg(smartCarPlaceBean.getMsg());
                } else {
                    // A successful reply with an empty or null list shows a fixed no-car-park
                    // message instead, so showCarPlace is never handed an empty list from here.
                    if(ObjectUtils.isEmpty(smartCarPlaceBean.getData())){
                        getView().showErrorMsg("暂无车场");
                    }else {
                        getView().showCarPlace(smartCarPlaceBean.getData());
                    }
                }
            }
        });
    }

}
