package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_new;

/**
 * Declares no methods. It only names the presenter role in this contract.
 */
public interface NewMainHomeContract$Presenter {
}
