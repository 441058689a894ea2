package com.dd2007.app.ddlife2018.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.LocalDataStore;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

/**
 * The server replacement in the same JVM, a logged-in seed user where a test wants one, and the screens a
 * test starts (destroyed afterwards, so their subscriptions end).
 */
public abstract class HomeTestBase {
    protected Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        // a click on the same key as one in the test before is no double click
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetail(null);
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncer re-enable clicks before the looper is reset
        idle();
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the test
            }
        }
        System.clearProperty("backend.url");
        backend.stop();
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Ends a screen the test is done with, as leaving it would. */
    protected void close(Activity activity) {
        for (ActivityController<?> c : new ArrayList<>(controllers)) {
            if (c.get() == activity) {
                c.pause().stop().destroy();
                controllers.remove(c);
            }
        }
    }

    /** Logs a user in as the log-in does: a token from the server, the user kept on the device. */
    protected UserBean logIn(String phone) {
        State state = backend.state();
        JsonObject user = state.userByPhone(phone);
        state.issueToken(user);
        UserBean bean = GsonUtils.getInstance().fromJson(State.publicUser(user), UserBean.class);
        ORMUtils.saveUserInfo(bean);
        BaseApplication.setUser(bean);
        return bean;
    }

    /** Keeps the user's houses and one of them as the chosen one on the device, as an earlier start did. */
    protected UserHomeBean.DataBean chooseHouse(String houseId) {
        List<UserHomeBean.DataBean> houses = new ArrayList<>();
        for (JsonObject h : backend.state().findAll("houses", "userId", BaseApplication.getUser_2().getUserId())) {
            houses.add(GsonUtils.getInstance().fromJson(h, UserHomeBean.DataBean.class));
        }
        LocalDataStore.saveUserHomes(houses);
        UserHomeBean.DataBean house = GsonUtils.getInstance().fromJson(backend.state().find("houses", "houseId", houseId), UserHomeBean.DataBean.class);
        ORMUtils.saveSelectedHomeInfo(house);
        return house;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 300 && !met; i++) {
            idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The first view under root showing exactly that text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
