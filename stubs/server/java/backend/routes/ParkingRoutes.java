/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: parking tickets and discount QR codes (gaps/parking-messages-household.md).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class ParkingRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // parking tickets and discount QR codes (gaps/parking-messages-household.md): no endpoints yet.
    }
}
