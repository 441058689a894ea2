/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: log-in, SMS codes, forgotten/changed password.
 *
 * The SMS flow: get-code-number hands out a random string and a code for the slide captcha
 * (stored in "captchas"); send-sms-code needs a fresh unused pair, a valid sign header and a phone,
 * then issues an SMS code (State.issueSmsCode, printed by the SMS gateway stand-in); the log-in
 * and the code check take that code back.
 */
package backend.routes;

import backend.Handler;
import backend.Request;
import backend.Response;
import backend.Router;
import backend.Routes;
import backend.State;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

public class LoginRoutes implements Routes {

    /** UrlStore.DDY.dindo_app.getCode / dindo_user.userGetCode (POST, no params). */
    public static final String APP_GET_CODE = "/dindo-app-pro/app-ddlife/get-code-number";
    public static final String USER_GET_CODE = "/dindo-user-pro/user-app/get-code-number";
    /** UrlStore.DDY.dindo_app.loginSendSms (POST form: mobile, appType, type, requestStartTime, code, randomStr; header sign). */
    public static final String APP_SEND_SMS = "/dindo-app-pro/app-ddlife/send-sms-code";
    /** UrlStore.DDY.dindo_user.userSendSmsCode (as above, userType "0" = register instead of type). */
    public static final String USER_SEND_SMS = "/dindo-user-pro/user-app/send-sms-code";
    /** UrlStore.DDY.dindo_user.vaildMobileSmsCode (GET mobile, code). */
    public static final String CHECK_SMS = "/dindo-user-pro/anon/vaildMobileSmsCode";
    /** UrlStore.DDY.dindo_user.setPassword (POST form: mobile, code = the forgotten-password SMS code, password). */
    public static final String SET_PASSWORD = "/dindo-user-pro/anon/update-password-forget";
    /** UrlStore.DDY.dindo_app.moveAppLogin (POST form: mobile, psw, type 0/1/2, openid, wxName, imei, appType). */
    public static final String LOGIN = "/dindo-app-pro/app-ddlife/login";
    /** UrlStore.DDY.dindo_app.wxLoginCheck (POST form: openid, wxName). */
    public static final String WX_LOGIN_CHECK = "/dindo-app-pro/app-ddlife/wx-login-check";

