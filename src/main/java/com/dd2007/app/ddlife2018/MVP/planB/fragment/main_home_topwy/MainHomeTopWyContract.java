package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_topwy;

import com.dd2007.app.ddlife2018.base.BaseView;

/**
 * A page of the planB property-module grid: it asks nothing of a presenter.
 */
public interface MainHomeTopWyContract {
    interface View extends BaseView {
    }

    interface Model {
    }

    interface Presenter {
    }
}
