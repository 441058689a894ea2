/*
 * Drives the parking ticket screen. Each public method forwards its arguments to the model with a
 * fresh callback, and that callback turns the JSON reply into a view update. Every callback first
 * hides the progress bar, on error and on reply alike. It then parses the reply into a typed bean
 * and picks one of three outcomes: an empty error message when parsing gives null, the server
 * message when the bean reports failure, or the matching view method fed with the bean's data. The
 * presenter only hides the progress bar; showing it is left to the caller.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountQrCodeInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountRepertoryBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketCountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketRechargeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.CarLTFeeDDYResponse;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ParkingTicketPresenter extends BasePresenter<ParkingTicketContract.View>
        implements ParkingTicketContract.Presenter, BasePresenter.DDStringCallBack {

    /**
     * Created in the constructor and never replaced, so every request goes through the same model
     * instance.
     */
    private ParkingTicketContract.Model mModel;

    /**
     * The class name is passed on only to the model.
     */
    public ParkingTicketPresenter(String className) {
        mModel = new ParkingTicketModel(className);
    }

    /**
     * 停车优惠券类型
     */
    @Override
    public void parkingDiscountType(String merchantId) {
        // A new anonymous callback per call keeps each request's handling apart, so overlapping
        // requests share no state.
        mModel.parkingDiscountType(merchantId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base handler runs first for its own error handling, and the progress bar is
                // hidden after it. This override sends no error message to the view itself.
                super.onError(call, e, id);

                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String json, int id) {
                // Hidden before the reply is examined, so it clears on every outcome: null parse,
                // failure flag or success.
                getView().hideProgressBar();

                // If parseToT gives null, the view gets an empty error message. Otherwise the
                // bean's success flag decides between showing its message and passing on its data.
                ParkingTicketRechargeBean ticketRechargeBean = BaseEntity.parseToT(json, ParkingTicketRechargeBean.class);
                if (null == ticketRechargeBean)  getView().showErrorMsg("");
                else {
                    if (!ticketRechargeBean.isSuccess()) getView().showErrorMsg(ticketRechargeBean.getMsg());
                    else getView().parkingDiscountType(ticketRechargeBean.getData());
                }
            }
        });
    }

    /**
     * 更新停车优惠规则
     */
    @Override
    public void updateDiscountTypeRule(Map<String, Object> paramsMap,
                                       final List<RechargeMoneyItemBean> moneyItemBeans) {
        mModel.updateDiscountTypeRule(paramsMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                // Only success or failure is read from this reply. On success the view gets back
                // the same moneyItemBeans list that was passed in, not anything from the server,
                // so the caller must pass the list that matches paramsMap.
                BaseResult baseResult = BaseEntity.parseToT(json, BaseResult.class);

                if (null == baseResult)  getView().showErrorMsg("");
                else {
                    if (!baseResult.isSuccess()) getView().showErrorMsg(baseResult.getMsg());
                    else getView().updateDiscountTypeRule(moneyItemBeans);
                }
            }
        });
    }

    /**
     *  发放停车优惠券
     */
    @Override
    public void saveParkingDiscountTick(Map<String, Object> paramsMap) {
        mModel.saveParkingDiscountTick(paramsMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                BaseResult baseResult = BaseEntity.parseToT(json, BaseResult.class);

                if (null == baseResult)  getView().showErrorMsg("");
                else {
                    if (!baseResult.isSuccess()) getView().showErrorMsg(baseResult.getMsg());
                    else {
                        // On success the server's own message is shown first, and only then is the
                        // view told that the grant finished.
                        getView().showMsg(baseResult.getMsg());

                        getView().saveParkingDiscountTick();
                    }
                }
            }
        });
    }

    /**
     * 商家数据统计有关某种优惠券统押的数据
     */
    @Override
    public void merchantDataCount(String discountType, String merchantId, String parkingId) {

        // Takes the same three ids as getDiscountRepertory, but parses a ParkingTicketCountBean
        // and feeds a different view method.
        mModel.merchantDataCount(discountType, merchantId, parkingId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();

            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                ParkingTicketCountBean parkingTicketCountBean = BaseEntity.parseToT(json, ParkingTicketCountBean.class);
                if (null == parkingTicketCountBean)  getView().showErrorMsg("");
                else {
                    if (!parkingTicketCountBean.isSuccess()) getView().showErrorMsg(parkingTicketCountBean.getMsg());
                    else getView().merchantDataCount(parkingTicketCountBean.getData());
                }
            }
        });
    }

    /**
     * 获取优惠券二维码数据信息
     */
    @Override
    public void getDiscountQrCodeInfo(String discountQrId) {

        mModel.getDiscountQrCodeInfo(discountQrId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();

            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                // Unlike the create and refresh replies, this one is read as
                // DiscountQrCodeInfoBean, and its data goes to the view's getDiscountQrCodeInfo.
                DiscountQrCodeInfoBean infoBean = BaseEntity.parseToT(json, DiscountQrCodeInfoBean.class);
                if (null == infoBean)  getView().showErrorMsg("");
                else {
                    if (!infoBean.isSuccess()) getView().showErrorMsg(infoBean.getMsg());
                    else getView().getDiscountQrCodeInfo(infoBean.getData());
                }
            }
        });
    }


    /**
     * 刷新优惠券二维码
     */
    @Override
    public void refreshDiscountQrCode(String discountQrId) {

        mModel.refreshDiscountQrCode(discountQrId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();

            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                // The refresh reply is read as the same bean type as create-or-update and ends in
                // the same view method. A refreshed code therefore updates the screen exactly like
                // a newly created one, but only after a fixed success message is shown.
                DiscountRepertoryBean createDiscountQrCodeBean = BaseEntity.parseToT(json, DiscountRepertoryBean.class);
                if (null == createDiscountQrCodeBean)  getView().showErrorMsg("");
                else {
                    if (!createDiscountQrCodeBean.isSuccess()) getView().showErrorMsg(createDiscountQrCodeBean.getMsg());
                    else {
                        getView().showMsg("刷新成功");
                        getView().createOrUpdateDiscountQrCode(createDiscountQrCodeBean.getData());
                    }
                }
            }
        });

    }


    /**
     * 查询商家优惠券库存
     */
    @Override
    public void getDiscountRepertory(String discountType, String merchantId, String parkingId) {
        mModel.getDiscountRepertory(discountType, merchantId, parkingId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();

            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                // Same bean type as the QR replies, but on success its data goes to
                // getDiscountRepertory instead.
                DiscountRepertoryBean discountRepertoryBean = BaseEntity.parseToT(json, DiscountRepertoryBean.class);
                if (null == discountRepertoryBean)  getView().showErrorMsg("");
                else {
                    if (!discountRepertoryBean.isSuccess()) getView().showErrorMsg(discountRepertoryBean.getMsg());
                    else {
                        getView().getDiscountRepertory(discountRepertoryBean.getData());
                    }
                }
            }
        });
    }

    /**
     * 创建或更新优惠券二维码
     */
    @Override
    public void createOrUpdateDiscountQrCode(Map<String, Object> paramsMap) {
        mModel.createOrUpdateDiscountQrCode(paramsMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();

            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                // A successful create or update hands the returned data straight to the view with
                // no message, unlike refresh above.
                DiscountRepertoryBean discountRepertoryBean = BaseEntity.parseToT(json, DiscountRepertoryBean.class);
                if (null == discountRepertoryBean)  getView().showErrorMsg("");
                else {
                    if (!discountRepertoryBean.isSuccess()) getView().showErrorMsg(discountRepertoryBean.getMsg());
                    else {
                        getView().createOrUpdateDiscountQrCode(discountRepertoryBean.getData());
                    }
                }
            }
        });
    }


    /**
     * 车辆的停车费用和时间
     */
    @Override
    public void queryCarParkingTime(Map<String, Object> object) {
        // The map reaches the model unchanged, and the model reads only carNumber and parkingId
        // from it.
        mModel.queryCarParkingTime(object, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();

            }

            @Override
            public void onResponse(String json, int id) {
                getView().hideProgressBar();

                // The response data reaches the view only when the parse gives a bean and that
                // bean's success flag is set.
                CarLTFeeDDYResponse carResponse = BaseEntity.parseToT(json, CarLTFeeDDYResponse.class);
                if (null == carResponse)  getView().showErrorMsg("");
                else {
                    if (!carResponse.isSuccess()) getView().showErrorMsg(carResponse.getMsg());
                    else {
                        getView().queryCarParkingTime(carResponse.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(String json, int id) {

    }

    @Override
    public void onError(String msg, int returnCode, int id) {

    }
}
