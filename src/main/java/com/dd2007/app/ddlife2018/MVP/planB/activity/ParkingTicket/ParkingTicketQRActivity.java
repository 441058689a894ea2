/*
 * Shows and configures a merchant's parking-discount QR code. initViews reads the intent extras.
 * With no QR id it shows the settings form and asks the presenter for stock; otherwise it loads
 * the existing code image. onViewClicked handles these actions: choosing an infinite or custom
 * issue count, checking and sending the create-or-update request, reopening the form, saving the
 * image, and refreshing the code after confirmation. The presenter callbacks getDiscountRepertory,
 * getDiscountQrCodeInfo and createOrUpdateDiscountQrCode fill the form and the shared fields
 * validTime, discountQrId, qrCodeUrl and issueImpose, which the create request reads later.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.BaseMap;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountQrCodeInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.DiscountRepertoryBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketCountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketRechargeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.RechargeMoneyItemBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.CarLTFeeDDYResponse;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.GlideUpUrl;
import com.dd2007.app.ddlife2018.view.planB.dialog.DDTextDialog;

import java.util.List;
import java.util.Map;

/**
 * Acts as the contract View for ParkingTicketPresenter, so the presenter's results arrive through
 * the overridden callbacks below.
 */
public class ParkingTicketQRActivity extends BaseActivity<ParkingTicketContract.View, ParkingTicketPresenter> implements ParkingTicketContract.View {

    /**
     * The binding class assigns these views: rl_rq wraps the code image, ll_setting the settings
     * form, and rl_infinite_gone the issue-count row, which is visible only for the custom choice.
     */
    View rl_rq;
    View ll_setting;
    View rl_infinite_gone;

    TextView txt_parking_ticket_qr_univalence;
    TextView txt_parking_ticket_qr_stock;
    TextView txt_parking_ticket_qr_time;
    /**
     * The quota field is an EditText, so initViews can make it non-focusable for one fixed title.
     */
    EditText txt_parking_ticket_qr_quota;
    TextView txt_parking_ticket_qr_quota_unit;
    TextView edt_parking_ticket_qr;
    TextView txt_parking_ticket_qr_unit;
    ImageView iv_parking_ticket_qr_infinite;
    ImageView iv_parking_ticket_qr_diy;
    ImageView iv_parking_ticket_qr;
    
    private String discountType;
    private String parkingId;
    private String merchantId;
    /**
     * Set only by the repertory and code-info callbacks, and sent unchanged in the create request.
     */
    private String validTime;
    private String title;
    private String qrCodeUrl;
    /**
     * Stays null until the activity opens with an id or a create response carries one.
     */
    private String discountQrId;
    private ParkingTicketCountBean.QrCodeEntityDTO qrCodeEntityDTO;
    /**
     * A value of 0 selects the infinite option and sends 0. A value of 1 selects the custom option
     * and sends the typed count.
     */
    private int issueImpose = 0;

