/*
 * Shows a paged list of parking ticket issue records and lets the user filter them by status, type
 * and car number. All requests use one parameter map, objectMap. initViews fills it from the
 * intent extras and the home project id. The search box, the filter popup, pull-to-refresh and
 * load-more then edit it before calling the presenter. The presenter passes each page back to
 * listMerchantIssueRecord, which replaces or appends rows depending on current. current is the
 * page to request next: every new query resets it to 1, and each full page of 10 moves it on by
 * one.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ParkingTicketListAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.BaseMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.MenuDataEntity;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketListBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SideSlideMenuEntity;
import com.dd2007.app.ddlife2018.view.planB.popupwindow.SideSlideMenuPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 停车券发放列表
 */
public class ParkingTicketListActivity extends BaseActivity<ParkingTicketListContract.View, ParkingTicketListPresenter> implements ParkingTicketListContract.View {
    EditText searchContent;
    RecyclerView rv_parking_ticket_list;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number sent as "current". It starts at 1 and only moves on after a full page arrives,
     * so load-more asks for the following page.
     */
    private int current = 1;
    /**
     * Request parameters kept for the life of the screen. A filter put here stays in effect for
     * later refreshes and pages until it is overwritten.
     */
    private Map<String, Object> objectMap = BaseMap.getInstance().getBaseMap();
    private String title;
    private String parkingId;
    private String merchantId;
    private ParkingTicketListAdapter adapter;
    private SideSlideMenuPop pop;
    /**
     * Filter groups for the side menu. The popup callback reads index 0 as the status group and
     * index 1 as the type group, so initViews must add them in that order.
     */
    private List<SideSlideMenuEntity> list = new ArrayList<>();

    /**
     * statusNames and statusIds are parallel arrays. The status menu sends statusIds[i] for statusNames[i], so both
     * must keep the same length and order.
     */
    private String[] statusNames = new String[]{"全部","已使用","未使用","已回收"};
    private String[] statusIds = new String[]{"","2","1","3"};
    /**
     * The position in this array is the type code. initViews sends the index that matches the
     * title extra, and the menu uses the index as its id, except that the first entry gets an
     * empty id.
     */
    private String[] typeNames = new String[]{"全部","减免金额","减免时长","单次全免"};

    @Override
    protected ParkingTicketListPresenter createPresenter() {
        return new ParkingTicketListPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_parking_ticket_list);

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("发放记录");
        setRightButtonText("筛选");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // title must be non-null, because it is compared with equals against typeNames below.
        title = getIntent().getStringExtra("title");
        parkingId = getIntent().getStringExtra("parkingId");
        merchantId = getIntent().getStringExtra("merchantId");

        rv_parking_ticket_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParkingTicketListAdapter();
        rv_parking_ticket_list.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(ParkingTicketListActivity.this).inflate(R.layout.empty_data, null));
        // Preselects the discount type from the title. For example, a title equal to typeNames[2]
        // puts 2 under "discountType"; a title matching no entry leaves the key unset.
        for (int i = 0; i < typeNames.length; i++) {
            if (title.equals(typeNames[i])) {
                objectMap.put("discountType",i);
            }
        }
        objectMap.put("current",current);
        // This page size of 10 must match the size check in listMerchantIssueRecord, which treats
        // any other size as the last page.
        objectMap.put("size",10);
        objectMap.put("merchantId",merchantId);
        objectMap.put("parkingId",parkingId);
        objectMap.put("projectId", ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean()) && ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean().getProjectId()) ? BaseApplication.getHomeDetailBean().getProjectId() : "");
        mPresenter.listMerchantIssueRecord(objectMap);

        SideSlideMenuEntity menuEntity = new SideSlideMenuEntity();
        menuEntity.setTitle("停车券状态");
        List<MenuDataEntity> list = new ArrayList<>();
        for (int i = 0; i < statusNames.length; i++) {
            MenuDataEntity entity = new MenuDataEntity();
            entity.setId(statusIds[i]);
            // The first status entry, which has an empty id, starts chosen.
            if (i == 0){
                entity.setChoose(true);
            }
            entity.setTitle(statusNames[i]);
            list.add(entity);
        }
        menuEntity.setDataEntities(list);
        this.list.add(menuEntity);

        SideSlideMenuEntity menuEntity2 = new SideSlideMenuEntity();
        menuEntity2.setTitle("停车券类型");
        List<MenuDataEntity> list2 = new ArrayList<>();
        for (int i = 0; i <typeNames.length; i++) {
            MenuDataEntity entity = new MenuDataEntity();
            // Index 0 gets an empty id and the other entries use their index as text, so the third
            // entry has id "2".
            if (i==0){
                entity.setId("");
            }else {
                entity.setId(i+"");
            }

            // Marks the type entry that matches the title, so the menu opens showing the type used
            // by the first request.
            if (title.equals(typeNames[i])){
                entity.setChoose(true);
            }
            entity.setTitle(typeNames[i]);
            list2.add(entity);
        }
        menuEntity2.setDataEntities(list2);
        this.list.add(menuEntity2);

    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // The popup is built only once and then reused with this.list, so chosen entries stay
        // selected between openings.
        if (ObjectUtils.isEmpty(pop)) {
            pop = new SideSlideMenuPop(this, list, new SideSlideMenuPop.onProjectClick() {
                @Override
                public void onProjectClick(List<SideSlideMenuEntity> list) {
                    // Copies the chosen entry's id from each group into the map. If several
                    // entries in a group are chosen, the last one wins.
                    for (int i = 0; i < list.get(0).getDataEntities().size(); i++) {
                        if (list.get(0).getDataEntities().get(i).isChoose()){
                            objectMap.put("discountStatus",list.get(0).getDataEntities().get(i).getId());
                        }
                    }
                    for (int i = 0; i < list.get(1).getDataEntities().size(); i++) {
                        if (list.get(1).getDataEntities().get(i).isChoose()) {
                            objectMap.put("discountType",list.get(1).getDataEntities().get(i).getId());
                        }
                    }
                    // A changed filter starts again at page 1, so the response replaces the rows
                    // instead of adding to them.
                    current = 1;
                    objectMap.put("current",current);
                    mPresenter.listMerchantIssueRecord(objectMap);
                    pop.dismiss();
                }
            });
        }
        pop.showAsDropDown(btnRight);
    }

    @Override
    protected void initEvents() {
        // Only the keyboard search action starts a query; other actions return false and get
        // default handling. The car number stays in the map for later pages, and an empty box
        // sends an empty string.
        searchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String carNum = searchContent.getText().toString().trim();
                objectMap.put("carNumber",carNum);
                current = 1;
                objectMap.put("current",current);
                mPresenter.listMerchantIssueRecord(objectMap);
                return true;
            }
            return false;
        });

        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                objectMap.put("current",current);
                mPresenter.listMerchantIssueRecord(objectMap);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // current already points at the next page, because the previous full page
                // incremented it.
                objectMap.put("current",current);
                mPresenter.listMerchantIssueRecord(objectMap);
            }
        },rv_parking_ticket_list);

    }

    @Override
    public void listMerchantIssueRecord(ParkingTicketListBean.DataDTO data) {
        // Ends the refresh animation whether the request came from refresh, search, the filter or
        // load-more.
        smartRefreshLayout.finishRefresh();
        if (current == 1) {
            adapter.setNewData(data.getRecords());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(data.getRecords());
        }

        // Any page size other than 10 turns load-more off. Exactly 10 moves current on, for
        // example from 2 to 3, for the next request.
        if (data.getRecords().size() != 10) {
            adapter.loadMoreEnd();
        } else {
            current++;
        }
    }
}
