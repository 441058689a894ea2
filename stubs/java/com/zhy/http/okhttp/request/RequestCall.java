// A small replacement for the okhttputils library (com.zhy.http.okhttp), written for this project.
// One built request: execute(Callback) sends it asynchronously over the shared okhttp3 client and
// hands the outcome to the callback on the Android main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /** Stands in when execute is given no callback: reads nothing and ignores the outcome. */
    private static final Callback<Object> IGNORE = new Callback<Object>() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    private final Request request;
    private final int id;
    private volatile Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /**
     * Calls {@code onBefore} on the calling thread, then sends the request. On a 2xx answer (as judged
     * by {@code validateReponse}) the parsed body goes to {@code onResponse}; a failed, cancelled or
     * non-2xx call, or a parse error, goes to {@code onError}. {@code onAfter} follows either one.
     * All of these but {@code onBefore} run on the main thread. A null callback ignores the outcome.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(Callback callback) {
        final Callback<Object> cb = callback != null ? (Callback<Object>) callback : IGNORE;
        Request toSend = request;
        if (request.body() instanceof MultipartBody) {
            toSend = request.newBuilder()
                    .method(request.method(), new CountingRequestBody(request.body(),
                            new CountingRequestBody.Listener() {
                                @Override
                                public void onRequestProgress(final long bytesWritten, final long contentLength) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            cb.inProgress(contentLength > 0 ? bytesWritten * 1.0f / contentLength : 0f,
                                                    contentLength, id);
                                        }
                                    });
                                }
                            }))
                    .build();
        }
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(toSend);
        cb.onBefore(toSend, id);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(cb, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        deliverError(cb, c, new IOException("Canceled!"));
                        return;
                    }
                    if (!cb.validateReponse(response, id)) {
                        deliverError(cb, c, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response, id);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, id);
                            cb.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(cb, c, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /** Cancels the call started by the last execute, if any. */
    public void cancel() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void deliverError(final Callback<Object> cb, final Call c, final Exception e) {
        post(new Runnable() {
            @Override
            public void run() {
                cb.onError(c, e, id);
                cb.onAfter(id);
            }
        });
    }

    private static void post(Runnable r) {
        // A fresh handler each time, so a test runner that replaces the main looper is followed.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
