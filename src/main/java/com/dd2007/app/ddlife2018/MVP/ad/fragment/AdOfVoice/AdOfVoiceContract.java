/*
 * Declares the contract of the voice-material list: the model requests the list through a
 * presenter callback, and the view is handed the result as one WlBigListBean.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.WlBigListBean;

public interface AdOfVoiceContract {
    interface View extends BaseView {
        void backData(WlBigListBean bean);
    }

    interface Model {
        /**
         * The callback takes the raw type, so any presenter's callback fits.
         */
        void getList(BasePresenter.MyStringCallBack back);
    }

    interface Presenter {
    }
}
