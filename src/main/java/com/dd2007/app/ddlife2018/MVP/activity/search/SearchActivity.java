/*
 * Search screen that saves entered terms to a per-mode history and opens one of four result
 * screens with the term. The mode comes from the optional shopType extra. "VieBuying",
 * "GroupBooking" and "NewExclusive" each use their own HistoryStore key and their own target
 * activity. When there is no shopType, the shared default history is used and results open in
 * SecondaryClassificationActivity, with shopId added if one was given. The keyboard search action,
 * the search button and taps on either label list all use the same launch rules; only the two
 * typed paths save the term to history first, and showSearchData puts the loaded hint and hot
 * words on screen.
 */
package com.dd2007.app.ddlife2018.MVP.activity.search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.ddlife2018.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SearchHotBean;
import com.dd2007.app.ddlife2018.tools.ActivityUtils;
import com.dd2007.app.ddlife2018.tools.HistoryStore;
import com.dd2007.app.ddlife2018.view.LabelsViewNew;
import com.donkingliang.labels.LabelsView;

/**
 * Acts as SearchContract.View and reaches its presenter through the inherited mPresenter field,
 * which is cast to SearchPresenter wherever it is used.
 */
public class SearchActivity extends BaseActivity implements SearchContract.View{

    @BindView( R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.searchRecord)
    LinearLayout searchRecord;
    @BindView(R.id.hotSearch)
    LabelsViewNew hotSearch;
    @BindView(R.id.layout_history_search)
    LinearLayout layoutHistorySearch;
    @BindView(R.id.historySearch)
    LabelsView historySearch;
    @BindView( R.id.iv_back)
    Button back;
    @BindView( R.id.clearHistory)
    ImageView clearHistory;
    @BindView(R.id.ll_historySearch)
    LinearLayout llHistorySearch;
    @BindView(R.id.ll_hotSearch)
    LinearLayout llHotSearch;

    /**
     * Filled from the launching intent in onCreate and null when the extra is absent. An empty or
     * null shopType selects the default history and the category result screen. shopId is
     * forwarded only in that default mode.
     */
    private String shopId,shopType;
    /**
     * Passed on as the start and end extras, and only when shopType is VieBuying; they are
     * forwarded as read, null included.
     */
    private String startTimeAll,endTimeAll;

    /**
     * Delegates to buildPresenter, so the concrete type is a SearchPresenter, which the casts in
     * initEvents depend on.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Each extra is read only when the intent has that key, so a missing key leaves its field
     * null. The listeners built in setupSearchViews read these fields each time they fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("shopId")){
            shopId=getIntent().getStringExtra("shopId");
        }
        if (getIntent().hasExtra("shopType")){
            shopType=getIntent().getStringExtra("shopType");
        }
        if (getIntent().hasExtra("startTimeAll")){
            startTimeAll=getIntent().getStringExtra("startTimeAll");
        }
        if (getIntent().hasExtra("endTimeAll")){
            endTimeAll=getIntent().getStringExtra("endTimeAll");
        }
        setView(R.layout.activity_search);
    }

    protected SearchPresenter buildPresenter() {
        return new SearchPresenter(ClassName);
    }

    /**
     * The activity uses its own back Button and status-bar placeholder from activity_search, so
     * the inherited top bar is hidden, the placeholder is sized and the back icon is put on that
     * Button.
     */
    @Override
    protected void initViews() {
        hideTopBar(true);
        adjustStatusBar(this);
        setBackIcon(R.mipmap.ic_back_black);
    }

    /**
     * setupSearchViews runs before the two requests, which differ only in their argument.
     * showSearchData treats state 1 as the hot-word list and any other state as the source of the
     * hint.
     */
    @Override
    protected void initEvents() {
        setupSearchViews();
        ((SearchPresenter)mPresenter).loadSearchWords(0);//获取默认搜索词
        ((SearchPresenter)mPresenter).loadSearchWords(1);//获取热门搜索
    }

