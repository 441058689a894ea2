/*
 * Shows one device message from JSON text passed in the intent. When the message carries an id, it
 * also passes that id and the client type dianshenghuo_app to the presenter's
 * addPlayAndConsumptionByApp. Nothing is loaded from the network to fill the page.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.iotMessageInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail of a device message: its title, time and text from the message's detailPageData (JSON
 * object text), handed in the extra {@code detailPageData}.
 */
public class IotMessageInfoActivity extends BaseActivity<IotMessageInfoContract.View, IotMessageInfoPresenter> implements IotMessageInfoContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_iot_message_info);
    }

    @Override
    protected IotMessageInfoPresenter createPresenter() {
        return new IotMessageInfoPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("消息详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Starts as an empty object, so a missing or malformed extra still lets optString return
        // empty text and leaves the three fields blank.
        JSONObject detail = new JSONObject();
        String data = getIntent().getStringExtra("detailPageData");
        if (!TextUtils.isEmpty(data)) {
            try {
                detail = new JSONObject(data);
            } catch (JSONException e) {
                // Bad JSON is only logged; detail stays the empty object.
                e.printStackTrace();
            }
        }
        ((TextView) findViewById(R.id.tv_iot_title)).setText(detail.optString("title"));
        ((TextView) findViewById(R.id.tv_iot_time)).setText(detail.optString("time"));
        ((TextView) findViewById(R.id.tv_iot_content)).setText(detail.optString("content"));
        String id = detail.optString("id");
        // The presenter call is made only for a non-empty id. With no id, or after bad JSON, the
        // page shows only what it has.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.addPlayAndConsumptionByApp("dianshenghuo_app", id);
        }
    }

    @Override
    protected void initEvents() {
    }
}
