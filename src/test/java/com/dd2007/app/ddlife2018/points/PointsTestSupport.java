/*
 * Helpers shared by the points tests: they start and stop the local backend, log the seed user in
 * on both the server and the app side, and let a test drive the main looper and wait for results.
 * startBackend and stopBackend go in pairs around each test, because the server url sits in a
 * system property and the logged-in user and house are held process-wide. waitFor and click run
 * queued main-thread work, and toastShown and lastToast read a toast whether it was set as text or
 * as its own view.
 */
package com.dd2007.app.ddlife2018.points;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

/** Server start, log-in of the seed user and waiting for answers, shared by the area's tests. */
public final class PointsTestSupport {
    private PointsTestSupport() {
    }

    public static Backend startBackend() {
        Backend backend = Backend.start(0);
        // The server's url goes into the backend.url system property, which stopBackend clears.
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    public static void stopBackend(Backend backend) {
        System.clearProperty("backend.url");
        backend.stop();
        // Clearing the user and the selected house keeps one test's log-in from carrying into the
        // next.
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetail(null);
    }

    /** Logs the seed user in on the server and keeps the user and its first house, as a log-in does. */
    public static JsonObject logIn(Backend backend) {
        State state = backend.state();
        JsonObject user = state.userByPhone("13800000000");
        // A token is issued on the server and the returned user keeps it, for tests that call the
        // server themselves.
        state.issueToken(user);
        // The app side gets the public form of the user, saved to the database and set on the
        // application, and the user's first house is saved as the selected one.
        UserBean bean = GsonUtils.getInstance().fromJson(State.publicUser(user), UserBean.class);
        ORMUtils.saveUserInfo(bean);
        BaseApplication.setUser(bean);
        ORMUtils.saveSelectedHomeInfo(GsonUtils.getInstance().fromJson(state.housesOf(user).get(0), UserHomeBean.DataBean.class));
        return user;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, running main-thread work
        // each time; if the condition still fails, the final assert ends the test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, whether plain or with its own view. */
    public static String lastToast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown, or when the latest one has neither text nor view.
        return toast == null || toast.getView() == null ? null : textIn(toast.getView());
    }

    private static String textIn(View view) {
        // Searches depth first and returns the first non-empty text. An empty TextView inside a
        // group is skipped, but an empty TextView passed in directly returns an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Whether some toast shown so far had this text. */
    public static boolean toastShown(String text) {
        // Checks every toast shown on the application so far, not only the latest, and needs an
        // exact match on the whole text.
        for (Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            String shown = shadowOf(toast).getTextOfLatestToast() != null ? shadowOf(toast).getTextOfLatestToast()
                    : toast.getView() == null ? null : textIn(toast.getView());
            if (text.equals(shown)) {
                return true;
            }
        }
        return false;
    }
}
