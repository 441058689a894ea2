/*
 * Lets the person who scanned a house's QR code join that house. initViews parses qr_data into a
 * string map and prefills the phone from the logged-in user. It then asks the presenter for stored
 * certification info. The form is filled from that echo, from OCR of an ID-card photo and from an
 * uploaded face photo. affirm validates it and sends one map to insertTenantByQrCode or
 * insertMemberByQrCode according to the code's type. sex and facePhoto hold the values that have
 * no editable field.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.affirm_member;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.CertifyInfoEchoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ReviewerBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.BaseResponse;
import com.dd2007.app.ddlife2018.tools.FileUtil;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 人员确认: the person who scanned a house's QR code (extra {@code qr_data}, the code's JSON text:
 * type "member" or "tenant", projectId, spaceId, fullName, ownerMobile) gives or confirms their
 * identity and face photo, and joins the house as a member or tenant.
 */
public class AffirmMemberActivity extends BaseActivity<AffirmMemberContract.View, AffirmMemberPresenter> implements AffirmMemberContract.View {
    /**
     * onActivityResult tells the ID-card camera result apart from the picture selector's
     * PictureConfig.CHOOSE_REQUEST by this code.
     */
    private static final int REQUEST_CODE_FRONT = 102;

    EditText customerName;
    EditText customerIdcard;
    EditText customerPhoneNumber;
    TextView zhName;
    TextView tvDay;
    TextView tvSex;
    EditText txtMz;
    EditText txtHj;
    ImageView scan;
    LinearLayout scanShow;
    ImageView iv_face_picture;
    View ll_face_picture;

