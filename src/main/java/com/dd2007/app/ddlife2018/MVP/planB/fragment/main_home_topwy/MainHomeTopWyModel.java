/*
 * Model for this screen; it adds nothing and only passes the ClassName tag to BaseModel.
 */
package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_home_topwy;

import com.dd2007.app.ddlife2018.base.BaseModel;

public class MainHomeTopWyModel extends BaseModel implements MainHomeTopWyContract.Model{
    public MainHomeTopWyModel(String ClassName) {
        super(ClassName);
    }
}