    /** The key the app signs SMS requests with (GetAuthcodeModel, LoginNewModel). */
    public static final String SIGN_KEY = "YOUR_SIGN_SALT";
    /** How long a captcha pair may be used. */
    public static final long CAPTCHA_TTL_MS = 5 * 60 * 1000L;
    /** SMS code types: log-in, forgotten password (log-in service); register, lost password (user service). */
    public static final String SMS_LOGIN = "1";
    public static final String SMS_FORGET = "4";
    public static final String SMS_REGISTER = "register";
    public static final String SMS_LOST = "lost";

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router r, final State s) {
        Handler captcha = new Handler() {
            @Override
            public String handle(Request req) {
                return issueCaptcha(s);
            }
        };
        r.add(APP_GET_CODE, captcha);
        r.add(USER_GET_CODE, captcha);
        r.add(APP_SEND_SMS, new Handler() {
            @Override
            public String handle(Request req) {
                return appSendSms(s, req);
            }
        });
        r.add(USER_SEND_SMS, new Handler() {
            @Override
            public String handle(Request req) {
                return userSendSms(s, req);
            }
        });
        r.add(CHECK_SMS, new Handler() {
            @Override
            public String handle(Request req) {
                return checkSms(s, req);
            }
        });
        r.add(SET_PASSWORD, new Handler() {
            @Override
            public String handle(Request req) {
                return setPassword(s, req);
            }
        });
        r.add(LOGIN, new Handler() {
            @Override
            public String handle(Request req) {
                return login(s, req);
            }
        });
        r.add(WX_LOGIN_CHECK, new Handler() {
            @Override
            public String handle(Request req) {
                return wxLoginCheck(s, req);
            }
        });
    }

    /** A new captcha pair, stored in "captchas"; answer data {randomStr, code}. */
    static String issueCaptcha(State s) {
        StringBuilder random = new StringBuilder();
        for (int i = 0; i < 16; i++) random.append(Integer.toHexString(RANDOM.nextInt(16)));
        JsonObject c = new JsonObject();
        c.addProperty("randomStr", random.toString());
        c.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        c.addProperty("issuedAt", s.now());
        c.addProperty("used", false);
        s.add("captchas", c);
        JsonObject data = new JsonObject();
        data.addProperty("randomStr", State.str(c, "randomStr"));
        data.addProperty("code", State.str(c, "code"));
        return Response.ok(data);
    }

    /** The log-in service's SMS: type 1 log-in (any phone), type 4 forgotten password (a known phone). */
    static String appSendSms(State s, Request req) {
        String error = checkSmsRequest(s, req);
        if (error != null) return Response.fail(error);
        String mobile = req.param("mobile").trim();
        String type = req.param("type");
        if (SMS_FORGET.equals(type)) {
            if (s.userByPhone(mobile) == null) return Response.fail("该手机号未注册");
        } else if (!SMS_LOGIN.equals(type)) {
            return Response.fail("短信类型不正确");
        }
        useCaptcha(s, req);
        s.issueSmsCode(mobile, type);
        return Response.okMsg("验证码已发送", null);
    }

    /** The user service's SMS: userType "0" registers a new phone, otherwise a known phone's lost password. */
    static String userSendSms(State s, Request req) {
        String error = checkSmsRequest(s, req);
        if (error != null) return Response.fail(error);
        String mobile = req.param("mobile").trim();
        boolean register = "0".equals(req.param("userType"));
        boolean known = s.userByPhone(mobile) != null;
        if (register && known) return Response.fail("该手机号已注册");
        if (!register && !known) return Response.fail("该手机号未注册");
        useCaptcha(s, req);
        s.issueSmsCode(mobile, register ? SMS_REGISTER : SMS_LOST);
        return Response.okMsg("验证码已发送", null);
    }

    /** What is wrong with an SMS request (sign, phone, time, captcha pair), or null. */
    static String checkSmsRequest(State s, Request req) {
        String sign = req.header("sign");
        if (State.empty(sign) || !sign.equalsIgnoreCase(sign(req.formParams(), SIGN_KEY))) return "签名错误";
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) return "请输入正确的手机号";
        if (!req.has("requestStartTime") || !req.param("requestStartTime").matches("\\d+")) return "请求时间不能为空";
        if (captcha(s, req) == null) return "图形验证已失效，请重新获取";
        return null;
    }

    /** The unused, fresh captcha pair the request names, or null. */
    private static JsonObject captcha(State s, Request req) {
        String randomStr = req.param("randomStr");
        String code = req.param("code");
        if (State.empty(randomStr) || State.empty(code)) return null;
        JsonObject c = s.find("captchas", "randomStr", randomStr);
        if (c == null || !code.equals(State.str(c, "code")) || c.get("used").getAsBoolean()) return null;
        if (s.now() - State.num(c, "issuedAt", 0) > CAPTCHA_TTL_MS) return null;
        return c;
    }

    private static void useCaptcha(State s, Request req) {
        captcha(s, req).addProperty("used", true);
    }

    /** As the app's SignUtils: MD5 of the non-empty parameters sorted by name as k=v&...&key=KEY, upper hex. */
    static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the code is the fresh SMS code of the phone (any type); it stays usable for the next step. */
    static String checkSms(State s, Request req) {
        if (!req.has("mobile") || !req.has("code")) return Response.fail("手机号和验证码不能为空");
        if (!s.verifySmsCode(req.param("mobile"), null, req.param("code"))) return Response.fail("验证码错误或已过期");
        return Response.ok(true);
    }

    /** Stores a known phone's new password when the code is its fresh forgotten-password SMS code (used up). */
    static String setPassword(State s, Request req) {
        if (!req.has("mobile") || !req.has("code") || !req.has("password")) return Response.fail("手机号、验证码和密码不能为空");
        JsonObject user = s.userByPhone(req.param("mobile"));
        if (user == null) return Response.fail("该手机号未注册");
        if (!s.checkSmsCode(req.param("mobile"), SMS_FORGET, req.param("code"))) return Response.fail("验证码错误或已过期");
        user.addProperty("password", req.param("password"));
        return Response.okMsg("密码设置成功", null);
    }

    /**
     * Log-in by password (type 0), SMS code (type 1: a new phone becomes a user) or WeChat (type 2:
     * the openid bound to the phone). Answer data: the user with new tokens, as UserBean reads it.
     */
    static String login(State s, Request req) {
        String mobile = req.param("mobile");
        if (State.empty(mobile)) return Response.fail("请输入账号");
        mobile = mobile.trim();
        JsonObject user = s.userByPhone(mobile);
        String type = req.param("type", "0");
        if ("0".equals(type)) {
            if (!req.has("psw")) return Response.fail("请输入密码");
            if (user == null || !req.param("psw").equals(State.str(user, "password"))) return Response.fail("账号或密码错误");
        } else if ("1".equals(type)) {
            if (!s.checkSmsCode(mobile, SMS_LOGIN, req.param("psw"))) return Response.fail("验证码错误或已过期");
            if (user == null) user = s.newUser(mobile);
        } else if ("2".equals(type)) {
            String openid = req.param("openid");
            if (user == null || State.empty(openid) || !openid.equals(State.str(user, "wxOpenid"))) return Response.fail("微信未绑定该手机号");
        } else {
            return Response.fail("登录方式不正确");
        }
        s.issueToken(user);
        return Response.okMsg("登录成功", State.publicUser(user));
    }

    /** Data {state: 1} when no user has the openid bound, else {state: 0, mobile}. */
    static String wxLoginCheck(State s, Request req) {
        String openid = req.param("openid");
        if (State.empty(openid)) return Response.fail("openid不能为空");
        JsonObject user = s.find("users", "wxOpenid", openid);
        JsonObject data = new JsonObject();
        data.addProperty("state", user == null ? 1 : 0);
        if (user != null) data.addProperty("mobile", State.str(user, "phone"));
        return Response.ok(data);
    }
}
