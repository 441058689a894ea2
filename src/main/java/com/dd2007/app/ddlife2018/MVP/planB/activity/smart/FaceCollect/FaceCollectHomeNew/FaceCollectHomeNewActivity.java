/*
 * Shows the face-collection status of the current person and their household members, and lets the
 * user capture or upload face photos for each of them. initViews asks the presenter for face info
 * and, in mode 1, for the current house. The presenter answers through showFaceInfo and
 * showHouseMessage, which fill the fields the click handlers read later. Row clicks and the owner
 * button open the gallery, the capture screen or the detail screen. The gallery result builds a
 * SaveFaceRequest for saveFaceByApp, and saveFaceIsTrue then re-queries. memberBean and
 * oneselfListBean must be set before a picker result or permission callback arrives, because those
 * callbacks read them.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.FaceCollectHomeNew;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebOrder.WebActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.housingCertification.add_member.AddMemberActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.PeopleDetails.PeopleDetailsActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.smart.FaceCollect.ListMemberNewAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.NewHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.DDYFaceCollectResponse;
import com.dd2007.app.ddlife2018.tools.AppConfig;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

/***
 * 人脸采集首页
 ***/
public class FaceCollectHomeNewActivity extends BaseActivity<FaceCollectHomeNewContract.View, FaceCollectHomeNewPresenter>
        implements FaceCollectHomeNewContract.View , EasyPermissions.PermissionCallbacks  {


    @BindView(R.id.rv_member_list)
    RecyclerView rvMemberList;
    @BindView(R.id.iv_owner_face)
    ImageView ivOwnerFace;

    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_mobile)
    TextView tvOwnerMobile;
    @BindView(R.id.tv_oneself_btn)
    TextView tvOneselfBtn;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.ll_collect_face)
    LinearLayout llCollectFace;
    @BindView(R.id.ll_collect_finish)
    LinearLayout llCollectFinish;
    @BindView(R.id.tv_addmember)
    TextView tv_addmember;
    @BindView(R.id.cb_is_choose)
    CheckBox cb_is_choose;
    @BindView(R.id.tv_face_serve_rule)
    TextView tvFaceServeRule;
    @BindView(R.id.txt_no_personnel)
    TextView txt_no_personnel;
    @BindView(R.id.tv_member_btn_up)
    TextView tv_member_btn_up;

    /**
     * Created in initViews; initEvents attaches its child-click listener, so initViews must
     * already have created it.
     */
    private ListMemberNewAdapter adapter;
    /**
     * Mirrors the agreement checkbox through the listener set in initViews; the
     * tv_acquisition_faces click is refused while it is false.
     */
    private boolean isChoose = false;
    /**
     * Set by showFaceInfo from whether the response has a file path; it decides whether the owner
     * click opens details or the capture screen.
     */
    boolean isHaveFace = false;  //是否有人脸

    /**
     * Latest response from showFaceInfo; null until the first answer, so owner clicks do nothing
     * before then. The CHOOSE_REQUEST result also reads it.
     */
    private DDYFaceCollectResponse.DataDTO oneselfListBean;
    /**
     * Filled by showHouseMessage; adding a member does nothing while it is empty.
     */
    private NewHomeBean.Data currentHouse;
    /**
     * Copied from the home bean only in mode 1, otherwise left at 0; a value of 2 stops
     * showHouseMessage from changing the add-member button for owners and tenants.
     */
    private int zySign;
    /**
     * Person type of the current house; it stays "" until showHouseMessage runs, so add_mark is
     * not set before then.
     */
    private String currentSign="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_face_collect_home_new);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes with false when an existing instance is brought back, so the collect/finish
        // panels are not switched if no face exists yet.
        mPresenter.queryAppFaceInfo(false);
    }

    @Override
    protected FaceCollectHomeNewPresenter createPresenter() {
        return new FaceCollectHomeNewPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("人脸采集");
        setLeftButtonImage(R.mipmap.ic_back_black);
        rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListMemberNewAdapter();
        rvMemberList.setAdapter(adapter);

        // true lets showFaceInfo show the collect panel when the owner has no face photo; later
        // refreshes pass false.
        mPresenter.queryAppFaceInfo(true);
        tvMember.setText("成员");

        // House data is fetched only in mode 1; in any other mode currentHouse stays null and the
        // add-member click has no effect.
        if (AppConfig.modeSwitch == 1) {
            //当前房屋信息
            UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
            // Needs a non-empty spaceId; without one no property query is made and
            // showHouseMessage is never triggered from here.
            if (homeBean != null && !TextUtils.isEmpty(homeBean.getSpaceId())) {
                zySign = homeBean.getZySign();
                mPresenter.queryPropetyList(homeBean.getSpaceId(), homeBean.getProjectId(), homeBean.getZySign());
            }
        }

        cb_is_choose.setOnCheckedChangeListener((buttonView, isChecked) -> isChoose = isChecked);

    }

    @Override
    protected void initEvents() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the 10010 picker result and onPermissionsGranted run
                // later and read the row chosen here.
                memberBean = (DDYFaceCollectResponse.DataDTO.ListFacePersonsDTO) adapter.getData().get(position);
                if (view.getId() == R.id.tv_member_btn_up) {
                    adapter.getData().get(position);
                    // Request code 10010 separates a member upload from the owner upload
                    // (PictureConfig.CHOOSE_REQUEST); onActivityResult then picks memberBean
                    // instead of oneselfListBean.
                    PictureSelector.create(FaceCollectHomeNewActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)   //设置最大图片
                            .minSelectNum(1)   //至少一张
                            .imageSpanCount(4) //图片展示列数
                            .compress(true)    //压缩
                            .previewImage(true) //开启预览
                            .forResult(10010);
                } else {
                    // Per the audit note in showFaceInfo, 2 means under review; such rows ignore
                    // every click except the upload button.
                    if (memberBean.getAudit() == 2) return;
                    // An empty file path means the member has no face yet. Capture starts only
                    // once camera and storage are granted; otherwise request 2003 is made and
                    // onPermissionsGranted resumes it.
                    if (TextUtils.isEmpty(memberBean.getFilePath())) {
                        if (!EasyPermissions.hasPermissions(FaceCollectHomeNewActivity.this, perms)) {
                            EasyPermissions.requestPermissions(FaceCollectHomeNewActivity.this, "人脸采集需要相机等权限", 2003, perms);
                        } else {
                            startCollect(memberBean);
                        }

                    } else {
                        // Builds a DataDTO from the row so the detail screen gets the same type
                        // under the same "databean" key as the owner path.
                        Bundle bundle = new Bundle();
                        DDYFaceCollectResponse.DataDTO faceFileDTO = new DDYFaceCollectResponse.DataDTO();
                        faceFileDTO.setId(memberBean.getId());
                        faceFileDTO.setAudit(memberBean.getAudit());
                        faceFileDTO.setName(memberBean.getName());
                        faceFileDTO.setMobile(memberBean.getMobile());
                        faceFileDTO.setFaceId(memberBean.getFaceId());
                        faceFileDTO.setFullCodeUrl(memberBean.getFullCodeUrl());
                        faceFileDTO.setFacePersonType(memberBean.getFacePersonType());
                        faceFileDTO.setDomain(memberBean.getDomain());
                        faceFileDTO.setFilePath(memberBean.getFilePath());
                        faceFileDTO.setFaceCollectTime(memberBean.getFaceCollectTime());
                        faceFileDTO.setFaceExpiryTime(memberBean.getFaceExpiryTime());
                        List<DDYFaceCollectResponse.DataDTO.ListEstatePropertysDTO> listEstatePropertys = new ArrayList<>();
                        // Each property entry is rebuilt with its four fields, for example two
                        // entries on the row give two new entries in the list.
                        for (int i = 0; i < memberBean.getListEstatePropertys().size(); i++) {
                            DDYFaceCollectResponse.DataDTO.ListEstatePropertysDTO estatePropertysBean = new DDYFaceCollectResponse.DataDTO.ListEstatePropertysDTO();
                            estatePropertysBean.setPropertyData(memberBean.getListEstatePropertys().get(i).getPropertyData());
                            estatePropertysBean.setFullName(memberBean.getListEstatePropertys().get(i).getFullName());
                            estatePropertysBean.setSpaceId(memberBean.getListEstatePropertys().get(i).getSpaceId());
                            estatePropertysBean.setFullCode(memberBean.getListEstatePropertys().get(i).getFullCode());
                            listEstatePropertys.add(estatePropertysBean);
                        }
                        faceFileDTO.setListEstatePropertys(listEstatePropertys);
                        bundle.putSerializable("databean", faceFileDTO);
                        startActivity(PeopleDetailsActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * The member row clicked most recently; it is null until the first row click.
     */
    private DDYFaceCollectResponse.DataDTO.ListFacePersonsDTO memberBean;

    @OnClick({R.id.tv_acquisition_faces, R.id.tv_addmember, R.id.tv_face_serve_rule, R.id.tv_face_serve_rule2, R.id.tv_member_btn_up, R.id.tv_oneself_btn,R.id.ll_item})
    public void onViewClicked(View view) {
        // When DoubleClick.isFastClick returns false for this view id, the click is dropped before
        // any branch runs.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        // Used only by the owner branch below; the agreement branch builds its own bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_acquisition_faces://人脸采集
                // The agreement checkbox must be ticked before the panel switches from collect to
                // finished.
                if (!isChoose) {
                    ToastUtils.showShort("请确认人脸识别服务协议");
                    return;
                }
                llCollectFinish.setVisibility(View.VISIBLE);
                llCollectFace.setVisibility(View.GONE);
                break;
            //添加成员
            case R.id.tv_addmember:
                // Only works once showHouseMessage has stored a house.
                if (ObjectUtils.isNotEmpty(currentHouse)) {
                    Intent owner = new Intent();
                    owner.setClass(this, AddMemberActivity.class);
                    owner.putExtra("current_house", currentHouse);
                    // Only owner or tenant signs pass add_mark; other signs start
                    // AddMemberActivity without it.
                    if ("owner".equalsIgnoreCase(currentSign)) {
                        owner.putExtra("add_mark", "owner");
                    } else if ("tenant".equalsIgnoreCase(currentSign)) {
                        owner.putExtra("add_mark", "tenant");
                    }

                    startActivity(owner);
                }
                break;
            /***
             *  点击查看协议
             */
            case R.id.tv_face_serve_rule:
            case R.id.tv_face_serve_rule2:
                Bundle bundle1 = new Bundle();
                // The agreement page is shown in WebActivity, which gets its address under the
                // "play_url" key.
                bundle1.putString("play_url", "https://cos.dd2007.com/staticPage/faceSwiping.html");
                startActivity(WebActivity.class, bundle1);
                break;

            //成员头像上传
            case R.id.tv_member_btn_up:
                // Uses CHOOSE_REQUEST, so the result is saved against the owner record
                // (oneselfListBean), not a member row.
                PictureSelector.create(FaceCollectHomeNewActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)   //设置最大图片
                        .minSelectNum(1)   //至少一张
                        .imageSpanCount(4) //图片展示列数
                        .compress(true)    //压缩
                        .previewImage(true) //开启预览
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            //房主上传
            case R.id.tv_oneself_btn:
            case R.id.ll_item:
                // Null until the first showFaceInfo, in which case the click is ignored.
                if (oneselfListBean != null) {
                    // With a face, the whole response bean goes to the detail screen. Without one,
                    // the capture screen gets a SaveFaceRequest under "selectHomeBean", in the
                    // same form as startCollect builds.
                    if (isHaveFace) {
                        bundle.putSerializable("databean", oneselfListBean);
                        startActivity(PeopleDetailsActivity.class, bundle);
                    } else {
                        SaveFaceRequest request = new SaveFaceRequest();
                        request.setId(oneselfListBean.getId());
                        request.setFaceId(oneselfListBean.getFaceId());
                        request.setFullCode(oneselfListBean.getFullCodeUrl());
                        request.setPersonType(oneselfListBean.getFacePersonType() + "");
                        bundle.putSerializable("selectHomeBean", request);
                        startActivity(PhotoCollect21Activity.class, bundle);

                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Owner upload: the request is built from oneselfListBean.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (ObjectUtils.isNotEmpty(localMedias) && localMedias.size() > 0) {
                //图片路径显示
                LocalMedia media = localMedias.get(0);
                String path;
                // Takes the compressed path when the picker compressed the image, else the
                // original path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                // A save request is sent only for a compressed image; an uncompressed pick only
                // sets path and uploads nothing.
                if (media.isCompressed()) {
                    SaveFaceRequest request = new SaveFaceRequest();
                    request.setId(oneselfListBean.getId());
                    request.setFaceId(oneselfListBean.getFaceId());
                    request.setFullCode(oneselfListBean.getFullCodeUrl());
                    request.setPersonType(oneselfListBean.getFacePersonType() + "");
                    request.setPicture_file(path);
                    // On success the presenter path ends in saveFaceIsTrue, which refreshes the
                    // screen.
                    mPresenter.saveFaceByApp(request);
                }
            }
        }else if (requestCode == 10010){
            // 图片选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (ObjectUtils.isNotEmpty(localMedias) && localMedias.size() > 0) {
                //图片路径显示
                LocalMedia media = localMedias.get(0);
                // Member upload from request 10010: the same path choice, but the ids come from
                // memberBean.
                String path;
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                if (media.isCompressed()) {
                    SaveFaceRequest request = new SaveFaceRequest();
                    // memberBean is the row stored at click time, so this request targets the
                    // member whose upload button was pressed.
                    request.setId(memberBean.getId());
                    request.setFaceId(memberBean.getFaceId());
                    request.setFullCode(memberBean.getFullCodeUrl());
                    request.setPersonType(memberBean.getFacePersonType() + "");
                    request.setPicture_file(path);
                    mPresenter.saveFaceByApp(request);
                }
            }
        }
    }

    @Override
    public void showFaceInfo(DDYFaceCollectResponse.DataDTO bean, boolean isShowFaceUI) {
        oneselfListBean = bean;

        RequestOptions facePictureSpecification = new RequestOptions();
        // If loading fails, the "not collected" image is shown.
        facePictureSpecification.error(R.mipmap.ic_face_collect_not);
        // A non-empty path marks collection as done: the finished panel shows, the upload button
        // hides and isHaveFace becomes true.
        if (ObjectUtils.isNotEmpty(bean.getFilePath())) {
            Glide.with(this).load(bean.getFilePath()).apply(facePictureSpecification).into(ivOwnerFace);
            llCollectFinish.setVisibility(View.VISIBLE);
            llCollectFace.setVisibility(View.GONE);
            tv_member_btn_up.setVisibility(View.GONE);
            isHaveFace = true;
            //  audit  0审核通过 2  审核中
            if (ObjectUtils.isEmpty(bean.getAudit())) {
                tvOneselfBtn.setText("采集人脸");
            } else if (bean.getAudit() == 0) {
                tvOneselfBtn.setText("查看详情");
            } else if (bean.getAudit() == 2) {
                tvOneselfBtn.setText("待审核");
                isHaveFace = true;
                tvOneselfBtn.setTextColor(getResources().getColor(R.color.F78413));
                tvOneselfBtn.setBackground(null);
            }
        } else {
            // Only the first load switches to the collect panel; refreshes leave the panels as
            // they are, so a user who pressed tv_acquisition_faces stays on the finished panel.
            if (isShowFaceUI) {
                llCollectFinish.setVisibility(View.GONE);
                llCollectFace.setVisibility(View.VISIBLE);
            }
            tv_member_btn_up.setVisibility(View.VISIBLE);
            tvOneselfBtn.setText("采集人脸");
            isHaveFace = false;
            Glide.with(this).load(bean.getFilePath()).apply(facePictureSpecification).into(ivOwnerFace);
        }
        tvOwnerName.setText(bean.getName());
        tvOwnerMobile.setText(bean.getMobile());
        // A null member list leaves the adapter and the no-personnel text as they were.
        if (bean.getListFacePersons() != null) {
            // Replaces the whole member list with the new response.
            adapter.setNewData(bean.getListFacePersons());
            //无成人的时候显示无成人文案，有成人是文案消失
            if(bean.getListFacePersons().size() == 0){
                txt_no_personnel.setVisibility(View.VISIBLE);
            }else{
                txt_no_personnel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void saveFaceIsTrue() {
        // Re-queries with false, so the list and the owner status reflect the saved photo without
        // switching panels.
        mPresenter.queryAppFaceInfo(false);
    }

    @Override
    public void showHouseMessage(NewHomeBean data) {
        // Maps the person type to a code: owner 0, tenant 1, ownerMember 2, tenantMember 3,
        // anything else -1.
        currentHouse = data.getData();
        currentSign = currentHouse.getOwner().getPersonType();
        int signCode;
        switch (currentSign){
            case "owner":
                signCode = 0;
                break;
            case "tenant":
                signCode = 1;
                break;
            case "ownerMember":
                signCode = 2;
                break;
            case "tenantMember":
                signCode = 3;
                break;
            default:
                signCode = -1;
                break;

        }
        // Owners and tenants see add-member unless zySign is 2 or the space type is one of the
        // five codes listed. Example: "tenant" with zySign 0 and another space type gives code 1,
        // and the button shows. Member types always hide it. Code -1, or zySign 2, leaves its
        // visibility unchanged.
        switch (signCode) {
            case 0:
                if (2 != zySign) {
                    if("cd".equals(currentHouse.getSpaceType()) || "cv".equals(currentHouse.getSpaceType()) || "cc".equals(currentHouse.getSpaceType())|| "qy".equals(currentHouse.getSpaceType()) || "cw".equals(currentHouse.getSpaceType())){
                        tv_addmember.setVisibility(View.GONE);
                    }else{
                        tv_addmember.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (2 != zySign) {
                    if("cd".equals(currentHouse.getSpaceType()) || "cv".equals(currentHouse.getSpaceType()) || "cc".equals(currentHouse.getSpaceType())|| "qy".equals(currentHouse.getSpaceType()) || "cw".equals(currentHouse.getSpaceType())){
                        tv_addmember.setVisibility(View.GONE);
                    }else{
                        tv_addmember.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                tv_addmember.setVisibility(View.GONE);
                break;
            case 3:
                tv_addmember.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Owner variant; it does nothing until showFaceInfo has stored a record.
     */
    private void startCollect() {
        if (oneselfListBean == null) return;
        Bundle bundle = new Bundle();
        SaveFaceRequest request = new SaveFaceRequest();
        request.setId(oneselfListBean.getId());
        request.setFaceId(oneselfListBean.getFaceId());
        request.setFullCode(oneselfListBean.getFullCodeUrl());
        request.setPersonType(oneselfListBean.getFacePersonType() + "");
        bundle.putSerializable("selectHomeBean", request);
        startActivity(PhotoCollect21Activity.class, bundle);
    }
    /**
     * Member variant, used by the row click and by onPermissionsGranted; a null row, such as
     * before any row click, does nothing.
     */
    private void startCollect(DDYFaceCollectResponse.DataDTO.ListFacePersonsDTO item) {
        if (item == null) return;
        Bundle bundle = new Bundle();
        SaveFaceRequest request = new SaveFaceRequest();
        request.setId(item.getId());
        request.setFaceId(item.getFaceId());
        request.setFullCode(item.getFullCodeUrl());
        request.setPersonType(item.getFacePersonType() + "");
        bundle.putSerializable("selectHomeBean", request);
        startActivity(PhotoCollect21Activity.class, bundle);
    }
    /**
     * Checked and requested before member collection starts.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request comes from a member row: collection for that member.
        startCollect(memberBean);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial opens this app's system settings page with request code 2000. The
        // toast is shown for every denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

}
