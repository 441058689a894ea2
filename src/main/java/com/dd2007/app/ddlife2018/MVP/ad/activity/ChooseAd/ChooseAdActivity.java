package com.dd2007.app.ddlife2018.MVP.ad.activity.ChooseAd;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice.AdOfVoiceFragment;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.PlanInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the materials of an ad: shows the voice materials (AdOfVoiceFragment), which keeps the
 * choice in this class's static state and hands it back with setResult.
 */
public class ChooseAdActivity extends AppCompatActivity {
    /** The ad plan being put together, with the chosen voice materials (bean4). */
    public static PlanInfoBean bean = new PlanInfoBean();
    /** Ids of voice materials chosen before. */
    public static List<String> advertiserMaterialId04 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_ad);
        ((TextView) findViewById(R.id.tv_choose_ad_title)).setText(getTitle());
        findViewById(R.id.iv_choose_ad_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_choose_ad, new AdOfVoiceFragment()).commitNow();
        }
    }
}
