/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: points (integral) shop, sign-in and tasks, one-card balance, share, voice ads (gaps/balance-share-ads-points-text.md).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class PointsRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // points (integral) shop, sign-in and tasks, one-card balance, share, voice ads (gaps/balance-share-ads-points-text.md): no endpoints yet.
    }
}
