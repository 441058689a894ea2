package com.dd2007.app.ddlife2018.car;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

/**
 * Runs the backend replacement, logs the seed user in (token issued by the server) with house h5001
 * chosen, launches screens and waits for the server's answers to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class CarTestBase {
    protected Backend backend;
    protected State state;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is re-enabled by a runnable that an earlier test's looper may have dropped
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the app's double-click guard remembers the last tap's time, and every test starts the clock anew
        java.lang.reflect.Field lastKey = com.dd2007.app.ddlife2018.tools.DoubleClick.class.getDeclaredField("lastKey");
        lastKey.setAccessible(true);
        lastKey.setInt(null, -12345);
        // on a device utilcode starts itself through its manifest provider; here it is told the test's application
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        state = backend.state();
        JsonObject user = state.userByPhone("13800000000");
        state.issueToken(user);
        Gson gson = new Gson();
        BaseApplication.setUser(gson.fromJson(State.publicUser(user), UserBean.class));
        BaseApplication.setHomeDetail(gson.fromJson(state.find("houses", "houseId", "h5001"), UserHomeBean.DataBean.class));
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : launched) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        PayTask.setTestResultStatus(null);
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetail(null);
        System.clearProperty("backend.url");
        backend.stop();
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        launched.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        launched.add(controller);
        idle();
        return controller;
    }

    /** Lets more time pass than the app's double-click guard (DoubleClick) blocks a second tap. */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The latest alert dialog, or null when none was shown. */
    /** The newest dialog the screen asked with, past any progress dialog. */
    protected static android.app.AlertDialog latestDialog() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof android.app.AlertDialog && !(shown.get(i) instanceof android.app.ProgressDialog)) {
                return (android.app.AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the main looper run until the condition holds (the server's answer has shown). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    protected static TextView waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> findText(activity.getWindow().getDecorView(), text) != null);
        return findText(activity.getWindow().getDecorView(), text);
    }

    protected static void click(Activity activity, String text) {
        TextView view = waitForText(activity, text);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Taps the list row that shows the text. */
    protected static void clickItem(Activity activity, String text) {
        pause();
        ((View) waitForText(activity, text).getParent()).performClick();
        idle();
    }

    /** Types a plate on the app's plate keyboard and closes it. */
    protected static void typePlate(Activity activity, String plate) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View keyboard = content.getChildAt(content.getChildCount() - 1);
        for (String key : plate.split("")) {
            findText(keyboard, key).performClick();
        }
        findText(keyboard, "完成").performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, also of a toast that shows its own view. */
    protected static String lastToast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    protected static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
    }
}
