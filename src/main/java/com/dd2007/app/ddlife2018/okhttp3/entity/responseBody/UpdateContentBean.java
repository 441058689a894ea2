package com.dd2007.app.ddlife2018.okhttp3.entity.responseBody;

import java.io.Serializable;

/**
 * A newer version of the app: what is new and where to download it (empty when there is none).
 */
public class UpdateContentBean implements Serializable {
    private String content;
    private String downloadUrl;

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
