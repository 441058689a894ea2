/*
 * Drives the face-collection home screen: each method calls FaceCollectHomeNewModel and turns the
 * parsed answer into at most one view call. Answers that fail to parse, or that arrive while
 * getView() is null, are dropped, and a server failure shows its message. The face query reads the
 * current house from BaseApplication at call time, so it follows whichever house is current then.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.NewHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.DDYFaceCollectResponse;

/**
 * 人脸采集首页 presenter.
 */
public class FaceCollectHomeNewPresenter extends BasePresenter<FaceCollectHomeNewContract.View> implements FaceCollectHomeNewContract.Presenter {

    private final FaceCollectHomeNewContract.Model mModel;

    public FaceCollectHomeNewPresenter(String className) {
        mModel = new FaceCollectHomeNewModel(className);
    }

    /** The faces of the current house; isShowFaceUI is handed on to the view. */
    @Override
    public void queryAppFaceInfo(final boolean isShowFaceUI) {
        // With no current house, the request still goes out, with both ids as empty strings.
        UserHomeBean.DataBean home = BaseApplication.getHomeDetailBean();
        mModel.queryAppFaceInfo(home == null ? "" : home.getProjectId(), home == null ? "" : home.getSpaceId(), new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DDYFaceCollectResponse result = BaseEntity.parseToT(response, DDYFaceCollectResponse.class);
                if (result == null || getView() == null) return;
                // A successful answer with null data makes no view call at all, so the view keeps
                // what it showed before.
                if (!result.isSuccess()) {
                    getView().showErrorMsg(result.getMsg());
                } else if (result.getData() != null) {
                    getView().showFaceInfo(result.getData(), isShowFaceUI);
                }
            }
        });
    }

    @Override
    public void queryPropetyList(String spaceId, String projectId, int zySign) {
        mModel.queryPropetyList(spaceId, projectId, zySign, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                NewHomeBean result = BaseEntity.parseToT(response, NewHomeBean.class);
                if (result == null || getView() == null) return;
                if (!result.isSuccess()) {
                    getView().showErrorMsg(result.getMsg());
                } else if (result.getData() != null) {
                    // The whole NewHomeBean goes to the view, not just its data, once data has
                    // been checked to be non-null.
                    getView().showHouseMessage(result);
                }
            }
        });
    }

    @Override
    public void saveFaceByApp(SaveFaceRequest request) {
        mModel.saveFaceByApp(request, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseEntity.parseToT(response, BaseResult.class);
                if (result == null || getView() == null) return;
                // On success the server's message is shown before saveFaceIsTrue, so the view
                // reports the save and then reacts to it.
                if (result.isSuccess()) {
                    getView().showMsg(result.getMsg());
                    getView().saveFaceIsTrue();
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }
}
