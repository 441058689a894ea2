/*
 * Binds each household member to a face row. The state text and the upload button depend on
 * whether a face file path exists and on the audit value.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter.smart.FaceCollect;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.DDYFaceCollectResponse;

/**
 * The members of the house on the face collection screen: face, name, mobile, the face's state and
 * the photo upload button (for members without a face).
 */
public class ListMemberNewAdapter extends BaseQuickAdapter<DDYFaceCollectResponse.DataDTO.ListFacePersonsDTO, BaseViewHolder> {

    public ListMemberNewAdapter() {
        super(R.layout.household_item_face_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, DDYFaceCollectResponse.DataDTO.ListFacePersonsDTO item) {
        boolean noFace = TextUtils.isEmpty(item.getFilePath());
        // An empty file path wins over audit. With a path, audit 2 gives the pending text and
        // every other value gives the details text.
        String state;
        if (noFace) {
            state = "采集人脸";
        } else if (item.getAudit() == 2) {
            state = "待审核";
        } else {
            state = "查看详情";
        }
        // The upload button is visible only when there is no face. Clicks on it and on the state
        // text reach the adapter's child click listener.
        helper.setText(R.id.tv_member_name, item.getName())
                .setText(R.id.tv_member_mobile, item.getMobile())
                .setText(R.id.tv_member_state, state)
                .setGone(R.id.tv_member_btn_up, noFace)
                .addOnClickListener(R.id.tv_member_state, R.id.tv_member_btn_up);
        // The error image appears when the face cannot be loaded.
        Glide.with(mContext).load(item.getFilePath())
                .apply(new RequestOptions().error(R.mipmap.ic_face_collect_not))
                .into((ImageView) helper.getView(R.id.iv_member_face));
    }
}
