package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_park;

import com.dd2007.app.ddlife2018.base.PlainFragment;

/**
 * The smart page's 云停车 section: shows its title.
 */
public class MainSmartParkFragment extends PlainFragment {
    public static MainSmartParkFragment newInstance(String title) {
        return withTitle(new MainSmartParkFragment(), title);
    }
}
