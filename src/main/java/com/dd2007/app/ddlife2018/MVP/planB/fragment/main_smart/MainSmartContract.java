package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart;

import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.base.BaseView;

/**
 * The smart page: records a click on its ad card.
 */
public interface MainSmartContract {
    interface View extends BaseView {
    }

    interface Model {
        void adhw(String adId, BasePresenter<View>.MyStringCallBack mCallBack);
    }

    interface Presenter {
        void adhw(String adId);
    }
}
