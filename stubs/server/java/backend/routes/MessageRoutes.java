/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: messages and notices (gaps/parking-messages-household.md).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class MessageRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // messages and notices (gaps/parking-messages-household.md): no endpoints yet.
    }
}