    /**
     * Shows the stored history for the current mode and installs three entry points: hot label
     * taps, history label taps and the keyboard search action. The history container is hidden
     * when the stored list is empty and shown otherwise. A shopType outside the three known values
     * matches no case, so the history labels and their container are left untouched.
     */
    private void setupSearchViews() {
        if (!TextUtils.isEmpty(shopType)){
            switch (shopType) {
                case "VieBuying":
                    // Example: with shopType VieBuying and no saved terms the list is empty, so
                    // the container is set to GONE and no empty history block shows.
                    if (!HistoryStore.getRecords("search_record_xian_shi").isEmpty()) {
                        historySearch.setLabels(HistoryStore.getRecords("search_record_xian_shi"));//加載緩存的搜索記錄
                        llHistorySearch.setVisibility(View.VISIBLE);
                    } else {
                        llHistorySearch.setVisibility(View.GONE);
                    }
                    break;
                case "GroupBooking":
                    if (!HistoryStore.getRecords("search_record_pin_tuan").isEmpty()) {
                        historySearch.setLabels(HistoryStore.getRecords("search_record_pin_tuan"));//加載緩存的搜索記錄
                        llHistorySearch.setVisibility(View.VISIBLE);
                    } else {
                        llHistorySearch.setVisibility(View.GONE);
                    }
                    break;
                case "NewExclusive":
                    if (!HistoryStore.getRecords("search_record_new_xin_ren").isEmpty()) {
                        historySearch.setLabels(HistoryStore.getRecords("search_record_new_xin_ren"));//加載緩存的搜索記錄
                        llHistorySearch.setVisibility(View.VISIBLE);
                    } else {
                        llHistorySearch.setVisibility(View.GONE);
                    }
                    break;
            }
        }else {
            // With no shopType the shared default history is read instead of a per-mode key.
            if (!HistoryStore.getDefaultRecords().isEmpty()) {
                historySearch.setLabels(HistoryStore.getDefaultRecords());//加載緩存的搜索記錄
                llHistorySearch.setVisibility(View.VISIBLE);
            } else {
                llHistorySearch.setVisibility(View.GONE);
            }
        }
        // A hot label tap opens the result screen with the label's text but does not add that text
        // to history, unlike the typed search paths below.
        hotSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (!TextUtils.isEmpty(shopType)){
                    Bundle bundle= new Bundle();
                    // data is the tapped label's item, cast to String; the hot labels are filled
                    // from getHotSearch in showSearchData.
                    bundle.putString("searchName", (String) data);
                    switch (shopType) {
                        case "VieBuying":
                            // Only the VieBuying screen receives the time range.
                            bundle.putString("start",startTimeAll);
                            bundle.putString("end",endTimeAll);
                            startActivity(VieBuyingSearchActivity.class,bundle);
                            break;
                        case "GroupBooking":
                            startActivity(GroupBookingActivity.class,bundle);
                            break;
                        case "NewExclusive":
                            startActivity(NewExclusiveActivity.class,bundle);
                            break;
                    }
                }else {
                    Bundle bundle= new Bundle();
                    // In default mode the term is sent as both categoryName and searchName. shopId
                    // is added only when non-empty, so a search started without a shop carries no
                    // shopId key.
                    bundle.putString("categoryName", (String) data);
                    bundle.putString("searchName", (String) data);
                    if (!TextUtils.isEmpty(shopId))
                        bundle.putString("shopId",shopId);
                    startActivity(SecondaryClassificationActivity.class,bundle);
                }
            }
        });

        // History label taps follow the same launch rules as hot labels and do not save the term
        // again, so the stored history is not changed by a tap.
        historySearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (!TextUtils.isEmpty(shopType)){
                    Bundle bundle= new Bundle();
                    bundle.putString("searchName", (String) data);
                    switch (shopType) {
                        case "VieBuying":
                            bundle.putString("start",startTimeAll);
                            bundle.putString("end",endTimeAll);
                            startActivity(VieBuyingSearchActivity.class,bundle);
                            break;
                        case "GroupBooking":
                            startActivity(GroupBookingActivity.class,bundle);
                            break;
                        case "NewExclusive":
                            startActivity(NewExclusiveActivity.class,bundle);
                            break;
                    }
                }else {
                    Bundle bundle= new Bundle();
                    bundle.putString("categoryName", (String) data);
                    bundle.putString("searchName", (String) data);
                    if (!TextUtils.isEmpty(shopId))
                        bundle.putString("shopId",shopId);
                    startActivity(SecondaryClassificationActivity.class,bundle);
                }
            }
        });

        // Handles the keyboard's search key. A non-blank trimmed term is saved under the mode's
        // key, the history labels are reloaded and shown, the keyboard is hidden, and the result
        // screen is opened.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false, so the editor's default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String content = edtSearch.getText().toString().trim();
                    // A blank or whitespace-only term does nothing here; unlike the search button,
                    // this path never falls back to the hint.
                    if (!TextUtils.isEmpty(content)) {
                        if (!TextUtils.isEmpty(shopType)){
                            switch (shopType) {
                                case "VieBuying":
                                    // The term is saved before the list is reloaded, so the list
                                    // passed to setLabels already includes the new term.
                                    HistoryStore.saveRecord("search_record_xian_shi", edtSearch.getText().toString().trim());
                                    historySearch.setLabels(HistoryStore.getRecords("search_record_xian_shi"));//重新加載緩存的搜索記錄
                                    // Shown even if it was hidden at startup because the history
                                    // was empty then.
                                    llHistorySearch.setVisibility(View.VISIBLE);
                                    break;
                                case "GroupBooking":
                                    HistoryStore.saveRecord("search_record_pin_tuan", edtSearch.getText().toString().trim());
                                    historySearch.setLabels(HistoryStore.getRecords("search_record_pin_tuan"));//重新加載緩存的搜索記錄
                                    llHistorySearch.setVisibility(View.VISIBLE);
                                    break;
                                case "NewExclusive":
                                    HistoryStore.saveRecord("search_record_new_xin_ren", edtSearch.getText().toString().trim());
                                    historySearch.setLabels(HistoryStore.getRecords("search_record_new_xin_ren"));//重新加載緩存的搜索記錄
                                    llHistorySearch.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }else {
                            HistoryStore.saveDefaultRecord(edtSearch.getText().toString().trim());
                            historySearch.setLabels(HistoryStore.getDefaultRecords());//重新加載緩存的搜索記錄
                            llHistorySearch.setVisibility(View.VISIBLE);
                        }
                        ActivityUtils.hideKeyboard(SearchActivity.this,edtSearch);
                        if (!TextUtils.isEmpty(shopType)){
                            Bundle bundle= new Bundle();
                            bundle.putString("searchName", content);
                            switch (shopType) {
                                case "VieBuying":
                                    bundle.putString("start",startTimeAll);
                                    bundle.putString("end",endTimeAll);
                                    startActivity(VieBuyingSearchActivity.class,bundle);
                                    break;
                                case "GroupBooking":
                                    startActivity(GroupBookingActivity.class,bundle);
                                    break;
                                case "NewExclusive":
                                    startActivity(NewExclusiveActivity.class,bundle);
                                    break;
                            }
                        }else {
                            Bundle bundle= new Bundle();
                            bundle.putString("categoryName", content);
                            bundle.putString("searchName", content);
                            if (!TextUtils.isEmpty(shopId))
                                bundle.putString("shopId",shopId);
                            startActivity(SecondaryClassificationActivity.class,bundle);
                        }
                    }
                    // True is returned for every search action, blank or not, so the editor treats
                    // the action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void adjustStatusBar(Activity activity) {
        // Only on API 19 and later is the placeholder resized to the status bar's height; on older
        // versions the view keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 将占位视图高度设为状态栏高度
            View sysStatusBar = findViewById(R.id.SearchSysStatusBar);
            ViewGroup.LayoutParams layoutParams = sysStatusBar.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = getStatusBarHeight(activity);
            sysStatusBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Bound to three view ids. btn_search has no field and is reached only through this handler.
     */
    @OnClick({R.id.iv_back,R.id.btn_search, R.id.clearHistory})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Example: typing "  tea  " gives "tea", which is saved to history and sent as
                // searchName.
                String content = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (!TextUtils.isEmpty(shopType)){
                        switch (shopType) {
                            case "VieBuying":
                                HistoryStore.saveRecord("search_record_xian_shi", edtSearch.getText().toString().trim());
                                historySearch.setLabels(HistoryStore.getRecords("search_record_xian_shi"));//重新加載緩存的搜索記錄
                                llHistorySearch.setVisibility(View.VISIBLE);
                                break;
                            case "GroupBooking":
                                HistoryStore.saveRecord("search_record_pin_tuan", edtSearch.getText().toString().trim());
                                historySearch.setLabels(HistoryStore.getRecords("search_record_pin_tuan"));//重新加載緩存的搜索記錄
                                llHistorySearch.setVisibility(View.VISIBLE);
                                break;
                            case "NewExclusive":
                                HistoryStore.saveRecord("search_record_new_xin_ren", edtSearch.getText().toString().trim());
                                historySearch.setLabels(HistoryStore.getRecords("search_record_new_xin_ren"));//重新加載緩存的搜索記錄
                                llHistorySearch.setVisibility(View.VISIBLE);
                                break;
                        }
                    }else {
                        HistoryStore.saveDefaultRecord(edtSearch.getText().toString().trim());
                        historySearch.setLabels(HistoryStore.getDefaultRecords());//重新加載緩存的搜索記錄
                        llHistorySearch.setVisibility(View.VISIBLE);
                    }
                    ActivityUtils.hideKeyboard(SearchActivity.this,edtSearch);
                    if (!TextUtils.isEmpty(shopType)){
                        Bundle bundle= new Bundle();
                        bundle.putString("searchName", content);
                        switch (shopType) {
                            case "VieBuying":
                                bundle.putString("start",startTimeAll);
                                bundle.putString("end",endTimeAll);
                                startActivity(VieBuyingSearchActivity.class,bundle);
                                break;
                            case "GroupBooking":
                                startActivity(GroupBookingActivity.class,bundle);
                                break;
                            case "NewExclusive":
                                startActivity(NewExclusiveActivity.class,bundle);
                                break;
                        }
                    }else {
                        Bundle bundle= new Bundle();
                        bundle.putString("categoryName", content);
                        bundle.putString("searchName", content);
                        if (!TextUtils.isEmpty(shopId))
                            bundle.putString("shopId",shopId);
                        startActivity(SecondaryClassificationActivity.class,bundle);
                    }
                } else {
                    // With a blank field, the hint decides what happens. If the hint is the fixed
                    // placeholder literal, a prompt message is shown; if the hint is empty,
                    // nothing happens. Any other hint, such as the default word set by
                    // showSearchData, is written into the field and searched as if typed.
                    String text = edtSearch.getHint().toString();
                    //当输入框为空时
                    if (text.equals("搜索产品和服务")){
                        showMsg("请输入搜索内容");
                    }else if (text.isEmpty()){
                        //无内容，什么都不做
                    }else {
                        // The hint is written into the field first so the save calls below can
                        // read the term back from edtSearch.
                        edtSearch.setText(text);
                        if (!TextUtils.isEmpty(shopType)){
                            switch (shopType) {
                                case "VieBuying":
                                    HistoryStore.saveRecord("search_record_xian_shi", edtSearch.getText().toString().trim());
                                    historySearch.setLabels(HistoryStore.getRecords("search_record_xian_shi"));//重新加載緩存的搜索記錄
                                    llHistorySearch.setVisibility(View.VISIBLE);
                                    break;
                                case "GroupBooking":
                                    HistoryStore.saveRecord("search_record_pin_tuan", edtSearch.getText().toString().trim());
                                    historySearch.setLabels(HistoryStore.getRecords("search_record_pin_tuan"));//重新加載緩存的搜索記錄
                                    llHistorySearch.setVisibility(View.VISIBLE);
                                    break;
                                case "NewExclusive":
                                    HistoryStore.saveRecord("search_record_new_xin_ren", edtSearch.getText().toString().trim());
                                    historySearch.setLabels(HistoryStore.getRecords("search_record_new_xin_ren"));//重新加載緩存的搜索記錄
                                    llHistorySearch.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }else {
                            HistoryStore.saveDefaultRecord(edtSearch.getText().toString().trim());
                            historySearch.setLabels(HistoryStore.getDefaultRecords());//重新加載緩存的搜索記錄
                            llHistorySearch.setVisibility(View.VISIBLE);
                        }
                        ActivityUtils.hideKeyboard(SearchActivity.this,edtSearch);
                        if (!TextUtils.isEmpty(shopType)){
                            Bundle bundle= new Bundle();
                            // The result screen receives the untrimmed hint text, while history
                            // stores the trimmed text read back from the field.
                            bundle.putString("searchName", text);
                            switch (shopType) {
                                case "VieBuying":
                                    bundle.putString("start",startTimeAll);
                                    bundle.putString("end",endTimeAll);
                                    startActivity(VieBuyingSearchActivity.class,bundle);
                                    break;
                                case "GroupBooking":
                                    startActivity(GroupBookingActivity.class,bundle);
                                    break;
                                case "NewExclusive":
                                    startActivity(NewExclusiveActivity.class,bundle);
                                    break;
                            }
                        }else {
                            Bundle bundle= new Bundle();
                            bundle.putString("categoryName", text);
                            bundle.putString("searchName", text);
                            if (!TextUtils.isEmpty(shopId))
                                bundle.putString("shopId",shopId);
                            startActivity(SecondaryClassificationActivity.class,bundle);
                        }
                    }
                }
                break;
            // Clearing passes null to the same save method used for the mode's key, then empties
            // the label view; llHistorySearch keeps its current visibility.
            case R.id.clearHistory:
                if (!TextUtils.isEmpty(shopType)){
                    switch (shopType) {
                        case "VieBuying":
                            HistoryStore.saveRecord("search_record_xian_shi",null);
                            break;
                        case "GroupBooking":
                            HistoryStore.saveRecord("search_record_pin_tuan",null);
                            break;
                        case "NewExclusive":
                            HistoryStore.saveRecord("search_record_new_xin_ren",null);
                            break;
                    }
                }else {
                    HistoryStore.saveDefaultRecord(null);
                }
                historySearch.setLabels(null);
                break;
        }
    }

    //设置返回键的视图
    @Override
    public void setBackIcon(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon is placed to the left of the back Button's text.
        back.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Receives loaded words. State 1 replaces the hot labels and shows or hides their container
     * depending on whether the list is empty. Any other state sets the hint to the first default
     * word, and leaves the current hint when that list is empty.
     */
    @Override
    public void showSearchData(int state, SearchHotBean data) {
        SearchHotBean.DataBean dataBean = data.getData();
        if (state==1) {
            if (!dataBean.getHotSearch().isEmpty()) {
                hotSearch.setLabels(dataBean.getHotSearch());//热门搜索
                llHotSearch.setVisibility(View.VISIBLE);
            } else {
                llHotSearch.setVisibility(View.GONE);
            }
        } else {
            if (!dataBean.getSearch().isEmpty()) {
                edtSearch.setHint(dataBean.getSearch().get(0));//默认搜索词
            }
        }
    }

}
