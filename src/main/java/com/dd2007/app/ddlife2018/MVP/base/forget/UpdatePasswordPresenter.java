/*
 * Relays a reset to UpdatePasswordModel, which is built once from the class name passed in, and
 * reports success to the view.
 */
package com.dd2007.app.ddlife2018.MVP.base.forget;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;

/**
 * 忘记密码 设置新密码presenter
 */
public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter {
    private final UpdatePasswordContract.Model mModel;

    public UpdatePasswordPresenter(String ClassName) {
        mModel = new UpdatePasswordModel(ClassName);
    }

    @Override
    public void setPassword(SetPswRequest setPswRequest, String password) {
        mModel.setPassword(setPswRequest, password, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The base handler runs first. The view is told only when success(response) yields
                // a non-null object and the view is still attached.
                super.onResponse(response, id);
                if (success(response) != null && getView() != null) {
                    getView().setPasswordSuccess();
                }
            }
        });
    }
}
