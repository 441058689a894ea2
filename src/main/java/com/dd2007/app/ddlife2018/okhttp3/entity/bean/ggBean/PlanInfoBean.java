package com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ad plan being put together: the voice materials with their choice (bean4).
 */
public class PlanInfoBean implements Serializable {
    private ArrayList<WlBigListBean.Data> bean4 = new ArrayList<>();

    public ArrayList<WlBigListBean.Data> getBean4() {
        return bean4;
    }

    public void setBean4(ArrayList<WlBigListBean.Data> bean4) {
        this.bean4 = bean4;
    }
}
