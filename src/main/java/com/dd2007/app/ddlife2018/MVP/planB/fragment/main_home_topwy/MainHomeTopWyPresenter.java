/*
 * Presenter for this screen; it defines no actions and only builds a model with the ClassName tag
 * that the fragment supplies.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_topwy;

import com.dd2007.app.ddlife2018.base.BasePresenter;

public class MainHomeTopWyPresenter extends BasePresenter<MainHomeTopWyContract.View> implements MainHomeTopWyContract.Presenter {

	private MainHomeTopWyContract.Model mModel;

	public MainHomeTopWyPresenter(String ClassName) {
		super(false);
		mModel = new MainHomeTopWyModel(ClassName);
	}

}
