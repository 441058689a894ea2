/*
 * Declares the device-message detail contract. Its only request is addPlayAndConsumptionByApp,
 * which takes a client type, a message id and the presenter's callback.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.iotMessageInfo;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;

/**
 * The detail page of a device (IoT) message.
 */
public interface IotMessageInfoContract {

    interface View extends BaseView {
    }

    interface Model {
        void addPlayAndConsumptionByApp(String clientType, String id, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface Presenter {
    }
}
