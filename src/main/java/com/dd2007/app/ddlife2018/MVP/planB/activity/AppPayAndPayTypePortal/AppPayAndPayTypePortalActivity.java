/*
 * Creates an order by posting the caller's map to the caller's URL, then pays the returned orderNo
 * on a worker thread. Every path ends the screen. The reported flag makes sure that only the first
 * outcome, whether from a back press, a failure or the pay result, is posted as an
 * AppPayResultEvent.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.AppPayAndPayTypePortal;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.AppPayResultEvent;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;

/**
 * The pay portal: shows what is paid, creates the order at the address the caller handed over
 * (extra map_bean) and pays it; the outcome goes to the caller as an AppPayResultEvent. Leaving
 * the portal reports "取消支付".
 */
public class AppPayAndPayTypePortalActivity extends AppCompatActivity {
    /**
     * Each event carries this label as its pay type.
     */
    public static final String PAY_TYPE = "支付宝";
    private PayMapBean payMapBean;
    /**
     * Set by the first report, so later outcomes post nothing more.
     */
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_activity_pay_portal);
        // The extra map_bean must be present, because getMap is called on it straight away.
        payMapBean = (PayMapBean) getIntent().getSerializableExtra("map_bean");
        Map<String, String> map = payMapBean.getMap();
        ((TextView) findViewById(R.id.tv_car_portal_money)).setText("¥" + getIntent().getStringExtra("payMoney"));
        ((TextView) findViewById(R.id.tv_car_portal_goods)).setText(map.get("goodsDestial"));
        findViewById(R.id.iv_car_portal_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_car_portal_pay).setOnClickListener(v -> createOrder());
    }

    /** Creates the order with the caller's parameters, then pays it. */
    private void createOrder() {
        // The button stays disabled, which is safe because every branch below ends in finishWith,
        // directly or through pay.
        findViewById(R.id.btn_car_portal_pay).setEnabled(false);
        PostFormBuilder builder = BaseApplication.getInstance().getOkHttpInstance().url(payMapBean.getUrl());
        for (Map.Entry<String, String> e : payMapBean.getMap().entrySet()) {
            // A null value is sent as an empty string rather than being left out.
            builder.addParams(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                finishWith(false, "网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (Exception e) {
                    finishWith(false, "下单失败");
                    return;
                }
                // Either success or state being true accepts the order. For example,
                // {"state":true,"data":{"orderNo":"A1"}} goes on to pay "A1".
                if (!json.optBoolean("success") && !json.optBoolean("state")) {
                    finishWith(false, json.optString("msg", "下单失败"));
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                // A response without data still goes to pay, with an empty orderNo.
                pay(data == null ? "" : data.optString("orderNo"));
            }
        });
    }

    private void pay(final String orderNo) {
        // payV2 blocks, so it runs off the main thread, and its result is handled back on the UI
        // thread.
        new Thread(() -> {
            final Map<String, String> result = new PayTask(this).payV2(orderNo, true);
            runOnUiThread(() -> {
                String status = result.get("resultStatus");
                // Status 9000 counts as success and 6001 as a cancel. Any other status, or a
                // missing one, counts as a failure.
                if ("9000".equals(status)) {
                    finishWith(true, "支付成功");
                } else {
                    finishWith(false, "6001".equals(status) ? "取消支付" : "支付失败");
                }
            });
        }).start();
    }

    private void finishWith(boolean success, String state) {
        // A cancel ends quietly. Every other failure also shows its text as a toast.
        if (!success && !"取消支付".equals(state)) {
            Toast.makeText(this, state, Toast.LENGTH_SHORT).show();
        }
        report(success, state);
        finish();
    }

    private void report(boolean success, String state) {
        if (reported) {
            return;
        }
        reported = true;
        EventBus.getDefault().post(new AppPayResultEvent(success, PAY_TYPE, TimeUtils.getNowString(), state));
    }

    @Override
    public void onBackPressed() {
        // A back press reports a cancel. A pay result that arrives after this is not posted,
        // because reported is already set.
        report(false, "取消支付");
        super.onBackPressed();
    }
}
