package com.dd2007.app.ddlife2018.MVP.planA.fragment.main_home_new;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface NewMainHomeContract$Presenter {
}
