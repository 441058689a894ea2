/*
 * Exercises the log-in, SMS-code and forgotten-password flows end to end under Robolectric. Each
 * test starts a fresh backend on a free port, points the app at it through the backend.url system
 * property, and clears any signed-in user. Helpers type into fields, tap with the double-tap guard
 * cleared, solve the slide captcha by reading its private hole position, and poll the main looper
 * until asynchronous replies land. Assertions combine screen text, toasts, started intents and the
 * backend's own records, such as its SMS log and user table, so a passing test shows that the app
 * and the server agree.
 */
package com.dd2007.app.ddlife2018.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.ddlife2018.MVP.base.forget.ForgetPwdActivity;
import com.dd2007.app.ddlife2018.MVP.base.forget.UpdatePasswordActivity;
import com.dd2007.app.ddlife2018.MVP.base.loginNew.LoginNewActivity;
import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.update_password.SetPasswordActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.get_authcode.GetAuthcodeContract;
import com.dd2007.app.ddlife2018.base.BasePresenter;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.dd2007.app.ddlife2018.view.view.RxSwipeCaptcha;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

/** Log-in, SMS codes and the forgotten password, run against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginAreaTest {
    /**
     * The seeded account's phone. Password log-in with it is expected to yield user id u10001.
     */
    private static final String SEED_PHONE = "13800000000";
    private Backend backend;

    @Before
    public void setUp() {
        // Port 0 lets the backend choose a free port, so its URL must be read back and published
        // before any activity builds a request.
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        // Starting with no user keeps a user left over from an earlier test from skipping the
        // login screen.
        BaseApplication.setUser(null);
    }

    @After
    public void tearDown() {
        // The property is cleared along with stopping the server, so no later test inherits this
        // test's backend URL.
        System.clearProperty("backend.url");
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times, draining the main looper and then sleeping 20 ms, for about five
        // seconds in all. The sleep gives the HTTP client's background threads time to deliver.
        // The final assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A tap; the clock first moves on past the app's double-tap guard (DoubleClick). */
    private static void click(Activity a, int id) {
        // Moving the paused looper clock 600 ms ahead makes consecutive taps look far apart to the
        // guard, so a second tap in a row is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
        idle();
    }

    /** The text of the latest toast, also of those shown by utilcode's ToastUtils (a view holding the text). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with a custom view carries no plain text, so the text is read from that
        // view's android.R.id.message child instead. The result is null when neither source has
        // text.
        if ((text == null || text.isEmpty()) && t != null && t.getView() != null) {
            TextView message = t.getView().findViewById(android.R.id.message);
            text = message == null ? null : message.getText().toString();
        }
        return text;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the slide captcha and drags the piece onto its hole, as a user does. */
    private static void solveCaptcha(Activity a, int captchaId, int barId) throws Exception {
        // The captcha container appears only after a tap with a valid phone.
        waitFor(() -> a.findViewById(R.id.cv_swipe_home).getVisibility() == View.VISIBLE);
        RxSwipeCaptcha captcha = a.findViewById(captchaId);
        SeekBar bar = a.findViewById(barId);
        // captchaX is private, so reflection reads where the hole was drawn. It stays 0 until the
        // captcha image has been laid out, hence the second wait.
        Field hole = RxSwipeCaptcha.class.getDeclaredField("captchaX");
        hole.setAccessible(true);
        waitFor(() -> {
            try {
                return hole.getInt(captcha) > 0;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Calling the listener's start callback, then setting the progress to the hole's x, then
        // calling stop mimics a drag released exactly over the hole. The stop callback is the
        // point at which the drag is released.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(hole.getInt(captcha));
        drag.onStopTrackingTouch(bar);
        idle();
    }

    /** The login screen with the agreement ticked and a phone typed in. */
    private static LoginNewActivity loginScreen(String phone) {
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_is_choose)).setChecked(true);
        type(a, R.id.edt_phoneNum, phone);
        return a;
    }

    /** Asks for an SMS log-in code and returns it as the phone receives it. */
    private String requestLoginCode(LoginNewActivity a, String phone) throws Exception {
        click(a, R.id.tv_get_authcode);
        solveCaptcha(a, R.id.rx_swipe_captcha, R.id.sb_drag);
        // The code is read from the backend's record of the last SMS for that phone, which exists
        // only once the send request has gone through.
        waitFor(() -> backend.state().lastSmsCode(phone) != null);
        return backend.state().lastSmsCode(phone);
    }

    private static Intent waitForNext(Activity a) throws InterruptedException {
        // Peeks first, because getNextStartedActivity removes the intent from the queue. The
        // intent is taken only once one exists.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void smsCodeIsSentAfterTheCaptchaAndTheButtonCountsDown() throws Exception {
        // A ten-digit number is refused with a toast, and no captcha appears.
        LoginNewActivity a = loginScreen("1391234567");
        click(a, R.id.tv_get_authcode);
        assertEquals("请输入正确的手机号", toast());
        assertEquals(View.GONE, a.findViewById(R.id.cv_swipe_home).getVisibility());

        type(a, R.id.edt_phoneNum, "13912345678");
        String code = requestLoginCode(a, "13912345678");
        assertEquals(6, code.length());
        // After sending, the button disables itself and counts down from 60. Advancing the paused
        // clock one second shows 59, and sixty more seconds restore the plain label and re-enable
        // the button.
        waitFor(() -> text(a, R.id.tv_get_authcode).equals("重新获取 60s"));
        assertFalse(a.findViewById(R.id.tv_get_authcode).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取 59s", text(a, R.id.tv_get_authcode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(a, R.id.tv_get_authcode));
        assertTrue(a.findViewById(R.id.tv_get_authcode).isEnabled());
    }

    @Test
    public void smsLoginStoresTheUserAndOpensMainAWrongCodeStays() throws Exception {
        String phone = "13912345678";
        LoginNewActivity a = loginScreen(phone);
        String code = requestLoginCode(a, phone);

        // Types a code that cannot equal the real one: if the sent code is 000000, 111111 is typed
        // instead.
        type(a, R.id.edt_authcode, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.btn_login);
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertNull(shadowOf(a).peekNextStartedActivity());

        type(a, R.id.edt_authcode, code);
        click(a, R.id.btn_login);
        Intent main = waitForNext(a);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // a new phone becomes a user on its first code log-in
        String userId = State.str(backend.state().userByPhone(phone), "userId");
        // The locally stored user, the server's owner of the app's token and the saved account
        // must all agree. The account is saved as the phone followed by a hyphen.
        assertEquals(userId, ORMUtils.getUserInfo().getUserId());
        assertEquals(userId, State.str(backend.state().userByToken(BaseApplication.getUser_2().getAccessToken()), "userId"));
        assertEquals(phone + "-", DDSP.getUserAccount());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenLogsIn() throws Exception {
        LoginNewActivity a = loginScreen(SEED_PHONE);
        // Switching modes relabels the toggle to offer code log-in and swaps which input block is
        // visible.
        click(a, R.id.tv_login_switchover);
        assertEquals("验证码登录", text(a, R.id.tv_login_switchover));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_password_login).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_verify_login).getVisibility());

        type(a, R.id.edt_password, "Wrong123");
        click(a, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        // A refused password leaves no user set in the app.
        assertNull(BaseApplication.getUser_2());

        type(a, R.id.edt_password, "Test123456");
        click(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), waitForNext(a).getComponent().getClassName());
        assertEquals("u10001", BaseApplication.getUser_2().getUserId());
        assertEquals(SEED_PHONE + "-", DDSP.getUserAccount());
        // the password is kept nowhere on the device; the next log-in screen fills in the phone only
        assertFalse(a.getSharedPreferences("ddsp", 0).getAll().toString().contains("Test123456"));
        // A fresh login screen reads the saved account back, which is why the phone appears there
        // and the password field does not.
        LoginNewActivity next = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        assertEquals(SEED_PHONE, text(next, R.id.edt_phoneNum));
        assertEquals("", text(next, R.id.edt_password));
    }

    @Test
    public void agreementIsNeededAndWeChatWithoutTheAppIsReported() {
        // The agreement box is left unticked, so the first tap on the third-party sign-in icon is
        // stopped by the agreement check.
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(a, R.id.edt_phoneNum, SEED_PHONE);
        click(a, R.id.iv_wx_auth);
        assertEquals("请同意底部用户协议", toast());

        ((CheckBox) a.findViewById(R.id.cb_is_choose)).setChecked(true);
        click(a, R.id.iv_wx_auth);
        // With the box ticked, the app reports that the client app is missing and starts no
        // activity.
        assertEquals("请检查微信是否正常：Wechat 客户端未安装", toast());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void forgottenPasswordCodeIsCheckedThenTheNewPasswordLogsIn() throws Exception {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // The forgot link starts the forgotten-password screen with page type 10004. That intent
        // is reused to build the next screen, as the system would.
        click(login, R.id.forget_pwd_login);
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(10004, forget.getIntExtra("page_type", 0));

        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, forget).setup().get();
        type(a, R.id.edt_phone_num, SEED_PHONE);
        ((CheckBox) a.findViewById(R.id.cb_is_choose)).setChecked(true);
        click(a, R.id.tv_get_authcode);
        solveCaptcha(a, R.id.swipeCaptchaView, R.id.dragBar);
        waitFor(() -> backend.state().lastSmsCode(SEED_PHONE) != null);
        // This screen's countdown label differs in format from the login screen's, with the
        // seconds in parentheses followed by s.
        waitFor(() -> text(a, R.id.tv_get_authcode).equals("重新获取(60)s"));
        String code = backend.state().lastSmsCode(SEED_PHONE);

        type(a, R.id.edt_authcode, code);
        click(a, R.id.btn_next);
        Intent update = waitForNext(a);
        assertEquals(UpdatePasswordActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(10004, update.getIntExtra("page_type", 0));
        // The phone and the code travel to the password screen inside a serializable request bean.
        SetPswRequest bean = (SetPswRequest) update.getSerializableExtra("setPswBean");
        assertEquals(SEED_PHONE, bean.getPhone());
        assertEquals(code, bean.getDmessage());
        // The forgotten-password screen closes itself once it forwards.
        assertTrue(a.isFinishing());

        UpdatePasswordActivity u = Robolectric.buildActivity(UpdatePasswordActivity.class, update).setup().get();
        // Empty and mismatched passwords are each refused with a toast. Only a matching pair
        // finishes the screen and shows the success toast.
        click(u, R.id.btn_confirm);
        assertEquals("请输入密码", toast());
        type(u, R.id.edt_password, "New654321");
        type(u, R.id.edt_password_again, "New654322");
        click(u, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(u, R.id.edt_password_again, "New654321");
        click(u, R.id.btn_confirm);
        waitFor(u::isFinishing);
        assertEquals("密码设置成功", toast());

        // The old password must now fail and the new one succeed, which shows that the server
        // stored the change.
        LoginNewActivity l = loginScreen(SEED_PHONE);
        click(l, R.id.tv_login_switchover);
        type(l, R.id.edt_password, "Test123456");
        click(l, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        type(l, R.id.edt_password, "New654321");
        click(l, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), waitForNext(l).getComponent().getClassName());
    }

    /** Opens GetAuthcodeActivity for a page type, types the phone (unless null), solves the captcha; returns the SMS sent. */
    private JsonObject getAuthcode(GetAuthcodeActivity a, String phone) throws Exception {
        // The outbox size is taken before the tap, so the SMS sent by this call can be found by
        // that index afterwards.
        int sent = backend.state().list("smsOutbox").size();
        if (phone != null) {
            type(a, R.id.edt_phone_num, phone);
        }
        click(a, R.id.tv_get_authcode);
        solveCaptcha(a, R.id.swipeCaptchaView, R.id.dragBar);
        // Stops waiting either when a new SMS is logged or when the button shows its initial label
        // and is enabled again, which is how a refused request ends. In the second case the method
        // returns null.
        waitFor(() -> backend.state().list("smsOutbox").size() > sent || "获取验证码".equals(text(a, R.id.tv_get_authcode)) && a.findViewById(R.id.tv_get_authcode).isEnabled());
        return backend.state().list("smsOutbox").size() > sent ? backend.state().list("smsOutbox").get(sent).getAsJsonObject() : null;
    }

    private static GetAuthcodeActivity getAuthcodeScreen(int pageType) {
        // The phone_number extra is what fills the field on the rows below that type nothing.
        Intent in = new Intent(BaseApplication.getContext(), GetAuthcodeActivity.class)
                .putExtra("page_type", pageType).putExtra("phone_number", SEED_PHONE);
        return Robolectric.buildActivity(GetAuthcodeActivity.class, in).setup().get();
    }

    @Test
    public void getAuthcodeSendsEachPageTypesCodeAndOpensSetPassword() throws Exception {
        // The seeded account is saved locally first so that a stored user is present while the
        // page types are run.
        ORMUtils.saveUserInfo(GsonUtils.getInstance().fromJson(State.publicUser(backend.state().userByPhone(SEED_PHONE)), UserBean.class));
        // page type, phone typed by the user (null: the screen fills it in), the phone the code goes to
        String[][] cases = {{"10001", "13700000001", "13700000001"}, {"10002", SEED_PHONE, SEED_PHONE},
                {"10003", null, SEED_PHONE}, {"10004", null, SEED_PHONE}, {"10005", null, SEED_PHONE}};
        // Each row runs on a fresh screen. The page type is the assertion message, so a failure
        // names its row. Only page type 10001 is expected to send a register-type SMS; every other
        // row expects a lost-type one.
        for (String[] c : cases) {
            int pageType = Integer.parseInt(c[0]);
            GetAuthcodeActivity a = getAuthcodeScreen(pageType);
            if (c[1] == null) {
                assertEquals(c[0], c[2], text(a, R.id.edt_phone_num));
            }
            JsonObject sms = getAuthcode(a, c[1]);
            assertEquals(c[0], c[2], State.str(sms, "phone"));
            assertEquals(c[0], pageType == 10001 ? "register" : "lost", State.str(sms, "type"));
            // On this screen the countdown label has no trailing s.
            waitFor(() -> text(a, R.id.tv_get_authcode).equals("重新获取(60)"));

            type(a, R.id.edt_authcode, State.str(sms, "code"));
            click(a, R.id.btn_next);
            Intent next = waitForNext(a);
            assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pageType, next.getIntExtra("page_type", 0));
            SetPswRequest bean = (SetPswRequest) next.getSerializableExtra("setPswBean");
            assertEquals(c[2], bean.getPhone());
            assertEquals(State.str(sms, "code"), bean.getDmessage());
        }
    }

    @Test
    public void getAuthcodeRefusesARegisteredPhoneForRegisteringAndAWrongCode() throws Exception {
        GetAuthcodeActivity register = getAuthcodeScreen(10001);
        // The seeded phone gets no SMS on page type 10001. getAuthcode returns null because the
        // button came back enabled, and the toast says why.
        assertNull(getAuthcode(register, SEED_PHONE));
        assertEquals("该手机号已注册", toast());
        assertTrue(register.findViewById(R.id.tv_get_authcode).isEnabled());

        GetAuthcodeActivity lost = getAuthcodeScreen(10002);
        String code = State.str(getAuthcode(lost, SEED_PHONE), "code");
        // Same trick as the log-in test: the typed code never matches the real one, so the server
        // refuses it and the screen stays put.
        type(lost, R.id.edt_authcode, code.equals("000000") ? "111111" : "000000");
        click(lost, R.id.btn_next);
        waitFor(() -> "验证码不正确".equals(toast()));
        assertNull(shadowOf(lost).peekNextStartedActivity());
    }

    /** Mirrors how the app's presenters meet an expired session (WelcomePresenter): clear the user, log in again. */
    static class ExpiringPresenter extends BasePresenter<GetAuthcodeContract.View> implements BasePresenter.DDStringCallBack {
        /**
         * Success replies are ignored; only the error path matters for this test.
         */
        @Override
        public void onResponse(String response, int id) {
        }

        @Override
        public void onError(String message, int id, int code) {
            // Clears the stored user before asking the view to show the login screen with the
            // server's message.
            ORMUtils.clearUserInfo();
            getView().startLogin(message);
        }
    }

    @Test
    public void expiredSessionAnswerLeadsToTheLoginScreen() throws Exception {
        // A saved account lets the login screen opened afterwards fill in the phone.
        DDSP.saveUserAccount(SEED_PHONE + "-");
        GetAuthcodeActivity a = getAuthcodeScreen(10004);
        ExpiringPresenter presenter = new ExpiringPresenter();
        presenter.attachView(a);
        // An unknown token sent to the refresh route gets an invalid-token error. The test expects
        // MyStringCallBack to pass it to onError, which opens the login screen.
        OkHttpUtils.post().url(UrlStore.DDY.dindo_app.refreshToken).addParams("token", "tk-no-longer-known").build()
                .execute(presenter.new MyStringCallBack());
        Intent login = waitForNext(a);
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("token无效，请重新登录", toast());
        LoginNewActivity l = Robolectric.buildActivity(LoginNewActivity.class, login).setup().get();
        assertEquals(SEED_PHONE, text(l, R.id.edt_phoneNum));
    }
}
