/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Routes requests by path only: the app's client rewrites every host to this server and keeps
 * the path, so "https://cloud.gateway.community.example/dindo-dsp/x" arrives as "/dindo-dsp/x".
 */
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Router {

    private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
    private final Map<String, String> owners = new LinkedHashMap<String, String>();
    private String currentOwner = "?";

    /**
     * Registers a handler for a path ("/dindo-app-pro/app-ddlife/refresh-token"). A path given
     * twice is an error (two areas answering the same endpoint), reported with both owners.
     */
    public synchronized Router add(String path, Handler handler) {
        String key = normalize(path);
        if (routes.containsKey(key)) {
            throw new IllegalStateException("route " + key + " registered twice: by "
                    + owners.get(key) + " and by " + currentOwner);
        }
        routes.put(key, handler);
        owners.put(key, currentOwner);
        return this;
    }

    /** The handler for a path, or null. */
    public synchronized Handler find(String path) {
        return routes.get(normalize(path));
    }

    /** Registered paths, in registration order. */
    public synchronized Map<String, Handler> routes() {
        return Collections.unmodifiableMap(new LinkedHashMap<String, Handler>(routes));
    }

    synchronized void setOwner(String owner) {
        currentOwner = owner;
    }

    /**
     * Path as a key: leading "/", runs of "/" collapsed (a base ending in "/" joined to a path
     * starting with "/"), no trailing "/".
     */
    public static String normalize(String path) {
        if (path == null || path.isEmpty()) return "/";
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
