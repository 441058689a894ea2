package com.dd2007.app.ddlife2018.MVP.planB.fragment.main_smart_door_new;

import com.dd2007.app.ddlife2018.base.PlainFragment;

/**
 * The smart page's 云门禁 section: shows its title.
 */
public class MainSmartDoorNewFragment extends PlainFragment {
    public static MainSmartDoorNewFragment newInstance(String title) {
        return withTitle(new MainSmartDoorNewFragment(), title);
    }
}
