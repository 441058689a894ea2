package com.dd2007.app.ddlife2018.MVP.ad.adapter;

/**
 * Holds the choice callback of the material lists.
 */
public class AdVAdapter {
    public interface ClickListener {
        void choose(String result, int position);
    }
}
