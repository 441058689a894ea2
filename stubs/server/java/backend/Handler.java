/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * One endpoint of the replacement server: gets the parsed request, returns the JSON text to send.
 */
package backend;

public interface Handler {
    /**
     * Answers one request. The returned string is sent as the body (HTTP 200,
     * application/json). Throw {@link Response.HttpException} for another status.
     */
    String handle(Request req) throws Exception;
}
