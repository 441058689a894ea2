/*
 * Model for the message detail screen; it passes the given class name to BaseModel, and its
 * request method takes a client type, an id and a presenter callback.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.iotMessageInfo;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;

public class IotMessageInfoModel extends BaseModel implements IotMessageInfoContract.Model {
    public IotMessageInfoModel(String className) {
        super(className);
    }

    @Override
    public void addPlayAndConsumptionByApp(String clientType, String id, BasePresenter<IotMessageInfoContract.View>.MyStringCallBack callBack) {

    }
}
