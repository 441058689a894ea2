/*
 * Fills a container with one row per house stored on the device and colors the row whose id
 * matches the app's current house. Rows come only from refreshHouses, which replaces the
 * constructor's list with the stored one, so it must run before the popup shows any rows. A tap
 * records the house and sets changed when it differs from the current one; only then is it saved
 * as the selected home. The popup then dismisses itself. The caller reads isChanged and
 * getSelectedHouse afterwards, and can clear the flag with setChanged.
 */
package com.dd2007.app.ddlife2018.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.tools.LocalDataStore;
import com.dd2007.app.ddlife2018.tools.ORMUtils;

import java.util.List;

/**
 * Lists the user's houses, the current one marked. Picking another house keeps it as the chosen house on the
 * device, marks the popup changed and closes it.
 */
public class HouseSelectPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout llHouses;
    private List<UserHomeBean.DataBean> houses;
    private UserHomeBean.DataBean selectedHouse;
    /**
     * Set on each tap and only there; a dismiss without a tap keeps the old value, which the
     * caller can clear through setChanged.
     */
    private boolean changed;

    public HouseSelectPopup(Activity activity, List<UserHomeBean.DataBean> houses) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_home_house, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.houses = houses;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        llHouses = getContentView().findViewById(R.id.ll_popup_houses);
    }

    /** Lists the houses kept on the device anew. */
    public void refreshHouses() {
        houses = LocalDataStore.getUserHomes();
        llHouses.removeAllViews();
        UserHomeBean.DataBean current = BaseApplication.getHomeDetailBean();
        // 14 dp in pixels, truncated by the cast; for example, 42 px at a density of 3.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        for (final UserHomeBean.DataBean house : houses) {
            TextView row = new TextView(activity);
            row.setText(house.getHouseName());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setPadding(pad, pad, pad, pad);
            // Compared by id, with nulls treated as not current; a house with no id is never
            // marked, and tapping it always counts as a change.
            boolean isCurrent = current != null && house.getId() != null && house.getId().equals(current.getId());
            row.setTextColor(activity.getResources().getColor(isCurrent ? R.color.themeGreen : R.color.black));
            row.setOnClickListener(v -> {
                selectedHouse = house;
                // Tapping the current house sets changed to false, but still records it as
                // selectedHouse and closes the popup.
                changed = !isCurrent;
                if (changed) {
                    // The house is saved only when the choice really changed.
                    ORMUtils.saveSelectedHomeInfo(house);
                }
                dismiss();
            });
            llHouses.addView(row);
        }
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public UserHomeBean.DataBean getSelectedHouse() {
        return selectedHouse;
    }
}
