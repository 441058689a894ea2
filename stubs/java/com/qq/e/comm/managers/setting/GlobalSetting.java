/*
 * Stand-in for the Tencent ad SDK (com.qq.e), which is not rebuilt here: keeps the personalised-ads setting.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int personalizedState = 1;

    /** 0: no personalised ads. */
    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
