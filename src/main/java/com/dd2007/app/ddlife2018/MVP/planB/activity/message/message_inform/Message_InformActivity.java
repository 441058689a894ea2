/*
 * Shows a paged list of messages for the systemId passed in the intent, using
 * ConversationListPresenter as the presenter. initViews builds one request map with fixed client
 * fields, a page size of 20 and the current page number. Pull-to-refresh and load-more both change
 * current and resend that same map. Each page arrives in getDdlifeMessagePage, which sets each
 * record's row type from its msgType and then replaces or appends the adapter data. Tapping a row
 * marks it read and passes it to MsgGoToPath, and the right title button opens settings or
 * customer contact depending on systemId.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.message_inform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList.ConversationListContract;
import com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList.ConversationListPresenter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.message.settingsCare.CareSettingsActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ListMessagesRrderAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.mine_message.customer_contact.CustomerContactListActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.BaseMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ConversationListHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class Message_InformActivity extends BaseActivity<ConversationListContract.View, ConversationListPresenter> implements ConversationListContract.View {
    FrameLayout frameLayout;
    RecyclerView rv_message_info;
    SmartRefreshLayout smartRefreshLayout;
    private ListMessagesRrderAdapter adapter;
    /**
     * One-based page number, shared by the refresh and load-more listeners and read again when
     * each page arrives.
     */
    private int current = 1;
    /**
     * A record's position in this array becomes its adapter item type, so "icon_title_context"
     * gives type 1; reordering the array changes how rows are laid out.
     */
    private String[] typeItem = {"icon_title_titleSmall_pic_context", "icon_title_context", "icon_title_pic_context", "icon_title_context_remark"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_message__inform);
    }

    @Override
    protected ConversationListPresenter createPresenter() {
        return new ConversationListPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("titles");
        String systemId = getIntent().getStringExtra("systemId");
        // The map is final so the listeners below can capture it; they only overwrite "current"
        // before resending it.
        final HashMap<String, Object> baseMap = BaseMap.getInstance().getBaseMap();
        baseMap.put("clientType", "dianshenghuo_app");
        baseMap.put("passagewayTypeCode", "app_dsh");
        baseMap.put("current", current);
        baseMap.put("size", 20);
        baseMap.put("systemId", systemId);
        mPresenter.getDdlifeMessagePage(baseMap);
        setStatusbar(this);
        setTopTitle(title);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Only these two systemId values get a right button label, and the click listener below
        // checks the same two values; any other id gets no label and clicks do nothing.
        if ("intelligence_remind".equals(systemId)) {
            setRightButtonText("消息设置");
        } else if ("customer_service_notice".equals(systemId)) {
            setRightButtonText("联系客服");
        }
        frameLayout.setVisibility(View.GONE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("intelligence_remind".equals(systemId)) {
                    startActivity(CareSettingsActivity.class);
                } else if ("customer_service_notice".equals(systemId)) {
                    startActivity(CustomerContactListActivity.class);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getDdlifeMessagePage replace the list instead of
                // appending to it.
                current = 1;
                baseMap.put("current", current);
                mPresenter.getDdlifeMessagePage(baseMap);
            }
        });
        rv_message_info.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListMessagesRrderAdapter(this);
        rv_message_info.setAdapter(adapter);
        // The empty view is shown when the adapter has no records, for example when the first page
        // returns none.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request. Example: after page 1 the next request
                // asks for current 2 and its records are appended.
                current++;
                baseMap.put("current", current);
                mPresenter.getDdlifeMessagePage(baseMap);
            }
        }, rv_message_info);
    }

    /**
     * Needs the adapter that initViews creates, so it must run after initViews.
     */
    @Override
    protected void initEvents() {
        //消息列表的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessagesDDYHomeResponse.DataDTO item = Message_InformActivity.this.adapter.getItem(position);
                //未读则标记为已读
                if ("0".equals(item.getIsConsult())) {
                    // Turns off the presenter's dialog flag before the read-state request, and
                    // only does so for unread items ("0").
                    mPresenter.setDialogShow(false);
                    mPresenter.editMsgReadState(item.getId());
                }
                //根据消息数据判断跳转
                MsgGoToPath.goToPath(getContext(), item);
                // Marks the row read locally and redraws it right away, without waiting for the
                // server's reply.
                item.setIsConsult("1");//设置已读
                Message_InformActivity.this.adapter.setData(position, item);
            }
        });
    }

    @Override
    public void getDdlifeMessagePage(UserMessagesDDYResponse.DataDTO dtos) {
        // Ends load-more once the current page reaches the reported page count. Example: with
        // pages 3 and current 3, no more loads are offered; with current 2, loading continues.
        if (dtos.getPages() <= current) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Records whose msgType matches no entry keep the item type they already had.
        for (int j = 0; j < dtos.getRecords().size(); j++) {
            for (int i = 0; i < typeItem.length; i++) {
                if (dtos.getRecords().get(j).getMsgType().equals(typeItem[i])) {
                    dtos.getRecords().get(j).setItemType(i);
                }
            }
        }
        // Page 1, whether from the first load or a refresh, replaces the data; any later page is
        // appended.
        if (current == 1) {
            adapter.setNewData(dtos.getRecords());
        } else {
            adapter.addData(dtos.getRecords());
        }
    }

    @Override
    public void getDdlifeNoReadNum(List<ConversationListHomeBean.DataDTO> dtos) {

    }

    @Override
    public void showUnreadMessage() {

    }

    @Override
    public void smartRefresh() {
        // Called back through the view interface to stop the pull-to-refresh animation.
        smartRefreshLayout.finishRefresh();
    }
}
