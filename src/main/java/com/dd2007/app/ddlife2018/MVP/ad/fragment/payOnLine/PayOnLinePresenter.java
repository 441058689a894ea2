/*
 * Presenter for the online payment screen: it asks its model for the list of payment amounts, or
 * for a quote on an amount the user entered. It parses each JSON reply and passes it to the view.
 * Replies that fail to parse or report no success are dropped once the progress bar is hidden.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.payOnLine;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.DiyMoneyBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.PayMoneyListBean;

public class PayOnLinePresenter extends BasePresenter<PayOnLineContract.View>
        implements PayOnLineContract.Presenter, BasePresenter.DDStringCallBack {

    private PayOnLineContract.Model mModel;

    /**
     * The tag is used only to build the model that both requests go through.
     */
    public PayOnLinePresenter(String tag) {

        mModel = new PayOnLineModel(tag);
    }

    /**
     * Left empty because both requests pass their own MyStringCallBack to the model rather than
     * this presenter.
     */
    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String message, int code, int id) {

    }

    public void getPayList() {
        mModel.getPayList(new BasePresenter.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base callback runs before the view is touched.
                super.onResponse(response, id);
                getView().hideProgressBar();
                PayMoneyListBean payMoneyListBean = BaseEntity.parseToT(response, PayMoneyListBean.class);
                if (null != payMoneyListBean && payMoneyListBean.getSuccess()) {
                    getView().backData(payMoneyListBean);
                }


            }
        });
    }

    public void getDiyMoney(String money) {
        // Only the custom-amount request calls this before sending; the list request leaves the
        // setting as it was.
        setDialogShow(false);
        mModel.getDiyMoney(money, new BasePresenter.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                DiyMoneyBean diyMoneyBean = BaseEntity.parseToT(response, DiyMoneyBean.class);
                if (null != diyMoneyBean && diyMoneyBean.getSuccess()) {
                    // The gift balance in the reply is converted to a Double before it reaches the
                    // view.
                    Double giveAwayBalance = Double.valueOf(diyMoneyBean.getData().getGiveAwayBalance());
                    getView().backDiyMoney(giveAwayBalance);

                }

            }
        });
    }
}
