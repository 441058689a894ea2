/*
 * Saves a picture from a web address or an inline base64 data: URL to a file and reports the
 * outcome in a toast. saveImgToLocal checks the address on the calling thread. A new background
 * thread then runs fetch, then save, then asks the media scanner to index the file. Finally it
 * posts the success or failure toast back to the main looper. fetch and save are static and share
 * no state, and the singleton holds none either.
 */
package com.dd2007.app.ddlife2018.tools;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves an image given by its address (http(s) or a data: URL) into the app's pictures folder.
 */
public class GlideUpUrl {
    private static final GlideUpUrl INSTANCE = new GlideUpUrl();

    public static GlideUpUrl getInstance() {
        return INSTANCE;
    }

    /** Fetches the image off the main thread, stores it and tells the user where. */
    public void saveImgToLocal(final Context context, final String url) {
        // The application context is captured so the background thread and the later toast do not
        // keep an activity alive.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // An empty or null address is rejected before any thread starts, so this toast uses the
        // caller's context directly.
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, "图片地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File file = save(app, fetch(url), url);
                    // Lets the gallery index the new file; both callbacks are null because the
                    // scan result is not awaited.
                    MediaScannerConnection.scanFile(app, new String[]{file.getAbsolutePath()}, null, null);
                    message = "图片已保存至" + file.getAbsolutePath();
                } catch (Exception e) {
                    message = "图片保存失败";
                }
                final String text = message;
                // Toasts must be shown on the main thread, hence the post to the main looper.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static byte[] fetch(String url) throws Exception {
        if (url.startsWith("data:")) {
            // Everything after the first comma is decoded as base64; with no comma, indexOf
            // returns -1 and the whole address, prefix included, is decoded.
            return Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
        }
        // A blocking call on the shared OkHttp client, which is acceptable here because it runs on
        // the background thread; try-with-resources closes the response on every path.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx reply throws, and the caller turns that into the failure toast.
            if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
            return response.body().bytes();
        }
    }

    private static File save(Context context, byte[] bytes, String url) throws Exception {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to internal storage when getExternalFilesDir returns null.
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("no folder " + dir);
        // Only JPEG data URLs and addresses ending in .jpg get .jpg. A .webp address, or one with
        // a query string after .jpg, gets .png, whatever the bytes are.
        String ext = url.startsWith("data:image/jpeg") || url.toLowerCase().endsWith(".jpg") ? ".jpg" : ".png";
        // The millisecond timestamp keeps the names of successive saves apart.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ext);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
