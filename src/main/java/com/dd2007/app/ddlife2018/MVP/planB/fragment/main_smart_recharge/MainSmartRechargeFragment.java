package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_recharge;

import com.dd2007.app.ddlife2018.base.PlainFragment;

/**
 * The smart page's 云充电 section: shows its title.
 */
public class MainSmartRechargeFragment extends PlainFragment {
    public static MainSmartRechargeFragment newInstance(String title) {
        return withTitle(new MainSmartRechargeFragment(), title);
    }
}
