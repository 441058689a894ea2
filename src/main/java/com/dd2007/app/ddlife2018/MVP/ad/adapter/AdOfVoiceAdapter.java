/*
 * Lists voice materials grouped by type. Each item binds one group, inflating a row per material
 * into the group's container; chosen rows are marked selected and labelled 已选择 instead of 选择. A
 * tap reports the material's id and its index inside its own group, not in the whole list. The
 * listener starts as the fragment passed to the constructor.
 */
package com.dd2007.app.ddlife2018.MVP.ad.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice.AdOfVoiceFragment;
import com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice.AdOfVoicePresenter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.WlBigListBean;

/**
 * The voice materials, one block per material type with a row per material; a tap on a row
 * hands the material's id and its position in the block to the ClickListener.
 */
public class AdOfVoiceAdapter extends BaseQuickAdapter<WlBigListBean.Data, BaseViewHolder> {
    private final Activity activity;
    private ClickListener clickListener;

    public AdOfVoiceAdapter(Activity activity, AdOfVoicePresenter presenter, AdOfVoiceFragment fragment) {
        super(R.layout.item_ad_of_voice_group, null);
        this.activity = activity;
        this.clickListener = fragment;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WlBigListBean.Data item) {
        helper.setText(R.id.tv_voice_group_name, item.getMaterialTypeName());
        LinearLayout rows = helper.getView(R.id.ll_voice_group_items);
        // Rows are cleared first because a recycled holder still contains the previous group's
        // rows; without this, rows would pile up.
        rows.removeAllViews();
        for (int i = 0; i < item.getMaterialDetail().size(); i++) {
            final WlBigListBean.MaterialDetail detail = item.getMaterialDetail().get(i);
            // Copied into a final local so each row's listener keeps its own index; for example,
            // the third row of any group reports 2.
            final int position = i;
            View row = LayoutInflater.from(activity).inflate(R.layout.item_ad_of_voice_material, rows, false);
            ((TextView) row.findViewById(R.id.tv_voice_name)).setText(detail.getMaterialName());
            ((TextView) row.findViewById(R.id.tv_voice_choose)).setText(detail.isChoose() ? "已选择" : "选择");
            row.setSelected(detail.isChoose());
            row.setOnClickListener(v -> {
                // The null check lets setClickListener(null) silence taps.
                if (clickListener != null) {
                    clickListener.choose(detail.getId(), position);
                }
            });
            rows.addView(row);
        }
    }

    public interface ClickListener {
        void choose(String result, int position);
    }
}
