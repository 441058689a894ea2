/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * One area's set of endpoints. Each area has its own class in backend.routes, registered by
 * Backend in a fixed order, so areas are added without editing a shared file.
 */
package backend;

public interface Routes {
    /** Adds this area's endpoints to the router; handlers keep their data in the state. */
    void register(Router r, State s);
}
