package com.dd2007.app.ddlife2018.okhttp3.entity.eventbus;

/**
 * Posted by the pay portal when a payment ends: paid or not, how, when, and the state text
 * ("取消支付" when the user left the portal).
 */
public class AppPayResultEvent {
    private final boolean success;
    private final String payType;
    private final String time;
    private final String state;

    public AppPayResultEvent(boolean success, String payType, String time, String state) {
        this.success = success;
        this.payType = payType;
        this.time = time;
        this.state = state;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPayType() {
        return payType;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}
