/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: points (integral) shop, sign-in and tasks, share, voice ads.
 * Seed keys: pointsRules, pointsAccounts, pointsTaskEvents, pointsGoods, adMaterials. Kept at run time:
 * pointsSignIns, pointsDetails, shareRecords.
 */
package backend.routes;

import backend.Handler;
import backend.Request;
import backend.Response;
import backend.Router;
import backend.Routes;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PointsRoutes implements Routes {

    /** UrlStore.Market.getUserIntehral: the user's point total. */
    public static final String OVERVIEW = "/market/market/integral/app/getUserIntehral";
    /** UrlStore.Market.getUserSignInData: the sign-in row around today. */
    public static final String SIGN_IN_DATA = "/market/market/integral/app/getUserSignInDataV2";
    /** UrlStore.Market.getUserIntehralTask: the points tasks and their states. */
    public static final String TASKS = "/market/market/integral/app/getUserIntehralTask";
    /** UrlStore.Market.appAueryItemsPreferential: goods pages (pageNum, pageSize). */
    public static final String GOODS = "/market/market/integralStore/appAueryItemsPreferential";
    /** UrlStore.Market.addMarketIntegralDetail: claims the points of a rule (ruleType; 5 = today's sign-in). */
    public static final String RECEIVE = "/market/market/integral/addMarketIntegralDetail";
    /** UrlStore.GGHttp.wlBigList: the advertiser's checked materials of an ad type (advertType). */
    public static final String WL_BIG_LIST = "/dindo-dsp/dsp-app/dsp-materials-advertiser/query-checkMaterial";
    /** UrlStore.Smart.DoorNew.addShareRecord(): a key share record of a house (houseId, unitId, more params). */
    public static final String ADD_SHARE_RECORD = "/smart/app/smartHardWare/openGuard/addShareRecord.dd";

    /** The daily sign-in rule. */
    static final int RULE_SIGN_IN = 5;
    /** The "authenticate a house" rule: done once the user has an audited house. */
    static final int RULE_HOUSE = 6;
    /** The "complete your profile" rule: done once the user has a nick name and a head image. */
    static final int RULE_PROFILE = 2;
    /** The "collect your face" rule: done once the server holds a face photo of the user's own person. */
    static final int RULE_FACE = 4;
    /** Material check state "passed". */
    static final String CHECK_PASSED = "1";

    @Override
    public void register(Router r, final State s) {
        r.add(OVERVIEW, new Handler() {
            @Override
            public String handle(Request req) {
                return overview(s, req);
            }
        });
        r.add(SIGN_IN_DATA, new Handler() {
            @Override
            public String handle(Request req) {
                return signInData(s, req);
            }
        });
        r.add(TASKS, new Handler() {
            @Override
            public String handle(Request req) {
                return tasks(s, req);
            }
        });
        r.add(GOODS, new Handler() {
            @Override
            public String handle(Request req) {
                return goods(s, req);
            }
        });
        r.add(RECEIVE, new Handler() {
            @Override
            public String handle(Request req) {
                return receive(s, req);
            }
        });
        r.add(WL_BIG_LIST, new Handler() {
            @Override
            public String handle(Request req) {
                return wlBigList(s, req);
            }
        });
        r.add(ADD_SHARE_RECORD, new Handler() {
            @Override
            public String handle(Request req) {
                return addShareRecord(s, req);
            }
        });
    }

    // ---------------------------------------------------------------- points

    /** The user's total: {success, state, msg, data: {integralSurvey}}. */
    static String overview(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject data = new JsonObject();
        data.addProperty("integralSurvey", total(s, user));
        // Read by two beans: IntegralOverviewBean (success) here and on the home page's module grid.
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("state", true);
        o.addProperty("msg", "操作成功");
        o.add("data", data);
        return Response.GSON.toJson(o);
    }

    static long total(State s, JsonObject user) {
        return State.num(account(s, user), "integralSurvey", 0);
    }

    private static JsonObject account(State s, JsonObject user) {
        String userId = State.str(user, "userId");
        JsonObject a = s.find("pointsAccounts", "userId", userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("integralSurvey", 0);
            s.add("pointsAccounts", a);
        }
        return a;
    }

    /**
     * The days from two days ago to two days ahead: {date "MM-dd", state 1 signed / 0 not signed /
     * -1 to come, integral}; integralData is today's points, or -1 when today is signed.
     */
    static String signInData(State s, Request req) {
        JsonObject user = s.requireUser(req);
        long points = rulePoints(s, RULE_SIGN_IN);
        long now = s.now();
        JsonArray days = new JsonArray();
        for (int d = -2; d <= 2; d++) {
            long t = now + d * 24L * 60 * 60 * 1000;
            JsonObject day = new JsonObject();
            day.addProperty("date", format("MM-dd", t));
            day.addProperty("state", d > 0 ? -1 : signedOn(s, user, format("yyyy-MM-dd", t)) ? 1 : 0);
            day.addProperty("integral", points);
            days.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("integralData", signedOn(s, user, today(s)) ? -1 : points);
        data.add("dataList", days);
        return Response.okState(data);
    }

    /** Every rule with the user's state: -1 not started, 0 under way, 1 done (to claim), 2 claimed. */
    static String tasks(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonArray out = new JsonArray();
        for (JsonObject rule : s.all("pointsRules")) {
            int ruleType = (int) State.num(rule, "ruleType", 0);
            JsonObject task = new JsonObject();
            task.addProperty("ruleType", ruleType);
            task.addProperty("ruleName", State.str(rule, "ruleName"));
            task.addProperty("integral", State.num(rule, "integral", 0));
            task.addProperty("taskState", taskState(s, user, ruleType));
            out.add(task);
        }
        return Response.okState(out);
    }

    static int taskState(State s, JsonObject user, int ruleType) {
        if (ruleType == RULE_SIGN_IN) {
            return signedOn(s, user, today(s)) ? 2 : -1;
        }
        if (claimed(s, user, ruleType)) {
            return 2;
        }
        if (ruleType == RULE_HOUSE) {
            for (JsonObject house : s.housesOf(user)) {
                if (State.num(house, "auditState", 0) == 1) return 1;
            }
            return s.housesOf(user).isEmpty() ? -1 : 0;
        }
        if (ruleType == RULE_PROFILE) {
            boolean name = !State.empty(State.str(user, "nickName"));
            boolean head = !State.empty(State.str(user, "headImgUrl"));
            return name && head ? 1 : name || head ? 0 : -1;
        }
        if (ruleType == RULE_FACE) {
            for (JsonObject house : s.housesOf(user)) {
                if (s.find("householdFaces", "personId", State.str(house, "personId")) != null) return 1;
            }
            return -1;
        }
        // Tasks done in other parts of the service (invitations, services, payments), as seeded.
        long done = 0;
        long target = 1;
        for (JsonObject e : s.findAll("pointsTaskEvents", "userId", State.str(user, "userId"))) {
            if (State.num(e, "ruleType", 0) == ruleType) {
                done = Math.max(done, State.num(e, "count", 1));
                target = Math.max(1, State.num(e, "target", 1));
            }
        }
        return done >= target ? 1 : done > 0 ? 0 : -1;
    }

    private static boolean claimed(State s, JsonObject user, int ruleType) {
        for (JsonObject d : s.findAll("pointsDetails", "userId", State.str(user, "userId"))) {
            if (State.num(d, "ruleType", 0) == ruleType) return true;
        }
        return false;
    }

    private static boolean signedOn(State s, JsonObject user, String date) {
        for (JsonObject d : s.findAll("pointsSignIns", "userId", State.str(user, "userId"))) {
            if (date.equals(State.str(d, "date"))) return true;
        }
        return false;
    }

    private static long rulePoints(State s, int ruleType) {
        JsonObject rule = s.find("pointsRules", "ruleType", String.valueOf(ruleType));
        return rule == null ? 0 : State.num(rule, "integral", 0);
    }

    /**
     * Claims a rule's points: the sign-in once a day, any other task once when it is done.
     * Answer (ExchangeResultBean): {state, msg, data: {integral, integralSurvey}}.
     */
    static String receive(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String type = req.param("ruleType");
        if (State.empty(type)) return Response.failState("ruleType不能为空");
        int ruleType;
        try {
            ruleType = Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            return Response.failState("ruleType无效");
        }
        JsonObject rule = s.find("pointsRules", "ruleType", String.valueOf(ruleType));
        if (rule == null) return Response.failState("积分规则不存在");
        synchronized (s) {
            String today = today(s);
            if (ruleType == RULE_SIGN_IN) {
                if (signedOn(s, user, today)) return Response.failState("今日已签到，请明天再来");
                JsonObject signIn = new JsonObject();
                signIn.addProperty("userId", State.str(user, "userId"));
                signIn.addProperty("date", today);
                s.add("pointsSignIns", signIn);
            } else {
                int state = taskState(s, user, ruleType);
                if (state == 2) return Response.failState("该任务积分已领取");
                if (state != 1) return Response.failState("任务未完成");
            }
            long points = State.num(rule, "integral", 0);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", s.newId("jf"));
            detail.addProperty("userId", State.str(user, "userId"));
            detail.addProperty("ruleType", ruleType);
            detail.addProperty("ruleName", State.str(rule, "ruleName"));
            detail.addProperty("integral", points);
            detail.addProperty("time", State.formatTime(s.now()));
            s.add("pointsDetails", detail);
            JsonObject account = account(s, user);
            account.addProperty("integralSurvey", State.num(account, "integralSurvey", 0) + points);
            JsonObject data = new JsonObject();
            data.addProperty("integral", points);
            data.addProperty("integralSurvey", State.num(account, "integralSurvey", 0));
            return Response.envelope("state", true, null, "积分领取成功", data);
        }
    }

    /**
     * A page of the goods on shelf (pointsGoods with stock): {state, msg, pageNum, pageCount, data}.
     */
    static String goods(State s, Request req) {
        s.requireUser(req);
        int pageNum;
        int pageSize;
        try {
            pageNum = Integer.parseInt(req.param("pageNum", "1").trim());
            pageSize = Integer.parseInt(req.param("pageSize", "10").trim());
        } catch (NumberFormatException e) {
            return Response.failState("分页参数无效");
        }
        if (pageNum < 1 || pageSize < 1) return Response.failState("分页参数无效");
        JsonArray onShelf = new JsonArray();
        for (JsonObject g : s.all("pointsGoods")) {
            if (State.num(g, "stock", 0) > 0 && !"false".equals(State.str(g, "enabled"))) onShelf.add(g);
        }
        int pageCount = Math.max(1, (onShelf.size() + pageSize - 1) / pageSize);
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(onShelf.size(), pageNum * pageSize); i++) {
            JsonObject g = State.copy(onShelf.get(i).getAsJsonObject());
            g.remove("enabled");
            page.add(g);
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("msg", "操作成功");
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageCount", pageCount);
        o.add("data", page);
        return Response.GSON.toJson(o);
    }

    private static String today(State s) {
        return format("yyyy-MM-dd", s.now());
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    // ---------------------------------------------------------------- voice ads

    /**
     * The user's materials of an ad type that passed the check, grouped by material type:
     * {success, msg, data: [{materialType, materialTypeName, materialDetail: [{id, materialName, filePath}]}]}.
     */
    static String wlBigList(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String advertType = req.param("advertType");
        if (State.empty(advertType)) return Response.fail("advertType不能为空");
        Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
        for (JsonObject m : s.findAll("adMaterials", "userId", State.str(user, "userId"))) {
            if (!advertType.equals(State.str(m, "advertType")) || !CHECK_PASSED.equals(State.str(m, "checkState"))) continue;
            String type = State.str(m, "materialType");
            JsonObject group = groups.get(type);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("materialType", type);
                group.addProperty("materialTypeName", State.str(m, "materialTypeName"));
                group.add("materialDetail", new JsonArray());
                groups.put(type, group);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("id", State.str(m, "id"));
            detail.addProperty("materialName", State.str(m, "materialName"));
            detail.addProperty("filePath", State.str(m, "filePath"));
            group.getAsJsonArray("materialDetail").add(detail);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return Response.ok(out);
    }

    // ---------------------------------------------------------------- share

    /**
     * Stores a key share record for one of the user's houses; the unit must be the house's unit.
     * Every other parameter (but the token) is kept in the record. Answer (DataStringBean):
     * {state, msg, data: recordId}.
     */
    static String addShareRecord(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String houseId = req.param("houseId");
        if (State.empty(houseId)) return Response.failState("房屋不能为空");
        JsonObject house = null;
        List<JsonObject> houses = s.housesOf(user);
        for (JsonObject h : houses) {
            if (houseId.equals(State.str(h, "houseId"))) house = h;
        }
        if (house == null) return Response.failState("您不是该房屋的住户");
        if (!String.valueOf(State.str(house, "unintId")).equals(req.param("unitId"))) return Response.failState("单元与房屋不符");
        JsonObject record = new JsonObject();
        String recordId = s.newId("sr");
        record.addProperty("recordId", recordId);
        record.addProperty("userId", State.str(user, "userId"));
        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            if (!"token".equals(e.getKey())) params.addProperty(e.getKey(), e.getValue());
        }
        record.add("params", params);
        record.addProperty("createTime", State.formatTime(s.now()));
        s.add("shareRecords", record);
        return Response.okState(recordId);
    }
}
