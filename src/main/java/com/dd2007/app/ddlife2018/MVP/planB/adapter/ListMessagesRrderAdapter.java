/*
 * Binds message rows of four item types that share one layout, hiding the parts a type lacks
 * instead of inflating different layouts. Text fields are always filled; only visibility and image
 * loading depend on the type.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;

/**
 * A channel's messages. The item type names the parts a row shows: 0 icon, title, small title, picture,
 * text; 1 icon, title, text; 2 icon, title, picture, text; 3 icon, title, text, remark. Unread rows carry a dot.
 */
public class ListMessagesRrderAdapter extends BaseMultiItemQuickAdapter<UserMessagesDDYHomeResponse.DataDTO, BaseViewHolder> {

    public ListMessagesRrderAdapter(Context context) {
        super(null);
        mContext = context;
        // The multi-item adapter picks a layout by item type, so each of types 0 to 3 is
        // registered, all to the same layout.
        for (int type = 0; type < 4; type++) {
            addItemType(type, R.layout.item_message_inform);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessagesDDYHomeResponse.DataDTO item) {
        int type = item.getItemType();
        // setGone takes true for shown, so the unread dot appears only when isConsult is "0". For
        // type 2, the picture stays while the small title and remark are hidden.
        helper.setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_time, item.getCreateTime())
                .setText(R.id.tv_msg_title_small, item.getTitleSmall())
                .setText(R.id.tv_msg_context, item.getContext())
                .setText(R.id.tv_msg_remark, item.getRemark())
                .setGone(R.id.v_msg_unread, "0".equals(item.getIsConsult()))
                .setGone(R.id.tv_msg_title_small, type == 0)
                .setGone(R.id.iv_msg_pic, type == 0 || type == 2)
                .setGone(R.id.tv_msg_remark, type == 3);
        loadImage(helper.getView(R.id.iv_msg_icon), item.getIcon());
        if (type == 0 || type == 2) {
            loadImage(helper.getView(R.id.iv_msg_pic), item.getPic());
        }
    }

    /**
     * A null or empty URL skips Glide.
     */
    private void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).into(view);
        }
    }
}
