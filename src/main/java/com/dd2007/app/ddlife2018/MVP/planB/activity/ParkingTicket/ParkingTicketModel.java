/*
 * Maps each contract call onto one HTTP request and returns at once without waiting for the reply.
 * Lookups use GET with query parameters, and the QR refresh uses a parameter-style POST. The rule
 * update, ticket grant and QR create calls serialize the whole parameter map into a JSON body with
 * GsonUtils. Nothing is parsed or stored here; the same callback object passed in is handed to
 * execute.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Map;

import okhttp3.MediaType;

/**
 * Builds and starts each request. Results arrive only through the given callback, and the
 * presenter acts on them there. The class name goes to BaseModel, which supplies the base request
 * builders.
 */
public class ParkingTicketModel extends BaseModel implements ParkingTicketContract.Model {

    /**
     * The name is only passed to the BaseModel constructor; this class never reads it.
     */
    public ParkingTicketModel(String className) {
        super(className);
    }


    /**
     * 停车优惠券类型
     */
    @Override
    public void parkingDiscountType(String merchantId, BasePresenter.MyStringCallBack myStringCallBack) {
        // merchantId goes out as a query parameter. The HTTP library calls the given callback when
        // the request finishes or fails.
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_parking.parkingDiscountType)
                .addParams("merchantId", merchantId)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * 更新停车优惠规则
     */
    @Override
    public void updateDiscountTypeRule(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack myStringCallBack) {
        PostStringBuilder stringOkHttpPOST = super.initBaseStringOkHttpPOST();
        stringOkHttpPOST.url(UrlStore.DDY.dindo_parking.updateDiscountTypeRule);
        // The map is serialized as it is, so its keys must already match the server's field names.
        // The media type marks the body as UTF-8 JSON.
        stringOkHttpPOST.content(GsonUtils.getInstance().toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8"));
        stringOkHttpPOST.build().execute(myStringCallBack);
    }

    /**
     * 发放停车优惠券
     */
    @Override
    public void saveParkingDiscountTick(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack myStringCallBack) {
        // Same JSON-body pattern as the rule update; only the endpoint differs.
        PostStringBuilder stringOkHttpPOST = super.initBaseStringOkHttpPOST();
        stringOkHttpPOST.url(UrlStore.DDY.dindo_parking.saveParkingDiscountTick);
        stringOkHttpPOST.content(GsonUtils.getInstance().toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8"));
        stringOkHttpPOST.build().execute(myStringCallBack);
    }

    /**
     * 商家数据统计有关某种优惠券统押的数据
     */
    @Override
    public void merchantDataCount(String discountType, String merchantId, String parkingId, BasePresenter.MyStringCallBack myStringCallBack) {
        // All three ids are sent as query parameters. getDiscountRepertory below sends the same
        // three ids to a different endpoint.
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_parking.merchantDataCount)
                .addParams("discountType", discountType)
                .addParams("merchantId", merchantId)
                .addParams("parkingId", parkingId)
                .build()
                .execute(myStringCallBack);
    }


    /**
     * 获取优惠券二维码数据信息
     */
    @Override
    public void getDiscountQrCodeInfo(String discountQrId, BasePresenter.MyStringCallBack myStringCallBack) {
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_parking.getDiscountQrCodeInfo)
                .addParams("discountQrId", discountQrId)
                .build()
                .execute(myStringCallBack);
    }


    /**
     * 刷新优惠券二维码
     */
    @Override
    public void refreshDiscountQrCode(String discountQrId, BasePresenter.MyStringCallBack myStringCallBack) {
        // Unlike the other writes, this one is a parameter POST, so discountQrId travels as a form
        // field and not in a JSON body.
        initBaseOkHttpPOST()
                .url(UrlStore.DDY.dindo_parking.refreshDiscountQrCode)
                .addParams("discountQrId", discountQrId)
                .build()
                .execute(myStringCallBack);
    }


    /**
     * 查询商家优惠券库存
     */
    @Override
    public void getDiscountRepertory(String discountType, String merchantId, String parkingId, BasePresenter.MyStringCallBack myStringCallBack) {
        initBaseOkHttpGET()
                .url(UrlStore.DDY.dindo_parking.getDiscountRepertory)
                .addParams("discountType", discountType)
                .addParams("merchantId", merchantId)
                .addParams("parkingId", parkingId)
                .build()
                .execute(myStringCallBack);
    }

    /**
     * 创建或更新优惠券二维码
     */
    @Override
    public void createOrUpdateDiscountQrCode(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack myStringCallBack) {
        PostStringBuilder stringOkHttpPOST = super.initBaseStringOkHttpPOST();
        stringOkHttpPOST.url(UrlStore.DDY.dindo_parking.createOrUpdateDiscountQrCode);
        stringOkHttpPOST.content(GsonUtils.getInstance().toJson(paramsMap)).mediaType(MediaType.parse("application/json; charset=utf-8"));
        stringOkHttpPOST.build().execute(myStringCallBack);
    }

    /**
     * 车辆的停车费用和时间
     */
    @Override
    public void queryCarParkingTime(Map<String, Object> paramsMap, BasePresenter.MyStringCallBack myStringCallBack) {
        // Only carNumber and parkingId are read from the map, and any other keys are ignored.
        // Joining with an empty string turns a missing key into the text null and any other value
        // into its toString form; for example, an Integer 12 is sent as 12.
        initBaseOkHttpGET()
                    .url(UrlStore.DDY.dindo_parking.queryCarParkingTime)
                    .addParams("carNumber", paramsMap.get("carNumber") + "")
                    .addParams("parkingId", paramsMap.get("parkingId") + "")
                    .build()
                    .execute(myStringCallBack);
    }
}
