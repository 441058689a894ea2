package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_monitoring;

import com.dd2007.app.ddlife2018.base.PlainFragment;

/**
 * The smart page's 云监控 section: shows its title.
 */
public class MainSmartMonitoringNewFragment extends PlainFragment {
    public static MainSmartMonitoringNewFragment newInstance(String title) {
        return withTitle(new MainSmartMonitoringNewFragment(), title);
    }
}
