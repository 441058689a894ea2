/*
 * Shows the detail page for one person linked to a house: either the signed-in owner or a member
 * picked from the house's member list. On the owner's own page, a missing ID card number can be
 * typed in or read by scanning the card front with an OCR camera. onCreate starts an OCR token
 * fetch. Its success sets hasGotToken and sets up native quality control, and the scan button
 * checks that flag before opening the camera. A scan comes back through onActivityResult into
 * recIDCard, which fills the edit text and the sex, nation, dateOfBirth and permanentAddress
 * fields; a valid 18-digit number then opens a save dialog that sends them to the presenter.
 * Deleting a member is confirmed in a dialog, sent through the presenter, and on success the
 * screen closes after posting true on EventBus.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.member_message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseResult;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.Member;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.NewHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.Owner;
import com.dd2007.app.ddlife2018.tools.AppTools;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.FileUtil;
import com.dd2007.app.ddlife2018.tools.LogUtils;
import com.dd2007.app.ddlife2018.view.planB.dialog.DDTextDialog;
import com.dd2007.app.ddlife2018.view.planB.popupwindow.SaveUserIDCardInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 成员信息
 */

public class MemberMessageActivity extends BaseActivity<MemberMessageContract.View, MemberMessagePresent> implements MemberMessageContract.View, DDTextDialog.DialogTextClickListener {
    @BindView(R.id.header)
    CircleImageView header;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comeTime)
    TextView tvComeTime;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.im_call)
    ImageView im_call;
    /**
     * Editable ID field; it is shown only on the owner's own page when no number is stored, and
     * both typing and a scan fill it.
     */
    @BindView(R.id.et_userIDCard2)
    EditText tvCardId2;
    @BindView(R.id.ll_et_userIDCard2)
    LinearLayout ll_et_userIDCard2;
    @BindView(R.id.tv_cardId)
    TextView tvCardId;
    @BindView(R.id.tv_tel)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_mz)
    TextView tvMz;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.deleteMember)
    TextView deleteMember;
    /**
     * Row holding the masked ID label and the eye icon that reveals or masks it.
     */
    @BindView(R.id.ll_et_userIDCard1)
    RelativeLayout ll_et_userIDCard1;
    @BindView(R.id.iv_isHide)
    ImageView ivIsHide;
    @BindView(R.id.iv_isHide2)
    ImageView ivIsHide2;
    private String uName = "";
    private String getSex = "";
    private String uSex = "";
    private String avatar = "";
    private String idcard = "";
    private String facePhotoUrl = "";
    private String id = "";
    private String projectId = "";
    private String spaceId = "";
    private String fullName = "";
    private String ownerMobile = "";
    private String mz = "";
    private String sr = "";
    private String hj = "";
    private String comeTime = "";
    /**
     * Request code that lets onActivityResult recognise the ID camera's result.
     */
    private static final int REQUEST_CODE_FRONT = 102;//身份证拍照返回stringCode
    // 是否已获取OCR token
    private boolean hasGotToken = false;
    /**
     * Read together with isDeleteMember in onLeftButtonClick to decide whether the refresh event
     * is posted on leaving.
     */
    private boolean isUpdateRelation = false;//标记是否进行过房屋验证
    //当前房屋信息
    private NewHomeBean.Data homeBean;
    private boolean isSelf;//标记是不是自己
    /**
     * Index into the house's member list; it is 0 when the extra is absent and must be in range or
     * the list lookup throws.
     */
    private int position;
    private boolean isDeleteMember = false;//标记是否删除成员
    /**
     * Toggled by pwdShow and reset to false by backData, so the label and the icon state start out
     * masked.
     */
    private boolean isIDShow = false;//标记身份证是否显示
    /**
     * Set only on the member page and sent as memberPersonId in the delete request.
     */
    private String memberPersonId;//成员id
    /**
     * Filled by recIDCard from the OCR result and sent with the typed number on save; until a scan
     * succeeds they are null, so a hand-typed number is sent with null sex, nation, birth date and
     * address.
     */
    String idCardNumber,dateOfBirth,sex,nation,permanentAddress;//身份证号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_member_message_ddy);
        // Starts the asynchronous token fetch at creation, so the token can be ready before the
        // scan icon is tapped.
        initAccessToken();
    }

    /**
     * Sets up the camera's native quality control with the OCR license and is called only after a
     * token arrives. Error codes 10 to 12 map to fixed messages; any other code is shown as its
     * number, e.g. 5 shows "5".
     */
    public void initLicense() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        ToastUtils.showShort("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    @Override
    protected MemberMessagePresent createPresenter() {
        return new MemberMessagePresent(ClassName);
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        super.onDestroy();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        Intent intent = getIntent();
        // The house is required; without it the screen closes at once, and the return keeps the
        // code below from dereferencing null.
        homeBean = (NewHomeBean.Data) intent.getSerializableExtra("current_house");//房屋信息（点击跳转的时候传递过来）
        if (ObjectUtils.isEmpty(homeBean)) {
            finish();
            return;
        }
        fullName = homeBean.getFullName();
        projectId = homeBean.getProjectId();
        spaceId = homeBean.getSpaceId();
        // The my_message extra chooses the owner branch or the member branch; it defaults to the
        // member view when missing.
        isSelf = intent.getBooleanExtra("my_message", false);
        position = intent.getIntExtra("position", 0);
        if (isSelf) {
            //查看自己信息
            Owner owner = homeBean.getOwner();
            uName = owner.getName();
            uSex = owner.getSex() + "";
            idcard = owner.getIdcard();
            id = owner.getPersonId();
            sr = owner.getDateOfBirth();
            mz = owner.getNation();
            hj = owner.getPermanentAddress();
            comeTime = owner.getPermanentAddress();
            ownerMobile = owner.getMobile();
            // Only the first extended value is used, as the arrival date; INVISIBLE keeps the
            // label's space when there is none.
            if (ObjectUtils.isNotEmpty(owner.getPersonExtendVO()) && owner.getPersonExtendVO().size() > 0) {
                comeTime = "来市日期:" + owner.getPersonExtendVO().get(0).getValue();
                tvComeTime.setVisibility(View.VISIBLE);
            } else {
                tvComeTime.setVisibility(View.INVISIBLE);
            }

            tvRoom.setText("房间:" + homeBean.getFullName());
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.main_user_head);
            options.placeholder(R.mipmap.main_user_head);
            Glide.with(this)
                    .load(owner.getAvatar())
                    .apply(options)
                    .into(header);
        } else {
            //查看成员信息
            Member member = homeBean.getMember().get(position);
            uSex = member.getSex() + "";
            uName = member.getName();
            idcard = member.getIdcard();
            id = member.getPersonId();
            memberPersonId = member.getPersonId();
            sr = member.getDateOfBirth();
            mz = member.getNation();
            hj = member.getPermanentAddress();
            ownerMobile = member.getMobile();
            if (ObjectUtils.isNotEmpty(member.getPersonExtendVO()) && member.getPersonExtendVO().size() > 0) {
                comeTime = "来市日期:" + member.getPersonExtendVO().get(0).getValue();
            }
            tvRoom.setText("房间:" + fullName);
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.main_user_head);
            options.placeholder(R.mipmap.main_user_head);
            Glide.with(this)
                    .load(member.getAvatar())
                    .apply(options)
                    .into(header);
        }
        // The call icon and the number appear only when a mobile is present; otherwise the phone
        // label keeps its layout text.
        if (ObjectUtils.isNotEmpty(ownerMobile)) {
            im_call.setVisibility(View.VISIBLE);
            tvPhone.setText(ownerMobile);
        } else {
            im_call.setVisibility(View.GONE);
        }
        tvComeTime.setText(comeTime);
        tvName.setText(uName);
        //身份证号
        if (isSelf) {
            if (TextUtils.isEmpty(idcard)) {
                ll_et_userIDCard1.setVisibility(View.GONE);
                ll_et_userIDCard2.setVisibility(View.VISIBLE);
                ivIsHide2.setBackground(getResources().getDrawable(R.mipmap.main_home_icon_saoma));
                tvCardId2.setText("");
            } else {
                ll_et_userIDCard1.setVisibility(View.VISIBLE);
                ll_et_userIDCard2.setVisibility(View.GONE);
                ivIsHide.setVisibility(View.VISIBLE);
                // hideId with false gives the masked form; pwdShow passes true to show the full
                // number.
                tvCardId.setText("身份证号:" + AppTools.hideId(idcard, false));
            }
        } else {
            ll_et_userIDCard2.setVisibility(View.GONE);
            if (TextUtils.isEmpty(idcard)) {
                tvCardId.setVisibility(View.GONE);
            } else {
                ivIsHide.setVisibility(View.VISIBLE);
                tvCardId.setText("身份证号:" + AppTools.hideId(idcard, false));
            }
        }
        //民族
        if (TextUtils.isEmpty(mz)) {
            tvMz.setVisibility(View.GONE);
        } else {
            tvMz.setText("民族:" + mz);
        }
        //生日
        if (TextUtils.isEmpty(sr)) {
            tvDay.setVisibility(View.GONE);
        } else {
            tvDay.setText("生日:" + sr);
        }
        //户籍地址
        if (TextUtils.isEmpty(hj)) {
            tvHj.setVisibility(View.GONE);
        } else {
            tvHj.setText("户籍地址:" + hj);
        }

        if (isSelf) {
            showMyselfMessage();
        } else {
            showMemberMessage();
        }

        // Sex code "1" shows male, and any other value, including an empty one, shows female;
        // recIDCard writes the same codes.
        if ("1".equals(uSex)) {
            tvSex.setText("性别:" + "男");
        } else {
            tvSex.setText("性别:" + "女");
        }

        // ButterKnife's debouncing listener drops repeated clicks that come in quick succession.
        ivIsHide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                pwdShow();
            }
        });
        ivIsHide2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Without a token the user only sees a toast and the camera does not open.
                if (!checkTokenStatus()) {
                    return;
                }
                // The progress bar stays up through the camera round trip. onActivityResult hides
                // it on a cancelled or empty result, and recIDCard's callbacks hide it once
                // recognition ends.
                showProgressBar();
                Intent intent = new Intent(MemberMessageActivity.this, CameraActivity.class);
                // The camera writes the photo to FileUtil's save file, and onActivityResult
                // rebuilds the same path to read it back.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);// 设置了true，才会在身份证正面的时候调用本地质量控制
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_FRONT);
            }
        });
        tvCardId2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves a valid 18-digit ID opens a new save dialog. setText from
                // a scan counts as an edit, so a scanned number also opens it.
                if (RegexUtils.isIDCard18(editable.toString().trim())) {
                    new SaveUserIDCardInfoDialog(MemberMessageActivity.this, new SaveUserIDCardInfoDialog.DialogClickListener() {
                        @Override
                        public void save() {
                            // Re-reads the editable when save is tapped, so the number sent is the
                            // one in the field at that moment.
                            if (ObjectUtils.isNotEmpty(editable.toString().trim())) {
                                mPresenter.sendUserIDCardNumber(editable.toString().trim(),sex,nation,dateOfBirth,permanentAddress);
                            }
                        }
                    }).show();
                }
            }
        });
    }

    //查看密码
    public void pwdShow() {
        // Flips between the masked and full number and swaps the eye icon to match the new state.
        isIDShow = !isIDShow;
        if (isIDShow) {
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show_pwd));
        } else {
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_hide_pwd));
        }
        tvCardId.setText("身份证号:" + AppTools.hideId(idcard, isIDShow));
    }

    @OnClick({R.id.cardId, R.id.deleteMember, R.id.iv_isHide2, R.id.im_call})
    public void onViewClicked(View view) {
        // Handles the click only when isFastClick returns true for this view id.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The cardId click does nothing; iv_isHide2 has no case here because its scan handling
            // is the listener set in initViews.
            case R.id.cardId:
                break;
            case R.id.deleteMember:
                // This activity is the dialog's listener, so confirming lands in the no-argument
                // onConfirmClick.
                new DDTextDialog.Builder(this)
                        .setContent("确定要删除该成员吗？")
                        .setClickListener(this).create().show();
                break;
            case R.id.im_call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ownerMobile)));
                break;
        }
    }

    /**
     * 切换页面显示
     */
    //显示我的信息
    public void showMyselfMessage() {
        setTopTitle("我的信息");
        deleteMember.setVisibility(View.GONE);
    }

    //显示成员信息
    public void showMemberMessage() {
        setTopTitle("成员信息");
        deleteMember.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteMemberResult(BaseResult result) {
        ToastUtils.showShort(result.getMsg());
        if (result.isSuccess()) {
            isDeleteMember = true;
            onLeftButtonClick(null);
        }
    }

    @Override
    public void backData() {
        ll_et_userIDCard1.setVisibility(View.VISIBLE);
        ll_et_userIDCard2.setVisibility(View.GONE);
        ivIsHide.setVisibility(View.VISIBLE);
        tvCardId.setVisibility(View.VISIBLE);
        isIDShow = false;
        idcard = tvCardId2.getText().toString().trim();
        tvCardId.setText("身份证号:" + AppTools.hideId(tvCardId2.getText().toString().trim(), false));
        tvCardId2.setFocusable(false);//失去焦点
        tvCardId2.setFocusableInTouchMode(false);//失去焦点且无法再获得焦点
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        // The delete request pairs the shown member's mobile with the house owner's mobile, so
        // homeBean must still hold an owner.
        Map<String, String> map = new HashMap<>();
        map.put("memberMobile", ownerMobile);
        map.put("ownerMobile", homeBean.getOwner().getMobile());
        map.put("projectId", projectId);
        map.put("spaceId", spaceId);
        map.put("memberPersonId", memberPersonId);
        mPresenter.deleteMember(map);
    }

    @Override
    public void onConfirmClick(int sexType) {

    }

    @Override
    public void onLeftButtonClick(View view) {
        // Posts true before closing so subscribers to Boolean events can reload the house data
        // after a relation change or a deletion.
        if (isUpdateRelation || isDeleteMember) {
            EventBus.getDefault().post(true);
        }
        super.onLeftButtonClick(view);
    }

    /**
     * OCR相关
     */
    // 检测token状态
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // On success the flag is set and then native quality control is started. On error the
        // trace is only printed, so hasGotToken stays false and scanning stays blocked for this
        // screen's lifetime.
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
                initLicense();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();

            }
        }, getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if ((requestCode == REQUEST_CODE_FRONT)
                && (resultCode == RESULT_OK)) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // The image path is rebuilt from FileUtil, the same path handed to the camera, not
                // read from the result intent.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    }
                }
            } else {
                hideProgressBar();
            }
        } else {
            hideProgressBar();
        }
    }

    /**
     * Sends the saved photo to OCR and spreads the result over the edit field, the labels and the
     * fields that save sends.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
        param.setImageQuality(50);

        OCR.getInstance(MemberMessageActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Hidden first, so the bar clears whatever the result holds.
                hideProgressBar();
                if (result != null) {
                    // 身份证正面
                    if (null == result.getIdNumber()) {
                        return;
                    }
                    idCardNumber = result.getIdNumber().toString();
                    if (ObjectUtils.isNotEmpty(idCardNumber)) {
                        //身份证号
                        tvCardId2.setText(idCardNumber);
                        tvCardId.setText("身份证号:"+AppTools.hideId(idCardNumber,false));
                        //禁止编辑
                        tvCardId2.setFocusable(false);//失去焦点
                        tvCardId2.setFocusableInTouchMode(false);//失去焦点且无法再获得焦点
                    }
                    //性别
                    String genderStr = result.getGender().toString().trim();
                    if (ObjectUtils.isNotEmpty(genderStr)) {
                        tvSex.setText("性别:" + genderStr);
                        tvSex.setVisibility(View.VISIBLE);
                        if ("男".equals(genderStr)) {
                            // "男" maps to "1" and any other non-empty gender maps to "2", matching
                            // the "1" check in initViews.
                            sex="1";
                        } else {
                            sex="2";
                        }
                    }
                    //民族
                    nation = result.getEthnic().toString().trim();
                    if (ObjectUtils.isNotEmpty(nation)) {
                        tvMz.setText("民族:" + nation);
                        tvMz.setVisibility(View.VISIBLE);
                    }
                    //生日
                    dateOfBirth = result.getBirthday().toString().trim();
                    if (ObjectUtils.isNotEmpty(dateOfBirth)) {
                        // Expects a compact year-month-day birthday, e.g. "19900115" becomes
                        // "1990-01-15"; a value shorter than 8 characters makes substring throw.
                        dateOfBirth = dateOfBirth.substring(0, 4) + "-" + dateOfBirth.substring(4, 6) + "-" + dateOfBirth.substring(6, 8);
                        LogUtils.e(dateOfBirth);
                        tvDay.setText("生日:" + dateOfBirth);
                        tvDay.setVisibility(View.VISIBLE);
                    }
                    //地址
                    permanentAddress = result.getAddress().toString().trim();
                    if (ObjectUtils.isNotEmpty(permanentAddress)) {
                        tvHj.setText("户籍地址:" + permanentAddress);
                        tvHj.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showShort("信息扫描异常");
                hideProgressBar();
            }
        });

    }
}
