// A small replacement for the okhttputils library (com.zhy.http.okhttp), written for this project.
// Builds a POST with form parameters: form-encoded, or multipart/form-data once a file is added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    protected Map<String, String> params;
    private final List<FileInput> files = new ArrayList<FileInput>();

    /** Replaces all parameters added so far with a copy of this map. */
    public PostFormBuilder params(Map<String, String> params) {
        // Unlike okhttputils, which keeps the caller's map itself, this builder keeps a copy, so
        // later changes to the passed map do not reach it.
        this.params = params == null ? null : new LinkedHashMap<String, String>(params);
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            this.params = new LinkedHashMap<String, String>();
        }
        this.params.put(key, val);
        return this;
    }

    /** Adds a file part; the same name may be used for several files. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /** Parameters with a null name or value are left out of the body. */
    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        multipart.addFormDataPart(e.getKey(), e.getValue());
                    }
                }
            }
            for (FileInput in : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(in.filename)), in.file);
                multipart.addFormDataPart(in.key, in.filename, fileBody);
            }
            body = multipart.build();
        }
        return new RequestCall(newRequestBuilder(url).post(body).build(), id);
    }

    private static String guessMimeType(String path) {
        String type = null;
        if (path != null) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            try {
                // Unlike okhttputils, which looks the name up after URL-encoding it, this builder
                // only strips '#' from the name, so every other character reaches the lookup
                // unchanged.
                type = fileNameMap.getContentTypeFor(path.replace("#", ""));
            } catch (RuntimeException ignored) {
                type = null;
            }
        }
        return type != null ? type : "application/octet-stream";
    }

    private static final class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
