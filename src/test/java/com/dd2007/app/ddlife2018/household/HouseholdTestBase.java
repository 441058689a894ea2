package com.dd2007.app.ddlife2018.household;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.tools.AppConfig;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The server replacement per test, a logged-in user, and waiting for the server's answers. */
abstract class HouseholdTestBase {
    Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetail(null);
        AppConfig.modeSwitch = 0;
        DoubleClick.isFastClick(0);
    }

    @After
    public void stopBackend() {
        idle(); // lets ButterKnife's click debouncer re-enable clicks for the next test
        System.clearProperty("backend.url");
        backend.stop();
        AppConfig.modeSwitch = 0;
    }

    /** Logs the user of phone in on the server (a new user when unknown) and keeps it in the app; returns its token. */
    String login(String phone) {
        State state = backend.state();
        JsonObject user = state.userByPhone(phone);
        if (user == null) {
            user = state.newUser(phone);
        }
        String token = state.issueToken(user);
        BaseApplication.setUser(GsonUtils.getInstance().fromJson(State.publicUser(user), UserBean.class));
        return token;
    }

    /** The seed user, logged in, with house h5001 chosen. */
    String loginSeedUserWithHouse() {
        String token = login("13800000000");
        JsonObject house = backend.state().find("houses", "id", "h5001");
        BaseApplication.setHomeDetail(GsonUtils.getInstance().fromJson(house, UserHomeBean.DataBean.class));
        return token;
    }

    /** A form POST to the server, as the app would send it; returns the answer's text. */
    String post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(backend.url() + path.substring(1)).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A PNG photo on the device, as the gallery would hand it. */
    static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC9966);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The text of the latest toast: a plain one, or one with its own view (utilcode's ToastUtils). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
