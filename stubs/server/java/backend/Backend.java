/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the app's endpoints
 * from in-memory state seeded by stubs/server/seed.json. The app sends every request here when
 * the system property backend.url is set; the server routes by path only.
 */
package backend;

import backend.routes.CarCardRoutes;
import backend.routes.HomeRoutes;
import backend.routes.HouseholdRoutes;
import backend.routes.LoginRoutes;
import backend.routes.MessageRoutes;
import backend.routes.ParkingRoutes;
import backend.routes.PointsRoutes;
import backend.routes.StartRoutes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {

    /** Set -Dbackend.log=true to print every request and status to stdout. */
    public static final String LOG_PROPERTY = "backend.log";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router;
    private final State state;
    private final boolean log = Boolean.getBoolean(LOG_PROPERTY);

    /** The areas, registered in this fixed order; each adds its endpoints in its own class. */
    static Routes[] areas() {
        return new Routes[]{
                new StartRoutes(),
                new LoginRoutes(),
                new HomeRoutes(),
                new ParkingRoutes(),
                new CarCardRoutes(),
                new HouseholdRoutes(),
                new MessageRoutes(),
                new PointsRoutes(),
        };
    }

    private Backend(int port, State state) throws IOException {
        this.state = state;
        this.router = new Router();
        for (Routes area : areas()) {
            router.setOwner(area.getClass().getSimpleName());
            area.register(router, state);
        }
        router.setOwner("?");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final AtomicInteger n = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the state loaded from the seed. */
    public static Backend start(int port) {
        return start(port, State.load());
    }

    /** Starts a server on 127.0.0.1:port with the given state. */
    public static Backend start(int port, State state) {
        try {
            return new Backend(port, state);
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for -Dbackend.url. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** This server's data (what it was seeded with and what requests stored). */
    public State state() {
        return state;
    }

    public Router router() {
        return router;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Backend b = start(port);
        System.out.println(b.url());
        System.out.flush();
        // the server's dispatcher thread keeps the JVM running until it is killed
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String body;
        String path = pathOf(ex.getRequestURI());
        try {
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            Handler h = router.find(req.path());
            if (h == null) {
                System.err.println("backend: no route " + req.method() + " " + req.path());
                status = 404;
                body = Response.fail("no route " + req.path());
            } else {
                synchronized (state) {
                    body = h.handle(req);
                }
                status = 200;
                if (body == null) body = Response.ok();
            }
        } catch (Response.HttpException e) {
            status = e.status;
            body = e.body;
        } catch (Throwable t) {
            System.err.println("backend: error on " + ex.getRequestMethod() + " " + path);
            t.printStackTrace();
            status = 500;
            body = Response.fail(500, "server error: " + t);
        }
        if (log) System.out.println("backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
        ex.close();
    }

    /**
     * The request path. A request line "GET //a/b" (a base ending in "/" joined to a path starting
     * with "/") parses as authority "a" and path "/b"; the authority is put back into the path.
     */
    static String pathOf(URI uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (uri.getScheme() == null && uri.getAuthority() != null) path = "//" + uri.getAuthority() + path;
        return path;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
