package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

/**
 * One denomination of a grid: its amount, unit, whether it is chosen and whether it is edited.
 */
public class RechargeMoneyItemBean {
    private String itemMoney;
    private String itemUnit;
    private boolean choose;
    private boolean edit;

    public String getItemMoney() {
        return itemMoney;
    }

    public void setItemMoney(String itemMoney) {
        this.itemMoney = itemMoney;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
