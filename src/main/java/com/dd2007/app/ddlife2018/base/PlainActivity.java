/*
 * Shows a screen whose heading is the activity's own title and whose body lists each extra of the
 * launching intent as a "key: value" line, sorted by key. The back icon finishes the activity.
 */
package com.dd2007.app.ddlife2018.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dd2007.app.ddlife2018.R;

import java.util.TreeSet;

/**
 * A screen that only shows its title (its label in the manifest) and what it was handed.
 */
public class PlainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitle());
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        // Without extras the body stays empty.
        if (extras != null) {
            // A Bundle gives its keys in no fixed order, so the TreeSet sorts them: extras "b" and
            // "a" show as a, then b.
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_plain_extras)).setText(text.toString().trim());
        findViewById(R.id.iv_plain_back).setOnClickListener(v -> finish());
    }
}
