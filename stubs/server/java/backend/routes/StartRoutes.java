/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the start path: the start-page ad query,
 * the ad click/exposure record and the token refresh made by BaseApplication.refreshToken().
 */
package backend.routes;

import backend.Handler;
import backend.Request;
import backend.Response;
import backend.Router;
import backend.Routes;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StartRoutes implements Routes {

    /** UrlStore.GGHttp.queryAppAd (POST JSON: type, projectId, userId). */
    public static final String QUERY_APP_AD = "/dindo-dsp/dspOnlineAdvertising/query-app-add";
    /** UrlStore.GGHttp.adhw (GET: adId, projectId, userId, mobile). */
    public static final String ADHW = "/dindo-dsp/dspClickExposure/adhw";
    /** UrlStore.DDY.dindo_app.refreshToken. */
    public static final String REFRESH_TOKEN = "/dindo-app-pro/app-ddlife/refresh-token";

    /** Fields of a stored ad that only the server uses; they are left out of answers. */
    private static final String[] INTERNAL_AD_FIELDS = {"position", "projectIds", "startTime", "endTime", "enabled"};

    @Override
    public void register(Router r, final State s) {
        r.add(QUERY_APP_AD, new Handler() {
            @Override
            public String handle(Request req) {
                return queryAppAd(s, req);
            }
        });
        r.add(ADHW, new Handler() {
            @Override
            public String handle(Request req) {
                return adhw(s, req);
            }
        });
        r.add(REFRESH_TOKEN, new Handler() {
            @Override
            public String handle(Request req) {
                return refreshToken(s, req);
            }
        });
    }

    /**
     * The ads of an ad position ("type", e.g. "DSH_QDY" for the start page) for a project: those
     * whose projectIds hold the project or are empty (all projects), enabled and within their
     * startTime..endTime. Answer AppAdBean: {success, msg, data: [DataDTO...]}.
     */
    static String queryAppAd(State s, Request req) {
        s.requireUser(req);
        String type = req.param("type");
        if (State.empty(type)) return Response.fail("广告位类型不能为空");
        String projectId = req.param("projectId");
        long now = s.now();
        JsonArray out = new JsonArray();
        for (JsonObject ad : s.all("ads")) {
            if (!type.equals(State.str(ad, "position"))) continue;
            if ("false".equals(State.str(ad, "enabled"))) continue;
            if (!forProject(ad, projectId)) continue;
            long start = State.parseTime(State.str(ad, "startTime"));
            long end = State.parseTime(State.str(ad, "endTime"));
            if (start >= 0 && now < start) continue;
            if (end >= 0 && now > end) continue;
            JsonObject dto = State.copy(ad);
            for (String f : INTERNAL_AD_FIELDS) dto.remove(f);
            out.add(dto);
        }
        return Response.ok(out);
    }

    private static boolean forProject(JsonObject ad, String projectId) {
        JsonElement ids = ad.get("projectIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return true;
        if (State.empty(projectId)) return false;
        for (JsonElement e : ids.getAsJsonArray()) {
            if (!e.isJsonNull() && projectId.equals(e.getAsString())) return true;
        }
        return false;
    }

    /** Records a click on an ad in the list "adClicks": {adId, projectId, userId, mobile, time}. */
    static String adhw(State s, Request req) {
        s.requireUser(req);
        String adId = req.param("adId");
        if (State.empty(adId)) return Response.fail("adId不能为空");
        if (s.find("ads", "adId", adId) == null) return Response.fail("广告不存在");
        JsonObject click = new JsonObject();
        click.addProperty("adId", adId);
        click.addProperty("projectId", req.param("projectId"));
        click.addProperty("userId", req.param("userId"));
        click.addProperty("mobile", req.param("mobile"));
        click.addProperty("time", State.formatTime(s.now()));
        s.add("adClicks", click);
        return Response.ok();
    }

    /**
     * Exchanges the request's token (see State.tokenOf; BaseApplication.refreshToken() posts the
     * form fields token=accessToken and mobileToken) for a new access token. Answer: {success,
     * msg, data: user as UserBean reads it, with the new accessToken and expiresTime and the
     * unchanged mobileToken}. Unknown, replaced or long-expired tokens fail with code 401; a
     * "mobile" or a known "mobileToken" parameter, when sent, must belong to the token's owner.
     */
    static String refreshToken(State s, Request req) {
        String token = State.tokenOf(req);
        if (State.empty(token)) return Response.fail(401, "token不能为空");
        JsonObject info = s.tokenInfo(token);
        if (info == null) return Response.fail(401, "token无效，请重新登录");
        if (info.get("revoked").getAsBoolean()) return Response.fail(401, "token已失效，请重新登录");
        JsonObject owner = s.userById(State.str(info, "userId"));
        String mobile = req.param("mobile");
        JsonObject mobileInfo = s.tokenInfo(req.param("mobileToken"));
        if (owner == null || (!State.empty(mobile) && !mobile.trim().equals(State.str(owner, "phone")))
                || (mobileInfo != null && !State.str(owner, "userId").equals(State.str(mobileInfo, "userId")))) {
            return Response.fail(401, "token与用户不符");
        }
        JsonObject user = s.refreshToken(token);
        if (user == null) return Response.fail(401, "token已过期，请重新登录");
        return Response.ok(State.publicUser(user));
    }
}
