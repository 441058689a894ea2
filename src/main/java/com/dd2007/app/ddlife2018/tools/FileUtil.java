package com.dd2007.app.ddlife2018.tools;

import android.content.Context;

import java.io.File;

/**
 * Files the app writes.
 */
public class FileUtil {

    /** Where the ID-card camera saves its photo: pic.jpg in the app's files folder. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
