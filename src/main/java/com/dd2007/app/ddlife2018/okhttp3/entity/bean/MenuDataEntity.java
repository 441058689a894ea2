/*
 * A mutable id and title with a choose flag. Each field has a getter and a setter, so a menu list
 * can mark and unmark its entries.
 */
package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * One choice of a side menu group.
 */
public class MenuDataEntity {
    private String id;
    private String title;
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * This changes only this entry; other entries keep their flags.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
