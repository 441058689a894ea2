/*
 * Connects the fragment to AdOfVoiceModel. getList asks the model for the list, and its callback
 * hides the progress bar, then parses the reply into WlBigListBean. Only a parsed bean whose
 * success flag is true reaches the view's backData. The interface's onError and onResponse do
 * nothing.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.WlBigListBean;

public class AdOfVoicePresenter extends BasePresenter<AdOfVoiceContract.View> implements AdOfVoiceContract.Presenter, BasePresenter.DDStringCallBack {
    private AdOfVoiceContract.Model mModel;

    public AdOfVoicePresenter(String className) {
        this.mModel = new AdOfVoiceModel(className);
    }

    @Override
    public void onError(String entity, int id, int where) {

    }

    @Override
    public void onResponse(String response, int where) {

    }

    public void getList() {
        mModel.getList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int where) {
                super.onResponse(response, where);

                getView().hideProgressBar();
                WlBigListBean bean = BaseEntity.parseToT(response, WlBigListBean.class);
                // A failed parse or a false success flag leaves the shown list unchanged, with no
                // message to the view.
                if (bean != null) {
                    if (bean.getSuccess()) {
                        getView().backData(bean);
                    }
                }
            }
        });
    }

}
