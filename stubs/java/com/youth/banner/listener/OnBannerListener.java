/*
 * Small replacement for youth banner 1.4.x (com.youth.banner), which Maven Central does not serve in its 1.x form.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
