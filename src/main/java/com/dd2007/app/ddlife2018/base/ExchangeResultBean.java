package com.dd2007.app.ddlife2018.base;

/**
 * The answer of a points exchange.
 */
public class ExchangeResultBean extends BaseEntity {
    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
