/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * One parsed HTTP request: method, path, query parameters, form parameters (urlencoded and the
 * text parts of multipart), uploaded files, JSON body and headers.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Request {

    /** A file part of a multipart body. */
    public static class UploadedFile {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        UploadedFile(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new Gson();

    private final String method;
    private final String path;
    private final String rawQuery;
    private final Map<String, String> headers;
    private final Map<String, String> query;
    private final Map<String, String> form = new LinkedHashMap<String, String>();
    private final Map<String, UploadedFile> files = new LinkedHashMap<String, UploadedFile>();
    private final byte[] body;
    private JsonElement jsonBody;

    /**
     * @param headers header names in any case; only the first value of each is kept
     */
    public Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.method = method == null ? "GET" : method.toUpperCase(Locale.ROOT);
        this.path = Router.normalize(path);
        this.rawQuery = rawQuery;
        this.headers = new LinkedHashMap<String, String>();
        if (headers != null) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() == null || e.getValue() == null || e.getValue().isEmpty()) continue;
                String k = e.getKey().toLowerCase(Locale.ROOT);
                if (!this.headers.containsKey(k)) this.headers.put(k, e.getValue().get(0));
            }
        }
        this.body = body == null ? new byte[0] : body;
        this.query = parseUrlEncoded(rawQuery);
        parseBody();
    }

    /** Convenience for tests: a request without headers or body. */
    public static Request get(String pathAndQuery) {
        int q = pathAndQuery.indexOf('?');
        return new Request("GET", q < 0 ? pathAndQuery : pathAndQuery.substring(0, q),
                q < 0 ? null : pathAndQuery.substring(q + 1), null, null);
    }

    public String method() { return method; }
    public String path() { return path; }
    public String rawQuery() { return rawQuery; }

    /** Header value by name (any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }
    /** All headers, names lower-cased. */
    public Map<String, String> headers() { return Collections.unmodifiableMap(headers); }

    /** Query parameter, or null. */
    public String query(String name) { return query.get(name); }
    public Map<String, String> queryParams() { return Collections.unmodifiableMap(query); }

    /** Form parameter (urlencoded body or multipart text part), or null. */
    public String form(String name) { return form.get(name); }
    public Map<String, String> formParams() { return Collections.unmodifiableMap(form); }

    /** Uploaded file part by field name, or null. */
    public UploadedFile file(String name) { return files.get(name); }
    public Map<String, UploadedFile> files() { return Collections.unmodifiableMap(files); }

    /** The JSON body if it is an object (content type json, or a body that parses as one), else null. */
    public JsonObject json() {
        return jsonBody != null && jsonBody.isJsonObject() ? jsonBody.getAsJsonObject() : null;
    }
    /** The JSON body of any kind (object, array, ...), or null. */
    public JsonElement jsonElement() { return jsonBody; }

    /** The raw body as UTF-8 text. */
    public String body() { return new String(body, StandardCharsets.UTF_8); }
    public byte[] bodyBytes() { return body; }

    /**
     * A parameter wherever the app put it: query, then form, then a top-level JSON field
     * (non-string JSON values as their JSON text). Null when absent or JSON null.
     */
    public String param(String name) {
        String v = query.get(name);
        if (v != null) return v;
        v = form.get(name);
        if (v != null) return v;
        JsonObject j = json();
        if (j != null && j.has(name) && !j.get(name).isJsonNull()) {
            JsonElement e = j.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** {@link #param} with a default for absent or empty values. */
    public String param(String name, String dflt) {
        String v = param(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    /** True when the parameter is present and not empty (and not the text "null"). */
    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.trim().isEmpty() && !"null".equals(v);
    }

    /** All parameters merged: query, then form, then top-level JSON fields (earlier wins). */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<String, String>();
        JsonObject j = json();
        if (j != null) {
            for (Map.Entry<String, JsonElement> e : j.entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                all.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        all.putAll(form);
        all.putAll(query);
        return all;
    }

    public String contentType() {
        String ct = header("content-type");
        return ct == null ? "" : ct;
    }

    @Override
    public String toString() {
        return method + " " + path + (rawQuery == null ? "" : "?" + rawQuery);
    }

    // ---------------------------------------------------------------- parsing

    private void parseBody() {
        String ct = contentType().toLowerCase(Locale.ROOT);
        if (body.length == 0) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(body, charsetOf(ct))));
        } else if (ct.startsWith("multipart/")) {
            parseMultipart(contentType());
        } else {
            String text = new String(body, charsetOf(ct)).trim();
            if (ct.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                try {
                    jsonBody = GSON.fromJson(text, JsonElement.class);
                } catch (JsonSyntaxException e) {
                    if (ct.contains("json")) {
                        // A body whose content type names JSON but does not parse makes the
                        // constructor throw a 400 answer. A body that only starts with "{" or "["
                        // is left with no JSON body.
                        throw new Response.HttpException(400, Response.fail("body is not JSON: " + e.getMessage()));
                    }
                }
            }
        }
    }

    private static java.nio.charset.Charset charsetOf(String contentTypeLower) {
        int i = contentTypeLower.indexOf("charset=");
        if (i >= 0) {
            String cs = contentTypeLower.substring(i + 8).split(";")[0].trim().replace("\"", "");
            try {
                return java.nio.charset.Charset.forName(cs);
            } catch (Exception ignored) {
                // fall through to UTF-8
            }
        }
        return StandardCharsets.UTF_8;
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // A repeated key keeps its first value, so "a=1&a=2" gives a=1. A pair without "=",
            // such as "flag", maps to the empty string.
            if (!out.containsKey(k)) out.put(k, v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // URLDecoder throws IllegalArgumentException on a broken escape such as "%zz". The
            // undecoded text is kept instead.
            return s;
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // A delimiter followed by "--" is the closing "--boundary--", so parsing stops there.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            start = skipCrlf(start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            // The line break before the next delimiter belongs to the delimiter, not to the part's
            // data, so it is cut off.
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(start, end);
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i < body.length && body[i] == '\r') i++;
        if (i < body.length && body[i] == '\n') i++;
        return i;
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        int sepLen = 4;
        if (h < 0 || h > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            h = indexOf(body, sep, start);
            sepLen = 2;
            if (h < 0 || h > end) return;
        }
        String head = new String(body, start, h - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String partType = null;
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attr(line, "name");
                filename = attr(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring(13).trim();
            }
        }
        if (name == null) return;
        int dataStart = h + sepLen;
        int len = Math.max(0, end - dataStart);
        ByteArrayOutputStream data = new ByteArrayOutputStream(len);
        data.write(body, dataStart, len);
        if (filename != null) {
            // several parts may share a field name (a list of files): each is kept
            files.put(files.containsKey(name) ? name + "#" + files.size() : name, new UploadedFile(name, filename, partType, data.toByteArray()));
        } else if (!form.containsKey(name)) {
            form.put(name, new String(data.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                // This is a naive byte search, restarted at every offset. It gives -1 when the
                // needle is longer than the remaining bytes.
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
