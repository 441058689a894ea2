package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

/**
 * Declares no methods of its own.
 */
public interface ValueCardAddContract$Presenter {

}
