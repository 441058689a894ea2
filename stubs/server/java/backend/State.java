/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * The server's data: loaded from the seed file at start, then held and changed in memory (one
 * State per server instance). Every collection is a top-level key of one JsonObject
 * ("users", "houses", "ads", ...), so each area adds its own keys without touching others.
 * Also holds the shared helpers: users, issued tokens, SMS codes (the SMS gateway stand-in).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.LongSupplier;

public class State {

    /** System property naming the seed file. */
    public static final String SEED_PROPERTY = "backend.seed";
    /** Seed file used when the property is unset, relative to the working directory. */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** Classpath resource tried when the default seed file is not there. */
    public static final String SEED_RESOURCE = "/seed.json";

    /** Text form of times in answers (the app parses it with TimeUtils.string2Millis). */
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_TTL_MS = 5 * 60 * 1000L;
    /** How long after its expiry a token can still be exchanged by a refresh. */
    public static final long REFRESH_GRACE_MS = 30L * 24 * 60 * 60 * 1000L;
    /** Lifetime of a mobile token (the login's device token, not changed by a refresh). */
    public static final long MOBILE_TOKEN_LIFETIME_MS = 90L * 24 * 60 * 60 * 1000L;

    private final JsonObject root;
    private final SecureRandom random = new SecureRandom();
    private LongSupplier clock = new LongSupplier() {
        @Override
        public long getAsLong() {
            return System.currentTimeMillis();
        }
    };
    private long tokenLifetimeMs = 7L * 24 * 60 * 60 * 1000L;

    public State(JsonObject root) {
        this.root = root == null ? new JsonObject() : root;
    }

    // ---------------------------------------------------------------- loading

