package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import com.dd2007.app.ddlife2018.base.BasePresenter;

/**
 * Requests the voice material list and hands the raw response to the callback.
 */
public interface AdOfVoiceContract$Model {
    void getList(BasePresenter.MyStringCallBack back);
}
