/*
 * Drives the welcome screen's data through a WelcomeModel created in the constructor. queryAppAd
 * asks the model for the ad list and, when the reply succeeds and is non-empty, shows one ad
 * picked at random on the view. adhw forwards an ad id and leaves the reply to the base callback.
 * Its onError(message, id, code) clears stored user data and sends the view to login.
 */
package com.dd2007.app.ddlife2018.MVP.base.welcome;

import com.dd2007.app.ddlife2018.base.BaseEntity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.AppAdBean;

import java.util.Random;

import okhttp3.Call;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter, BasePresenter.DDStringCallBack {
    String phone = "";
    private WelcomeContract.Model mModel;

    @Override
    public void onResponse(final String response, int id) {
    }

    /**
     * The flag goes to BasePresenter; the tag goes to the model.
     */
    public WelcomePresenter(String tag, boolean flag) {
        super(flag);
        this.mModel = new WelcomeModel(tag);
    }

    public void addPlayAndConsumptionByApp(String playId, String consumptionId) {
        this.mModel.addPlayAndConsumptionByApp(playId, consumptionId, new BasePresenter<WelcomeContract.View>.MyStringCallBack() {
            public void onResponse(final String response, int id) {
                super.onResponse(response, id);
            }

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void queryAppAd() {
        this.mModel.queryAppAd(new BasePresenter<WelcomeContract.View>.MyStringCallBack() {
            public void onResponse(final String response, int id) {
                // The base callback handling runs before the ad reply is parsed.
                super.onResponse(response, id);
                // The view can detach while the request is in flight, so a late reply is dropped.
                if (WelcomePresenter.this.getView() == null) {
                    return;
                }
                AppAdBean appAdBean = BaseEntity.parseToT(response, AppAdBean.class);
                // This stops on a failed reply or an empty list; the empty check also keeps
                // nextInt below from receiving 0, which would throw.
                if (!appAdBean.isSuccess() || appAdBean.getData().isEmpty()) {
                    return;
                }
                // Pick one of the returned ads at random
                int nextInt = new Random().nextInt(appAdBean.getData().size());
                // With 3 ads nextInt returns 0, 1 or 2, so the index always lies inside the list.
                WelcomePresenter.this.getView().showAdNew(appAdBean.getData().get(nextInt));
            }

            public void onError(Call call, Exception e, int id) {
                if (WelcomePresenter.this.getView() == null) {
                }
            }
        });
    }

    /**
     * Only sends the ad id; the reply and any error go straight to the base callback behaviour.
     */
    public void adhw(String adId) {
        this.mModel.adhw(adId, new BasePresenter<WelcomeContract.View>.MyStringCallBack() {
            public void onResponse(final String response, int id) {
                super.onResponse(response, id);
            }

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Stored user data is removed before the view is asked to open login with an empty argument.
     */
    @Override
    public void onError(final String message, int id, int code) {
        this.mModel.deleteUserData();
        getView().startLogin("");
    }
}
