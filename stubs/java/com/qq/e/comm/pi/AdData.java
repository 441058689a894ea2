/*
 * Stand-in for the Tencent ad SDK (com.qq.e), which is not rebuilt here: the data bound to an ad view.
 */
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    int getECPMLevel();

    int getVideoDuration();
}
