/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: log-in, SMS codes, forgotten/changed password, settings, search (gaps/start-login-settings.md J7-J21).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class LoginRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // log-in, SMS codes, forgotten/changed password, settings, search (gaps/start-login-settings.md J7-J21): no endpoints yet.
    }
}
