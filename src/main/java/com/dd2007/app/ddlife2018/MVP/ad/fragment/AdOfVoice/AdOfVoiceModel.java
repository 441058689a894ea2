/*
 * Sends the voice material list request as a POST to wlBigList with a fixed advertType value and
 * passes the reply to the caller's callback.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import com.dd2007.app.ddlife2018.base.BaseModel;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;

public class AdOfVoiceModel extends BaseModel implements AdOfVoiceContract.Model {
    public AdOfVoiceModel(String className) {
        super(className);
    }


    @Override
    public void getList(BasePresenter.MyStringCallBack back) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.GGHttp.wlBigList)
                .addParams("advertType","120104")
                .build().execute(back);
    }
}
