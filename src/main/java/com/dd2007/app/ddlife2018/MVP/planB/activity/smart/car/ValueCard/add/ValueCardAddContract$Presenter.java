package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import java.util.Map;

/**
 * The requests the add-card screen makes.
 */
public interface ValueCardAddContract$Presenter {

    void applyStoreCar(Map<String, Object> map);

    void getStoreCarInfo(String id);

    void queryCarPlace(String projectId);
}
