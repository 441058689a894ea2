/*
 * Draws filter groups into a container as a title followed by rows of up to four choices, and
 * rebuilds all views from the entity list whenever the state changes. The chosen flags live on the
 * MenuDataEntity objects of the caller's list, which this popup changes in place. A tap chooses
 * that entity and clears the rest of its group; reset chooses the first entity of each group.
 * Confirm passes the same list back and leaves the popup open.
 */
package com.dd2007.app.ddlife2018.view.planB.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.MenuDataEntity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SideSlideMenuEntity;

import java.util.List;

/**
 * A filter panel: groups of choices, one chosen per group; "确定" hands the groups back.
 */
public class SideSlideMenuPop extends PopupWindow {

    public interface onProjectClick {
        void onProjectClick(List<SideSlideMenuEntity> list);
    }

    /**
     * Choices per row; for example, a group of 6 choices makes a row of 4 and then a row of 2.
     */
    private static final int PER_ROW = 4;
    private final Activity activity;
    private final List<SideSlideMenuEntity> list;
    private final LinearLayout groups;

    public SideSlideMenuPop(Activity activity, final List<SideSlideMenuEntity> list, final onProjectClick click) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_side_slide_menu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.list = list;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        groups = view.findViewById(R.id.ll_side_menu_groups);
        view.findViewById(R.id.tv_side_menu_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses index 0 of every group, clears the others and redraws, without calling
                // the listener. A group with no choices stays empty.
                for (SideSlideMenuEntity group : list) {
                    for (int i = 0; i < group.getDataEntities().size(); i++) {
                        group.getDataEntities().get(i).setChoose(i == 0);
                    }
                }
                render();
            }
        });
        view.findViewById(R.id.tv_side_menu_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same list instance given to the constructor, with its flags as edited.
                click.onProjectClick(list);
            }
        });
        render();
    }

    private void render() {
        // Clearing first keeps redraws from stacking. Every call recreates all titles, rows and
        // choices, so no view state survives except the entity flags.
        groups.removeAllViews();
        for (final SideSlideMenuEntity group : list) {
            TextView title = new TextView(activity);
            title.setText(group.getTitle());
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(0, 24, 0, 12);
            groups.addView(title);
            LinearLayout row = null;
            for (int i = 0; i < group.getDataEntities().size(); i++) {
                // A new row starts at each index divisible by PER_ROW, including 0, so row is set
                // before its first use.
                if (i % PER_ROW == 0) {
                    row = new LinearLayout(activity);
                    groups.addView(row);
                }
                final MenuDataEntity entity = group.getDataEntities().get(i);
                TextView choice = new TextView(activity);
                choice.setText(entity.getTitle());
                choice.setGravity(Gravity.CENTER);
                choice.setPadding(8, 16, 8, 16);
                choice.setSelected(entity.isChoose());
                choice.setTextColor(entity.isChoose() ? Color.WHITE : Color.parseColor("#333333"));
                choice.setBackgroundColor(Color.parseColor(entity.isChoose() ? "#3A7BFD" : "#F2F3F5"));
                choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compared by identity: exactly this entity becomes chosen in its group,
                        // the rest of the group is cleared, and other groups stay untouched.
                        for (MenuDataEntity e : group.getDataEntities()) e.setChoose(e == entity);
                        // Rebuilds everything from inside the tapped view's click, so the new
                        // views show the new flags.
                        render();
                    }
                });
                // Width 0 with weight 1 splits the row's width equally among its choices.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                lp.setMargins(8, 8, 8, 8);
                row.addView(choice, lp);
            }
        }
    }
}
