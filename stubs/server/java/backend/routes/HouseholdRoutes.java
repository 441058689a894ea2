/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: household members, tenants, house certification (gaps/parking-messages-household.md).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class HouseholdRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // household members, tenants, house certification (gaps/parking-messages-household.md): no endpoints yet.
    }
}
