/*
 * Lists the message channels. Each time the screen resumes it asks the presenter for the channels
 * and their unread counts, and getDdlifeNoReadNum replaces the adapter's rows with the answer. A
 * tap opens Message_InformActivity with that channel's name and id. The page, unread and refresh
 * callbacks of the shared contract are left empty here, because this screen never requests a page.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.ddlife2018.MVP.planB.activity.message.message_inform.Message_InformActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ConversationListHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYResponse;

import java.util.List;

/**
 * 消息: the message centre. The user's message channels, each with its latest message and unread count; a tap
 * opens the channel's messages, and coming back shows the counts again.
 */
public class ConversationListActivity extends BaseActivity<ConversationListContract.View, ConversationListPresenter> implements ConversationListContract.View {
    /**
     * Created in initViews and used by initEvents and getDdlifeNoReadNum, so both rely on
     * initViews having run first. It holds one row per channel.
     */
    private BaseQuickAdapter<ConversationListHomeBean.DataDTO, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_conversation_list);
    }

    @Override
    protected ConversationListPresenter createPresenter() {
        return new ConversationListPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("消息中心");
        setLeftButtonImage(R.mipmap.ic_back_black);
        RecyclerView rv = findViewById(R.id.rv_conversation_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ConversationListHomeBean.DataDTO, BaseViewHolder>(R.layout.item_conversation_list) {
            @Override
            protected void convert(BaseViewHolder helper, ConversationListHomeBean.DataDTO item) {
                // A channel with no last message shows 暂无消息. The unread badge is visible only when
                // the count is above zero: 3 shows "3", and 0 hides the badge.
                helper.setText(R.id.tv_channel_name, item.getSystemName())
                        .setText(R.id.tv_channel_last, item.getLastMsg() == null ? "暂无消息" : item.getLastMsg().getTitle())
                        .setText(R.id.tv_channel_unread, String.valueOf(item.getNoReadNum()))
                        .setGone(R.id.tv_channel_unread, item.getNoReadNum() > 0);
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The extras keys titles and systemId carry the tapped channel's name and id to
                // the message list.
                Bundle bundle = new Bundle();
                bundle.putString("titles", adapter.getItem(position).getSystemName());
                bundle.putString("systemId", adapter.getItem(position).getSystemId());
                startActivity(Message_InformActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume rather than only at creation, so counts that changed while a channel
        // was open are shown on return.
        mPresenter.getDdlifeNoReadNum();
    }

    @Override
    public void getDdlifeNoReadNum(List<ConversationListHomeBean.DataDTO> dtos) {
        // Replaces the whole list with the new channels; rows are not merged.
        adapter.setNewData(dtos);
    }

    @Override
    public void getDdlifeMessagePage(UserMessagesDDYResponse.DataDTO dtos) {
    }

    @Override
    public void showUnreadMessage() {
    }

    @Override
    public void smartRefresh() {
    }
}