    /**
     * Set once in initViews, which finishes the screen when it is null or has no spaceId; later
     * code reads it without a null check.
     */
    private Map<String, String> qrData;
    /**
     * "1" for 男, "2" for 女, "" until chosen; affirm refuses the empty value.
     */
    private String sex = "";
    /**
     * Address of the face photo from the upload or the echo; sent as-is, even when still "".
     */
    private String facePhoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.household_activity_affirm_member);
    }

    @Override
    protected AffirmMemberPresenter createPresenter() {
        return new AffirmMemberPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        String qr = getIntent().getStringExtra("qr_data");
        try {
            // Malformed JSON makes Gson throw a RuntimeException, and a null extra makes it return
            // null; both end in the invalid-code message.
            qrData = GsonUtils.getInstance().fromJson(qr, new TypeToken<Map<String, String>>() {}.getType());
        } catch (RuntimeException e) {
            qrData = null;
        }
        if (qrData == null || TextUtils.isEmpty(qrData.get("spaceId"))) {
            showMsg("二维码无效");
            finish();
            return;
        }
        // Any type other than "tenant", including a missing one, is handled as a member.
        setTopTitle(isTenant() ? "确认租客信息" : "确认成员信息");
        zhName.setText(qrData.get("fullName"));
        UserBean user = BaseApplication.getUser_2();
        // Without a phone on the user, neither the prefill nor the echo request happens.
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            customerPhoneNumber.setText(user.getPhone());
            mPresenter.certifyInfoEcho(user.getPhone());
        }
    }

    @Override
    protected void initEvents() {
    }

    private boolean isTenant() {
        return "tenant".equals(qrData.get("type"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_day:
                Calendar c = Calendar.getInstance();
                // The picker opens on 1 January thirty years back, and its month is 0-based, hence
                // month + 1: picking 5 March 1990 gives "1990-03-05". Locale.ROOT keeps the digits
                // ASCII.
                new DatePickerDialog(this, (picker, year, month, day) ->
                        tvDay.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                        c.get(Calendar.YEAR) - 30, 0, 1).show();
                break;
            case R.id.txt_sex:
                // Item 0 (男) maps to "1" and item 1 (女) to "2".
                new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, (dialog, which) -> showSex(which == 0 ? "1" : "2")).show();
                break;
            case R.id.scan:
                Intent intent = new Intent(this, CameraActivity.class);
                // The camera writes to the FileUtil.getSaveFile path, and the OCR step reads that
                // same file back.
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_FRONT);
                break;
            case R.id.iv_face_picture:
            case R.id.txt_up_face:
            case R.id.txt_collect_face:
                // Exactly one image, compressed; the result comes back under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        .previewImage(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_affirm:
                affirm();
                break;
        }
    }

    /**
     * Checks run in order: name, 18-digit ID number, mobile, then sex. The first failure shows its
     * message and stops. Nation, birth date, address and face photo are not checked and may be
     * sent empty.
     */
    private void affirm() {
        String name = customerName.getText().toString().trim();
        String idCard = customerIdcard.getText().toString().trim();
        String mobile = customerPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入姓名");
            return;
        }
        if (!RegexUtils.isIDCard18(idCard)) {
            showMsg("请输入正确的身份证号");
            return;
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            showMsg("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            showMsg("请选择性别");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // These values come from the QR map and are null when the code lacked the key.
        map.put("projectId", qrData.get("projectId"));
        map.put("spaceId", qrData.get("spaceId"));
        map.put("ownerMobile", qrData.get("ownerMobile"));
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("mobile", mobile);
        map.put("sex", sex);
        map.put("nation", txtMz.getText().toString().trim());
        map.put("dateOfBirth", tvDay.getText().toString().trim());
        map.put("permanentAddress", txtHj.getText().toString().trim());
        map.put("facePhoto", facePhoto);
        if (isTenant()) {
            mPresenter.insertTenantByQrCode(map);
        } else {
            mPresenter.insertMemberByQrCode(map);
        }
    }

    private void showSex(String value) {
        sex = value;
        // Any value other than "1", including one from the echo, shows 女.
        tvSex.setText("1".equals(value) ? "男" : "女");
    }

    private void showFace(String url) {
        facePhoto = url;
        ll_face_picture.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).into(iv_face_picture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns nothing to handle.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (!medias.isEmpty()) {
                LocalMedia media = medias.get(0);
                // Prefers the compressed file when there is one, and sends the phone currently in
                // the field, not the logged-in user's.
                mPresenter.upUserFaceFile(qrData.get("projectId"), media.isCompressed() ? media.getCompressPath() : media.getPath(),
                        customerPhoneNumber.getText().toString().trim());
            }
        } else if (requestCode == REQUEST_CODE_FRONT) {
            IDCardParams param = new IDCardParams();
            param.setImageFile(new File(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath()));
            param.setIdCardSide("front");
            param.setDetectDirection(true);
            param.setImageQuality(50);
            OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    // Only fields the OCR recognised are overwritten, and the name is never filled
                    // this way. A recognised gender of "男" becomes "1" and any other becomes "2".
                    if (result.getIdNumber() != null) customerIdcard.setText(result.getIdNumber().toString());
                    if (result.getGender() != null) showSex("男".equals(result.getGender().toString()) ? "1" : "2");
                    if (result.getEthnic() != null) txtMz.setText(result.getEthnic().toString());
                    if (result.getAddress() != null) txtHj.setText(result.getAddress().toString());
                }

                @Override
                public void onError(OCRError error) {
                    showMsg("信息扫描异常");
                }
            });
        }
    }

    @Override
    public void getInsertResult(ReviewerBean result) {
        // On success the server's message is shown and gotoMyHouseAty closes the screen; on
        // failure the screen stays so the form can be corrected.
        if (result.isSuccess()) {
            showMsg(result.getMsg());
            gotoMyHouseAty();
        } else {
            showErrorMsg(result.getMsg());
        }
    }

    @Override
    public void upUserFaceFile(BaseResponse child) {
        // A null from the presenter leaves the photo unchanged; otherwise the response data, as a
        // string, becomes the photo address.
        if (child != null) {
            showFace(String.valueOf(child.getData()));
        }
    }

    /** Back to the house the person has joined. */
    @Override
    public void gotoMyHouseAty() {
        finish();
    }

    @Override
    public void certifyInfoEcho(CertifyInfoEchoBean.DataDTOX info) {
        // A null echo leaves the form alone. Otherwise the text fields are replaced even with
        // empty values, while sex and face photo change only when the echo has them.
        if (info == null) {
            return;
        }
        customerName.setText(info.getName());
        customerIdcard.setText(info.getIdCard());
        txtMz.setText(info.getNation());
        txtHj.setText(info.getPermanentAddress());
        tvDay.setText(info.getDateOfBirth());
        if (!TextUtils.isEmpty(info.getSex())) {
            showSex(info.getSex());
        }
        if (!TextUtils.isEmpty(info.getFacePhoto())) {
            showFace(info.getFacePhoto());
        }
    }
}
