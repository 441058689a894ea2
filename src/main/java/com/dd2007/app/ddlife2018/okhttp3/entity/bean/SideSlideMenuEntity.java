package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

import java.util.List;

/**
 * A titled group of a side menu; one of its choices is chosen at a time.
 */
public class SideSlideMenuEntity {
    private String title;
    private List<MenuDataEntity> dataEntities;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuDataEntity> getDataEntities() {
        return dataEntities;
    }

    public void setDataEntities(List<MenuDataEntity> dataEntities) {
        this.dataEntities = dataEntities;
    }
}
