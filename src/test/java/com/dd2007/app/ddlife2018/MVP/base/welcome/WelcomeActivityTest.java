/*
 * Robolectric tests of WelcomeActivity's start flow against a fresh backend: the first-start
 * agreement, refusing it, renewing a stored user's token, the start-page ad countdown and tap, and
 * an expired session. setUp clears the user and home held statically in BaseApplication. Helpers
 * prepare the device before an activity is built: one stores the server's seed user with its first
 * house, the other stores the server's ads list with a last-shown index as the app's home adsense
 * data. waitFor polls both the main looper and real time, because network answers arrive from
 * other threads.
 */
package com.dd2007.app.ddlife2018.MVP.base.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.MVP.base.loginNew.LoginNewActivity;
import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        // User and home are static in BaseApplication, so they are cleared to keep tests apart.
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetail(null);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("backend.url");
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s of real time; the condition is then asserted once
        // more, so a timeout fails the test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void click(WelcomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted work, such as starting an activity, finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed user in on the server and keeps the user and a house on the device, as a log-in does. */
    private UserBean storeSeedUserWithHouse() {
        State state = backend.state();
        JsonObject user = state.userByPhone("13800000000");
        // The token is issued on the server first, so the stored user carries a token the server
        // knows; the app's Gson then turns the public user JSON into its UserBean.
        state.issueToken(user);
        UserBean bean = GsonUtils.getInstance().fromJson(State.publicUser(user), UserBean.class);
        ORMUtils.saveUserInfo(bean);
        ORMUtils.saveSelectedHomeInfo(GsonUtils.getInstance().fromJson(state.housesOf(user).get(0), UserHomeBean.DataBean.class));
        return bean;
    }

    private void storeStartPageAds(int lastShown) {
        JsonObject data = new JsonObject();
        // The JSON takes the shape the app reads back: data holds the ads list and startPageIndex,
        // the index of the ad shown last.
        data.add("adsensePositionStartPage", backend.state().list("ads"));
        data.addProperty("startPageIndex", lastShown);
        JsonObject response = new JsonObject();
        response.add("data", data);
        DDSP.saveHomeAdsenseData(response.toString());
    }

    @Test
    public void firstStartAgreementAgreeGoesOnAndLaterStartSkipsIt() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_xieyibg).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.txt_protocol)).getText().toString().contains("《隐私政策》"));

        click(activity, R.id.txt_consent);
        // Agreeing hides the layer and clears the first-start flag, which is why the later start
        // at the end of this test skips the agreement.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_xieyibg).getVisibility());
        assertFalse(DDSP.getIsFirstGo());
        // no start-page ad stored: the ad SDK finds none and the main screen follows within 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // DDSP keeps the flag across activities, so a second WelcomeActivity starts without the
        // agreement.
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.rl_xieyibg).getVisibility());
    }

    @Test
    public void refusingBothStepsLeavesTheApp() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(activity, R.id.txt_finish);
        // The first refusal switches to a second prompt instead of leaving.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_privacy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_privacy2).getVisibility());
        SecurityManager previous = System.getSecurityManager();
        // This SecurityManager allows everything except System.exit, which it turns into an
        // exception, so the test can see the exit request without the JVM ending; allowing every
        // permission also lets the previous manager be set back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(activity, R.id.txt_finish2);
            fail("the app stays");
        } catch (SecurityException expected) {
            // the app closed its screens and asked to end the process
        } finally {
            // The previous manager is put back in finally, even when the click does not throw and
            // fail() is reached.
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
        // Refusing leaves the first-start flag set, so the agreement shows again on the next
        // start.
        assertTrue(DDSP.getIsFirstGo());
    }

    @Test
    public void storedUserIsPutBackAndItsTokenRenewed() throws Exception {
        // Marks the agreement as already accepted so that the start skips it.
        DDSP.setIsFirstGo(false);
        UserBean stored = storeSeedUserWithHouse();
        String oldToken = stored.getAccessToken();
        // 3600_000 ms puts the expiry one hour ahead, well under the 23 h named below, so this
        // start has to renew the token.
        stored.setExpiresTime(State.formatTime(System.currentTimeMillis() + 3600_000));
        ORMUtils.saveUserInfo(stored);

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The stored user is put into BaseApplication during setup, before any network answer
        // arrives.
        assertEquals("u10001", BaseApplication.getUser_2().getUserId());
        // less than 23 h left: the start renews the token on the server, then goes on to the splash
        waitFor(() -> !oldToken.equals(ORMUtils.getUserInfo().getAccessToken())
                && activity.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE);
        // The new token must be one the server recognizes, not merely different from the old one.
        assertNotNull(backend.state().userByToken(ORMUtils.getUserInfo().getAccessToken()));
    }

    @Test
    public void renewalSlowerThanTheFallbackOpensMainOnce() throws Exception {
        DDSP.setIsFirstGo(false);
        UserBean stored = storeSeedUserWithHouse();
        String oldToken = stored.getAccessToken();
        stored.setExpiresTime(State.formatTime(System.currentTimeMillis() + 3600_000));
        ORMUtils.saveUserInfo(stored);
        WelcomeActivity activity;
        // the server answers the renewal only once this block ends, after the 5 s fallback
        synchronized (backend.state()) {
            ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
            activity = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The activity is destroyed while the answer is still held back, so the late answer
            // reaches a destroyed screen.
            controller.pause().stop().destroy();
        }
        waitFor(() -> !oldToken.equals(ORMUtils.getUserInfo().getAccessToken()));
        Thread.sleep(200); // the renewal's end is handed to the main thread just after the token is saved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // No second start may follow: the late renewal must not open MainActivity again.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedAdsRotateCountDownAndOpenMain() {
        DDSP.setIsFirstGo(false);
        // With 0 as the last shown index, this start stores the next index, 1, as asserted below.
        storeStartPageAds(0);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView skip = activity.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_adHome).getVisibility());
        // The countdown starts at 3; each second of app time lowers it by one, and after the third
        // second MainActivity opens.
        assertEquals("3s跳过", skip.getText().toString());
        assertEquals(1, storedIndex());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1s跳过", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Without a tap on the ad, neither the app id nor the link extra is passed to
        // MainActivity.
        assertNull(main.getStringExtra("appOriginalId"));
        assertNull(main.getStringExtra("linkAddress"));
    }

    /** The address of the picture the app last asked Glide to show in the view. */
    private static String shownImage(View view) throws Exception {
        // Glide keeps its request in the view under this tag; the request's private model field is
        // read by reflection and cast to the address string.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(request);
    }

    @Test
    public void tapOnAdReportsAndOpensTheAdShownAtEachStart() throws Exception {
        DDSP.setIsFirstGo(false);
        storeSeedUserWithHouse();
        // With -1 as the last shown index, the first of the four starts begins at index 0 and each
        // later start moves on, so every tap is checked against whichever ad is shown at that
        // start.
        storeStartPageAds(-1);
        for (int start = 0; start < 4; start++) {
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            waitFor(() -> activity.dataDTO != null);
            // The shown ad is found on the server by the image address Glide was given.
            JsonObject shown = backend.state().find("ads", "materialUrl", shownImage(activity.findViewById(R.id.iv_adHome)));
            // The click count before the tap; the record the tap adds is read at this index.
            int clicks = backend.state().list("adClicks").size();
            click(activity, R.id.iv_adHome);
            waitFor(() -> backend.state().list("adClicks").size() > clicks);
            JsonObject recorded = backend.state().list("adClicks").get(clicks).getAsJsonObject();
            assertEquals(State.str(shown, "adId"), State.str(recorded, "adId"));
            assertEquals("u10001", State.str(recorded, "userId"));
            click(activity, R.id.tv_skip);
            Intent main = shadowOf(activity).getNextStartedActivity();
            String app = State.str(shown, "appOriginalId");
            // An ad with an appOriginalId passes that id under the same extra name; an ad without
            // one passes its materialHyperlink as linkAddress.
            assertEquals(app.isEmpty() ? State.str(shown, "materialHyperlink") : app, main.getStringExtra(app.isEmpty() ? "linkAddress" : "appOriginalId"));
        }
    }

    @Test
    public void expiredSessionOnStartClearsTheUserAndOpensLogin() throws Exception {
        DDSP.setIsFirstGo(false);
        // The token is revoked on the server after the user is stored, so the device starts with a
        // session the server rejects.
        backend.state().revokeToken(storeSeedUserWithHouse().getAccessToken());
        storeStartPageAds(0);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The rejection removes the stored user; LoginNewActivity then opens and the welcome
        // screen finishes.
        waitFor(() -> ORMUtils.getUserInfo() == null);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The start-page index the app stored. */
    private static int storedIndex() {
        // Parses the stored adsense JSON back through AdListResponse to read the index the app
        // saved.
        return GsonUtils.getInstance().fromJson(DDSP.getHomeAdsenseData(), AdListResponse.class).getData().getStartPageIndex();
    }
}
