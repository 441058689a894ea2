/*
 * Carries each balance-screen request from the activity to BalanceModel and turns the reply into
 * view calls. Every response handler first returns if the view has been detached, then parses the
 * body with BaseEntity.parseToT and stops on a null result or a false state. Failures are handled
 * differently: the package list shows an error message, the transfer-target and card-number
 * balance queries fail silently, and the one-card balance query reports network errors through
 * onRefreshError. Both balance queries end in setCardBalance, using different response fields.
 */
package com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.CardInfoByNoResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;

import okhttp3.Call;

public class BalancePresenter extends BasePresenter<BalanceContract.View> implements BalanceContract.Presenter {

    /**
     * Created in the constructor with the class name the activity passes in.
     */
    private BalanceContract.Model model;

    public BalancePresenter(String ClassName) {
        model = new BalanceModel(ClassName);
    }

    /**
     * 请求充值套餐列表
     *
     * @param houseId
     */
    public void requestChargeSetMenu(String houseId) {
        if (houseId == null) {
            // A null becomes an empty string, so the request still carries the houseId parameter.
            houseId = "";
        }

        model.requestChargeSetMenu(houseId, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);

                //请求没有结束之前有可能会被清理掉
                if (getView() == null) {
                    return;
                }

                // The progress bar is hidden before parsing, so it goes away even on a parse or
                // state failure.
                getView().hideProgressBar();
                ChargeSetMenuResponse bean = BaseEntity.parseToT(response, ChargeSetMenuResponse.class);
                if (bean == null) {
                    // An unparseable body shows an empty message; a false state shows the server's
                    // msg.
                    getView().showErrorMsg("");
                    return;
                }

                if (!bean.isState()) {
                    getView().showErrorMsg(bean.getMsg());
                    return;
                }

                getView().showChargeSetMenu(bean.getData());
            }
        });
    }

    /**
     * 查询被转移的卡
     */
    public void queryAllChargeCard(String cardNo, String houseId) {
        model.queryAllChargeCard(cardNo, houseId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                AllChargeCardResponse bean = BaseEntity.parseToT(response, AllChargeCardResponse.class);
                // Failures return quietly, so the activity's dataBeans stays unset and the
                // turn-out button shows its no-cards toast.
                if (bean == null) {
                    return;
                }

                if (!bean.isState()) {
                    return;
                }

                getView().showAllChargeCard(bean.getData());
            }
        });
    }

    /**
     * 显示余额
     *
     * @param cardNo
     */
    public void queryCardInfoByNo(String cardNo) {

        model.queryCardInfoByNo(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                CardInfoByNoResponse bean = BaseEntity.parseToT(response, CardInfoByNoResponse.class);
                if (bean == null || !bean.isState()) {
                    return;
                }

                // chargeBalance is passed on as a string; the activity parses it as a double.
                getView().setCardBalance(bean.getData().getChargeBalance());
            }
        });
    }

    /**
     * 一卡通余额查询
     *
     * @param cardNo
     */
    public void queryCardInfo(String cardNo) {

        // Unlike the other handlers, these two do not call the superclass handlers.
        model.queryCardInfo(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getView() == null) {
                    return;
                }
                // A network error is reported through onRefreshError, while parse or state
                // failures below are dropped silently.
                getView().onRefreshError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                RechargeCardInfoResponse bean = BaseEntity.parseToT(response, RechargeCardInfoResponse.class);
                if (bean == null)
                    return;
                if (!bean.isState()) {
                    return;
                }
                RechargeCardInfoBean data = bean.getData();
                // accmoney carries the balance for this card type; setCardBalance needs it to
                // parse as a double.
                getView().setCardBalance(data.getAccmoney());
            }
        });
    }

}
