package com.dd2007.app.ddlife2018.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.dd2007.app.ddlife2018.okhttp3.UrlStore;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: the logged-in user, the current house, the location and the HTTP client.
 * The system property {@code backend.url} sends every request to that server instead of the
 * hosts in UrlStore.
 */
public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    private static BaseApplication instance;
    private static UserBean user;
    private static String uid;
    private static UserHomeBean.DataBean homeDetail;
    private final AtomicBoolean refreshing = new AtomicBoolean();
    private String latitude;
    private String longitude;
    private String city;
    private String cityId;
    private String locationDescribe;
    private String addrStr;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(chain -> {
            String backend = System.getProperty("backend.url");
            if (backend == null || backend.isEmpty()) {
                return chain.proceed(chain.request());
            }
            HttpUrl target = HttpUrl.get(backend);
            HttpUrl url = chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
        OkHttpUtils.initClient(builder.build());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static UserBean getUser_2() {
        return user;
    }

    public static void setUser(UserBean userBean) {
        user = userBean;
    }

    public static void setUid(String userUid) {
        uid = userUid;
    }

    /** The current house: the one chosen in this run, else the one stored. */
    public static UserHomeBean.DataBean getHomeDetailBean() {
        return homeDetail != null ? homeDetail : ORMUtils.getSelectedHomeInfo();
    }

    public static UserHomeBean.DataBean getHomeDetail() {
        return getHomeDetailBean();
    }

    public static void setHomeDetail(UserHomeBean.DataBean home) {
        homeDetail = home;
    }

    /** Base of the property service's pages and requests. */
    public static String getWYUrl() {
        return UrlStore.COS_BASE_PATH;
    }

    public static String getH5BaseUrl() {
        return UrlStore.M_DDYSQ;
    }

    public static String getBaseUrl() {
        return getH5BaseUrl();
    }

    /**
     * Renews the user's token; runs the request on the calling thread.
     *
     * @return 0 renewed, 1 a renewal is already running, 2 the answer was not understood,
     * 3 no user is logged in, 4 the token has expired, 5 another failure
     */
    public int refreshToken() {
        UserBean current = user;
        if (current == null) {
            return 3;
        }
        if (!refreshing.compareAndSet(false, true)) {
            return 1;
        }
        try {
            Request request = new Request.Builder().url(UrlStore.DDY.dindo_app.refreshToken)
                    .post(new FormBody.Builder().add("token", String.valueOf(current.getAccessToken()))
                            .add("mobileToken", String.valueOf(current.getMobileToken())).build()).build();
            try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                if (!json.optBoolean("success")) {
                    return 4;
                }
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    return 2;
                }
                current.setAccessToken(data.optString("accessToken"));
                current.setExpiresTime(data.optString("expiresTime"));
                ORMUtils.saveUserInfo(current);
                return 0;
            }
        } catch (org.json.JSONException e) {
            return 2;
        } catch (Exception e) {
            return 5;
        } finally {
            refreshing.set(false);
        }
    }

    /** No push service is built into this app; the start path calls this once the privacy terms are agreed. */
    public void initPushSDK() {
        Log.i(TAG, "push: no push service in this build");
    }

    public void setLatAndLng(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** [0] latitude, [1] longitude. */
    public String[] getLocation() {
        return new String[]{latitude, longitude};
    }

    /** A form POST that carries the user's token. */
    public PostFormBuilder getOkHttpInstance() {
        return OkHttpUtils.post().addHeader("token", user == null || user.getAccessToken() == null ? "" : user.getAccessToken());
    }
}
