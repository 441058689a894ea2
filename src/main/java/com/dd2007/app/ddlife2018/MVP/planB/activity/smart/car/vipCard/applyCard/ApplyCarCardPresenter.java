/*
 * Drives the car card application screen. Each public query hands its arguments to
 * ApplyCarCardModel and, in the callback, stops if the view is gone, hides the progress bar,
 * parses the reply with BaseEntity.parseToT, and shows either the server message or the data.
 * Submission is a chain: uploadPhoto gathers the bean's photo groups, upLoad sends one group and
 * writes the returned links into carCardUpload, and uploadText adds user fields and posts the
 * whole map as JSON. The view can also fill carCardUpload through getCarCardUpload. The final
 * result and ids reach the view through upLoadImageState.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardDiscountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CrashMoneyBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SuggestionsBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarApplyInfo;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ApplyCarCardPresenter extends BasePresenter<ApplyCarCardContract.View> implements ApplyCarCardContract.Presenter {

    /**
     * Created in the constructor; every network call goes through it.
     */
    private ApplyCarCardContract.Model mModel;
    private ApplyCarCardBean mApplyCarCardBean;
    /**
     * Index into listList of the photo group to send next; it is reset to 0 on upload failure.
     */
    private int nowUploadPos = 0;

    /**
     * One entry per value list of the bean's photo map; rebuilt on every uploadPhoto call.
     */
    private List<List<ApplyCarCardBean.Photo>> listList;
    /**
     * Starts true, so a submission that sends no photos reports success to upLoadImageState.
     */
    private boolean isUploadImgSuccess = true;
    /**
     * The request body for the application. It is only ever added to, never cleared, so keys from
     * an earlier attempt stay in later submissions unless they are overwritten.
     */
    private Map<String,Object> carCardUpload = new HashMap<>();
    /**
     * Set from a successful submit response and passed straight to the view.
     */
    private String cardId;
    private String companyId;

    public ApplyCarCardPresenter(String className) {
        this.mModel = new ApplyCarCardModel(className);
    }

    /**
     * Returns the live map rather than a copy; whatever the view puts here is sent by uploadText.
     */
    public Map<String,Object> getCarCardUpload(){
        return carCardUpload;
    }

    public void queryCardDetail(String cardId) {
        mModel.queryCardDetail(cardId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                // If the reply cannot be parsed, the screen shows nothing beyond the hidden
                // progress bar.
                SmartCarCardDetail fSmartCarApplyInfo = BaseEntity.parseToT(response, SmartCarCardDetail.class);
                if (fSmartCarApplyInfo == null) {
                    getView().hideProgressBar();
                    return;
                }
                if (!fSmartCarApplyInfo.isSuccess()) {
                    getView().showErrorMsg(fSmartCarApplyInfo.getMsg());
                } else {
                    getView().queryCardDetailData(fSmartCarApplyInfo);
                }
            }
        });
    }

    public void queryCarPlace(String projectId) {
        mModel.queryCarPlace(projectId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                SmartCarPlaceBean fSmartCarPlaceBean = BaseEntity.parseToT(response, SmartCarPlaceBean.class);
                if (fSmartCarPlaceBean == null) {
                    return;
                }
                if (!fSmartCarPlaceBean.isSuccess()) {
                    getView().showErrorMsg(fSmartCarPlaceBean.getMsg());
                } else {
                    // A successful reply with an empty list shows a fixed message instead of an
                    // empty picker.
                    if (ObjectUtils.isEmpty(fSmartCarPlaceBean.getData())) {
                        getView().showErrorMsg("暂无车场");
                    } else {
                        getView().showCarPlace(fSmartCarPlaceBean.getData());
                    }

                }
            }
        });
    }

    //查询月卡类型
    public void queryCarCardType(String parkingId, String projectId) {
        mModel.queryCarCardType(parkingId, projectId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                SmartCarCardType fSmartCarCardType = BaseEntity.parseToT(response, SmartCarCardType.class);
                if (fSmartCarCardType == null) {
                    return;
                }
                if (!fSmartCarCardType.isSuccess()) {
                    getView().showErrorMsg(fSmartCarCardType.getMsg());
                } else {

                    // An empty card type list shows a fixed message rather than calling
                    // showCarCardType.
                    if (fSmartCarCardType.getData().size() == 0) {
                        getView().showErrorMsg("该车场暂无车月卡信息");
                    } else {
                        getView().showCarCardType(fSmartCarCardType.getData());
                    }
                }
            }
        });
    }

    public void uploadPhoto(ApplyCarCardBean mApplyCarCardBean) {
        this.mApplyCarCardBean = mApplyCarCardBean;
        // A null bean shows a toast and returns before the upload dialog opens.
        if (mApplyCarCardBean == null) {
            ToastUtils.showShort("数据异常请重试");
            return;
        }
        // The dialog opens here; the success paths below hide the progress bar only once
        // uploadText gets a response.
        setDialogShow(true, "上传中");

        listList = new ArrayList<>();

        // Each map entry's list becomes one group in listList, in the map's iteration order.
        Map<String, List<ApplyCarCardBean.Photo>> photoMap = mApplyCarCardBean.getMapBean();

        if (ObjectUtils.isNotEmpty(photoMap)) {
            for (Map.Entry<String, List<ApplyCarCardBean.Photo>> photoEntry : photoMap.entrySet()) {
                listList.add(photoEntry.getValue());
            }
            upLoad();
        } else {
            // With no photo map at all, the photo step is skipped and the text is submitted
            // directly.
            uploadText();
        }

    }

    private void upLoad() {
        if (listList.size() >= nowUploadPos) {
            nowUploadPos = 0;
        }
        List<ApplyCarCardBean.Photo> photoList = listList.get(nowUploadPos);
        // Only photos with a non-empty file path are sent, which matches the filtering done in the
        // model.
        List<ApplyCarCardBean.Photo> uploadList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            if (ObjectUtils.isNotEmpty(photoList.get(i).getFilePath())) {
                uploadList.add(photoList.get(i));
            }
        }

        // If the group has no usable paths, no upload request is made and the application is
        // submitted straight away.
        if (ObjectUtils.isEmpty(uploadList)) {
            uploadText();
        } else {
            mModel.uploadPhoto(uploadList, new MyStringCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    // A network failure marks the upload as failed and resets the group index; no
                    // submission follows.
                    isUploadImgSuccess = false;
                    nowUploadPos = 0;
                }

                @Override
                public void onResponse(String response, int id) {
                    if (getView() == null) {
                        return;
                    }
                    SuggestionsBean mBaseBean = BaseEntity.parseToT(response, SuggestionsBean.class);
                    if (mBaseBean == null) {
                        getView().showErrorMsg("图片上传失败");
                        return;
                    }
                    // The success flag is kept so uploadText can pass it on to upLoadImageState.
                    isUploadImgSuccess = mBaseBean.isSuccess();
                    if (!isUploadImgSuccess) {
                        nowUploadPos = 0;
                        getView().showErrorMsg("上传失败请重新再试");
                        // The view is told the upload failed, with no card id, company id "0" and
                        // no map.
                        getView().upLoadImageState(false, null,"0",null);
                    } else {
                        nowUploadPos += 1;

                        // Each returned record is matched to a local photo when its originalName
                        // contains the photo's last path segment. For example, a type-1 photo at
                        // "/pics/f.jpg" and a record named "f.jpg" with link L give licenseFront =
                        // L. Type 0 fills licenseBack, and any other type adds its link to
                        // otherImgs.
                        List<String> otherImgs = new ArrayList<>();
                        for (int i = 0; i < mBaseBean.getData().size(); i++) {
                            for (int m = 0; m < photoList.size(); m++) {
                                String filePath = photoList.get(m).getFilePath();
                                if (ObjectUtils.isNotEmpty(filePath)) {
                                    String[] splitPath = filePath.split("/");
                                    if (splitPath.length > 0) {
                                        String fileName = splitPath[splitPath.length - 1];
                                        SuggestionsBean.DataBean data = mBaseBean.getData().get(i);
                                        if (data.getOriginalName().contains(fileName)) {
                                            if (photoList.get(m).getType() == 1) {
                                                carCardUpload.put("licenseFront", data.getLink());
                                            } else if (photoList.get(m).getType() == 0) {
                                                carCardUpload.put("licenseBack", data.getLink());
                                            }else {
                                                otherImgs.add(data.getLink());
                                            }

                                        }
                                    }
                                }

                            }
                        }
                        // Stored as a String[] and replaces any earlier value; it can be an empty
                        // array when no record matched.
                        carCardUpload.put("otherImg", otherImgs.toArray(new String[otherImgs.size()]));
                        uploadText();
                    }

                }
            });
        }
    }

    public void queryEndTime(String month, String startTime) {
        mModel.queryEndTime(month, startTime, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Both failure paths call showEndTime(null), so the view can clear a stale end
                // date.
                if (getView() != null) {
                    getView().showEndTime(null);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                SmartCarApplyInfo fSmartCarApplyInfo = BaseEntity.parseToT(response, SmartCarApplyInfo.class);
                if (fSmartCarApplyInfo == null) {
                    getView().showEndTime(null);
                    return;
                }
                if (!fSmartCarApplyInfo.isSuccess()) {
                    getView().showErrorMsg(fSmartCarApplyInfo.getMsg());
                    getView().showEndTime(null);
                } else {
                    // On success only the end time field of the reply is shown.
                    getView().showEndTime(fSmartCarApplyInfo.getData().getEndTime());
                }
            }
        });
    }

    public void getMonthlyCardCost(String carCardId, String monthNum, String cardNum, String discountId) {
        mModel.getMonthlyCardCost(carCardId, monthNum, cardNum, discountId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                CrashMoneyBean fSmartCarApplyInfo = BaseEntity.parseToT(response, CrashMoneyBean.class);
                if (fSmartCarApplyInfo == null) {
                    return;
                }
                if (!fSmartCarApplyInfo.isSuccess()) {
                    getView().showErrorMsg(fSmartCarApplyInfo.getMsg());
                } else {
                    // Only the total price from the cost reply is passed to the view.
                    getView().getMonthlyCardCost(fSmartCarApplyInfo.getData().getTotalPrice());
                }
            }
        });
    }


    public void uploadText() {
        // Identity fields are written into the same map just before sending, so they overwrite any
        // values the view put under these keys.
        UserBean userBean = BaseApplication.getUser_2();
        carCardUpload.put("userName", userBean.getDianduyunUserName());
        carCardUpload.put("userPhone", userBean.getPhone());
        // The user id is turned into a string by concatenating it with an empty string.
        carCardUpload.put("appUserId", userBean.getDianduyunUserId() + "");
        // applySource and isHasHouse are always sent as "2".
        carCardUpload.put("applySource", "2");
        carCardUpload.put("isHasHouse", "2");
        mModel.uploadText(carCardUpload, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                SmartCarApplyInfo fSmartCarApplyInfo = BaseEntity.parseToT(response, SmartCarApplyInfo.class);
                if (fSmartCarApplyInfo == null) {
                    return;
                }
                if (!fSmartCarApplyInfo.isSuccess()) {
                    getView().showErrorMsg(fSmartCarApplyInfo.getMsg());
                } else {
                    // The card id and company id from the reply are kept in fields and sent on to
                    // the view with the upload flag and the submitted map.
                    cardId = fSmartCarApplyInfo.getData().getCardId();
                    companyId = fSmartCarApplyInfo.getData().getCompanyId();
                    getView().upLoadImageState(isUploadImgSuccess, cardId,companyId,carCardUpload);
                }
            }
        });
    }

    public void queryCardDiscountList(String cardRuleId) {
        mModel.queryCardDiscountList(cardRuleId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                CardDiscountBean cardDiscounBean = BaseEntity.parseToT(response, CardDiscountBean.class);
                if (cardDiscounBean == null) {
                    // A reply that cannot be parsed still calls showErrorMsg, with an empty
                    // message.
                    getView().showErrorMsg("");
                    return;
                }
                if (!cardDiscounBean.isSuccess()) {
                    getView().showErrorMsg(cardDiscounBean.getMsg());
                } else {
                    // On success the discount list is passed unchanged to the view.
                    getView().queryCardDiscountList(cardDiscounBean.getData());
                }
            }
        });
    }
}
