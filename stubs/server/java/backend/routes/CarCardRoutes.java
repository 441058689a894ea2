/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: stored-value car cards, month car cards, the charging account and the
 * one-card recharge.
 * Seed keys: carParkings, carCardTypes, carCardDiscounts, carCardApplications, storeCards,
 * storeCardRules, chargeAccounts, clubCardPackages, oneCards. Stored by requests: payOrders,
 * carUploads, chargeRefunds (and changes to the seeded lists).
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class CarCardRoutes implements Routes {

    static final String PARK = "/dindo-parking-pro/";
    public static final String STORE_LIST = PARK + "parking-store-car-app/query-store-car-list-app";
    public static final String STORE_DELETE = PARK + "parking-store-car-app/delete-store-by-id";
    public static final String STORE_CANCEL = PARK + "parking-store-car-app/cancel_audit-store-car";
    public static final String STORE_INFO = PARK + "parking-store-car-app/get-store-car-info";
    public static final String STORE_RULES = PARK + "parking-store-car-app/query-store-rule-info";
    public static final String STORE_MONEY = PARK + "parking-store-car-app/get-store-money-info";
    public static final String STORE_UPDATE = PARK + "parking-store-car-app/update-store-car";
    public static final String STORE_APPLY = PARK + "parking-store-car-app/apply-store-car";
    public static final String STORE_PAY = PARK + "parking-store-car-app/pay-store-car";
    public static final String PARKING_NAMES = PARK + "parking-record-app/list-parking-names";
    public static final String CARD_TYPES = PARK + "parking-card-app/list-app-card-type";
    public static final String CARD_DISCOUNTS = PARK + "parking-month-card/queryCardDiscountList";
    public static final String CARD_COST = PARK + "parking-card-app/get-monthly-card-cost-new";
    public static final String CARD_END_TIME = PARK + "parking-card-app/get-card-car-endTime-app";
    public static final String UPLOAD = PARK + "parking-common/batch-upload";
    public static final String CARD_APPLY = PARK + "parking-card-app/apply-card-car-app";
    public static final String CARD_DETAIL = PARK + "parking-card-app/get-car-card";
    public static final String CARD_PAY = PARK + "parking-card-app/pay-card-order-app";
    public static final String CHARGE_USER_INFO = "/dindo-charge/v2/charge-app/card-user-info";
    public static final String CHARGING_LIST = "/dindo-charge/charge-app/charging-list";
    public static final String CHARGE_REFUND = "/dindo-charge/v2/charge-app/refund-money-new";
    public static final String CLUB_PACKAGES = "/app/smartUser/clubCard/queryClubCardPackages.do";
    public static final String CLUB_DEAL = "/app/smartUser/clubCard/newCreateServiceDealRecord.do";
    public static final String CLUB_CARD_INFO = "/sg/newcloud/charge/queryCardInfo.dd";
    public static final String ONE_CARD_BALANCES = "/userplat/userplat/app/queryCardNoAndBalance.do";
    public static final String ONE_CARD_INFO = "/userplat/userplat/app/queryCardInfoByNo.do";

    static final String[] STORE_STATUS = {"", "正常使用", "审核中", "审核未通过", "审核超时", "已取消"};
    /** A mainland plate: province, letter, then 5 (or 6 for new-energy) letters and digits. */
    static final Pattern PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$");

    interface Fn {
        String run(State s, Request req);
    }

    private static void add(Router r, final State s, String path, final Fn fn) {
        r.add(path, new Handler() {
            @Override
            public String handle(Request req) {
                return fn.run(s, req);
            }
        });
    }

    @Override
    public void register(Router r, State s) {
        add(r, s, STORE_LIST, CarCardRoutes::storeList);
        add(r, s, STORE_DELETE, CarCardRoutes::storeDelete);
        add(r, s, STORE_CANCEL, CarCardRoutes::storeCancel);
        add(r, s, STORE_INFO, CarCardRoutes::storeInfo);
        add(r, s, STORE_RULES, CarCardRoutes::storeRules);
        add(r, s, STORE_MONEY, CarCardRoutes::storeMoney);
        add(r, s, STORE_UPDATE, CarCardRoutes::storeUpdate);
        add(r, s, STORE_APPLY, CarCardRoutes::storeApply);
        add(r, s, STORE_PAY, CarCardRoutes::storePay);
        add(r, s, PARKING_NAMES, CarCardRoutes::parkingNames);
        add(r, s, CARD_TYPES, CarCardRoutes::cardTypes);
        add(r, s, CARD_DISCOUNTS, CarCardRoutes::cardDiscounts);
        add(r, s, CARD_COST, CarCardRoutes::cardCost);
        add(r, s, CARD_END_TIME, CarCardRoutes::cardEndTime);
        add(r, s, UPLOAD, CarCardRoutes::upload);
        add(r, s, CARD_APPLY, CarCardRoutes::cardApply);
        add(r, s, CARD_DETAIL, CarCardRoutes::cardDetail);
        add(r, s, CARD_PAY, CarCardRoutes::cardPay);
        add(r, s, CHARGE_USER_INFO, CarCardRoutes::chargeUserInfo);
        add(r, s, CHARGING_LIST, CarCardRoutes::chargingList);
        add(r, s, CHARGE_REFUND, CarCardRoutes::chargeRefund);
        add(r, s, CLUB_PACKAGES, CarCardRoutes::clubPackages);
        add(r, s, CLUB_DEAL, CarCardRoutes::clubDeal);
        add(r, s, CLUB_CARD_INFO, CarCardRoutes::clubCardInfo);
        add(r, s, ONE_CARD_BALANCES, CarCardRoutes::oneCardBalances);
        add(r, s, ONE_CARD_INFO, CarCardRoutes::oneCardInfo);
    }

    // ---------------------------------------------------------------- stored-value cards

    /** The user's stored-value cards of a project (all projects when none is sent), newest first, one page. */
    static String storeList(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String projectId = req.param("projectId");
        int current = Math.max(1, (int) num(req.param("current"), 1));
        int size = Math.max(1, (int) num(req.param("size"), 20));
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject c : s.findAll("storeCards", "userId", State.str(user, "userId"))) {
            if (State.empty(projectId) || projectId.equals(State.str(c, "projectId"))) mine.add(c);
        }
        Collections.reverse(mine);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
            JsonObject c = mine.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("storeId", State.str(c, "id"));
            r.addProperty("storeCardStatus", status(c));
            r.addProperty("storeCardStatusText", STORE_STATUS[status(c)]);
            r.addProperty("applySource", State.num(c, "applySource", 2));
            r.addProperty("carNumbers", State.str(c, "carNumbers"));
            r.addProperty("parkingName", State.str(c, "parkingName"));
            r.addProperty("storeMoney", State.str(c, "storeMoney"));
            records.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", mine.size());
        data.addProperty("current", current);
        data.addProperty("size", size);
        return Response.ok(data);
    }

    /** Deletes a card: not one under review, not one with money left on it. */
    static String storeDelete(State s, Request req) {
        JsonObject card = ownStoreCard(s, req);
        if (status(card) == 2) return Response.fail("审核中的储值卡请先取消申请");
        if (money(State.str(card, "storeMoney")).signum() > 0) return Response.fail("卡内仍有余额，无法删除");
        s.remove("storeCards", "id", State.str(card, "id"));
        return Response.okMsg("删除成功", null);
    }

    /** Cancels an application still under review. */
    static String storeCancel(State s, Request req) {
        JsonObject card = ownStoreCard(s, req);
        if (status(card) != 2) return Response.fail("只有审核中的申请可以取消");
        card.addProperty("storeCardStatus", 5);
        return Response.okMsg("取消成功", null);
    }

    static String storeInfo(State s, Request req) {
        return Response.ok(storeDto(ownStoreCard(s, req)));
    }

    /** The preset recharge amounts of the card's parking lot; only a card in use can be recharged. */
    static String storeRules(State s, Request req) {
        JsonObject card = ownStoreCard(s, req);
        if (status(card) != 1) return Response.fail("该储值卡暂不能充值");
        JsonObject data = storeDto(card);
        JsonArray rules = new JsonArray();
        for (JsonObject rule : s.findAll("storeCardRules", "parkingId", State.str(card, "parkingId"))) {
            JsonObject r = new JsonObject();
            r.addProperty("rechargeMoney", State.str(rule, "rechargeMoney"));
            r.addProperty("giveMoney", State.str(rule, "giveMoney"));
            rules.add(r);
        }
        data.add("ruleDTOList", rules);
        return Response.ok(data);
    }

    /** What a recharge of "money" brings: the money, the gift of the best rule it reaches, and the sum. */
    static String storeMoney(State s, Request req) {
        JsonObject card = ownStoreCard(s, req);
        BigDecimal pay = positive(req.param("money"));
        if (pay == null) return Response.fail("请输入正确的充值金额");
        BigDecimal give = gift(s, card, pay);
        JsonObject data = storeDto(card);
        data.addProperty("originalMoney", fmt(pay));
        data.addProperty("giveMoney", fmt(give));
        data.addProperty("storeMoney", fmt(pay.add(give)));
        return Response.ok(data);
    }

    /** Replaces the plates of a card in use. */
    static String storeUpdate(State s, Request req) {
        JsonObject card = ownStoreCard(s, req);
        if (status(card) != 1) return Response.fail("该储值卡暂不能修改车牌");
        List<String> plates = plates(splitPlates(req.param("carNumbers")));
        if (plates == null) return Response.fail("车牌号格式不正确");
        String taken = plateTaken(s, State.str(card, "parkingId"), plates, State.str(card, "id"));
        if (taken != null) return Response.fail("车牌" + taken + "已办理储值卡");
        card.addProperty("carNumbers", join(plates));
        return Response.okMsg("修改成功", null);
    }

    /** A new application (status 2, under review) for a parking lot of the project. */
    static String storeApply(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject parking = s.find("carParkings", "parkingId", req.param("parkingId"));
        if (parking == null || !State.str(parking, "projectId").equals(req.param("projectId"))) {
            return Response.fail("请选择车场");
        }
        List<String> plates = plates(splitPlates(req.param("carNumbers")));
        if (plates == null) return Response.fail("车牌号格式不正确");
        String taken = plateTaken(s, State.str(parking, "parkingId"), plates, null);
        if (taken != null) return Response.fail("车牌" + taken + "已办理储值卡");
        JsonObject card = new JsonObject();
        card.addProperty("id", s.newId("sc"));
        card.addProperty("userId", State.str(user, "userId"));
        card.addProperty("projectId", State.str(parking, "projectId"));
        card.addProperty("companyId", State.str(parking, "companyId"));
        card.addProperty("parkingId", State.str(parking, "parkingId"));
        card.addProperty("parkingName", State.str(parking, "parkingName"));
        card.addProperty("carNumbers", join(plates));
        card.addProperty("storeCardStatus", 2);
        card.addProperty("storeMoney", "0.00");
        card.addProperty("remark", req.param("remark", ""));
        card.addProperty("reject_reason", "");
        card.addProperty("applySource", 2);
        card.addProperty("applyTime", State.formatTime(s.now()));
        s.add("storeCards", card);
        JsonObject data = new JsonObject();
        data.addProperty("carCardId", State.str(card, "id"));
        data.addProperty("parkingId", State.str(card, "parkingId"));
        data.addProperty("parkingName", State.str(card, "parkingName"));
        return Response.okMsg("申请成功，请等待审核", data);
    }

    /** The unpaid order of a recharge; paid by payNotify. */
    static String storePay(State s, Request req) {
        JsonObject card = ownStoreCard(s, req);
        if (status(card) != 1) return Response.fail("该储值卡暂不能充值");
        BigDecimal pay = positive(req.param("storeMoney"));
        if (pay == null) return Response.fail("缺少缴费金额");
        JsonObject order = newOrder(s, req, "storeCar", pay);
        order.addProperty("storeId", State.str(card, "id"));
        order.addProperty("giveMoney", fmt(gift(s, card, pay)));
        return Response.ok(orderDto(order));
    }

    // ---------------------------------------------------------------- month cards

    static String parkingNames(State s, Request req) {
        s.requireUser(req);
        JsonArray out = new JsonArray();
        for (JsonObject p : s.findAll("carParkings", "projectId", req.param("projectId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("parkingId", State.str(p, "parkingId"));
            o.addProperty("parkingName", State.str(p, "parkingName"));
            out.add(o);
        }
        return Response.ok(out);
    }

    static String cardTypes(State s, Request req) {
        s.requireUser(req);
        JsonObject parking = s.find("carParkings", "parkingId", req.param("parkingId"));
        if (parking == null || !State.str(parking, "projectId").equals(req.param("projectId"))) {
            return Response.fail("车场不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : s.findAll("carCardTypes", "parkingId", State.str(parking, "parkingId"))) {
            out.add(State.copy(t));
        }
        return Response.ok(out);
    }

    static String cardDiscounts(State s, Request req) {
        s.requireUser(req);
        String type = req.param("discountType", "2");
        JsonArray out = new JsonArray();
        for (JsonObject d : s.findAll("carCardDiscounts", "cardRuleId", req.param("cardRuleId"))) {
            if (type.equals(State.str(d, "discountType"))) out.add(State.copy(d));
        }
        return Response.ok(out);
    }

    /** The price: card price x months x parking spaces, less a discount whose months match. */
    static String cardCost(State s, Request req) {
        s.requireUser(req);
        JsonObject type = s.find("carCardTypes", "cardRuleId", req.param("cardRuleId"));
        if (type == null) return Response.fail("请选择月卡类型");
        Object total = price(s, type, req.param("monthNum"), req.param("parkingNum", "1"), req.param("discountId"));
        if (total instanceof String) return Response.fail((String) total);
        JsonObject data = new JsonObject();
        data.addProperty("totalPrice", fmt((BigDecimal) total));
        return Response.ok(data);
    }

    /** The last day of a card of monthNum months starting on startTime (yyyy-MM-dd). */
    static String cardEndTime(State s, Request req) {
        s.requireUser(req);
        int months = (int) num(req.param("monthNum"), 0);
        if (months <= 0) return Response.fail("请输入正确的开通月数");
        String end = endDate(req.param("startTime"), months);
        if (end == null) return Response.fail("生效日期格式不正确");
        JsonObject data = new JsonObject();
        data.addProperty("endTime", end);
        return Response.ok(data);
    }

    /** Stores the uploaded files (each file part) and answers their links. */
    static String upload(State s, Request req) {
        s.requireUser(req);
        if (req.files().isEmpty()) return Response.fail("请选择图片");
        JsonArray out = new JsonArray();
        for (Request.UploadedFile f : req.files().values()) {
            String id = s.newId("img");
            // Only each part's file name, byte count and project are kept here and the bytes
            // themselves are dropped, so nothing is served at the link this stub returns, whereas
            // an upload service that hands back image links would store the image behind them.
            JsonObject stored = new JsonObject();
            stored.addProperty("id", id);
            stored.addProperty("originalName", f.filename);
            stored.addProperty("size", f.bytes.length);
            stored.addProperty("projectId", req.param("projectId"));
            stored.addProperty("link", "https://img.community.example/parking/" + id + "_" + f.filename);
            s.add("carUploads", stored);
            JsonObject o = new JsonObject();
            o.addProperty("originalName", f.filename);
            o.addProperty("link", State.str(stored, "link"));
            out.add(o);
        }
        return Response.ok(out);
    }

    /**
     * A month-card application (JSON body), or the renewal of an earlier one when carCardId is
     * sent. The price is computed again; isAddCard 2 leaves it waiting for payment.
     */
    static String cardApply(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject type = s.find("carCardTypes", "cardRuleId", req.param("cardRuleId"));
        if (type == null) return Response.fail("请选择月卡类型");
        JsonObject parking = s.find("carParkings", "parkingId", req.param("parkingId"));
        if (parking == null || !State.str(parking, "parkingId").equals(State.str(type, "parkingId"))) {
            return Response.fail("月卡类型与车场不符");
        }
        int parkingNum = (int) num(req.param("parkingNum"), 0);
        if (parkingNum <= 0) return Response.fail("请输入正确的车位数量");
        int months = (int) num(req.param("monthNum"), 0);
        if (months <= 0) return Response.fail("请输入正确的开通月数");
        List<String> plates = null;
        JsonObject body = req.json();
        if (body != null && body.has("carNumbers") && body.get("carNumbers").isJsonArray()) {
            List<String> list = new ArrayList<String>();
            for (JsonElement e : body.getAsJsonArray("carNumbers")) list.add(e.getAsString());
            plates = plates(list);
        }
        if (plates == null) return Response.fail("车牌号格式不正确");
        String end = endDate(req.param("startTime"), months);
        if (end == null || !end.equals(req.param("endTime"))) return Response.fail("有效期有误，请重新提交");
        Object total = price(s, type, String.valueOf(months), String.valueOf(parkingNum), req.param("discountId"));
        if (total instanceof String) return Response.fail((String) total);
        JsonObject app;
        if (req.has("carCardId")) {
            app = s.find("carCardApplications", "carCardId", req.param("carCardId"));
            if (app == null || !State.str(user, "userId").equals(State.str(app, "userId"))) return Response.fail("申请记录不存在");
        } else {
            app = new JsonObject();
            app.addProperty("carCardId", s.newId("cc"));
            app.addProperty("userId", State.str(user, "userId"));
            s.add("carCardApplications", app);
        }
        int isAddCard = (int) State.num(type, "isAddCard", 1);
        app.addProperty("projectId", State.str(parking, "projectId"));
        app.addProperty("companyId", State.str(parking, "companyId"));
        app.addProperty("parkingId", State.str(parking, "parkingId"));
        app.addProperty("parkingName", State.str(parking, "parkingName"));
        app.addProperty("cardRuleId", State.str(type, "cardRuleId"));
        app.addProperty("cardTypeName", State.str(type, "cardName"));
        app.addProperty("cardPrice", State.str(type, "cardPrice"));
        app.addProperty("isAddCard", isAddCard);
        JsonArray plateArray = new JsonArray();
        for (String p : plates) plateArray.add(p);
        app.add("carNumbers", plateArray);
        app.addProperty("parkingNum", parkingNum);
        app.addProperty("monthNum", months);
        app.addProperty("discountId", req.param("discountId", ""));
        app.addProperty("startTime", req.param("startTime"));
        app.addProperty("endTime", end);
        app.addProperty("totalPrice", fmt((BigDecimal) total));
        app.addProperty("leavingMessage", req.param("leavingMessage", ""));
        app.addProperty("licenseFront", req.param("licenseFront", ""));
        app.addProperty("licenseBack", req.param("licenseBack", ""));
        app.add("otherImg", body != null && body.has("otherImg") && body.get("otherImg").isJsonArray() ? body.get("otherImg") : new JsonArray());
        app.addProperty("personId", req.param("personId"));
        app.addProperty("userPhone", req.param("userPhone"));
        app.addProperty("rejectReason", "");
        app.addProperty("state", isAddCard == 2 ? "待支付" : "审核中");
        JsonObject data = new JsonObject();
        data.addProperty("cardId", State.str(app, "carCardId"));
        data.addProperty("companyId", State.str(app, "companyId"));
        data.addProperty("endTime", end);
        return Response.okMsg("提交成功", data);
    }

    static String cardDetail(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject app = s.find("carCardApplications", "carCardId", req.param("carCardId"));
        if (app == null || !State.str(user, "userId").equals(State.str(app, "userId"))) return Response.fail("申请记录不存在");
        JsonObject data = State.copy(app);
        data.remove("userId");
        return Response.ok(data);
    }

    /** The unpaid order of an application that waits for payment; the money must be its price. */
    static String cardPay(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject app = s.find("carCardApplications", "carCardId", req.param("cardId"));
        if (app == null || !State.str(user, "userId").equals(State.str(app, "userId"))) return Response.fail("申请记录不存在");
        if (!"待支付".equals(State.str(app, "state"))) return Response.fail("该申请无需支付");
        BigDecimal pay = positive(req.param("payMoney"));
        if (pay == null || pay.compareTo(money(State.str(app, "totalPrice"))) != 0) return Response.fail("支付金额有误");
        JsonObject order = newOrder(s, req, "monthCard", pay);
        order.addProperty("carCardId", State.str(app, "carCardId"));
        return Response.ok(orderDto(order));
    }

    // ---------------------------------------------------------------- charging account

    /** The account: cards, and per project the refundable, given and total balance. */
    static String chargeUserInfo(State s, Request req) {
        JsonObject account = account(s, req);
        if (account == null) return Response.fail("未开通充电账户");
        JsonObject data = new JsonObject();
        data.addProperty("userAccount", State.str(account, "userAccount"));
        data.addProperty("projectName", State.str(account, "projectName"));
        data.addProperty("chargeFree", State.str(account, "chargeFree"));
        data.add("cardEntityList", State.copy(account).get("cards"));
        JsonArray balances = new JsonArray();
        for (JsonElement e : account.getAsJsonArray("memberBalances")) {
            JsonObject b = State.copy(e.getAsJsonObject());
            b.addProperty("balance", fmt(money(State.str(b, "actual_balance")).add(money(State.str(b, "discount_balance")))));
            balances.add(b);
        }
        data.add("memberBalanceList", balances);
        return Response.ok(data);
    }

    /** The user's charging orders still running (chargingOrders with state "charging"). */
    static String chargingList(State s, Request req) {
        JsonObject user = s.requireUser(req);
        return Response.ok(running(s, user));
    }

    /** Refunds a project's refundable balance, when no charging order is running. */
    static String chargeRefund(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject account = account(s, req);
        if (account == null) return Response.fail("未开通充电账户");
        JsonObject balance = null;
        for (JsonElement e : account.getAsJsonArray("memberBalances")) {
            if (req.param("projectSn", "").equals(State.str(e.getAsJsonObject(), "project_sn"))) balance = e.getAsJsonObject();
        }
        if (balance == null) return Response.fail("项目不存在");
        if (running(s, user).size() > 0) return Response.fail("您有正在进行中的订单，请结束后重试");
        BigDecimal amount = money(State.str(balance, "actual_balance"));
        if (amount.signum() <= 0) return Response.fail("无可退款金额");
        balance.addProperty("actual_balance", "0.00");
        JsonObject refund = new JsonObject();
        refund.addProperty("userId", State.str(user, "userId"));
        refund.addProperty("projectSn", State.str(balance, "project_sn"));
        refund.addProperty("amount", fmt(amount));
        refund.addProperty("time", State.formatTime(s.now()));
        s.add("chargeRefunds", refund);
        return Response.okMsg("退款成功，" + fmt(amount) + "元已退回点生活余额", null);
    }

    // ---------------------------------------------------------------- one-card recharge (state/msg/data)

    /** The packages of the project of houseId (a project id, or a house whose project is taken). */
    static String clubPackages(State s, Request req) {
        s.requireUser(req);
        String projectId = projectOf(s, req.param("houseId"));
        if (projectId == null) return Response.failState("未找到小区");
        JsonArray out = new JsonArray();
        for (JsonObject p : s.findAll("clubCardPackages", "projectId", projectId)) {
            JsonObject o = State.copy(p);
            o.remove("projectId");
            out.add(o);
        }
        return Response.okState(out);
    }

    /** The unpaid order of a package bought for a card; the money must be the package's. */
    static String clubDeal(State s, Request req) {
        s.requireUser(req);
        JsonObject pkg = s.find("clubCardPackages", "id", req.param("packageId"));
        if (pkg == null) return Response.failState("请选择余额充值");
        if (!State.str(pkg, "projectId").equals(projectOf(s, req.param("houseId")))) return Response.failState("套餐不属于该小区");
        BigDecimal pay = positive(req.param("payMoney"));
        if (pay == null || pay.compareTo(money(State.str(pkg, "packageMoney"))) != 0) return Response.failState("支付金额有误");
        if (cardOwner(s, req.param("cardNo")) == null) return Response.failState("卡号不存在");
        JsonObject order = newOrder(s, req, "chargeRecharge", pay);
        order.addProperty("cardNo", req.param("cardNo"));
        order.addProperty("projectId", State.str(pkg, "projectId"));
        order.addProperty("totalMoney", State.str(pkg, "number"));
        return Response.okState(orderDto(order));
    }

    /** The balance of a charging account card: the sum over its projects. */
    static String clubCardInfo(State s, Request req) {
        s.requireUser(req);
        JsonObject account = s.find("chargeAccounts", "userAccount", req.param("cardNo"));
        if (account == null) return Response.failState("卡号不存在");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : account.getAsJsonArray("memberBalances")) {
            JsonObject b = e.getAsJsonObject();
            sum = sum.add(money(State.str(b, "actual_balance"))).add(money(State.str(b, "discount_balance")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("cardNo", req.param("cardNo"));
        data.addProperty("accmoney", fmt(sum));
        return Response.okState(data);
    }

    /** The card owner's other one-cards in the project of houseId, with their balances. */
    static String oneCardBalances(State s, Request req) {
        s.requireUser(req);
        String owner = cardOwner(s, req.param("cardNo"));
        if (owner == null) return Response.failState("卡号不存在");
        String projectId = projectOf(s, req.param("houseId"));
        JsonArray out = new JsonArray();
        for (JsonObject c : s.findAll("oneCards", "userId", owner)) {
            if (State.str(c, "cardNo").equals(req.param("cardNo")) || !State.str(c, "projectId").equals(projectId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cardNo", State.str(c, "cardNo"));
            o.addProperty("balance", State.str(c, "chargeBalance"));
            out.add(o);
        }
        return Response.okState(out);
    }

    static String oneCardInfo(State s, Request req) {
        s.requireUser(req);
        JsonObject card = s.find("oneCards", "cardNo", req.param("cardNo"));
        if (card == null) return Response.failState("卡号不存在");
        return Response.okState(State.copy(card));
    }

    // ---------------------------------------------------------------- payment

    /**
     * What the payment provider's notice does once an order is paid (a test's own call: the app's
     * payment stand-in never pays): the stored card gets the money and its gift, the month card
     * becomes valid, the charging balance of the project grows by the package.
     */
    public static synchronized boolean payNotify(State s, String orderNo) {
        JsonObject order = s.find("payOrders", "orderNo", orderNo);
        if (order == null || "paid".equals(State.str(order, "state"))) return false;
        order.addProperty("state", "paid");
        order.addProperty("paidTime", State.formatTime(s.now()));
        String kind = State.str(order, "kind");
        BigDecimal pay = money(State.str(order, "payMoney"));
        if ("storeCar".equals(kind)) {
            JsonObject card = s.find("storeCards", "id", State.str(order, "storeId"));
            card.addProperty("storeMoney", fmt(money(State.str(card, "storeMoney")).add(pay).add(money(State.str(order, "giveMoney")))));
        } else if ("monthCard".equals(kind)) {
            s.find("carCardApplications", "carCardId", State.str(order, "carCardId")).addProperty("state", "已生效");
        } else if ("chargeRecharge".equals(kind)) {
            JsonObject account = s.find("chargeAccounts", "userAccount", State.str(order, "cardNo"));
            for (JsonElement e : account.getAsJsonArray("memberBalances")) {
                JsonObject b = e.getAsJsonObject();
                if (!State.str(order, "projectId").equals(State.str(b, "projectId"))) continue;
                b.addProperty("actual_balance", fmt(money(State.str(b, "actual_balance")).add(pay)));
                BigDecimal extra = money(State.str(order, "totalMoney")).subtract(pay);
                b.addProperty("discount_balance", fmt(money(State.str(b, "discount_balance")).add(extra.max(BigDecimal.ZERO))));
            }
        }
        return true;
    }

    private static JsonObject newOrder(State s, Request req, String kind, BigDecimal pay) {
        JsonObject user = s.requireUser(req);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", s.newId("PO"));
        order.addProperty("kind", kind);
        order.addProperty("userId", State.str(user, "userId"));
        order.addProperty("payMoney", fmt(pay));
        order.addProperty("goodsDestial", req.param("goodsDestial"));
        order.addProperty("state", "unpaid");
        order.addProperty("createTime", State.formatTime(s.now()));
        s.add("payOrders", order);
        return order;
    }

    private static JsonObject orderDto(JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", State.str(order, "orderNo"));
        o.addProperty("payMoney", State.str(order, "payMoney"));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ownStoreCard(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject card = s.find("storeCards", "id", req.param("storeId"));
        if (card == null || !State.str(user, "userId").equals(State.str(card, "userId"))) {
            throw new Response.HttpException(200, Response.fail("储值卡不存在"));
        }
        return card;
    }

    private static JsonObject storeDto(JsonObject card) {
        JsonObject d = State.copy(card);
        d.remove("userId");
        return d;
    }

    private static int status(JsonObject card) {
        return (int) State.num(card, "storeCardStatus", 0);
    }

    /** The gift of the highest rule of the card's parking lot that the money reaches. */
    private static BigDecimal gift(State s, JsonObject card, BigDecimal pay) {
        BigDecimal best = BigDecimal.ZERO;
        BigDecimal reached = null;
        for (JsonObject rule : s.findAll("storeCardRules", "parkingId", State.str(card, "parkingId"))) {
            BigDecimal min = money(State.str(rule, "rechargeMoney"));
            if (pay.compareTo(min) >= 0 && (reached == null || min.compareTo(reached) > 0)) {
                reached = min;
                best = money(State.str(rule, "giveMoney"));
            }
        }
        return best;
    }

    /** A plate already on another live card (in use or under review) of the parking lot, or null. */
    private static String plateTaken(State s, String parkingId, List<String> plates, String exceptId) {
        for (JsonObject c : s.findAll("storeCards", "parkingId", parkingId)) {
            if (c.get("id").getAsString().equals(exceptId) || (status(c) != 1 && status(c) != 2)) continue;
            for (String p : splitPlates(State.str(c, "carNumbers"))) {
                if (plates.contains(p)) return p;
            }
        }
        return null;
    }

    private static List<String> splitPlates(String text) {
        List<String> out = new ArrayList<String>();
        if (text == null) return out;
        for (String p : text.split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** The plates if there is at least one, each well formed and none twice; else null. */
    private static List<String> plates(List<String> list) {
        if (list.isEmpty()) return null;
        Set<String> seen = new LinkedHashSet<String>();
        for (String p : list) {
            if (p == null || !PLATE.matcher(p).matches() || !seen.add(p)) return null;
        }
        return new ArrayList<String>(seen);
    }

    private static String join(List<String> plates) {
        StringBuilder sb = new StringBuilder();
        for (String p : plates) sb.append(sb.length() == 0 ? "" : ",").append(p);
        return sb.toString();
    }

    /** The total price, or the message why there is none. */
    private static Object price(State s, JsonObject type, String monthText, String parkingText, String discountId) {
        long months = num(monthText, 0);
        if (months <= 0) return "请输入正确的开通月数";
        long spaces = num(parkingText, 0);
        if (spaces <= 0) return "请输入正确的车位数量";
        BigDecimal total = money(State.str(type, "cardPrice")).multiply(BigDecimal.valueOf(months * spaces));
        if (!State.empty(discountId)) {
            JsonObject d = s.find("carCardDiscounts", "id", discountId);
            if (d == null || !State.str(d, "cardRuleId").equals(State.str(type, "cardRuleId"))) return "优惠套餐不存在";
            if (num(State.str(d, "comboCycle"), -1) != months) return "优惠套餐与开通月数不符";
            total = total.subtract(money(State.str(d, "discountMoney")).multiply(BigDecimal.valueOf(spaces))).max(BigDecimal.ZERO);
        }
        return total;
    }

    private static String endDate(String start, int months) {
        if (State.empty(start)) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setLenient(false);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(start.trim()));
            c.add(Calendar.MONTH, months);
            c.add(Calendar.DATE, -1);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject account(State s, Request req) {
        JsonObject user = s.requireUser(req);
        return s.find("chargeAccounts", "userId", State.str(user, "userId"));
    }

    private static JsonArray running(State s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : s.findAll("chargingOrders", "userId", State.str(user, "userId"))) {
            if ("charging".equals(State.str(o, "state"))) out.add(State.copy(o));
        }
        return out;
    }

    /** The user of a card number: a charging account or a one-card. */
    private static String cardOwner(State s, String cardNo) {
        JsonObject account = s.find("chargeAccounts", "userAccount", cardNo);
        if (account != null) return State.str(account, "userId");
        JsonObject card = s.find("oneCards", "cardNo", cardNo);
        return card == null ? null : State.str(card, "userId");
    }

    private static String projectOf(State s, String houseId) {
        if (State.empty(houseId)) return null;
        if (s.find("projects", "projectId", houseId) != null) return houseId;
        JsonObject house = s.find("houses", "houseId", houseId);
        return house == null ? null : State.str(house, "projectId");
    }

    private static long num(String text, long dflt) {
        if (State.empty(text)) return dflt;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static BigDecimal money(String text) {
        if (State.empty(text)) return BigDecimal.ZERO;
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A positive amount, or null. */
    private static BigDecimal positive(String text) {
        if (State.empty(text)) return null;
        try {
            BigDecimal v = new BigDecimal(text.trim());
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
