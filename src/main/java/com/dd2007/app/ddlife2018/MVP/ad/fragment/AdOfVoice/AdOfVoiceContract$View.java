package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import com.dd2007.app.ddlife2018.base.BaseView;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.WlBigListBean;

public interface AdOfVoiceContract$View extends BaseView {
    /**
     * Called only when the response parses and reports success.
     */
    void backData(WlBigListBean bean);
}
