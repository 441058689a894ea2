package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

/**
 * Declares no methods; AdOfVoicePresenter implements it only as a type.
 */
public interface AdOfVoiceContract$Presenter {
}
