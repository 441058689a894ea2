// A small replacement for the okhttputils library (com.zhy.http.okhttp), written for this project.
// What a RequestCall reports to: parseNetworkResponse runs on the network thread, the others
// (except onBefore, which runs where execute was called) on the Android main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Upload progress of a multipart request, from 0 to 1. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Whether the answer counts as a success; by default a 2xx status. Otherwise onError is called. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
