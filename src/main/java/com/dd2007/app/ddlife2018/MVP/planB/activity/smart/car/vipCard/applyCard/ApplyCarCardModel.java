/*
 * Builds and sends the HTTP requests behind a parking monthly car card application: listing
 * parking lots and card types, uploading photos, working out the end date and cost, submitting the
 * application, and reading card details and discounts. Each method takes a base request builder
 * from BaseModel (form POST, GET or string POST), sets a UrlStore address and its parameters, and
 * passes the presenter's callback to execute. Results therefore arrive asynchronously in that
 * callback, and the model itself keeps no state. Only uploadText sends a JSON body; the others
 * send form or query parameters.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Stateless request layer for ApplyCarCardPresenter; every method returns at once and reports only
 * through the MyStringCallBack it is given.
 */
public class ApplyCarCardModel extends BaseModel implements ApplyCarCardContract.Model {
    /**
     * className is passed to BaseModel unchanged.
     */
    public ApplyCarCardModel(String className) {
        super(className);
    }

    @Override
    public void queryCarPlace(String projectId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack back) {
        // Form POST; the server answers with the parking lots of the given project.
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.listParkingNames)
                .addParams("projectId", projectId)
                .build()
                .execute(back);
    }

    @Override
    public void queryCarCardType(String parkingId, String projectId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack back) {
        // Both ids go as form fields; card types are looked up per parking lot within the project.
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.listAppCardType)
                .addParams("parkingId", parkingId)
                .addParams("projectId", projectId)
                .build()
                .execute(back);
    }

    @Override
    public void uploadPhoto(List<ApplyCarCardBean.Photo> photo, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack back) {
        PostFormBuilder postFormBuilder = initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.uploadPhoto);
        // projectId comes from the global home detail bean. It falls back to "" when the bean or
        // its id is empty, so getProjectId is only called on a bean that exists.
        postFormBuilder.addParams("projectId", ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean()) && ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean().getProjectId()) ? BaseApplication.getHomeDetailBean().getProjectId() : "");
        // Photos with an empty file path are skipped, so the request may carry only projectId.
        for (int i = 0; i < photo.size(); i++) {
            String filePath = photo.get(i).getFilePath();
            if (ObjectUtils.isNotEmpty(filePath)) {
                // The upload name is the last path segment: "/storage/pics/front.jpg" gives
                // "front.jpg". The presenter later matches server results against this same
                // segment.
                String[] splitPath = filePath.split("/");
                // A path made only of slashes, such as "/", splits into a zero-length array; this
                // check keeps the index from becoming -1.
                if (splitPath.length > 0) {
                    String fileName = splitPath[splitPath.length - 1];
                    // Every file uses the same form field "fileList", so the server receives them
                    // as one list.
                    postFormBuilder.addFile("fileList", fileName, new File(filePath));
                }
            }
        }
        postFormBuilder.build().execute(back);
    }

    @Override
    public void queryEndTime(String monthNum, String startTime, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack back) {
        // GET request, so monthNum and startTime travel as query parameters.
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_parking.getCardCarEndTimeApp)
                .addParams("monthNum", monthNum)
                .addParams("startTime", startTime)
                .build()
                .execute(back);
    }

    @Override
    public void getMonthlyCardCost(String carCardId, String monthNum, String cardNum, String discountId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack back) {
        // An empty id or the literal text "null" is sent as an empty string, so the server never
        // receives the word "null" as an id.
        if (ObjectUtils.isEmpty(discountId) || "null".equals(discountId)) {
            discountId = "";
        }
        // Argument and field names differ: carCardId is sent as cardRuleId and cardNum as
        // parkingNum.
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.getMonthlyCardCost)
                .addParams("cardRuleId", carCardId)
                .addParams("monthNum", monthNum)
                .addParams("parkingNum", cardNum)
                .addParams("discountId",discountId)
                .build()
                .execute(back);
    }

    @Override
    public void uploadText(Map<String,Object> carCardUpload, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack back) {
        PostStringBuilder postStringBuilder = initBaseStringOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.applyCardCarApp);

        // The whole map is serialised with the shared GsonUtils instance. The String[] stored
        // under otherImg becomes a JSON array.
        String content = GsonUtils.getInstance().toJson(carCardUpload);

        // The body is sent as raw UTF-8 JSON rather than form fields.
        postStringBuilder.content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
        postStringBuilder.build().execute(back);
    }

    @Override
    public void queryCardDetail(String cardId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack baseMyStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.getCarCard)
                .addParams("carCardId", cardId)
                .build()
                .execute(baseMyStringCallBack);
    }

    @Override
    public void queryCardDiscountList(String cardRuleId, BasePresenter<ApplyCarCardContract.View>.MyStringCallBack baseMyStringCallBack) {
        // discountType is always sent as "2"; only cardRuleId varies between calls.
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_parking.queryCardDiscountList)
                .addParams("cardRuleId", cardRuleId)
                .addParams("discountType", "2")
                .build()
                .execute(baseMyStringCallBack);
    }
}