    /**
     * Loads the seed: file named by -Dbackend.seed, else stubs/server/seed.json under the
     * working directory, else the classpath resource /seed.json.
     */
    public static State load() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.trim().isEmpty()) {
            File f = new File(prop.trim());
            if (!f.isFile()) throw new IllegalStateException("seed file not found: " + f.getAbsolutePath() + " (-D" + SEED_PROPERTY + ")");
            return fromFile(f);
        }
        File f = new File(DEFAULT_SEED);
        if (f.isFile()) return fromFile(f);
        InputStream in = State.class.getResourceAsStream(SEED_RESOURCE);
        if (in != null) {
            try {
                return fromJson(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read seed resource " + SEED_RESOURCE, e);
            }
        }
        throw new IllegalStateException("no seed: " + f.getAbsolutePath() + " missing, no classpath resource "
                + SEED_RESOURCE + "; set -D" + SEED_PROPERTY + "=<file>");
    }

    public static State fromFile(File f) {
        try {
            InputStream in = new FileInputStream(f);
            try {
                return fromJson(new String(readAll(in), StandardCharsets.UTF_8));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + f.getAbsolutePath(), e);
        }
    }

    public static State fromJson(String json) {
        JsonElement e = Response.GSON.fromJson(json, JsonElement.class);
        if (e == null || !e.isJsonObject()) throw new IllegalStateException("seed is not a JSON object");
        return new State(e.getAsJsonObject());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- collections

    /** The whole data tree. */
    public synchronized JsonObject root() {
        return root;
    }

    /** The list stored under a top-level key, created empty when absent. */
    public synchronized JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The object stored under a top-level key, created empty when absent. */
    public synchronized JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    /** First element of a list whose field (as text) equals value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** All elements of a list whose field (as text) equals value. */
    public synchronized List<JsonObject> findAll(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (value == null) return out;
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** All object elements of a list. */
    public synchronized List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : list(list)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Appends an element to a list and returns it. */
    public synchronized JsonObject add(String list, JsonObject item) {
        list(list).add(item);
        return item;
    }

    /** Removes every element whose field equals value; returns how many. */
    public synchronized int remove(String list, String field, String value) {
        JsonArray a = list(list);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonElement e = a.get(i);
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
                a.remove(i);
                n++;
            }
        }
        return n;
    }

    /** A new id: prefix + a per-prefix counter (kept under the key "sequences"). */
    public synchronized String newId(String prefix) {
        JsonObject seq = object("sequences");
        long next = (seq.has(prefix) ? seq.get(prefix).getAsLong() : 100000L) + 1;
        seq.addProperty(prefix, next);
        return prefix + next;
    }

    /** A deep copy (answers hand out copies so later changes do not leak into them). */
    public static JsonObject copy(JsonObject o) {
        return o == null ? null : Response.GSON.fromJson(o.toString(), JsonObject.class);
    }

    /** A field as text (numbers and booleans too), null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number, dflt when absent or not a number. */
    public static long num(JsonObject o, String field, long dflt) {
        String s = str(o, field);
        if (s == null) return dflt;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** True when the text is null, blank or the text "null". */
    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    // ---------------------------------------------------------------- time

    /** Current time in ms (settable for tests, see setClock). */
    public synchronized long now() {
        return clock.getAsLong();
    }

    /** Replaces the clock, e.g. to let an SMS code or a token expire in a test. */
    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    public synchronized void setTokenLifetimeMillis(long ms) {
        this.tokenLifetimeMs = ms;
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.ROOT).format(new Date(millis));
    }

    /** Parses TIME_PATTERN text; -1 when empty or unparsable. */
    public static long parseTime(String text) {
        if (empty(text)) return -1;
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.ROOT).parse(text.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- users

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", "phone", phone == null ? null : phone.trim());
    }

    public synchronized JsonObject userById(String userId) {
        return find("users", "userId", userId);
    }

    /** A new user with the next uid, userId "u"+uid, name = phone; stored and returned. */
    public synchronized JsonObject newUser(String phone) {
        long uid = 10000;
        for (JsonObject u : all("users")) uid = Math.max(uid, num(u, "uid", 0));
        uid++;
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("userId", "u" + uid);
        u.addProperty("phone", phone);
        u.addProperty("userName", phone);
        u.addProperty("headImgUrl", "");
        u.addProperty("dianduyunUserId", "u" + uid);
        u.addProperty("dianduyunUserName", phone);
        u.addProperty("createTime", formatTime(now()));
        return add("users", u);
    }

    /** The user as answers show it: a copy without password fields. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject c = copy(user);
        if (c != null) {
            c.remove("password");
            c.remove("payPassword");
        }
        return c;
    }

    /** The houses whose "userId" is this user's. */
    public synchronized List<JsonObject> housesOf(JsonObject user) {
        return findAll("houses", "userId", str(user, "userId"));
    }

    // ---------------------------------------------------------------- tokens

    /**
     * A login: issues a new access token (lifetime 7 days by default, see
     * setTokenLifetimeMillis) and a new mobile token (the device's login token, 90 days, kept
     * across refreshes), stores both in "tokens" and writes them into the user as accessToken,
     * mobileToken and expiresTime (the fields UserBean reads). Earlier tokens of the user stay
     * valid until they expire (other devices). Returns the access token.
     */
    public synchronized String issueToken(JsonObject user) {
        String mobile = newToken(user, "mobile", MOBILE_TOKEN_LIFETIME_MS);
        user.addProperty("mobileToken", mobile);
        return issueAccessToken(user);
    }

    private String issueAccessToken(JsonObject user) {
        String token = newToken(user, "access", tokenLifetimeMs);
        user.addProperty("accessToken", token);
        user.addProperty("expiresTime", formatTime(num(tokenInfo(token), "expiresAt", 0)));
        return token;
    }

    private String newToken(JsonObject user, String kind, long lifetime) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder("mobile".equals(kind) ? "mt" : "tk");
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        long now = now();
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("kind", kind);
        t.addProperty("userId", str(user, "userId"));
        t.addProperty("issuedAt", now);
        t.addProperty("expiresAt", now + lifetime);
        t.addProperty("revoked", false);
        add("tokens", t);
        return token;
    }

    /** The stored record of a token ({token, kind access|mobile, userId, issuedAt, expiresAt, revoked, replacedBy}), or null. */
    public synchronized JsonObject tokenInfo(String token) {
        return empty(token) ? null : find("tokens", "token", token);
    }

    /** The user of a token (access or mobile) that is issued, not revoked and not expired; else null. */
    public synchronized JsonObject userByToken(String token) {
        JsonObject t = tokenInfo(token);
        if (t == null || t.get("revoked").getAsBoolean() || num(t, "expiresAt", 0) <= now()) return null;
        return userById(str(t, "userId"));
    }

    /**
     * Issues a new access token in exchange for a token: an access token (revoked by the
     * exchange) that expired no longer than REFRESH_GRACE_MS ago, or a valid mobile token (kept).
     * The user's mobileToken stays. Returns the user (now holding the new accessToken and
     * expiresTime), or null when the token is unknown, revoked or too old.
     */
    public synchronized JsonObject refreshToken(String oldToken) {
        JsonObject t = tokenInfo(oldToken);
        if (t == null || t.get("revoked").getAsBoolean()) return null;
        boolean access = !"mobile".equals(str(t, "kind"));
        long limit = num(t, "expiresAt", 0) + (access ? REFRESH_GRACE_MS : 0);
        if (limit <= now()) return null;
        JsonObject user = userById(str(t, "userId"));
        if (user == null) return null;
        String fresh = issueAccessToken(user);
        if (access) {
            t.addProperty("revoked", true);
            t.addProperty("replacedBy", fresh);
        }
        return user;
    }

    /** Revokes every token of a user (logout, password change). Returns how many. */
    public synchronized int revokeTokensOf(JsonObject user) {
        int n = 0;
        for (JsonObject t : findAll("tokens", "userId", str(user, "userId"))) {
            if (!t.get("revoked").getAsBoolean()) {
                t.addProperty("revoked", true);
                n++;
            }
        }
        return n;
    }

    /** Revokes a token (logout). Returns false when it was unknown. */
    public synchronized boolean revokeToken(String token) {
        JsonObject t = tokenInfo(token);
        if (t == null) return false;
        t.addProperty("revoked", true);
        return true;
    }

    /**
     * The token a request carries. The app's base request builder is not in the repository, so
     * every plausible place is read: headers token / accessToken / access-token / mobileToken /
     * Authorization ("Bearer x" or "x"), then parameters (query, form, JSON) token / accessToken /
     * access_token / mobileToken / refreshToken.
     */
    public static String tokenOf(Request req) {
        String[] headers = {"token", "accessToken", "access-token", "mobileToken", "Authorization"};
        for (String h : headers) {
            String v = req.header(h);
            if (!empty(v)) {
                v = v.trim();
                if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
                if (!empty(v)) return v;
            }
        }
        String[] params = {"token", "accessToken", "access_token", "mobileToken", "refreshToken"};
        for (String p : params) {
            String v = req.param(p);
            if (!empty(v)) return v.trim();
        }
        return null;
    }

    /** The logged-in user of a request (by its token), or null. */
    public synchronized JsonObject userByRequest(Request req) {
        return userByToken(tokenOf(req));
    }

    /** The logged-in user of a request; throws an HTTP 401 answer when there is none. */
    public synchronized JsonObject requireUser(Request req) {
        JsonObject u = userByRequest(req);
        if (u == null) throw Response.unauthorized();
        return u;
    }

    // ---------------------------------------------------------------- SMS

    /**
     * Issues a random 6-digit code for phone+type (replacing an earlier unused one for the same
     * pair), stores it with the time, and "sends" it: the SMS gateway stand-in prints
     * "SMS to <phone>: <code>" to stdout and keeps it in the list "smsOutbox".
     */
    public synchronized String issueSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        String t = type == null ? "" : type;
        JsonArray codes = list("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (phone.equals(str(c, "phone")) && t.equals(str(c, "type"))) codes.remove(i);
        }
        long now = now();
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("type", t);
        c.addProperty("code", code);
        c.addProperty("sentAt", now);
        codes.add(c);
        JsonObject out = new JsonObject();
        out.addProperty("phone", phone);
        out.addProperty("type", t);
        out.addProperty("code", code);
        out.addProperty("time", formatTime(now));
        list("smsOutbox").add(out);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /**
     * True when code is the fresh (under 5 minutes) code issued for phone+type; the code is then
     * used up. type null matches a code of any type (for checks that send no type).
     */
    public synchronized boolean checkSmsCode(String phone, String type, String code) {
        JsonObject c = matchSms(phone, type, code);
        if (c == null) return false;
        list("smsCodes").remove(c);
        return true;
    }

    /** As checkSmsCode but leaves the code usable (a check step before the step that uses it). */
    public synchronized boolean verifySmsCode(String phone, String type, String code) {
        return matchSms(phone, type, code) != null;
    }

    /** The last code sent to a phone (any type), or null: what the user would read on the phone. */
    public synchronized String lastSmsCode(String phone) {
        JsonArray out = list("smsOutbox");
        for (int i = out.size() - 1; i >= 0; i--) {
            JsonObject o = out.get(i).getAsJsonObject();
            if (phone != null && phone.equals(str(o, "phone"))) return str(o, "code");
        }
        return null;
    }

    private JsonObject matchSms(String phone, String type, String code) {
        if (empty(phone) || empty(code)) return null;
        long now = now();
        for (JsonObject c : all("smsCodes")) {
            if (!phone.trim().equals(str(c, "phone"))) continue;
            if (type != null && !type.equals(str(c, "type"))) continue;
            if (!code.trim().equals(str(c, "code"))) continue;
            if (now - num(c, "sentAt", 0) > SMS_CODE_TTL_MS) continue;
            return c;
        }
        return null;
    }
}
