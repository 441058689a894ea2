/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the main screen: the user's houses, the
 * shop's goods groups, the home's ads, the property modules, the user's messages and their read state, the
 * property's phone, the visitor check, the meter view, the search words and the settings (message switch,
 * version check). The ad click/exposure record (GGHttp.adhw) is StartRoutes'; the home's ads join its ad store.
 */
package backend.routes;

import backend.Request;
import backend.Response;
import backend.Router;
import backend.Routes;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeRoutes implements Routes {

    /** UrlStore.DDY.dindo_app.listPropertys (POST form: mobile, mobileToken, type). */
    public static final String LIST_PROPERTYS = "/dindo-app-pro/app-ddlife/list-propertys";
    /** UrlStore.Cos.findItemsGroup (POST form: houseId). */
    public static final String FIND_ITEMS_GROUP = "/items/items/home/appQueryItemsGroupList";
    /** UrlStore.DDY.ddlifeBannerList (POST form: projectId): the home's ads by position. */
    public static final String BANNER_LIST = "/dindo-analysis-pro/ddlifeBanner/list";
    /** getWYUrl() + wx/appPageSet/findAppSet.do (POST): the property modules. */
    public static final String FIND_APP_SET = "/wx/appPageSet/findAppSet.do";
    /** UrlStore.UserCenter.queryUserMessage (GET: pageIndex, pageSize, type, messageType). */
    public static final String QUERY_USER_MESSAGE = "/auth/1_0/user/message/queryAppUserMessage";
    /** UrlStore.UserCenter.setIsRead (POST form: messageId; none = all of the user's). */
    public static final String SET_IS_READ = "/auth/1_0/user/message/setIsRead";
    /** UrlStore.wy.queryHousePhone (POST form: mobile, propertyId). */
    public static final String QUERY_HOUSE_PHONE = "/wx/zhuye/findHousePhone.do";
    /** UrlStore.Iot.checkVisiter (POST form: houseId). */
    public static final String CHECK_VISITER = "/iotplat/app/iotplat/common/checkVisiter.do";
    /** UrlStore.Smart.Meterplat.queryMeterViewData (POST form: propertyIds "propertyId==companyId" or ""). */
    public static final String METER_VIEW = "/meter/meterplat/app/meterView/queryMeterViewData.do";
    /** UrlStore.Cos.queryAppSearchTerms (POST form: type 0 default word, 1 hot words). */
    public static final String SEARCH_TERMS = "/items/items/searchTerms/queryAppSearchTerms";
    /** UrlStore.UserCenter.queryUserSetting (GET). */
    public static final String QUERY_USER_SETTING = "/auth/user/setting/queryUserSetting";
    /** UrlStore.UserCenter.updateUserSetting (POST form: plushmessage "1"|"0"). */
    public static final String UPDATE_USER_SETTING = "/auth/user/setting/updateUserSetting";
    /** UrlStore.UserCenter.checkVersion (POST form: versionCode, packageName, platform). */
    public static final String CHECK_VERSION = "/dindo-app-pro/app-version/check-version";

    /** Ad positions of the home's answer: start page, top banner, middle banner. */
    static final String START_PAGE = "DSH_QDY";
    static final String TOP_BANNER = "DSH_SYLBT";
    static final String MIDDLE_BANNER = "DSH_XQLBT";
    /** The hot words answered. */
    private static final int HOT_WORDS = 10;

    @Override
    public void register(Router r, final State s) {
        // the home's ads are ads of the one ad store, so the click/exposure record (StartRoutes) knows them
        for (JsonObject ad : s.all("homeAds")) {
            if (s.find("ads", "adId", State.str(ad, "adId")) == null) {
                s.add("ads", State.copy(ad));
            }
        }
        r.add(LIST_PROPERTYS, req -> listPropertys(s, req));
        r.add(FIND_ITEMS_GROUP, req -> findItemsGroup(s, req));
        r.add(BANNER_LIST, req -> bannerList(s, req));
        r.add(FIND_APP_SET, req -> findAppSet(s, req));
        r.add(QUERY_USER_MESSAGE, req -> queryUserMessage(s, req));
        r.add(SET_IS_READ, req -> setIsRead(s, req));
        r.add(QUERY_HOUSE_PHONE, req -> queryHousePhone(s, req));
        r.add(CHECK_VISITER, req -> checkVisiter(s, req));
        r.add(METER_VIEW, req -> meterView(s, req));
        r.add(SEARCH_TERMS, req -> searchTerms(s, req));
        r.add(QUERY_USER_SETTING, req -> queryUserSetting(s, req));
        r.add(UPDATE_USER_SETTING, req -> updateUserSetting(s, req));
        r.add(CHECK_VERSION, req -> checkVersion(s, req));
    }

    /**
     * The houses of the token's user (UserHomeBean: {success, msg, data: [DataBean]}). The phone must be the
     * user's, and a mobileToken sent must be a valid one of the same user.
     */
    static String listPropertys(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String mobile = req.param("mobile");
        if (State.empty(mobile)) return Response.fail("手机号不能为空");
        if (!mobile.trim().equals(State.str(user, "phone"))) return Response.fail("手机号与登录用户不符");
        String mobileToken = req.param("mobileToken");
        if (!State.empty(mobileToken)) {
            JsonObject owner = s.userByToken(mobileToken);
            if (owner == null || !State.str(user, "userId").equals(State.str(owner, "userId"))) {
                return Response.fail(401, "登录已失效，请重新登录");
            }
        }
        JsonArray houses = new JsonArray();
        for (JsonObject house : s.housesOf(user)) houses.add(State.copy(house));
        return Response.ok(houses);
    }

    /** The user's house of that houseId, or null. */
    private static JsonObject houseOfUser(State s, JsonObject user, String houseId) {
        for (JsonObject house : s.housesOf(user)) {
            if (houseId != null && houseId.equals(State.str(house, "houseId"))) return house;
        }
        return null;
    }

    /** True when the element's list field (e.g. projectIds) holds the value or is empty or absent (all). */
    private static boolean holds(JsonObject o, String field, String value) {
        JsonElement ids = o.get(field);
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : ids.getAsJsonArray()) {
            if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    /**
     * The goods groups of the shop of the house's project, in their order (CosMainItemsGroupResponse:
     * data [{id, groupName}]). The house must be the user's.
     */
    static String findItemsGroup(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String houseId = req.param("houseId");
        if (State.empty(houseId)) return Response.fail("房屋不能为空");
        JsonObject house = houseOfUser(s, user, houseId);
        if (house == null) return Response.fail("房屋不存在");
        List<JsonObject> groups = new ArrayList<JsonObject>();
        for (JsonObject group : s.all("homeItemGroups")) {
            if (holds(group, "projectIds", State.str(house, "projectId"))) groups.add(group);
        }
        groups.sort(Comparator.comparingLong(g -> State.num(g, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject group : groups) {
            JsonObject g = new JsonObject();
            g.addProperty("id", State.str(group, "id"));
            g.addProperty("groupName", State.str(group, "groupName"));
            out.add(g);
        }
        return Response.ok(out);
    }

    /** The project's current ads of a position, as the home's ad items read them. */
    private static JsonArray adsOf(State s, String position, String projectId) {
        JsonArray out = new JsonArray();
        long now = s.now();
        for (JsonObject ad : s.all("ads")) {
            if (!position.equals(State.str(ad, "position")) || "false".equals(State.str(ad, "enabled"))) continue;
            if (!holds(ad, "projectIds", projectId)) continue;
            long start = State.parseTime(State.str(ad, "startTime"));
            long end = State.parseTime(State.str(ad, "endTime"));
            if ((start >= 0 && now < start) || (end >= 0 && now > end)) continue;
            JsonObject item = new JsonObject();
            for (String f : new String[]{"url", "linkType", "linkAddress", "linkDataId", "adsenseUpType", "putofrecord"}) {
                item.add(f, ad.get(f));
            }
            out.add(item);
        }
        return out;
    }

    /**
     * The home's ads of the project (AdListResponse: data {adsensePositionStartPage,
     * syadsensePositionRotaryPlantingMap, xqadsensePositionRotaryPlantingMap, startPageIndex 0}).
     */
    static String bannerList(State s, Request req) {
        s.requireUser(req);
        String projectId = req.param("projectId");
        if (State.empty(projectId)) return Response.fail("项目不能为空");
        JsonObject data = new JsonObject();
        data.add("adsensePositionStartPage", adsOf(s, START_PAGE, projectId));
        data.add("syadsensePositionRotaryPlantingMap", adsOf(s, TOP_BANNER, projectId));
        data.add("xqadsensePositionRotaryPlantingMap", adsOf(s, MIDDLE_BANNER, projectId));
        data.addProperty("startPageIndex", 0);
        return Response.ok(data);
    }

    /**
     * The property modules (WyTopModelResponse: data {chooseData}) of the properties of the user's houses:
     * those whose propertyIds hold one of them or are empty; none when the user has no house.
     */
    static String findAppSet(State s, Request req) {
        JsonObject user = s.requireUser(req);
        List<JsonObject> houses = s.housesOf(user);
        JsonArray modules = new JsonArray();
        for (JsonObject module : s.all("homeAppSet")) {
            boolean shown = false;
            for (JsonObject house : houses) {
                shown |= holds(module, "propertyIds", State.str(house, "propertyId"));
            }
            if (shown) {
                JsonObject m = State.copy(module);
                m.remove("propertyIds");
                modules.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("chooseData", modules);
        return Response.ok(data);
    }

    /**
     * A page of the user's messages, newest first (UserMessagesResponse: data [{id, title, content, createTime,
     * readState}]). type and messageType, when sent, choose the messages of that kind.
     */
    static String queryUserMessage(State s, Request req) {
        JsonObject user = s.requireUser(req);
        int pageIndex = (int) Math.max(1, parseLong(req.param("pageIndex"), 1));
        int pageSize = (int) Math.max(1, parseLong(req.param("pageSize"), 10));
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject m : s.findAll("homeMessages", "userId", State.str(user, "userId"))) {
            if (!State.empty(req.param("type")) && !req.param("type").equals(State.str(m, "type"))) continue;
            if (!State.empty(req.param("messageType")) && !req.param("messageType").equals(State.str(m, "messageType"))) continue;
            mine.add(m);
        }
        mine.sort((a, b) -> Long.compare(State.parseTime(State.str(b, "createTime")), State.parseTime(State.str(a, "createTime"))));
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < mine.size() && i < pageIndex * pageSize; i++) {
            JsonObject m = mine.get(i);
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "title", "content", "createTime", "readState"}) out.add(f, m.get(f));
            page.add(out);
        }
        return Response.ok(page);
    }

    /** Marks the user's message read (readState 1); without messageId all of the user's messages. */
    static String setIsRead(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String messageId = req.param("messageId");
        List<JsonObject> mine = s.findAll("homeMessages", "userId", State.str(user, "userId"));
        int n = 0;
        for (JsonObject m : mine) {
            if (State.empty(messageId) || messageId.equals(State.str(m, "id"))) {
                m.addProperty("readState", 1);
                n++;
            }
        }
        if (!State.empty(messageId) && n == 0) return Response.fail("消息不存在");
        return Response.ok();
    }

    /**
     * The phones of a property (CallPropertyResultBean: data {pMobile, hMobile}): the property office and the
     * house steward. The phone must be the user's, and the user must have a house of that property.
     */
    static String queryHousePhone(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String mobile = req.param("mobile");
        if (State.empty(mobile) || !mobile.trim().equals(State.str(user, "phone"))) return Response.fail("手机号与登录用户不符");
        String propertyId = req.param("propertyId");
        if (State.empty(propertyId)) return Response.fail("物业不能为空");
        boolean own = false;
        for (JsonObject house : s.housesOf(user)) own |= propertyId.equals(State.str(house, "propertyId"));
        JsonObject project = s.find("projects", "propertyId", propertyId);
        if (!own || project == null) return Response.fail("未找到该物业");
        JsonObject data = new JsonObject();
        data.addProperty("pMobile", State.str(project, "propertyMobile"));
        data.addProperty("hMobile", State.str(project, "houseMobile"));
        return Response.ok(data);
    }

    /** Visitors may be invited to a house of the user that the property has approved (auditState 1). */
    static String checkVisiter(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String houseId = req.param("houseId");
        if (State.empty(houseId)) return Response.fail("房屋不能为空");
        JsonObject house = houseOfUser(s, user, houseId);
        if (house == null) return Response.fail("房屋不存在");
        if (State.num(house, "auditState", 0) != 1) return Response.fail("房屋未审核通过，暂不能邀请访客");
        return Response.ok();
    }

    /**
     * The meters of the properties sent ("propertyId==companyId", several joined by ","), with their
     * latest reading: data [{propertyId, meterName, meterType, reading, readTime}].
     */
    static String meterView(State s, Request req) {
        s.requireUser(req);
        JsonArray out = new JsonArray();
        String ids = req.param("propertyIds");
        if (!State.empty(ids)) {
            for (String pair : ids.split(",")) {
                String[] parts = pair.split("==");
                for (JsonObject meter : s.findAll("homeMeters", "propertyId", parts[0].trim())) {
                    if (parts.length < 2 || parts[1].trim().equals(State.str(meter, "companyId"))) out.add(State.copy(meter));
                }
            }
        }
        return Response.ok(out);
    }

    /**
     * The search words (SearchHotBean: data {search, hotSearch}): type 0 the default words, type 1 the most
     * searched words, most first.
     */
    static String searchTerms(State s, Request req) {
        String type = req.param("type");
        if (!"0".equals(type) && !"1".equals(type)) return Response.fail("类型错误");
        JsonArray search = new JsonArray();
        JsonArray hot = new JsonArray();
        List<JsonObject> terms = s.all("searchTerms");
        if ("0".equals(type)) {
            for (JsonObject t : terms) if ("true".equals(State.str(t, "isDefault"))) search.add(State.str(t, "word"));
        } else {
            terms.sort((a, b) -> Long.compare(State.num(b, "count", 0), State.num(a, "count", 0)));
            for (int i = 0; i < terms.size() && i < HOT_WORDS; i++) hot.add(State.str(terms.get(i), "word"));
        }
        JsonObject data = new JsonObject();
        data.add("search", search);
        data.add("hotSearch", hot);
        return Response.ok(data);
    }

    /** The user's settings record, created with the message switch on when the user has none. */
    private static JsonObject settingsOf(State s, JsonObject user) {
        JsonObject setting = s.find("userSettings", "userId", State.str(user, "userId"));
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("userId", State.str(user, "userId"));
            setting.addProperty("plushmessage", 1);
            s.add("userSettings", setting);
        }
        return setting;
    }

    /** The user's message switch: data {plushmessage 1 on | 0 off}. */
    static String queryUserSetting(State s, Request req) {
        JsonObject setting = settingsOf(s, s.requireUser(req));
        JsonObject data = new JsonObject();
        data.addProperty("plushmessage", State.num(setting, "plushmessage", 1));
        return Response.ok(data);
    }

    /** Turns the user's message switch on ("1") or off ("0"). */
    static String updateUserSetting(State s, Request req) {
        JsonObject setting = settingsOf(s, s.requireUser(req));
        String value = req.param("plushmessage");
        if (!"0".equals(value) && !"1".equals(value)) return Response.fail("参数错误");
        setting.addProperty("plushmessage", Integer.parseInt(value));
        JsonObject data = new JsonObject();
        data.addProperty("plushmessage", Integer.parseInt(value));
        return Response.ok(data);
    }

    /**
     * The newest version of the package for the platform (UpdateContentBean: data {versionCode, versionName,
     * content, downloadUrl}) when it is newer than versionCode; else data with an empty downloadUrl.
     */
    static String checkVersion(State s, Request req) {
        String packageName = req.param("packageName");
        String platform = req.param("platform");
        if (State.empty(packageName) || State.empty(platform)) return Response.fail("参数错误");
        long current = parseLong(req.param("versionCode"), -1);
        if (current < 0) return Response.fail("版本号错误");
        JsonObject latest = null;
        for (JsonObject v : s.findAll("appVersions", "packageName", packageName.trim())) {
            if (!platform.equalsIgnoreCase(State.str(v, "platform"))) continue;
            if (latest == null || State.num(v, "versionCode", 0) > State.num(latest, "versionCode", 0)) latest = v;
        }
        if (latest == null) return Response.fail("未找到该应用");
        JsonObject data = new JsonObject();
        if (State.num(latest, "versionCode", 0) > current) {
            data = State.copy(latest);
            data.remove("packageName");
            data.remove("platform");
        } else {
            data.addProperty("content", "已是最新版本");
            data.addProperty("downloadUrl", "");
        }
        return Response.ok(data);
    }

    private static long parseLong(String text, long dflt) {
        try {
            return State.empty(text) ? dflt : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
