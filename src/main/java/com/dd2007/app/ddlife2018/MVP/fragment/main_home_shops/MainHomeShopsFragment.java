package com.dd2007.app.ddlife2018.MVP.fragment.main_home_shops;

import com.dd2007.app.ddlife2018.base.PlainFragment;

/**
 * A shop-group page of the home: shows the group it was handed.
 */
public class MainHomeShopsFragment extends PlainFragment {
    public static MainHomeShopsFragment newInstance(String groupId) {
        return withTitle(new MainHomeShopsFragment(), "商品分组 " + groupId);
    }
}
