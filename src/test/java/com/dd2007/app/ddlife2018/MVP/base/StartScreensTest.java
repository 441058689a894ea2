/*
 * Robolectric checks of start-up screens, each built straight from its class: SwitchActivity's
 * restart into MainActivity, the permission list's link to the system app settings, and three
 * TextActivity variants that show the privacy agreement. assertAgreement lets the variants share
 * one check while each passes the id of its own text view.
 */
package com.dd2007.app.ddlife2018.MVP.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void switchRestartsIntoMain() {
        Robolectric.buildActivity(SwitchActivity.class).setup();
        // The start is read from the application, not the activity, after one second of app time
        // has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking with both flags checks that both are set and ignores any other flags on the
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void permissionListOpensSystemSettings() {
        PermissionAuthorizationActivity activity = Robolectric.buildActivity(PermissionAuthorizationActivity.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_quanxian)).getText().toString().contains("相机权限"));
        activity.findViewById(R.id.tv_system).performClick();
        // Idling runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent names this package through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void textScreensShowTheAgreement() {
        assertAgreement(com.dd2007.app.ddlife2018.MVP.activity.TextActivity.class, R.id.tvText);
        assertAgreement(com.dd2007.app.ddlife2018.MVP.planA.activity.TextActivity.class, R.id.tvText);
        // The planB variant uses tv_text rather than tvText, which is why the id is a parameter.
        assertAgreement(com.dd2007.app.ddlife2018.MVP.planB.activity.TextActivity.class, R.id.tv_text);
    }

    private static void assertAgreement(Class<? extends Activity> screen, int textId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertTrue(((TextView) activity.findViewById(textId)).getText().toString().startsWith("隐私政策"));
        assertEquals("隐私权限与用户协议", ((TextView) activity.findViewById(R.id.tv_base_title)).getText().toString());
    }
}
