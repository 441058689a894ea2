/*
 * Runs the issue-record query through the model and passes the outcome to the view. The progress
 * bar is hidden on both error and response. A response is parsed into ParkingTicketListBean, and
 * only a successful result reaches the view's listMerchantIssueRecord. The model is created with
 * the class name the activity supplies.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketListBean;

import java.util.Map;

import okhttp3.Call;

public class ParkingTicketListPresenter extends BasePresenter<ParkingTicketListContract.View> implements ParkingTicketListContract.Presenter, BasePresenter.DDStringCallBack {
    private ParkingTicketListContract.Model mModel;
    public ParkingTicketListPresenter(String className) {
        mModel = new ParkingTicketListModel(className);
    }

    /**
     * 发放记录
     */
    public void listMerchantIssueRecord(Map<String,Object> map) {
        // Each call creates a new callback, and getView() is read only when the result arrives.
        mModel.listMerchantIssueRecord(map, new BasePresenter<ParkingTicketListContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                getView().hideProgressBar();
                ParkingTicketListBean data = BaseEntity.parseToT(response, ParkingTicketListBean.class);
                if (data == null) {
                    // A response that cannot be parsed shows an empty error message.
                    getView().showErrorMsg("");
                    return;
                }
                if (!data.isSuccess()) {
                    // A parsed but unsuccessful result shows the server's message and leaves the
                    // list unchanged, because the view is not called.
                    getView().showErrorMsg(data.getMsg());
                    return;
                }
                getView().listMerchantIssueRecord(data.getData());
            }
        });
    }

    @Override
    public void onError(String msg, int what, int type) {

    }

    @Override
    public void onResponse(String response, int sid) {

    }
}