    @Override
    protected ParkingTicketPresenter createPresenter() {
        return new ParkingTicketPresenter(ClassName);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_parking_ticket_qr);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Every value comes from intent extras, so the launching screen must supply them.
        qrCodeEntityDTO = (ParkingTicketCountBean.QrCodeEntityDTO) getIntent().getSerializableExtra("qrCodeEntityDTO");
        merchantId = getIntent().getStringExtra("merchantId");
        discountType = getIntent().getStringExtra("discountType");
        parkingId = getIntent().getStringExtra("parkingId");
        title = getIntent().getStringExtra("title");
        // The title is shown before the null check, so it is set even when the activity then
        // finishes.
        txt_parking_ticket_qr_univalence.setText(title);
        // Without the entity there is nothing to show; return stops the later calls from
        // dereferencing null.
        if(ObjectUtils.isEmpty(qrCodeEntityDTO)){
            finish();
            return;
        }
        // An empty id means no code exists yet, so the form is shown and the stock is requested.
        if(ObjectUtils.isEmpty(qrCodeEntityDTO.getDiscountQrId())) {
            setTopTitle("生成二维码");
            ll_setting.setVisibility(View.VISIBLE);
            rl_rq.setVisibility(View.GONE); 
            //获取数据
            mPresenter.getDiscountRepertory(discountType, merchantId, parkingId);
        }else{
            // An existing code is shown at once; the form stays unloaded until it is reopened.
            discountQrId = qrCodeEntityDTO.getDiscountQrId();
            qrCodeUrl = qrCodeEntityDTO.getQrCodeUrl();
            setQrCode(qrCodeUrl);
        }
        // This fixed title locks the quota at 1 on both paths.
        if("单次全免".equals(title)){
            txt_parking_ticket_qr_quota.setFocusable(false);
            txt_parking_ticket_qr_quota.setText("1");
        }
    }

    @Override
    protected void initEvents() {

    }

    public void onViewClicked(View view) {
        // Continues only when DoubleClick.isFastClick accepts this view id; otherwise the tap is
        // dropped.
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Each choice swaps the two selection images and shows or hides the count row,
            // mirroring getDiscountQrCodeInfo.
            case R.id.iv_parking_ticket_qr_infinite:
                issueImpose = 0;
                rl_infinite_gone.setVisibility(View.GONE);
                iv_parking_ticket_qr_diy.setImageDrawable(getDrawable(R.drawable.gg_choose1));
                iv_parking_ticket_qr_infinite.setImageDrawable(getDrawable(R.drawable.gg_choose2));
                break;
            case R.id.iv_parking_ticket_qr_diy:
                issueImpose = 1;
                iv_parking_ticket_qr_diy.setImageDrawable(getDrawable(R.drawable.gg_choose2));
                iv_parking_ticket_qr_infinite.setImageDrawable(getDrawable(R.drawable.gg_choose1));
                rl_infinite_gone.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_parking_ticket: //生成二维码
                // A count is required only for the custom choice; a quota is always required.
                if(issueImpose != 0 && ObjectUtils.isEmpty(edt_parking_ticket_qr.getText().toString())){
                    showErrorMsg("请输入发放数量");
                    return;
                }
                if(ObjectUtils.isEmpty(txt_parking_ticket_qr_quota.getText().toString())){
                    showErrorMsg("请输入单张额度");
                    return;
                }
                Map map = BaseMap.getInstance().getBaseMap();
                // Sends the id of the code held (opened with or made here), or "" when there is none.
                map.put("discountQrId", ObjectUtils.isNotEmpty(discountQrId) ? discountQrId : "");
                map.put("discountType", discountType);
                // The value is the integer 0 or a trimmed string; for example, a custom count
                // typed as " 50 " is sent as "50".
                map.put("issueImpose", issueImpose == 0 ? 0: edt_parking_ticket_qr.getText().toString().trim());
                map.put("merchantId", merchantId);
                map.put("parkingId", parkingId);
                // Sends an empty projectId when the application holds no home detail bean.
                map.put("projectId", ObjectUtils.isNotEmpty(BaseApplication.getHomeDetailBean()) ? BaseApplication.getHomeDetailBean().getProjectId(): "");
                map.put("singleQuantity", txt_parking_ticket_qr_quota.getText().toString().trim());
                map.put("validTime", validTime);
                // The response comes back through createOrUpdateDiscountQrCode, which switches to
                // the code view.
                mPresenter.createOrUpdateDiscountQrCode(map);
                break;
            case R.id.txt_parking_ticket_qr: //重新配置
                //获取数据
                ll_setting.setVisibility(View.VISIBLE);
                rl_rq.setVisibility(View.GONE); 
                setTopTitle("生成二维码");
                // Both requests write validTime and the time text, so whichever callback runs last
                // sets the shown value.
                mPresenter.getDiscountRepertory(discountType, merchantId, parkingId);
                mPresenter.getDiscountQrCodeInfo(discountQrId);
                break;
            case R.id.txt_parking_ticket_grant:
                // Saves the image at the current qrCodeUrl.
                GlideUpUrl.getInstance().saveImgToLocal(this, qrCodeUrl);
                break;
            case R.id.iv_refresh_rq://刷新二维码
                // The labels are passed crosswise with setInversion(1). The refresh is sent from
                // onCancelClick, the callback tied to setCancelText's label; the other callbacks
                // do nothing.
                new DDTextDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("刷新后原二维码将不可用，可重新下载")
                        .setInversion(1)
                        .setConfirmText("取消")
                        .setCancelText("确定")
                        .setClickListener(new DDTextDialog.DialogTextClickListener() {
                            @Override
                            public void onCancelClick() {
                                mPresenter.refreshDiscountQrCode(discountQrId);
                            }

                            @Override
                            public void onConfirmClick() {

                            }

                            @Override
                            public void onConfirmClick(int position) {
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }
    
    /**
     * Both unit labels, for the quota and for the issue count, show the same unit name.
     */
    private void setUnit(String unit) {
        txt_parking_ticket_qr_quota_unit.setText(unit);
        txt_parking_ticket_qr_unit.setText(unit);
    }

    /**
     * The screen leaves empty those contract callbacks it does not use.
     */
    @Override
    public void queryCarParkingTime(CarLTFeeDDYResponse.DataBean dataBean) {

    }

    @Override
    public void parkingDiscountType(List<ParkingTicketRechargeBean.DataDTO> data) {

    }

    @Override
    public void saveParkingDiscountTick() {

    }

    @Override
    public void merchantDataCount(ParkingTicketCountBean.DataDTO data) {

    }

    @Override
    public void getDiscountRepertory(DiscountRepertoryBean.DataDTOX data) {
        // Reads data without a null check, so the presenter must pass a non-null value.
        setUnit(data.getUnitName());
        validTime = data.getValidTime();
        txt_parking_ticket_qr_time.setText(validTime+"小时");
        // Concatenates the stock with the unit; a repertory of 20 with unit U shows "20U".
        txt_parking_ticket_qr_stock.setText(data.getRepertory() + data.getUnitName());
    }

    @Override
    public void updateDiscountTypeRule(List<RechargeMoneyItemBean> data) {

    }

    @Override
    public void createOrUpdateDiscountQrCode(DiscountRepertoryBean.DataDTOX data) {
        // Keeps the earlier id when the response has none, so later refreshes and updates still
        // target the same code.
        qrCodeUrl = data.getQrCodeUrl();
        if(ObjectUtils.isNotEmpty(data.getDiscountQrId())) discountQrId = data.getDiscountQrId();
        setQrCode(qrCodeUrl);
    }

    /**
     * Shared by the open-with-id path and the create response: loads the image with Glide, then
     * swaps the form for the code panel.
     */
    public void setQrCode(String qrCodeUrl) {
        Glide.with(this).load(qrCodeUrl).into(iv_parking_ticket_qr);
        setTopTitle("二维码");
        ll_setting.setVisibility(View.GONE);
        rl_rq.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDiscountQrCodeInfo(DiscountQrCodeInfoBean.DataDTO data) {
        // String.valueOf turns the server's value into text, for example 24 into "24", before the
        // hour suffix is added.
        validTime = String.valueOf(data.getValidTime());
        txt_parking_ticket_qr_time.setText(validTime+"小时");
        txt_parking_ticket_qr_quota.setText(data.getSingleQuantity());
        // Only the exact string "0" selects infinite; any other value, including null, selects
        // custom and is written into the count field.
        if("0".equals(data.getIssueImpose())){
            issueImpose = 0;
            rl_infinite_gone.setVisibility(View.GONE);
            iv_parking_ticket_qr_diy.setImageDrawable(getDrawable(R.drawable.gg_choose1));
            iv_parking_ticket_qr_infinite.setImageDrawable(getDrawable(R.drawable.gg_choose2));
        }else{
            issueImpose = 1;
            iv_parking_ticket_qr_diy.setImageDrawable(getDrawable(R.drawable.gg_choose2));
            iv_parking_ticket_qr_infinite.setImageDrawable(getDrawable(R.drawable.gg_choose1));
            rl_infinite_gone.setVisibility(View.VISIBLE);
            edt_parking_ticket_qr.setText(data.getIssueImpose());
        }
    }
}
