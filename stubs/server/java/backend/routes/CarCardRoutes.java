/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: car cards (value/month cards), card types and packages, recharge, face collection (gaps/car-cards-recharge-face.md).
 */
package backend.routes;

import backend.Router;
import backend.Routes;
import backend.State;

public class CarCardRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        // car cards (value/month cards), card types and packages, recharge, face collection (gaps/car-cards-recharge-face.md): no endpoints yet.
    }
}
