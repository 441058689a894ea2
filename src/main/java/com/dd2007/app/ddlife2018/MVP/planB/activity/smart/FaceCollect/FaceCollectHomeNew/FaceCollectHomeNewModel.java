/*
 * Builds the three face-collection requests and runs each with the presenter's callback: a GET for
 * the house's face info, a form POST for the property list, and a multipart POST that uploads the
 * face picture with its ids.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SaveFaceRequest;

import java.io.File;

/**
 * 人脸采集首页 requests.
 */
public class FaceCollectHomeNewModel extends BaseModel implements FaceCollectHomeNewContract.Model {

    public FaceCollectHomeNewModel(String tag) {
        super(tag);
    }

    @Override
    public void queryAppFaceInfo(String projectId, String spaceId, BasePresenter<FaceCollectHomeNewContract.View>.MyStringCallBack callback) {
        initBaseOkHttpGET().url(UrlStore.Smart.FaceCollect.queryAppFaceInfo)
                .addParams("projectId", projectId)
                .addParams("spaceId", spaceId)
                .build()
                .execute(callback);
    }

    @Override
    public void queryPropetyList(String spaceId, String projectId, int zySign, BasePresenter<FaceCollectHomeNewContract.View>.MyStringCallBack callback) {
        // zySign is sent as text, so 1 goes as "1".
        initBaseOkHttpPOST().url(UrlStore.House.queryPropetyList)
                .addParams("spaceId", spaceId)
                .addParams("projectId", projectId)
                .addParams("zySign", String.valueOf(zySign))
                .build()
                .execute(callback);
    }

    @Override
    public void saveFaceByApp(SaveFaceRequest request, BasePresenter<FaceCollectHomeNewContract.View>.MyStringCallBack callback) {
        // The path comes from the request, and its existence is not checked here.
        File file = new File(request.getPicture_file());
        // The picture goes as the form part picture_file under the file's own name, with the four
        // text fields beside it.
        initBaseOkHttpPOST().url(UrlStore.Smart.FaceCollect.saveOrUpdateAppFaceNew)
                .addParams("id", request.getId())
                .addParams("faceId", request.getFaceId())
                .addParams("fullCode", request.getFullCode())
                .addParams("personType", request.getPersonType())
                .addFile("picture_file", file.getName(), file)
                .build()
                .execute(callback);
    }
}
