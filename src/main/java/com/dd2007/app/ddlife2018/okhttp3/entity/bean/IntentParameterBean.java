package com.dd2007.app.ddlife2018.okhttp3.entity.bean;

/**
 * A link to a screen of the app: the screen's class name, as JSON.
 */
public class IntentParameterBean {
    private AndroidPathBean androidPath;

    public AndroidPathBean getAndroidPath() {
        return androidPath;
    }

    public void setAndroidPath(AndroidPathBean androidPath) {
        this.androidPath = androidPath;
    }

    public static class AndroidPathBean {
        private String path;

        /** The screen's fully qualified class name. */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
