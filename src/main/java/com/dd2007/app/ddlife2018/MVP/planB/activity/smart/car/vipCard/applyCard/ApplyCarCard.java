/*
 * Runs the screen where a user applies, reapplies or pays for a monthly parking card: they choose
 * a car park and card type from a MenuDialog, enter plate numbers on a custom keyboard, enter a
 * space count, a month count and an optional discount, and attach photos. Plate rows, photo
 * layouts and the photo entries in mApplyCarCardBean share one key, the hashCode string of each
 * row's view. Submission runs in order: commitApplyCard fills the presenter's upload map and asks
 * for an end date, showEndTime builds the summary rows and starts the photo upload, and
 * upLoadImageState either finishes or opens the payment screen. A pay-result event then opens the
 * result page. Earlier data, taken from an intent bean or from a card detail query, is loaded
 * through queryCardDetailData and initOldBeanLayout, which need the main plate row that initEvents
 * registers.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.CarPayResultActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.smart.car.MoneyCardDiscountAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CardDiscountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.MonthCardPackage;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.QueryMineCarListBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.SerializableMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.MenuDialogBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.ddlife2018.tools.Arith;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.KeyboardUtil;
import com.dd2007.app.ddlife2018.view.planB.MenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyCarCard extends BaseActivity<ApplyCarCardContract.View, ApplyCarCardPresenter> implements ApplyCarCardContract.View, KeyboardUtil.KeyBoardListener, View.OnClickListener, MenuDialog.MenuDialogItemClickListener {


    TextView tv_smart_carApply_carNumber;

    public LocationClient mLocationClient = null;
    private String province = "京";
    /**
     * Id of the view last tapped in onViewClicked; it goes to the MenuDialog and comes back in
     * menuDialogItemClick to tell a car-park pick from a card-type pick.
     */
    private int targetViewId;

    LinearLayout mLlSmartApplyCarCarPlace;
    TextView mTvSmartApplyCarPlace;

    private List<SmartCarPlaceBean.DataBean> carPlaceList = new ArrayList<>();
    private List<SmartCarCardType.DataBean> carCardTypeList = new ArrayList<>();

    LinearLayout mLlSmartApplyCarCarCardType;
    TextView mTvSmartApplyCarCardType;

    TextView mTvSmartCarApplyTotalPrice;

    LinearLayout mLlTemplateSmartCarApplyCarNum;


    EditText mEdtvSmartCarApplyOpenNum;

    TextView mTvSmartCardApplyApply;
    TextView mTvTemplateSmartCarNumAdd;

    TextView mTemplateTvSmartCarApplyTitle1;

    ImageView mTemplateImgSmartCarApplyImg1;

    TextView mTemplateSmartCarApplyTitle2;
    ImageView mTemplateImgSmartCarApplyImg2;

    LinearLayout mTemplateLlSmartCarApplyCardPhoto;


    LinearLayout mLlSmartApplyCarNumAdd;

    View ll_smart_apply_jujue;

    TextView txt_jujueyuanyin;

    TextView txt_reapply_title;

    private RequestOptions glideOption;

    /**
     * Photo type codes used by addMapListDefault and showPhotoImage: image slot 1 fills the
     * SMALL_PHOTO entry, slot 2 the PHOTO entry and slot 3 the CamaraPhoto entry.
     */
    private static final int PHOTO = 0;
    private static final int SMALL_PHOTO = 1;
    private static final int CamaraPhoto = 2;


    /**
     * Card details used to pre-fill the form, either from the server or built in onCreate from the
     * intent's DataDTO extra.
     */
    private SmartCarCardDetail oldBeanDetail;

    //存放所有车牌和图片
    private Map<String, View> carNumArray;
    /**
     * Photo layout for each plate row, keyed by the same tag as carNumArray; in this code only the
     * main row's layout is ever put here, so photos can only be attached to the main plate.
     */
    private Map<String, View> applyPhotoArray;

    private ApplyCarCardBean mApplyCarCardBean;

    private String carPlaceId;
    /**
     * Card rule id of the chosen card type; menuDialogItemClick sets it, clearAll(true) resets it
     * to null, and the fee and discount requests read it.
     */
    private String carCardTypeId;
    /**
     * Discount chosen in the horizontal list; it is blank when no discount is selected and is sent
     * as "" rather than null or "null".
     */
    private String discountId;
    private long startTimeStamp;

    /**
     * Card id from the intent's "cardid" extra; when it is present the screen is in reapply mode,
     * the car park cannot be changed and the rejection reason is shown.
     */
    private String oldBeanCard;
    private String title;
    private boolean isShow;

    private KeyboardUtil keyboardUtil;
    /**
     * nowPhotoID and nowPhotoTag record which image slot and which plate row started the picker,
     * because the picker result does not carry them back.
     */
    private int nowPhotoID;
    private String nowPhotoTag;

    //添加默认布局的那个的tag
    private String mainViewTag;
    private int getIsAddCard;//1直接审核，2需要缴费

    //item_项
    EditText edtv_vip_car_num;
    TextView template_tv_smart_carApply_title3;
    ImageView template_img_smart_carApply_img3;

    TextView text_card_title;

    TextView tv_vip_remark;
    LinearLayout linear_card_title;
    LinearLayout linear_card_money;
    RecyclerView recyclerViewMoney;
    LinearLayout ll_package_view;
    private MoneyCardDiscountAdapter cardDiscountAdapter;
    /**
     * Price text from the server, set by card-type choice, by card detail or by the fee query; it
     * is used as the unit price, the total and the payment amount.
     */
    private String payMoney;
    /**
     * Payment parameters kept after upLoadImageState opens payment, so that AppPayResult can pass
     * them to the result page.
     */
    private HashMap<String, String> hashMap;
    /**
     * Defaults to true and is replaced by the chosen card type's pay flag; it is forwarded to the
     * payment screen as an extra.
     */
    private boolean payFlag = true;


    String startTime;
    String endTime;

    /**
     * Summary rows for the result page, one single-entry map per row, filled by showEndTime and
     * sent as JSON by startSuccessPage.
     */
    private List<Map<String, String>> isRecyclerView = new ArrayList<>();

    MonthCardPackage.DataDTO.MonthMoneyDTO monthMoneyDTO = null;
    /**
     * Parking entry passed in as the "DataDTO" extra; when it is present, onCreate pre-fills the
     * form with its single plate and images.
     */
    private QueryMineCarListBean.DataDTO queryMineCarListBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are read before any other setup so that oldBeanCard, title and isShow are
        // already set when the title and the reapply banner are decided.
        handleIntent(getIntent());
        setView(R.layout.activity_month_card_attend);
        PictureFileUtils.deleteCacheDirFile(this);
        // Glide options with no disk cache and a centre crop, so a photo picked again from the
        // same path is loaded fresh and fills the square slot.
        glideOption = new RequestOptions();
        glideOption.diskCacheStrategy(DiskCacheStrategy.NONE);
        glideOption.centerCrop();
        initLbs();

        if (isShow) {
            txt_reapply_title.setVisibility(View.VISIBLE);
        }
        // Wraps the passed-in parking entry as a card detail with one plate, one extra image and a
        // space count of 1, then reuses the same pre-fill path as a server detail response.
        if (ObjectUtils.isNotEmpty(queryMineCarListBean)) {
            oldBeanDetail = new SmartCarCardDetail();
            SmartCarCardDetail.DataBean dataBean = new SmartCarCardDetail.DataBean();
            dataBean.setLicenseBack(queryMineCarListBean.getLicenseBack());
            dataBean.setLicenseFront(queryMineCarListBean.getLicenseFront());
            List<String> img = new ArrayList<>();
            img.add(queryMineCarListBean.getOtherImg());
            dataBean.setOtherImg(img);
            List<String> carNumbers = new ArrayList<>();
            carNumbers.add(queryMineCarListBean.getCarNumber());
            dataBean.setCarNumbers(carNumbers);
            dataBean.setParkingNum(1);
            oldBeanDetail.setData(dataBean);
            queryCardDetailData(oldBeanDetail);
        }
    }

    private void handleIntent(Intent intent) {
        queryMineCarListBean = (QueryMineCarListBean.DataDTO) intent.getSerializableExtra("DataDTO");
        oldBeanCard = intent.getStringExtra("cardid");
        title = intent.getStringExtra("title");
        isShow = intent.getBooleanExtra("show", false);
    }

    @Override
    protected ApplyCarCardPresenter createPresenter() {
        return new ApplyCarCardPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTitleColor(R.color.white);
        setStatusColor(R.color.themeGreen);
        // The title is the fixed new-card label when no card id came in, otherwise the title
        // passed in the intent.
        setTopTitle(ObjectUtils.isEmpty(oldBeanCard) ? "办理月卡" : title);
        setLeftButtonImage(R.mipmap.ic_back_white);
        mApplyCarCardBean = new ApplyCarCardBean();

        // Each non-empty change to the month count is stored in the bean and the upload map, and
        // the presenter is asked for the fee using the card type, months, space count and current
        // discount; the answer comes back in getMonthlyCardCost. Clearing the field only blanks
        // monthNum.
        mEdtvSmartCarApplyOpenNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (ObjectUtils.isNotEmpty(str)) {
                    mApplyCarCardBean.setNumber(s.toString());
                    mPresenter.getCarCardUpload().put("monthNum", s.toString());
                    mPresenter.getMonthlyCardCost(carCardTypeId, s.toString(), edtv_vip_car_num.getText().toString(), discountId);
                    Integer.parseInt(s.toString());
                } else {
                    mPresenter.getCarCardUpload().put("monthNum", "");
                }
            }
        });


        // Recomputes a local total whenever the space count changes, but only after a card type is
        // chosen and the type list is loaded.
        edtv_vip_car_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() != 0) {
                    if (TextUtils.isEmpty(carCardTypeId)) {
                        return;
                    }
                    double carNumVal = Double.parseDouble(s.toString());
                    if (carCardTypeList == null || carCardTypeList.size() == 0) {
                        return;
                    }
                    for (SmartCarCardType.DataBean dataBean : carCardTypeList) {
                        if (carCardTypeId.equals(dataBean.getId())) {
                            //获取单价
                            double value = dataBean.getPrice();
                            // Unit price times space count, rounded to two decimals: a price of
                            // 150.5 with 3 spaces gives 451.5, stored in the bean as "451.5".
                            double amount = Arith.mul(value, carNumVal);
                            amount = Arith.round(amount, 2);//保留两位小数

                            mApplyCarCardBean.setTotalamount("" + amount);
                            break;
                        }
                    }

                }
            }
        });
        // Any focus change on either numeric field hides the custom plate keyboard, so it is never
        // left open while a number is typed.
        edtv_vip_car_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dismissKeyboard();
            }
        });

        mEdtvSmartCarApplyOpenNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dismissKeyboard();
            }
        });


    }


    private void ReApplyCard() {
        // A detail query is made only in reapply mode, that is, when a card id came in the intent.
        if (!TextUtils.isEmpty(oldBeanCard)) {
            mPresenter.queryCardDetail(oldBeanCard);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the location client reference before the base class tears down.
        mLocationClient = null;
        super.onDestroy();
    }

    @Override
    protected void initEvents() {
        // Creates the maps lazily, so a repeated call keeps the rows already registered.
        if (carNumArray == null) {
            carNumArray = new HashMap<>();
        }

        //设置开通后生效时间-下一天
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        //添加默认一个车牌号和照片
        startTimeStamp = System.currentTimeMillis() / 1000;
        //为默认车牌号设置tag,作为主要车牌
        mainViewTag = "" + mLlTemplateSmartCarApplyCarNum.hashCode();
        mLlTemplateSmartCarApplyCarNum.setTag(mainViewTag);
        // The "real" content description marks the main plate; getViewContentDesc and
        // initOldBeanLayout find the main row by it.
        mLlTemplateSmartCarApplyCarNum.setContentDescription("real");

        //第一个照片布局
        if (applyPhotoArray == null) {
            applyPhotoArray = new HashMap<>();
        }
        applyPhotoArray.put(mainViewTag, mTemplateLlSmartCarApplyCardPhoto);
        mTemplateLlSmartCarApplyCardPhoto.setTag(mainViewTag);

        //设置默认层为真是车牌号
        carNumArray.put(mainViewTag, mLlTemplateSmartCarApplyCarNum);

        //设置默认
        addMapListDefault(mainViewTag);
        //查询旧的申请号数据详情

        ReApplyCard();
    }

    public void onViewClicked(View v) {
        // Taps that DoubleClick rejects for this view id are ignored.
        if (!DoubleClick.isFastClick(v.getId())) return;
        // Tapping the plate text reopens the custom keyboard, so only other taps hide it.
        if (v.getId() != R.id.tv_smart_carApply_carNumber) {
            dismissKeyboard();
        }
        mEdtvSmartCarApplyOpenNum.clearFocus();
        targetViewId = v.getId();
        switch (v.getId()) {

            // In reapply mode the car park is fixed to the one loaded from the earlier
            // application.
            case R.id.ll_smart_applyCar_carPlace:
                //选择车场,重新选择时应当禁用
                if (!TextUtils.isEmpty(oldBeanCard)) {
                    ToastUtils.showShort("重新申请不支持选择车场");
                    return;
                }
                queryCarPlace();
                break;
            case R.id.ll_smart_applyCar_carCardType:
                //选择车卡类型
                if (TextUtils.isEmpty(carPlaceId)) {
                    ToastUtils.showShort("请先选择车场");
                    return;
                }
                queryCarCardType();
                break;
            case R.id.tv_smart_carApply_carNumber:
            case R.id.tv_templateSmart_carNum_add:
                //添加车牌

                if (v.getId() == R.id.tv_templateSmart_carNum_add) {

                    // Counts the children of the container two levels up from the add button; with
                    // 9 children already present no row is added.
                    if (((LinearLayout) (v.getParent().getParent())).getChildCount() < 9) {

                        AddOrDelCarNumLayout(null, null);
                    } else {
                        ToastUtils.showShort("最多添加九个车牌信息");
                    }
                } else { //点击车牌号弹出软键盘
                    LinearLayout parent = (LinearLayout) v.getParent();
                    // Opens the keyboard for this row's tag with its current text, so the keyboard
                    // edits continue from what is shown.
                    showKeyboard((String) parent.getTag(),
                            1,//isRealPlate
                            getCarNum((String) parent.getTag()));
                }

                break;
            case R.id.tv_smart_cardApply_apply:
                //提交申请
                commitApplyCard();
                break;

        }
    }

    /**
     * Replaces the tag's photo list with three empty entries typed 0, 1 and 2, one for each image
     * slot, all carrying the row tag that showPhotoImage matches on.
     */
    private void addMapListDefault(String tag) {
        // 设置默认的三类照片
        Map<String, List<ApplyCarCardBean.Photo>> mapBean = mApplyCarCardBean.getMapBean();
        if (mapBean == null) {
            mapBean = new HashMap<>();
            mApplyCarCardBean.setMapBean(mapBean);
        }
        mapBean.remove(tag);
        List<ApplyCarCardBean.Photo> photoList = new ArrayList<>();
        for (int i = 0; i <= 2; i++) {
            ApplyCarCardBean.Photo photo = new ApplyCarCardBean.Photo();
            photo.setType(i);
            photo.setTag(tag);
            photoList.add(photo);
        }
        mapBean.put(tag, photoList);
    }

    private void commitApplyCard() {
        // Checks run in this order and stop at the first failure with a toast: car park, card
        // type, space count present and non-zero, then month count above zero.
        if (TextUtils.isEmpty(carPlaceId)) {
            ToastUtils.showShort("请选择车场");
            return;
        }
        if (TextUtils.isEmpty(carCardTypeId)) {
            ToastUtils.showShort("请选择月卡类型");
            return;
        }

        if (TextUtils.isEmpty(edtv_vip_car_num.getText().toString())) {
            ToastUtils.showShort("请输入车位数量");
            return;
        }
        if (Integer.parseInt(edtv_vip_car_num.getText().toString()) == 0) {
            ToastUtils.showShort("请输入正确的车位数量");
            return;
        }

        if (TextUtils.isEmpty(discountId)) {
            discountId = "";
        }
        if (TextUtils.isEmpty(mEdtvSmartCarApplyOpenNum.getText().toString())
                || Integer.valueOf(mEdtvSmartCarApplyOpenNum.getText().toString()) <= 0) {
            ToastUtils.showShort("请输入正确的开通月数");
            return;
        }


        StringBuilder builder = new StringBuilder();
        List<String> carNums = new ArrayList<>();
        //判断车牌号是否为空
        boolean carNumRule = true;
        // Walks every plate row in the map's iteration order, which is not the on-screen order,
        // and stops at the first empty plate.
        Set<Map.Entry<String, View>> entries = carNumArray.entrySet();
        for (Map.Entry<String, View> entry : entries) {
            String tag = entry.getKey();
            String carNum = checkTextIsNull(tag);

            if (TextUtils.isEmpty(carNum)) {
                carNumRule = false;
                break;
            }
            //拼接,非空验证
            carNums.add(carNum);
            // Produces a comma-terminated list such as "A,B," for the bean.
            builder.append(carNum).append(",");
        }

        if (!carNumRule) {
            ToastUtils.showShort("车牌号不能为空");
            return;
        }
        // The main plate text is required; an empty result means the "real" row is missing or
        // blank.
        String viewContentDesc = getViewContentDesc();
        if (TextUtils.isEmpty(viewContentDesc)) {
            ToastUtils.showShort("主车牌获取异常，请重新打开");
            return;
        }
        mPresenter.getCarCardUpload().put("cardRuleId", carCardTypeId);
        mPresenter.getCarCardUpload().put("parkingId", carPlaceId);
        //1直接审核，2需要缴费
        mPresenter.getCarCardUpload().put("isAddCard", getIsAddCard + "");

        mPresenter.getCarCardUpload().put("parkingNum", edtv_vip_car_num.getText().toString());
        if (ObjectUtils.isEmpty(discountId) || "null".equals(discountId)) {
            discountId = "";
        }
        mPresenter.getCarCardUpload().put("discountId", discountId);
        mPresenter.getCarCardUpload().put("monthNum", mEdtvSmartCarApplyOpenNum.getText().toString());
        mPresenter.getCarCardUpload().put("leavingMessage", tv_vip_remark.getText().toString().trim());

        // Plates go to the upload map both as an array and joined with "/": ["A","B"] gives "A/B".
        String[] array = new String[carNums.size()];
        StringBuilder carNumbers = new StringBuilder();
        for (int i = 0; i < carNums.size(); i++) {
            array[i] = carNums.get(i);
            carNumbers.append(carNums.get(i));
            if (i != carNums.size() - 1) {
                carNumbers.append("/");
            }
        }
        mPresenter.getCarCardUpload().put("carNumbers", array);
        mPresenter.getCarCardUpload().put("carNumber", carNumbers.toString());


        mApplyCarCardBean.setReal(viewContentDesc);
        mApplyCarCardBean.setCarNo(builder.toString());
        // Property, project and person ids are taken from the current home data held by
        // BaseApplication.
        UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
        mApplyCarCardBean.setPropertyId(homeBean.getPropertyId());
        mApplyCarCardBean.setPropertyName(homeBean.getPropertyName());
        mPresenter.getCarCardUpload().put("projectId", homeBean.getProjectId());
        mPresenter.getCarCardUpload().put("personId", homeBean.getPersonId());
        //开通后生效日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);

        startTime = simpleDateFormat.format(calendar.getTime());
        mPresenter.getCarCardUpload().put("startTime", startTime);
        mApplyCarCardBean.setTakeTime(startTime);
        // Submission continues in showEndTime once the end date for this month count and start
        // date is returned.
        mPresenter.queryEndTime(mEdtvSmartCarApplyOpenNum.getText().toString(), startTime);
    }

    private void queryCarCardType() {
        // Card types are requested for the chosen car park within the current project.
        mPresenter.queryCarCardType(carPlaceId, BaseApplication.getHomeDetailBean().getProjectId());
    }

    /**
     * The instance is dropped only after hiding a visible keyboard. The next showKeyboard then
     * builds a new one and suppresses the system input method again.
     */
    private void dismissKeyboard() {
        if (keyboardUtil != null) {
            if (keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
        }
    }

    private void showKeyboard(String tag, int isRealPlate, String content) {
        // Both numeric fields hide their cursors while the plate keyboard is open; the
        // hideKeyboard callback shows them again.
        edtv_vip_car_num.setCursorVisible(false);
        mEdtvSmartCarApplyOpenNum.setCursorVisible(false);
        // A new helper is created only when none exists, and the system input method is suppressed
        // once for each new instance.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, 2);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard(isRealPlate, tag, content);

        } else {
            keyboardUtil.showKeyboard(isRealPlate, tag, content);
        }
    }

    private String getCarNum(String tag) {
        // Returns "" when no rows are registered or the tag is unknown, so the keyboard opens
        // empty.
        if (carNumArray == null || carNumArray.size() == 0) {
            return "";
        }
        View view = carNumArray.get(tag);
        if (view != null) {
            TextView tvCarNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
            return tvCarNum.getText().toString();

        }
        return "";
    }

    /**
     * @param carProvince   province
     * @param defaultString 车牌号
     */
    private void AddOrDelCarNumLayout(String carProvince, String defaultString) {
        //动态添加 一个车牌号布局
        View view = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum_ddy, null);
        // Plate taps on an added row go to this activity's onClick rather than to onViewClicked.
        TextView tvSmartCarApplyCarNumber = view.findViewById(R.id.tv_smart_carApply_carNumber);
        tvSmartCarApplyCarNumber.setOnClickListener(this);
        TextView tvTemplateSmartCarNumberAdd = view.findViewById(R.id.tv_templateSmart_carNum_add);
        // Turns the row's add button into a red "-" remove button; only the template row keeps the
        // add action.
        tvTemplateSmartCarNumberAdd.setText("-");
        tvTemplateSmartCarNumberAdd.setBackgroundResource(R.drawable.shape_soild_red_radius4);

        if (!TextUtils.isEmpty(defaultString)) {
            tvSmartCarApplyCarNumber.setText(defaultString);
        }

        //给车牌号布局设置Tag
        String type = "" + view.hashCode();

        view.setTag(type);

        //删除按键功能
        tvTemplateSmartCarNumberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remove button reads its row's tag from its direct parent, then detaches the
                // row from the container and drops it from both maps.
                String tag = (String) ((LinearLayout) v.getParent()).getTag();
                View view = carNumArray.get(tag);
                if (view != null) {
                    mLlSmartApplyCarNumAdd.removeView(view);
                    carNumArray.remove(tag);

                    View photoView = applyPhotoArray.get(tag);
                    //删除车牌号对应的照片布局记录
                    applyPhotoArray.remove(tag);
                }
            }
        });
        carNumArray.put(view.hashCode() + "", view);
        mLlSmartApplyCarNumAdd.addView(view);
    }


    /**
     * 请求车场列表信息
     */

    private void queryCarPlace() {
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // Queries car parks only when home data with a project id is present; otherwise the tap
        // does nothing.
        if (ObjectUtils.isNotEmpty(homeDetailBean) && ObjectUtils.isNotEmpty(homeDetailBean.getProjectId())) {
            mPresenter.queryCarPlace(homeDetailBean.getProjectId());
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the custom keyboard is visible only hides it; the next back press
        // closes the screen with the exit animation.
        if (keyboardUtil != null) {
            if (keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
                return;
            }
        }
        finish();
        overridePendingTransition(0, R.anim.app_exit_finish);
    }

    @Override
    public void keyBoardResult(String result, int isRealPlate, String tag) {
        //键盘操作结果回调
        if (carNumArray == null || carNumArray.size() == 0) {
            return;
        }
        View view = carNumArray.get(tag);
        if (view != null) {
            TextView tvCarNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
            // Input longer than KeyboardUtil.MAX_LENGTH characters is cut down to that length
            // before it is shown on the row.
            if (result.length() > KeyboardUtil.MAX_LENGTH) {
                result = result.substring(0, KeyboardUtil.MAX_LENGTH);
            }
            tvCarNum.setText(result);
        }
    }

    @Override
    public void hideKeyboard() {
        // Restores the cursors that showKeyboard hid in the two numeric fields.
        edtv_vip_car_num.setCursorVisible(true);
        mEdtvSmartCarApplyOpenNum.setCursorVisible(true);

    }


    @Override
    public void onClick(View v) {
        // Taps that DoubleClick rejects are ignored, as in onViewClicked.
        if (!DoubleClick.isFastClick(v.getId()))
            return;
        mEdtvSmartCarApplyOpenNum.clearFocus();
        LinearLayout parent;
        switch (v.getId()) {
            case R.id.template_img_smart_carApply_img1:
            case R.id.template_img_smart_carApply_img2:
            case R.id.template_img_smart_carApply_img3:
                //点击照片
                parent = (LinearLayout) v.getParent().getParent();
                String carNum = checkTextIsNull((String) parent.getTag());

                if (!TextUtils.isEmpty(carNum)) {
                    showPhonePhoto(v.getId(), (String) parent.getTag());
                } else {
                    ToastUtils.showShort("请输入车牌号后选择图片");
                }
                break;
            case R.id.tv_smart_carApply_carNumber:
                if (v.getId() == R.id.tv_templateSmart_carNum_add) {
                    //添加车牌
                    if (((LinearLayout) (v.getParent().getParent())).getChildCount() < 9) {
                        AddOrDelCarNumLayout(null, null);
                    } else {
                        ToastUtils.showShort("最多添加九个车牌信息");
                    }
                } else {//点击车牌号
                    // Plate taps on added rows open the keyboard with the row's tag and current
                    // text.
                    parent = (LinearLayout) v.getParent();
                    showKeyboard((String) parent.getTag(),
                            1,//isRealPlate
                            getCarNum((String) parent.getTag())
                    );
                }

                break;
        }
    }


    /**
     * 图片选择
     *
     * @param v
     * @param photoFlag
     */
    private void showPhonePhoto(int v, String photoFlag) {
        // The picker result carries no row or slot, so they are kept here for onActivityResult and
        // showPhotoImage.
        nowPhotoTag = photoFlag;
        nowPhotoID = v;
        // Exactly one image is picked and compressed. Request code CHOOSE_REQUEST is matched in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .previewImage(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void PhotoViewClick(View v) {
        if (!DoubleClick.isFastClick(v.getId()))
            return;
        // Clears focus from the month field, which also triggers the focus listener that hides the
        // plate keyboard.
        mEdtvSmartCarApplyOpenNum.clearFocus();
        LinearLayout parent;
        String carNum;
        switch (v.getId()) {

            case R.id.template_img_smart_carApply_img1:
            case R.id.template_img_smart_carApply_img2:
            case R.id.template_img_smart_carApply_img3:
                //获取tag
                parent = (LinearLayout) v.getParent().getParent().getParent().getParent()
                        .getParent();
                nowPhotoTag = (String) parent.getTag();
                nowPhotoID = v.getId();
                carNum = checkTextIsNull(nowPhotoTag);
                if (!TextUtils.isEmpty(carNum)) {
                    showPhonePhoto(v.getId(), (String) parent.getTag());
                } else {
                    ToastUtils.showShort("请填写车牌后再选择图片");
                }
                break;

        }
    }

    /**
     * 获取车牌号,为空时返回null
     *
     * @param tag
     * @return
     */
    private String checkTextIsNull(String tag) {
        // Shows a toast and returns null when the tag is empty or no rows are registered.
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showShort("tag为null");
            return null;
        }
        if (carNumArray == null || carNumArray.size() == 0) {
            ToastUtils.showShort("数据绑定错误，请重新打开");
            return null;
        }
        View view = carNumArray.get(tag);
        TextView tvSmartCarApplyCarNumber = (TextView) view.findViewById(R.id.tv_smart_carApply_carNumber);
        if (TextUtils.isEmpty(tvSmartCarApplyCarNumber.getText().toString())) {

            return null;
        }

        return tvSmartCarApplyCarNumber.getText().toString();

    }

    private String getViewContentDesc() {
        // Returns the text of the first row marked "real"; in this code only the main row gets
        // that mark, so this is the main plate, or null when none is found.
        if (carNumArray == null || carNumArray.size() == 0) {
            return null;
        }
        Set<Map.Entry<String, View>> entries = carNumArray.entrySet();
        for (Map.Entry<String, View> entry : entries) {
            View value = entry.getValue();
            String contentDescription = (String) value.getContentDescription();
            TextView tvSmartCarApplyCarNumber = value.findViewById(R.id.tv_smart_carApply_carNumber);
            if ("real".equals(contentDescription)) {
                return tvSmartCarApplyCarNumber.getText().toString();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled here; the 20001 payment request gets its
        // outcome through AppPayResult instead.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {
                // The compressed path is uploaded when compression happened, otherwise the
                // original path is. The original is always used for display. The file name is the
                // last segment of the uploaded path.
                String[] split = (selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getPath()).split("/");
                showPhotoImage(selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : selectList.get(0).getPath(), selectList.get(0).getPath(), split[split.length - 1]);
            }
        }
    }

    private void showPhotoImage(String imgPath, String originImgPath, String name) {
        // Without a pending tag from the picker launch, the result is dropped.
        if (TextUtils.isEmpty(nowPhotoTag))
            return;
        List<ApplyCarCardBean.Photo> photos = mApplyCarCardBean.getMapBean().get(nowPhotoTag);
        // A tag with no layout in applyPhotoArray, such as any added plate row, leaves the result
        // unused.
        View tagView = applyPhotoArray.get(nowPhotoTag);
        if (tagView != null) {
            ImageView photo1 = tagView.findViewById(R.id.template_img_smart_carApply_img1);
            ImageView photo2 = tagView.findViewById(R.id.template_img_smart_carApply_img2);
            ImageView photo3 = tagView.findViewById(R.id.template_img_smart_carApply_img3);
            // Finds the entry of the pending row whose type matches the tapped slot, stores the
            // upload path, file name and plate, and records the upload path in the image's content
            // description. For example, tapping slot 1 fills the SMALL_PHOTO entry, and the loop
            // stops after the first match.
            for (ApplyCarCardBean.Photo photo : photos) {
                if (photo.getTag().equals(nowPhotoTag)) {
                    String carNum = checkTextIsNull(nowPhotoTag);
                    String s = new File(imgPath).getParent();
                    photo.setCarNum(carNum);
                    if (photo.getType() == SMALL_PHOTO && nowPhotoID == R.id.template_img_smart_carApply_img1) {
                        photo.setFilePath(imgPath);
                        photo.setFileName(name);
                        photo1.setContentDescription(imgPath);
                        // The original file is shown even when the compressed one is what gets
                        // uploaded.
                        Glide.with(this)
                                .applyDefaultRequestOptions(glideOption)
                                .load(originImgPath)
                                .into(photo1);
                        break;
                    } else if (photo.getType() == PHOTO && nowPhotoID == R.id.template_img_smart_carApply_img2) {
                        photo.setFilePath(imgPath);
                        photo.setFileName(name);
                        photo2.setContentDescription(imgPath);
                        Glide.with(this)
                                .applyDefaultRequestOptions(glideOption)
                                .load(originImgPath)
                                .into(photo2);
                        break;
                    } else if (photo.getType() == CamaraPhoto && nowPhotoID == R.id.template_img_smart_carApply_img3) {
                        photo.setFilePath(imgPath);
                        photo.setFileName(name);
                        photo3.setContentDescription(imgPath);
                        Glide.with(this)
                                .applyDefaultRequestOptions(glideOption)
                                .load(originImgPath).into(photo3);
                        break;
                    }

                }
            }
        }

    }


    @Override
    public void showCarPlace(List<SmartCarPlaceBean.DataBean> carPlace) {
        // The list is stored before the empty check, so an empty reply also clears the previous
        // car parks.
        carPlaceList = carPlace;
        if (ObjectUtils.isEmpty(carPlace)) {
            showErrorMsg("没有车场信息");
            return;
        }
        MenuDialogBean menuDialogBean = new MenuDialogBean();
        List<MenuDialogBean.MenuDialogBeanData> menuDialogBeanDataList = new ArrayList<>();
        for (SmartCarPlaceBean.DataBean dataBean : carPlace) {
            MenuDialogBean.MenuDialogBeanData dialogBeanData1 = new MenuDialogBean.MenuDialogBeanData();
            // The car park name is shown and its id is the tag, which menuDialogItemClick stores
            // as carPlaceId.
            dialogBeanData1.setContent(dataBean.getParkingName());
            dialogBeanData1.setTag(dataBean.getParkingId());
            menuDialogBeanDataList.add(dialogBeanData1);
        }
        menuDialogBean.setList(menuDialogBeanDataList);
        showMenuDialog(targetViewId, menuDialogBean);
    }

    private void clearAll(boolean isPlace) {
        // Changing the car park also clears the card type, because types depend on the car park;
        // the month count is always cleared.
        if (isPlace) {
            mTvSmartApplyCarCardType.setText("");
            carCardTypeId = null;
        }
        mEdtvSmartCarApplyOpenNum.setText("");
    }

    @Override
    public void showCarCardType(List<SmartCarCardType.DataBean> carCardTypes) {
        carCardTypeList = carCardTypes;
        MenuDialogBean menuDialogBean = new MenuDialogBean();
        List<MenuDialogBean.MenuDialogBeanData> menuDialogBeanDataList = new ArrayList<>();
        for (SmartCarCardType.DataBean dataBean : carCardTypes) {
            MenuDialogBean.MenuDialogBeanData dialogBeanData1 = new MenuDialogBean.MenuDialogBeanData();
            dialogBeanData1.setContent(dataBean.getCardName());
            // The tag is the card rule id, which becomes carCardTypeId and is later matched
            // against getCardRuleId.
            dialogBeanData1.setTag(dataBean.getCardRuleId());
            menuDialogBeanDataList.add(dialogBeanData1);
        }
        menuDialogBean.setList(menuDialogBeanDataList);
        showMenuDialog(targetViewId, menuDialogBean);

    }

    @Override
    public void showEndTime(String endTime) {
        // An empty end date stops submission here, so no upload starts.
        if (ObjectUtils.isNotEmpty(endTime)) {
            this.endTime = endTime;
            String text_vip_car_num = edtv_vip_car_num.getText().toString();
            String vip_car_num = mEdtvSmartCarApplyOpenNum.getText().toString();

            mPresenter.getCarCardUpload().put("parkingNum", text_vip_car_num);
            mPresenter.getCarCardUpload().put("endTime", this.endTime);
            mApplyCarCardBean.setLoseTime(endTime);

            isRecyclerView.clear();
            // Rows follow this label order, except that the plate label expands to one row per
            // plate; two plates give eight rows. The unit price and total rows both take payMoney.
            String[] nameArray = new String[]{"车牌号码", "车位数量", "开通月数", "生效日期", "终止日期", "月卡单价", "总计"};
            for (String str : nameArray) {
                Map<String, String> map = new HashMap<>();
                switch (str) {
                    case "车牌号码":
                        String[] carNumbers = (String[]) mPresenter.getCarCardUpload().get("carNumbers");
                        for (String num : carNumbers) {
                            Map<String, String> map1 = new HashMap<>();
                            map1.put(str, num);
                            isRecyclerView.add(map1);
                        }
                        continue;
                    case "车位数量":
                        map.put(str, String.valueOf(mPresenter.getCarCardUpload().get("parkingNum")));
                        break;
                    case "开通月数":
                        map.put(str, String.valueOf(mPresenter.getCarCardUpload().get("monthNum")));
                        break;
                    case "生效日期":
                        map.put(str, startTime);
                        break;
                    case "终止日期":
                        map.put(str, endTime + "");
                        break;
                    case "月卡单价":
                        map.put(str, payMoney);
                        break;
                    case "总计":
                        map.put(str, payMoney + "");
                        break;
                }
                isRecyclerView.add(map);
            }
            // The upload starts only after the summary is built; its outcome arrives in
            // upLoadImageState.
            mPresenter.uploadPhoto(mApplyCarCardBean);
        }
    }

    @Override
    public void getMonthlyCardCost(String content) {
        // An empty fee reply keeps the previous payMoney and price text.
        if (ObjectUtils.isNotEmpty(content)) {
            payMoney = content;
            mTvSmartCarApplyTotalPrice.setText(content + "元");
        }
    }

    @Override
    public void queryCardDiscountList(List<CardDiscountBean.DataDTO> dataDTO) {
        KeyboardUtils.hideSoftInput(this);
        // An empty discount list leaves any earlier adapter and selection in place; a non-empty
        // one replaces the adapter.
        if (ObjectUtils.isNotEmpty(dataDTO)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewMoney.setLayoutManager(linearLayoutManager);
            //设置Adapter
            cardDiscountAdapter = new MoneyCardDiscountAdapter(this);
            recyclerViewMoney.setAdapter(cardDiscountAdapter);
            //设置item
            cardDiscountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the tapped item and deselects all others, so at most one discount is
                    // selected. discountId takes the tapped id even when toggling off, and
                    // selectCardDiscountList then sets the final value.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (position == i) {
                            CardDiscountBean.DataDTO shopItem = (CardDiscountBean.DataDTO) adapter.getData().get(i);
                            discountId = shopItem.getId();
                            shopItem.setSelect(!shopItem.isSelect());
                        } else {
                            CardDiscountBean.DataDTO shopItem = (CardDiscountBean.DataDTO) adapter.getData().get(i);
                            shopItem.setSelect(false);
                        }
                    }
                    cardDiscountAdapter.notifyDataSetChanged();
                    selectCardDiscountList();

                }
            });
            cardDiscountAdapter.setNewData(dataDTO);

        }
    }

    private void selectCardDiscountList() {
        List<CardDiscountBean.DataDTO> data = cardDiscountAdapter.getData();
        CardDiscountBean.DataDTO select = null;
        // If several items were selected the last one wins.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                select = data.get(i);
            }
        }
        if (ObjectUtils.isNotEmpty(select)) {
            // discountId is set before the month text changes, so the months watcher requests the
            // fee with the new discount.
            discountId = select.getId();
            // A discount fixes the month count to its cycle and locks the field; clearing the
            // choice empties and unlocks it.
            mEdtvSmartCarApplyOpenNum.setText(select.getComboCycle());
            mEdtvSmartCarApplyOpenNum.setFocusable(false);//禁止编辑
            mEdtvSmartCarApplyOpenNum.setFocusableInTouchMode(false);
        } else {
            discountId = "";
            mEdtvSmartCarApplyOpenNum.setText("");
            mEdtvSmartCarApplyOpenNum.setFocusable(true);//可以编辑
            mEdtvSmartCarApplyOpenNum.setFocusableInTouchMode(true);//触屏模式下可以编辑
        }
    }

    @Override
    public void upLoadImageState(boolean isUploadSuccess, String cardid, String companyId,
                                 Map<String, Object> map) {
        // On failure an error is shown and the user stays on the form.
        if (!isUploadSuccess) {
            showErrorMsg("上传失败，请重试");
        } else {
            hideProgressBar();
            // getIsAddCard decides the next step: 1 shows a toast and closes, 2 opens payment, and
            // any other value only hides the progress bar.
            if (getIsAddCard == 1) {//直接审核
                ToastUtils.showLong("信息上传成功，请耐心等待");
                finish();
            } else if (getIsAddCard == 2) {//需要缴费
                PayMapBean payMapBean = new PayMapBean();
                payMapBean.setUrl(UrlStore.DDY.dindo_parking.payCardOrderApp);

                UserBean user = BaseApplication.getUser_2();
                UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
                String projectId = BaseApplication.getHomeDetailBean().getProjectId();

                hashMap = new HashMap<>();
                hashMap.put("companyId", companyId);
                hashMap.put("payScence", "2");
                hashMap.put("projectId", projectId);//小区id
                // Joins project and company ids with "==", so "p1" and "c9" give "p1==c9".
                hashMap.put("houseId", projectId + "==" + companyId);
                hashMap.put("type", "1");
                hashMap.put("typePay", "1");
                hashMap.put("cardId", cardid);
                hashMap.put("parkingId", carPlaceId);
                hashMap.put("appType", "ZXQ");

                hashMap.put("projectName", dataBean.getProjectName());
                hashMap.put("spaceName", dataBean.getFullName());
                hashMap.put("spaceId", dataBean.getSpaceId());


                hashMap.put("appUserId", BaseApplication.getUser_2().getDianduyunUserId());
                hashMap.put("appUserName", BaseApplication.getUser_2().getDianduyunUserName());
                hashMap.put("goodsDestial", "办理月卡");
                hashMap.put("payMoney", payMoney);
                hashMap.put("yhMoney", "0");
                hashMap.put("userId", user.getUserId());
                hashMap.put("userName", user.getUserName());

                // Plates go in comma-joined here ("A,B"), while carNumber keeps the "/" form built
                // in commitApplyCard.
                hashMap.put("carNumbers", TextUtils.join(",", (String[]) mPresenter.getCarCardUpload().get("carNumbers")));
                hashMap.put("carNumber", String.valueOf(mPresenter.getCarCardUpload().get("carNumber")));

                hashMap.put("yueshu", mEdtvSmartCarApplyOpenNum.getText().toString());
                hashMap.put("monthNum", mEdtvSmartCarApplyOpenNum.getText().toString());
                hashMap.put("shengxiao", startTime);
                hashMap.put("zhongzhi", endTime);
                hashMap.put("danjia", payMoney);
                hashMap.put("chewei", edtv_vip_car_num.getText().toString());


                payMapBean.setMap(hashMap);

                // The payment screen is started for result with request code 20001, but its
                // outcome is taken from AppPayResult.
                startActivityForResult(new Intent(this, AppPayAndPayTypePortalActivity.class)
                                .putExtra("map_bean", payMapBean)

                                .putExtra("payFlag", payFlag)
                                .putExtra("payMoney", payMoney)
                                .putExtra("payState", "payElectricCost"),
                        20001);
            }
        }
    }

    /**
     * 支付两种结果，一种成功，一种失败
     * * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // A cancelled payment closes the screen without a result page.
        if (!event.isSuccess() && event.getState().equals("取消支付")) {
            finish();
            return;
        }
        // The result page opens only when payment parameters were built; the form closes only
        // after success, so after a failure it stays open.
        if (ObjectUtils.isNotEmpty(hashMap)) {
            startSuccessPage(event.isSuccess(), event.getPayType(), hashMap, TimeUtils.getNowString());
        }
        if (event.isSuccess()) {
            finish();
        }
    }

    /**
     * 页面跳转
     *
     * @param success
     * @param payType
     */
    private void startSuccessPage(boolean success, String payType, HashMap<String, String> hashMap1, String payTime) {
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(hashMap1);

        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", success);
        bundle.putSerializable("hashMap", serializableMap);
        bundle.putString("time", payTime);
        bundle.putString("pay_type", payType);
        bundle.putString("type", "1");
        // The summary rows from showEndTime travel as JSON text.
        bundle.putString("isRecyclerView", GsonUtils.getInstance().toJson(isRecyclerView));

        startActivity(CarPayResultActivity.class, bundle);
    }


    @Override
    public void queryCardDetailData(SmartCarCardDetail detail) {
        oldBeanDetail = detail;
        //计算总价时需要单价
        payMoney = oldBeanDetail.getData().getCardPrice();

        SmartCarPlaceBean.DataBean place = new SmartCarPlaceBean.DataBean();
        place.setParkingId(oldBeanDetail.getData().getParkingId());
        place.setParkingName(oldBeanDetail.getData().getParkingName());
        SmartCarCardType.DataBean cardType = new SmartCarCardType.DataBean();
        cardType.setCardId(oldBeanDetail.getData().getCarCardId());
        cardType.setCardName(oldBeanDetail.getData().getCardTypeName());
        //获取月卡办理的卡片ID
        mPresenter.getCarCardUpload().put("carCardId", oldBeanDetail.getData().getCarCardId());

        // Minimal place and card-type entries for the earlier application are added to the
        // selection lists.
        carPlaceList.add(place);
        carCardTypeList.add(cardType);

        // The rejection reason is shown only in reapply mode.
        if (ObjectUtils.isNotEmpty(oldBeanCard)) {
            ll_smart_apply_jujue.setVisibility(View.VISIBLE);
            txt_jujueyuanyin.setText(oldBeanDetail.getData().getRejectReasonl());
        }

        // The back license image goes to slot 2 and the front one to slot 1; every extra image is
        // loaded into slot 3, so the last one stays visible.
        if (ObjectUtils.isNotEmpty(oldBeanDetail.getData().getLicenseBack())) {
            Glide.with(this)
                    .applyDefaultRequestOptions(glideOption)
                    .load(oldBeanDetail.getData().getLicenseBack())
                    .into(mTemplateImgSmartCarApplyImg2);
        }
        if (ObjectUtils.isNotEmpty(oldBeanDetail.getData().getLicenseFront())) {
            Glide.with(this)
                    .applyDefaultRequestOptions(glideOption)
                    .load(oldBeanDetail.getData().getLicenseFront())
                    .into(mTemplateImgSmartCarApplyImg1);
        }
        if (ObjectUtils.isNotEmpty(oldBeanDetail.getData().getOtherImg())) {
            for (int i = 0; i < oldBeanDetail.getData().getOtherImg().size(); i++) {
                Glide.with(this)
                        .applyDefaultRequestOptions(glideOption)
                        .load(oldBeanDetail.getData().getOtherImg().get(i))
                        .into(template_img_smart_carApply_img3);
            }

        }
        initOldBeanLayout();
    }

    private void initOldBeanLayout() {
        List<String> carNumbers = oldBeanDetail.getData().getCarNumbers();
        // A detail with no plates closes the screen with a toast.
        if (carNumbers.size() == 0) {
            ToastUtils.showLong("数据异常，请刷新列表");
            finish();
            return;
        }
        for (int i = 0; i < carNumbers.size(); i++) {
            if (i == 0) {
                //设置默认车牌
                View view = carNumArray.get(mainViewTag);
                String contentDescription = (String) view.getContentDescription();
                TextView carNum = view.findViewById(R.id.tv_smart_carApply_carNumber);
                if ("real".equals(contentDescription)) {
                    carNum.setText(carNumbers.get(i));
                    SmartCarCardDetail.DataBean bean = oldBeanDetail.getData();
                    //车场设置为默认车场
                    mTvSmartApplyCarPlace.setText(bean.getParkingName());
                    //车卡设置为默认车卡
                    mTvSmartApplyCarCardType.setText(bean.getCardTypeName());
                    payMoney = bean.getCardPrice();
                    tv_vip_remark.setText(bean.getLeavingMessage()); //备注
                    //车场Id设置
                    carPlaceId = bean.getParkingId();
                    //卡类型Id
                    carCardTypeId = bean.getCardRuleId();
                    // The earlier card's getIsAddCard decides the button text and the step after
                    // upload, as it does for a fresh type choice.
                    getIsAddCard = bean.getIsAddCard();
                    // The space field is filled only for a count above zero; the upload map gets
                    // the count in any case.
                    if (bean.getParkingNum() > 0) {
                        edtv_vip_car_num.setText(bean.getParkingNum() + "");
                    }
                    mPresenter.getCarCardUpload().put("parkingNum", bean.getParkingNum());
                    mPresenter.getCarCardUpload().put("licenseFront", bean.getLicenseFront());
                    mPresenter.getCarCardUpload().put("licenseBack", bean.getLicenseBack());
                    mPresenter.getCarCardUpload().put("otherImg", bean.getOtherImg());
                    mApplyCarCardBean.setTcyYardId(bean.getTcyYardId());
                    mApplyCarCardBean.setYardName(bean.getYardName());
                    mApplyCarCardBean.setYardId(bean.getYardId());
                    mApplyCarCardBean.setCardId(oldBeanCard);
                    if (getIsAddCard == 2) {
                        mTvSmartCardApplyApply.setText("缴费");
                    } else {
                        mTvSmartCardApplyApply.setText("重新申请");
                    }
                }
            } else {
                // Each further plate gets its own removable row with the plate already filled in.
                AddOrDelCarNumLayout("carProvince", carNumbers.get(i));
            }
        }
    }


    private void showMenuDialog(int targetViewId, MenuDialogBean menuDialogBean) {
        // An existing dialog with the "MenuDialog" tag is reused and only its listener is reset;
        // show is skipped while that dialog is already added.
        MenuDialog dialog = (MenuDialog) getSupportFragmentManager().findFragmentByTag("MenuDialog");
        // 判断同一个Tag的Fragment是否存在
        if (dialog == null) {
            dialog = MenuDialog.getInstance(targetViewId, menuDialogBean);
        }
        dialog.setItemClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 避免重复add
        if (!dialog.isAdded())
            dialog.show(transaction, "MenuDialog");
    }

    @Override
    public void menuDialogItemClick(int targetId, String content, String tag) {
        //清空开通月数
        mEdtvSmartCarApplyOpenNum.setText("");
        switch (targetId) {
            case R.id.ll_smart_applyCar_carPlace:
                //已经申请了一次的就清空申请的月份和卡的类型
                clearAll(true);

                //点击了车场
                mTvSmartApplyCarPlace.setText(content);
                //赋值ID
                this.carPlaceId = tag;

                break;
            case R.id.ll_smart_applyCar_carCardType:
                //点击了车卡类型
                //重选月卡时,车卡类型应当清空,
                clearAll(false);
                mTvSmartApplyCarCardType.setText(content);

                //赋值ID
                this.carCardTypeId = tag;
                String str = edtv_vip_car_num.getText().toString().trim();

                // Discounts are requested for the new type; the list arrives in
                // queryCardDiscountList.
                mPresenter.queryCardDiscountList(this.carCardTypeId);

                if (carCardTypeList == null || carCardTypeList.size() == 0) {
                    return;
                }
                for (SmartCarCardType.DataBean dataBean : carCardTypeList) {
                    //选中的月卡id和item id相同则赋值
                    if (dataBean.getCardRuleId().equals(this.carCardTypeId)) {
                        //记录价格,参与数量运算
                        getIsAddCard = dataBean.getIsAddCard();
                        payFlag = dataBean.isPayFlag();
                        mApplyCarCardBean.setCardTypeId(dataBean.getCardId());
                        mApplyCarCardBean.setCardTypeName(dataBean.getCardName());
                        payMoney = dataBean.getCardPrice();

                        if (getIsAddCard == 2) {
                            mTvSmartCardApplyApply.setText("缴费");
                        } else {
                            mTvSmartCardApplyApply.setText("提交申请");
                        }
                        break;
                    }
                }

                break;
        }
    }


    private void initLbs() {
    }
}
