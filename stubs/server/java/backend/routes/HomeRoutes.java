/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: home page: houses/property list, banners and home ads, shop groups, home messages, smart page (gaps/home.md).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class HomeRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // home page: houses/property list, banners and home ads, shop groups, home messages, smart page (gaps/home.md): no endpoints yet.
    }
}
