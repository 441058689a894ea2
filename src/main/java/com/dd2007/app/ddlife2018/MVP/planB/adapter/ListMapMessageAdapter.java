/*
 * Shows each map item as one key-value row in item_list_map_message.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;

import java.util.Map;

/**
 * Rows of "label  value": each item is a map whose entry is one row.
 */
public class ListMapMessageAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Starts with no data.
     */
    public ListMapMessageAdapter() {
        super(R.layout.item_list_map_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // Every entry writes the same two views, so a map with several entries shows only the one
        // iterated last.
        for (Map.Entry<String, String> entry : item.entrySet()) {
            helper.setText(R.id.tv_map_key, entry.getKey())
                    .setText(R.id.tv_map_value, entry.getValue());
        }
    }
}
