package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

/**
 * Declares no methods. Callers use the presenter's public methods directly.
 */
public interface ApplyCarCardContract$Presenter {

}
