package com.dd2007.app.ddlife2018.MVP.planB.activity.WebOrder;

import android.os.Bundle;

import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;

/**
 * A web page: loads the address handed in {@code play_url}.
 */
public class WebActivity extends WebWYActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("wy_url", getIntent().getStringExtra("play_url"));
        super.onCreate(savedInstanceState);
    }
}
