/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: merchant parking discount tickets and discount QR codes.
 * Data: parkingMerchants (owner userId, parkingIds),
 * parkingLots, parkingDiscountTypes (name and unit per type code), parkingDiscountRules (per
 * merchant, lot and type: three denominations, stock, valid hours), parkedCars,
 * parkingDiscountTickets (issued tickets) and parkingDiscountQrCodes.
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

public class ParkingRoutes implements Routes {

    static final String BASE = "/dindo-parking-pro/parking-discount/";
    /** What a discount QR code holds: the page a driver opens by scanning it. */
    static final String SCAN_PAGE = "https://m.community.example/parking/discount?code=";
    /** Plates: province, city letter, then 5 (ordinary) or 6 (new-energy) letters or digits. */
    static final String PLATE = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{5,6}$";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A refusal answered as {success:false, msg}. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String msg) {
            super(msg);
        }
    }

    interface Body {
        Object answer(JsonObject user, Request req);
    }

    @Override
    public void register(Router r, final State s) {
        add(r, s, "parking-discount-type", (u, q) -> discountTypes(s, u, q));
        add(r, s, "merchant-data-count", (u, q) -> dataCount(s, u, q));
        add(r, s, "update-discount-type-rule", (u, q) -> updateRule(s, u, q));
        add(r, s, "save-parking-discount-tick", (u, q) -> issue(s, u, q));
        add(r, s, "query-car-parking-time", (u, q) -> parkingTime(s, u, q));
        add(r, s, "get-discount-repertory", (u, q) -> repertory(s, rule(s, u, q)));
        add(r, s, "get-discount-qr-code-info", (u, q) -> qrInfo(s, u, q));
        add(r, s, "create-or-update-discount-qr-code", (u, q) -> saveQr(s, u, q));
        add(r, s, "refresh-discount-qr-code", (u, q) -> refreshQr(s, u, q));
        add(r, s, "list-merchant-issue-record", (u, q) -> records(s, u, q));
    }

    private static void add(Router r, final State s, String name, final Body body) {
        r.add(BASE + name, req -> {
            JsonObject user = s.requireUser(req);
            try {
                Object data = body.answer(user, req);
                return data instanceof String ? (String) data : Response.ok(data);
            } catch (Refused e) {
                return Response.fail(e.getMessage());
            }
        });
    }

    // ---------------------------------------------------------------- lookups

    /** The user's merchant named by the request's merchantId. */
    static JsonObject merchant(State s, JsonObject user, Request req) {
        String id = req.param("merchantId");
        if (State.empty(id)) throw new Refused("商户编号不能为空");
        JsonObject m = s.find("parkingMerchants", "merchantId", id);
        if (m == null) throw new Refused("商户不存在");
        if (!State.str(user, "userId").equals(State.str(m, "userId"))) throw new Refused("无权管理该商户");
        return m;
    }

    /** The merchant's parking lot named by the request's parkingId. */
    static JsonObject lot(State s, JsonObject merchant, Request req) {
        String id = req.param("parkingId");
        if (State.empty(id)) throw new Refused("请选择车场");
        JsonObject lot = s.find("parkingLots", "parkingId", id);
        if (lot == null || !contains(merchant.getAsJsonArray("parkingIds"), id)) throw new Refused("该商户未入驻此车场");
        return lot;
    }

    /** The rule (denominations, stock) of the request's merchant, lot and discountType. */
    static JsonObject rule(State s, JsonObject user, Request req) {
        JsonObject m = merchant(s, user, req);
        JsonObject lot = lot(s, m, req);
        String type = req.param("discountType");
        for (JsonObject r : s.findAll("parkingDiscountRules", "merchantId", State.str(m, "merchantId"))) {
            if (State.str(lot, "parkingId").equals(State.str(r, "parkingId")) && State.str(r, "discountType").equals(type)) return r;
        }
        throw new Refused("该车场未开通此优惠类型");
    }

    static JsonObject type(State s, String code) {
        JsonObject t = s.find("parkingDiscountTypes", "discountType", code);
        if (t == null) throw new Refused("优惠类型不存在");
        return t;
    }

    private static boolean contains(JsonArray a, String v) {
        if (a == null) return false;
        for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    // ---------------------------------------------------------------- merchant, lots, counts

    /** The merchant's lots, each with its discount types and their denominations. */
    static Object discountTypes(State s, JsonObject user, Request req) {
        JsonObject m = merchant(s, user, req);
        JsonArray out = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("parkingIds")) {
            JsonObject lot = s.find("parkingLots", "parkingId", id.getAsString());
            if (lot == null) continue;
            JsonObject dto = new JsonObject();
            dto.addProperty("parkingId", State.str(lot, "parkingId"));
            dto.addProperty("parkingName", State.str(lot, "parkingName"));
            dto.addProperty("defaultArea", State.str(lot, "defaultArea"));
            JsonArray rules = new JsonArray();
            for (JsonObject r : s.findAll("parkingDiscountRules", "merchantId", State.str(m, "merchantId"))) {
                if (!id.getAsString().equals(State.str(r, "parkingId"))) continue;
                JsonObject rule = new JsonObject();
                rule.addProperty("discountType", State.str(r, "discountType"));
                rule.addProperty("discountTypeName", State.str(type(s, State.str(r, "discountType")), "discountTypeName"));
                for (String k : new String[]{"ruleOne", "ruleTwo", "ruleThree"}) rule.addProperty(k, State.str(r, k));
                rules.add(rule);
            }
            dto.add("discountTypeRule", rules);
            out.add(dto);
        }
        return out;
    }

    /** Stock left, amount issued and amount used (summed over the issued tickets), and the QR code. */
    static Object dataCount(State s, JsonObject user, Request req) {
        JsonObject r = rule(s, user, req);
        BigDecimal granted = BigDecimal.ZERO;
        BigDecimal used = BigDecimal.ZERO;
        for (JsonObject t : tickets(s, r)) {
            BigDecimal amount = new BigDecimal(State.str(t, "discountAmount"));
            granted = granted.add(amount);
            if ("2".equals(State.str(t, "discountStatus"))) used = used.add(amount);
        }
        JsonObject data = new JsonObject();
        data.addProperty("stock", State.str(r, "stock"));
        data.addProperty("grantAmount", plain(granted));
        data.addProperty("useAmount", plain(used));
        JsonObject qr = qrOf(s, r);
        JsonObject entity = new JsonObject();
        entity.addProperty("discountQrId", qr == null ? "" : State.str(qr, "discountQrId"));
        entity.addProperty("qrCodeUrl", qr == null ? "" : qrImage(State.str(qr, "code")));
        data.add("qrCodeEntity", entity);
        return data;
    }

    private static List<JsonObject> tickets(State s, JsonObject rule) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : s.findAll("parkingDiscountTickets", "merchantId", State.str(rule, "merchantId"))) {
            if (State.str(rule, "parkingId").equals(State.str(t, "parkingId"))
                    && State.str(rule, "discountType").equals(State.str(t, "discountType"))) out.add(t);
        }
        return out;
    }

    /** New denominations: each a positive number, or "-1"/empty for an unused slot; one at least. */
    static Object updateRule(State s, JsonObject user, Request req) {
        JsonObject r = rule(s, user, req);
        String[] keys = {"ruleOne", "ruleTwo", "ruleThree"};
        String[] values = new String[3];
        int used = 0;
        for (int i = 0; i < 3; i++) {
            String v = req.param(keys[i]);
            if (State.empty(v) || "-1".equals(v.trim())) {
                values[i] = "-1";
                continue;
            }
            BigDecimal d = number(v);
            if (d == null || d.signum() <= 0) throw new Refused("面额须为大于0的数字");
            values[i] = plain(d);
            used++;
        }
        if (used == 0) throw new Refused("请至少设置一个面额");
        for (int i = 0; i < 3; i++) r.addProperty(keys[i], values[i]);
        return Response.okMsg("修改成功", null);
    }

    // ---------------------------------------------------------------- issuing

    /** Issues a ticket to a plate: takes the amount off the stock and records the ticket. */
    static Object issue(State s, JsonObject user, Request req) {
        JsonObject r = rule(s, user, req);
        String car = req.param("carNumber", "").trim().toUpperCase();
        if (!car.matches(PLATE)) throw new Refused("车牌号码格式不正确");
        BigDecimal amount = number(req.param("discountAmount"));
        if (amount == null || amount.signum() <= 0) throw new Refused("优惠额度不正确");
        if (!State.str(user, "dianduyunUserId").equals(req.param("operatingUserId"))) throw new Refused("操作人与登录用户不符");
        BigDecimal stock = new BigDecimal(State.str(r, "stock"));
        if (stock.compareTo(amount) < 0) throw new Refused("剩余库存不足请充值");
        r.addProperty("stock", plain(stock.subtract(amount)));
        JsonObject type = type(s, State.str(r, "discountType"));
        JsonObject t = new JsonObject();
        t.addProperty("ticketId", s.newId("pt"));
        t.addProperty("merchantId", State.str(r, "merchantId"));
        t.addProperty("parkingId", State.str(r, "parkingId"));
        t.addProperty("discountType", State.str(r, "discountType"));
        t.addProperty("discountTypeName", State.str(type, "discountTypeName"));
        t.addProperty("unitName", State.str(type, "unitName"));
        t.addProperty("carNumber", car);
        t.addProperty("discountAmount", plain(amount));
        t.addProperty("discountStatus", "1");
        t.addProperty("remark", req.param("remark", ""));
        t.addProperty("operatingUserId", State.str(user, "dianduyunUserId"));
        t.addProperty("createTime", State.formatTime(s.now()));
        s.add("parkingDiscountTickets", t);
        return Response.okMsg("发放成功", null);
    }

    /** The car's stay in a lot of one of the user's merchants: entry time, time parked so far, kind of parking. */
    static Object parkingTime(State s, JsonObject user, Request req) {
        String parkingId = req.param("parkingId");
        if (State.empty(parkingId)) throw new Refused("请选择车场");
        JsonObject lot = s.find("parkingLots", "parkingId", parkingId);
        boolean own = false;
        for (JsonObject m : s.findAll("parkingMerchants", "userId", State.str(user, "userId"))) {
            own |= contains(m.getAsJsonArray("parkingIds"), parkingId);
        }
        if (lot == null || !own) throw new Refused("该商户未入驻此车场");
        return stay(s, lot, req.param("carNumber", "").trim().toUpperCase());
    }

    private static Object stay(State s, JsonObject lot, String car) {
        for (JsonObject c : s.findAll("parkedCars", "carNumber", car)) {
            if (!State.str(lot, "parkingId").equals(State.str(c, "parkingId"))) continue;
            long minutes = Math.max(0, (s.now() - State.parseTime(State.str(c, "inTime"))) / 60000);
            JsonObject data = new JsonObject();
            data.addProperty("carNumber", car);
            data.addProperty("inTime", State.str(c, "inTime"));
            data.addProperty("parkingTime", (minutes >= 1440 ? minutes / 1440 + "天" : "")
                    + (minutes % 1440) / 60 + "小时" + minutes % 60 + "分钟");
            data.addProperty("parkingType", State.str(c, "parkingType"));
            return data;
        }
        throw new Refused("未查询到该车辆的在场记录");
    }

    // ---------------------------------------------------------------- QR codes

    /** Stock, unit and valid hours of a rule (also the answer of making or refreshing its QR code). */
    static JsonObject repertory(State s, JsonObject rule) {
        JsonObject data = new JsonObject();
        data.addProperty("repertory", State.str(rule, "stock"));
        data.addProperty("unitName", State.str(type(s, State.str(rule, "discountType")), "unitName"));
        data.addProperty("validTime", State.str(rule, "validTime"));
        JsonObject qr = qrOf(s, rule);
        if (qr != null) {
            data.addProperty("discountQrId", State.str(qr, "discountQrId"));
            data.addProperty("qrCodeUrl", qrImage(State.str(qr, "code")));
        }
        return data;
    }

    private static JsonObject qrOf(State s, JsonObject rule) {
        for (JsonObject q : s.findAll("parkingDiscountQrCodes", "merchantId", State.str(rule, "merchantId"))) {
            if (State.str(rule, "parkingId").equals(State.str(q, "parkingId"))
                    && State.str(rule, "discountType").equals(State.str(q, "discountType"))) return q;
        }
        return null;
    }

    /** The user's QR code named by discountQrId, with its rule. */
    private static JsonObject[] ownQr(State s, JsonObject user, String id) {
        if (State.empty(id)) throw new Refused("二维码编号不能为空");
        JsonObject q = s.find("parkingDiscountQrCodes", "discountQrId", id);
        JsonObject m = q == null ? null : s.find("parkingMerchants", "merchantId", State.str(q, "merchantId"));
        if (m == null || !State.str(user, "userId").equals(State.str(m, "userId"))) throw new Refused("二维码不存在");
        for (JsonObject r : s.findAll("parkingDiscountRules", "merchantId", State.str(q, "merchantId"))) {
            if (State.str(q, "parkingId").equals(State.str(r, "parkingId"))
                    && State.str(q, "discountType").equals(State.str(r, "discountType"))) return new JsonObject[]{q, r};
        }
        throw new Refused("该车场未开通此优惠类型");
    }

    static Object qrInfo(State s, JsonObject user, Request req) {
        JsonObject q = ownQr(s, user, req.param("discountQrId"))[0];
        JsonObject data = new JsonObject();
        for (String k : new String[]{"discountQrId", "validTime", "singleQuantity", "issueImpose"}) data.addProperty(k, State.str(q, k));
        data.addProperty("qrCodeUrl", qrImage(State.str(q, "code")));
        return data;
    }

    /**
     * Makes a QR code for the rule (no discountQrId) or sets the named one anew: a quota per scan
     * of at most the stock, and a number of tickets (0 = no limit) whose total the stock covers.
     * Each save gives a new code; the old one stops working.
     */
    static Object saveQr(State s, JsonObject user, Request req) {
        JsonObject r = rule(s, user, req);
        if (!State.empty(req.param("discountQrId")) && ownQr(s, user, req.param("discountQrId"))[1] != r) {
            throw new Refused("二维码与优惠类型不符");
        }
        BigDecimal quota = number(req.param("singleQuantity"));
        if (quota == null || quota.signum() <= 0) throw new Refused("单张额度须大于0");
        if ("3".equals(State.str(r, "discountType")) && quota.compareTo(BigDecimal.ONE) != 0) throw new Refused("单次全免每张额度为1");
        BigDecimal count = number(req.param("issueImpose", "0"));
        if (count == null || count.signum() < 0 || count.stripTrailingZeros().scale() > 0) throw new Refused("发放数量须为整数");
        BigDecimal stock = new BigDecimal(State.str(r, "stock"));
        BigDecimal need = count.signum() == 0 ? quota : quota.multiply(count);
        if (stock.compareTo(need) < 0) throw new Refused("剩余库存不足请充值");
        JsonObject q = State.empty(req.param("discountQrId")) ? null : ownQr(s, user, req.param("discountQrId"))[0];
        if (q == null) {
            q = new JsonObject();
            q.addProperty("discountQrId", s.newId("dq"));
            q.addProperty("merchantId", State.str(r, "merchantId"));
            q.addProperty("parkingId", State.str(r, "parkingId"));
            q.addProperty("discountType", State.str(r, "discountType"));
            s.add("parkingDiscountQrCodes", q);
        }
        q.addProperty("singleQuantity", plain(quota));
        q.addProperty("issueImpose", plain(count));
        q.addProperty("validTime", req.param("validTime", State.str(r, "validTime")));
        q.addProperty("code", newCode());
        q.addProperty("updateTime", State.formatTime(s.now()));
        return repertory(s, r);
    }

    /** A new code for the QR code; the old one stops working. */
    static Object refreshQr(State s, JsonObject user, Request req) {
        JsonObject[] qr = ownQr(s, user, req.param("discountQrId"));
        qr[0].addProperty("code", newCode());
        qr[0].addProperty("updateTime", State.formatTime(s.now()));
        return repertory(s, qr[1]);
    }

    private static String newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    /** The QR code of the scan page for a code, as a PNG data URL (the app loads it as an image address). */
    static String qrImage(String code) {
        try {
            BitMatrix m = new QRCodeWriter().encode(SCAN_PAGE + code, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("QR image", e);
        }
    }

    // ---------------------------------------------------------------- issued tickets

    /**
     * One page of the merchant's tickets in a lot, newest first; optional filters discountType
     * ("", 0 = all), discountStatus and carNumber (part of the plate).
     */
    static Object records(State s, JsonObject user, Request req) {
        JsonObject m = merchant(s, user, req);
        JsonObject lot = lot(s, m, req);
        String type = req.param("discountType", "0");
        String status = req.param("discountStatus", "");
        String car = req.param("carNumber", "").trim().toUpperCase();
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject t : s.findAll("parkingDiscountTickets", "merchantId", State.str(m, "merchantId"))) {
            if (!State.str(lot, "parkingId").equals(State.str(t, "parkingId"))) continue;
            if (!"0".equals(type) && !type.equals(State.str(t, "discountType"))) continue;
            if (!status.isEmpty() && !status.equals(State.str(t, "discountStatus"))) continue;
            if (!car.isEmpty() && !State.str(t, "carNumber").contains(car)) continue;
            hits.add(t);
        }
        hits.sort((a, b) -> State.str(b, "createTime").compareTo(State.str(a, "createTime")));
        int size = positive(req.param("size"), 10);
        int current = positive(req.param("current"), 1);
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(hits.size(), current * size); i++) page.add(State.copy(hits.get(i)));
        JsonObject data = new JsonObject();
        data.add("records", page);
        data.addProperty("total", hits.size());
        data.addProperty("size", size);
        data.addProperty("current", current);
        data.addProperty("pages", (hits.size() + size - 1) / size);
        return data;
    }

    // ---------------------------------------------------------------- numbers

    private static BigDecimal number(String v) {
        try {
            return v == null ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int positive(String v, int dflt) {
        BigDecimal d = number(v);
        return d == null || d.signum() <= 0 ? dflt : d.intValue();
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }
}
