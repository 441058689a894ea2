package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_meter;

import com.dd2007.app.ddlife2018.base.PlainFragment;

/**
 * The smart page's 云仪表 section: shows its title.
 */
public class MainSmartMeterFragment extends PlainFragment {
    public static MainSmartMeterFragment newInstance(String title) {
        return withTitle(new MainSmartMeterFragment(), title);
    }
}
