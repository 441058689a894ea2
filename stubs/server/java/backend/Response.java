/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * JSON answers in the app's own response shapes. Most beans read {success, msg, data}
 * (isSuccess()/getSuccess()); some read {state, msg, data} (isState()): use okState/failState
 * for those endpoints.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Response {

    /** Serialises nulls so a bean sees an explicit field; no HTML escaping of '=' or '<'. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Response() {}

    /** Thrown by a handler (or by State.requireUser) to answer with another HTTP status. */
    public static class HttpException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public final String body;

        public HttpException(int status, String body) {
            super("HTTP " + status + ": " + body);
            this.status = status;
            this.body = body;
        }
    }

    /** {"success":true,"msg":"操作成功","data":data}; data may be a JsonElement, a bean/map/list, or null. */
    public static String ok(Object data) {
        return envelope("success", true, null, "操作成功", data);
    }

    /** {"success":true,"msg":"操作成功","data":null}. */
    public static String ok() {
        return ok(null);
    }

    /** {"success":true,"msg":msg,"data":data}. */
    public static String okMsg(String msg, Object data) {
        return envelope("success", true, null, msg, data);
    }

    /** {"success":false,"msg":msg,"data":null}. */
    public static String fail(String msg) {
        return envelope("success", false, null, msg, null);
    }

    /** {"success":false,"code":code,"msg":msg,"data":null}. */
    public static String fail(int code, String msg) {
        return envelope("success", false, code, msg, null);
    }

    /** {"state":true,"msg":"操作成功","data":data} for beans that read isState(). */
    public static String okState(Object data) {
        return envelope("state", true, null, "操作成功", data);
    }

    /** {"state":false,"msg":msg,"data":null}. */
    public static String failState(String msg) {
        return envelope("state", false, null, msg, null);
    }

    /** The general form: {flagName: flag, ["code": code,] "msg": msg, "data": data}. */
    public static String envelope(String flagName, boolean flag, Integer code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty(flagName, flag);
        if (code != null) o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", toTree(data));
        return GSON.toJson(o);
    }

    /** Any value as a JSON tree (JsonElement kept as it is, null as JSON null). */
    public static JsonElement toTree(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        return GSON.toJsonTree(data);
    }

    /** The answer for a request without a known token: code 401 in the app's answer shape, which sends the app to log in. */
    public static HttpException unauthorized() {
        return new HttpException(200, fail(401, "登录已失效，请重新登录"));
    }
}
