/*
 * Runs the screen for applying for a stored-value parking card. The user picks a car park from a
 * menu dialog, enters one or more plate numbers with a custom plate keyboard, and submits them
 * through the presenter. Each plate row is a View kept in carNumArray under a tag string, which is
 * its hashCode. The same tag is handed to KeyboardUtil, so keyBoardResult can write the typed text
 * back into the right row. The first row comes from the layout and is marked with the content
 * description "real", while extra rows are inflated on demand and can be removed. When the intent
 * carries a card id, the presenter loads that card and getStoreCarInfo refills the car park and
 * the plates for a reapplication.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.BaseMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.MenuDialogBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartValueCardInfoList;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.KeyboardUtil;
import com.dd2007.app.ddlife2018.view.planB.MenuDialog;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValueCardAddActivity extends BaseActivity<ValueCardAddContract.View, ValueCardAddPresenter> implements ValueCardAddContract.View, KeyboardUtil.KeyBoardListener, View.OnClickListener, MenuDialog.MenuDialogItemClickListener {
    TextView mTvSmartApplyCarPlace;
    LinearLayout mLlSmartApplyCarCarPlace;
    LinearLayout mLlSmartApplyCarNumAdd;
    NestedScrollView nestedSV;
    TextView txt_reapply_title;
    EditText tv_vip_remark;
    View view_show;
    LinearLayout mLlTemplateSmartCarApplyCarNum;
    private ApplyCarCardBean mApplyCarCardBean;
    /**
     * Plate rows keyed by their tag. It is a HashMap, so the order in which commitApplyCard joins
     * the plates is not the order the rows appear on screen.
     */
    private Map<String, View> carNumArray;
    /**
     * carPlaceId is set either by a menu choice or from the loaded old card, and commitApplyCard
     * refuses to submit while it is empty; projectId is set by queryCarPlace or getStoreCarInfo.
     */
    private String projectId, carPlaceId, title;
    private String province = "京", mainViewTag;
    /**
     * Null whenever the keyboard has been dismissed; showKeyboard creates it lazily.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Id of the last clicked view, passed into the menu dialog so menuDialogItemClick can tell
     * which field the chosen item belongs to.
     */
    private int targetViewId;
    private RequestOptions glideOption;
    /**
     * Card id from the intent; when it is non-empty the screen is in reapply mode, which locks the
     * car park choice and uses the passed title.
     */
    private String oldBeanCard;
    private SmartValueCardInfoList.DataDTO infoDataDTO;
    private boolean isShow = false;
    private List<Map<String, String>> isRecyclerView = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        setView(R.layout.activity_month_add_value_card);
        PictureFileUtils.deleteCacheDirFile(this);
        glideOption = new RequestOptions();
        glideOption.diskCacheStrategy(DiskCacheStrategy.NONE);
        glideOption.centerCrop();
        initLbs();
        // isShow comes from the "show" extra, and txt_reapply_title is only made visible when that
        // extra was true.
        if (isShow) {
            txt_reapply_title.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the "cardid", "title" and "show" extras. A non-empty card id starts an asynchronous
     * fetch whose result arrives in getStoreCarInfo.
     */
    private void handleIntent(Intent intent) {
        oldBeanCard = intent.getStringExtra("cardid");
        title = intent.getStringExtra("title");
        isShow = intent.getBooleanExtra("show", false);
        if (ObjectUtils.isNotEmpty(oldBeanCard)) {
            mPresenter.getStoreCarInfo(oldBeanCard);

        }
    }


    @Override
    protected ValueCardAddPresenter createPresenter() {
        return new ValueCardAddPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTitleColor(R.color.white);
        setStatusColor(R.color.themeGreen);
        setTopTitle(ObjectUtils.isEmpty(oldBeanCard) ? "储值卡申请" : title);
        setLeftButtonImage(R.mipmap.ic_back_white);
        // addMapListDefault dereferences this bean, so it must exist before that runs.
        mApplyCarCardBean = new ApplyCarCardBean();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initEvents() {
        // Created lazily so that later map lookups never meet a null map.
        if (carNumArray == null) carNumArray = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        //初始化车牌默认View
        mainViewTag = "" + mLlTemplateSmartCarApplyCarNum.hashCode();
        mLlTemplateSmartCarApplyCarNum.setTag(mainViewTag);
        mLlTemplateSmartCarApplyCarNum.setContentDescription("real");
        carNumArray.put(mainViewTag, mLlTemplateSmartCarApplyCarNum);
        addMapListDefault(mainViewTag);
    }


    /**
     * Click handler for the car park row, the apply button, and the layout row's plate text and
     * add button. The click goes on only when DoubleClick.isFastClick returns true.
     */
    public void onViewClicked(View view) {
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        // Tapping another plate keeps the keyboard open, so it is retargeted to that row rather
        // than rebuilt.
        if (view.getId() != R.id.tv_smart_carApply_carNumber) {
            dismissKeyboard();
        }
        targetViewId = view.getId();
        switch (view.getId()) {
            case R.id.ll_smart_applyCar_carPlace://选择车场
                if (TextUtils.isEmpty(oldBeanCard)) {
                    queryCarPlace();
                } else {
                    ToastUtils.showShort("重新申请不支持选择车场");
                }
                break;
            case R.id.tv_templateSmart_carNum_add://添加选择车牌
            case R.id.tv_smart_carApply_carNumber:
                if (view.getId() == R.id.tv_templateSmart_carNum_add) {
                    // Counts the children of the add button's grandparent. For example, 8 children
                    // still allows one more row, while 9 shows the nine-plate limit toast.
                    if (((LinearLayout) view.getParent().getParent()).getChildCount() < 9) {
                        AddOrDelCarNumLayout(null, null);
                    } else {
                        ToastUtils.showShort("最多添加九个车牌信息");
                    }
                } else {
                    // The plate text's parent row carries the tag that keys carNumArray and the
                    // keyboard callback.
                    LinearLayout linearLayout = (LinearLayout) view.getParent();
                    String tag = (String) linearLayout.getTag();
                    showKeyboard(tag, 1, getCarNum(tag));
                }
                break;
            case R.id.tv_smart_cardApply_apply://提交申请储值卡
                commitApplyCard();
                break;
        }
    }


    //给map list默认集合初始值
    private void addMapListDefault(String tag) {
        // Replaces any existing photo list for the tag with a fresh one, creating the map on first
        // use.
        Map<String, List<ApplyCarCardBean.Photo>> mapBean = mApplyCarCardBean.getMapBean();
        if (mapBean == null) {
            mapBean = new HashMap<>();
            mApplyCarCardBean.setMapBean(mapBean);
        }
        mapBean.remove(tag);
        List<ApplyCarCardBean.Photo> list = new ArrayList<>();
        // Loop runs for i = 0, 1, 2, giving three Photo entries typed 0 to 2 and all carrying the
        // tag.
        for (int i = 0; i <= 2; i++) {
            ApplyCarCardBean.Photo photo = new ApplyCarCardBean.Photo();
            photo.setType(i);
            photo.setTag(tag);
            list.add(photo);
        }
        mapBean.put(tag, list);
    }


    //提交申请储值卡
    private void commitApplyCard() {
        //期望车场id
        if (TextUtils.isEmpty(carPlaceId)) {
            ToastUtils.showShort("请选择车场");
            return;
        }
        //以逗号拼接的车牌号
        StringBuilder stringBuilder = new StringBuilder();
        boolean isCarNumberNull = false;
        List<String> carNumber = new ArrayList<>();
        //每个车牌的参数信息
        for (Map.Entry<String, View> value : carNumArray.entrySet()) {
            // checkTextIsNull returns null for an empty plate, so one empty row aborts the whole
            // submission.
            String carNum = checkTextIsNull(value.getKey());
            if (TextUtils.isEmpty(carNum)) {
                isCarNumberNull = true;
                break;
            }
            carNumber.add(carNum);
            stringBuilder.append(carNum);
            stringBuilder.append(",");
        }
        if (isCarNumberNull) {
            ToastUtils.showShort("车牌号不能为空");
            return;
        }
        // Drops the trailing comma, so for example "A,B," becomes "A,B".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        // Checks only that the "real" row is still in the map; the value itself is not added to
        // the request.
        String mainCarNumber = getViewContentDesc();
        if (TextUtils.isEmpty(mainCarNumber)) {
            ToastUtils.showShort("主车牌获取异常，请重新打开");
            return;
        }
        Map<String, Object> baseMap = BaseMap.getInstance().getBaseMap();
        baseMap.put("carNumbers", stringBuilder.toString());
        baseMap.put("parkingId", carPlaceId);
        baseMap.put("projectId", projectId);
        baseMap.put("remark", tv_vip_remark.getText().toString().trim());
        mPresenter.applyStoreCar(baseMap);

    }


    /**
     * The instance is dropped after hiding, so the next showKeyboard builds a new one.
     */
    private void dismissKeyboard() {
        // Hiding only when the keyboard is shown keeps keyboardUtil intact otherwise.
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
    }

    private void showKeyboard(String tag, int numType, String oldNum) {
        // Shows the overlay view behind the keyboard; the hideKeyboard callback hides it again.
        view_show.setVisibility(View.VISIBLE);
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, 2);
            // The system soft input is suppressed only when a new instance is built.
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard(numType, tag, oldNum);
        } else {
            keyboardUtil.showKeyboard(numType, tag, oldNum);
        }

    }

    //获取每个车牌的号码
    private String getCarNum(String tag) {
        // Returns "" when there are no rows or the tag is unknown, so the keyboard opens with
        // empty text.
        if (carNumArray == null || carNumArray.size() == 0) {
            return "";
        }
        View view = carNumArray.get(tag);
        if (view == null) return "";
        TextView tv_carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
        return tv_carNum.getText().toString();
    }

    //点击加号按钮，新增车牌View
    private void AddOrDelCarNumLayout(String province, String carNumber) {
        // Inflates an extra plate row whose button becomes a red "-" remover, fills in carNumber
        // when given, and registers the row in carNumArray and in the container.
        View view = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum_ddy, null);
        TextView tv_carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
        // Plate taps in inflated rows go to onClick, because the binding class only wires the
        // layout's own row to onViewClicked.
        tv_carNum.setOnClickListener(this);
        TextView add = view.findViewById(R.id.tv_templateSmart_carNum_add);
        add.setText("-");
        add.setBackgroundResource(R.drawable.shape_soild_red_radius4);
        if (!TextUtils.isEmpty(carNumber)) {
            tv_carNum.setText(carNumber);
        }
        view.setTag("" + view.hashCode());
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remover finds its row through the button's parent tag, and only removes it
                // if it is still in the map.
                LinearLayout linearLayout = (LinearLayout) v.getParent();
                String tag = (String) linearLayout.getTag();
                View view = carNumArray.get(tag);
                if (view != null) {
                    mLlSmartApplyCarNumAdd.removeView(view);
                    carNumArray.remove(tag);
                }

            }
        });
        // Same key as the tag set on the view above, so later tag lookups find this row.
        carNumArray.put("" + view.hashCode(), view);
        mLlSmartApplyCarNumAdd.addView(view);
    }


    //查询车场
    private void queryCarPlace() {
        // Needs a home bean with a project id; without one the query is silently skipped.
        UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
        if (ObjectUtils.isNotEmpty(dataBean) && ObjectUtils.isNotEmpty(dataBean.getProjectId())) {
            projectId = dataBean.getProjectId();
            mPresenter.queryCarPlace(projectId);
        }
    }


    @Override
    public void onBackPressed() {
        // The first back press only closes the keyboard; a back press with no keyboard showing
        // finishes with the exit animation.
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        } else {
            this.finish();
            overridePendingTransition(0, R.anim.app_exit_finish);
        }
    }


    @Override
    public void keyBoardResult(String text, int numType, String tag) {
        if (carNumArray == null || carNumArray.size() == 0) {
            return;
        }
        View view = carNumArray.get(tag);
        if (view == null) return;
        TextView tv_carNumber = view.findViewById(R.id.tv_smart_carApply_carNumber);
        // Text longer than KeyboardUtil.MAX_LENGTH is cut to its first MAX_LENGTH characters.
        text = text.length() > KeyboardUtil.MAX_LENGTH ? text.substring(0, KeyboardUtil.MAX_LENGTH) : text;
        tv_carNumber.setText(text);
    }

    @Override
    public void hideKeyboard() {
        view_show.setVisibility(View.GONE);
    }


    /**
     * Returns null for an empty tag, an empty map or an empty plate, and shows a toast in the
     * first two cases. Callers pass keys taken from carNumArray, so the lookup finds a view.
     */
    private String checkTextIsNull(String tag) {
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showShort("tag为null");
            return null;
        }
        if (carNumArray == null || carNumArray.size() == 0) {
            ToastUtils.showShort("数据绑定错误，请重新打开");
            return null;
        }
        View view = carNumArray.get(tag);
        TextView tv_carnumber = view.findViewById(R.id.tv_smart_carApply_carNumber);
        if (TextUtils.isEmpty(tv_carnumber.getText().toString())) {
            return null;
        } else {
            return tv_carnumber.getText().toString();
        }
    }

    /**
     * Scans the rows for the "real" marker and returns its text, which may be empty; returns null
     * when no row carries the marker.
     */
    private String getViewContentDesc() {
        if (carNumArray == null || carNumArray.size() == 0) return null;
        for (Map.Entry<String, View> value : carNumArray.entrySet()) {
            View view = value.getValue();
            String tag = (String) view.getContentDescription();
            TextView carNumber = view.findViewById(R.id.tv_smart_carApply_carNumber);
            if ("real".equals(tag)) {
                return carNumber.getText().toString();
            }
        }
        return null;
    }

    //展示车场信息
    @Override
    public void showCarPlace(List<SmartCarPlaceBean.DataBean> list) {
        if (ObjectUtils.isEmpty(list)) {
            showErrorMsg("没有车场信息");
        } else {
            MenuDialogBean menuDialogBean = new MenuDialogBean();
            List<MenuDialogBean.MenuDialogBeanData> listMenu = new ArrayList<>();
            for (SmartCarPlaceBean.DataBean bean : list) {
                MenuDialogBean.MenuDialogBeanData data = new MenuDialogBean.MenuDialogBeanData();
                data.setContent(bean.getParkingName());
                data.setTag(bean.getParkingId());
                listMenu.add(data);
            }
            menuDialogBean.setList(listMenu);
            showMenuDialog(targetViewId, menuDialogBean);
        }
    }

    /**
     * Finishes the screen on a successful payment, or on a failed one whose state is the
     * cancel-payment text; other failures leave it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (!event.isSuccess() && event.getState().equals("取消支付")) {
            finish();
        } else if (event.isSuccess()) {
            finish();
        }
    }


    @Override
    public void getStoreCarInfo(SmartValueCardInfoList.DataDTO infoDataDTO) {
        this.infoDataDTO = infoDataDTO;
        carPlaceId = this.infoDataDTO.getParkingId();
        projectId = this.infoDataDTO.getProjectId();
        mTvSmartApplyCarPlace.setText(this.infoDataDTO.getParkingName());
        initOldBeanLayout(infoDataDTO);
    }

    private void initOldBeanLayout(SmartValueCardInfoList.DataDTO infoDataDTO) {
        // Splits the stored plates, so for example "A,B,C" puts A in the main row and adds new
        // rows for B and C.
        String[] str = infoDataDTO.getCarNumbers().split(",");
        for (int i = 0; i < str.length; i++) {
            if (i == 0) {
                View view = carNumArray.get(mainViewTag);
                String isReal = (String) view.getContentDescription();
                TextView tv_carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
                if ("real".equals(isReal)) {
                    tv_carNum.setText(str[i]);
                }
            } else {
                AddOrDelCarNumLayout("carProvince", str[i]);
            }
        }
    }

    private void initLbs() {

    }

    /**********************************--------下面是管理dialog的代码--------************************************/

    //打开对话框
    private void showMenuDialog(int targetViewID, MenuDialogBean bean) {
        // Reuses a dialog already registered under the "MenuDialog" tag, which keeps the target id
        // and items it was created with. The listener is set again, and the dialog is shown only
        // when it is not already added.
        MenuDialog menuDialog = (MenuDialog) getSupportFragmentManager().findFragmentByTag("MenuDialog");
        if (menuDialog == null) {
            menuDialog = MenuDialog.getInstance(targetViewID, bean);
        }
        menuDialog.setItemClickListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!menuDialog.isAdded()) {
            menuDialog.show(fragmentTransaction, "MenuDialog");
        }
    }

    //dialog 点击事件
    @Override
    public void menuDialogItemClick(int targetViewID, String content, String tag) {
        // Only choices from the car park row are handled; the label shows the name and carPlaceId
        // takes the item tag.
        if (targetViewID == R.id.ll_smart_applyCar_carPlace) {
            mTvSmartApplyCarPlace.setText(content);
            carPlaceId = tag;
        }
    }

    @Override
    public void onClick(View v) {
        if (!DoubleClick.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_smart_carApply_carNumber) {
            if (v.getId() == R.id.tv_templateSmart_carNum_add) {
                if (((LinearLayout) v.getParent().getParent()).getChildCount() < 9) {
                    AddOrDelCarNumLayout(null, null);
                } else {
                    ToastUtils.showShort("最多添加九个车牌信息");
                }
            } else {
                LinearLayout linearLayout = (LinearLayout) v.getParent();
                String tag = (String) linearLayout.getTag();
                showKeyboard(tag, 1, getCarNum(tag));
                int childCount = ((LinearLayout) v.getParent().getParent()).getChildCount();
                nestedSV.fullScroll(childCount);
            }
        }
    }
}
