/*
 * Declares the face-collection home screen's MVP contract. Through the model, the presenter reads
 * the current house's face data, reads the property list for a space and project, and saves a face
 * photo. It answers through showFaceInfo, showHouseMessage or saveFaceIsTrue.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.NewHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.DDYFaceCollectResponse;

/**
 * 人脸采集首页: the user's and the members' faces in the current house, and saving a face photo.
 */
public interface FaceCollectHomeNewContract {

    interface View extends BaseView {
        /**
         * isShowFaceUI is the flag the presenter received in queryAppFaceInfo, passed back
         * unchanged.
         */
        void showFaceInfo(DDYFaceCollectResponse.DataDTO bean, boolean isShowFaceUI);

        void saveFaceIsTrue();

        void showHouseMessage(NewHomeBean data);
    }

    interface Model {
        void queryAppFaceInfo(String projectId, String spaceId, BasePresenter<View>.MyStringCallBack callback);

        /**
         * The presenter passes these three values through unchanged.
         */
        void queryPropetyList(String spaceId, String projectId, int zySign, BasePresenter<View>.MyStringCallBack callback);

        void saveFaceByApp(SaveFaceRequest request, BasePresenter<View>.MyStringCallBack callback);
    }

    interface Presenter {
        void queryAppFaceInfo(boolean isShowFaceUI);

        void queryPropetyList(String spaceId, String projectId, int zySign);

        void saveFaceByApp(SaveFaceRequest request);
    }
}
