/*
 * Restarts the app: it shows a placeholder layout, and after a delay opens the main screen in a
 * fresh task, closes every activity and kills its own process.
 */
package com.dd2007.app.ddlife2018.MVP.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.R;

/**
 * 重启应用：延迟后重新打开主页，关闭所有页面并结束当前进程
 */
public class SwitchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);
        // The 1000 ms delay is in milliseconds.
        ViewUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // NEW_TASK with CLEAR_TASK starts the main screen in an emptied task.
                Intent intent = new Intent(SwitchActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ActivityUtils.finishAllActivities();
                // The process is killed last, after the new activity has been started and the old
                // ones finished.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000);
    }
}
