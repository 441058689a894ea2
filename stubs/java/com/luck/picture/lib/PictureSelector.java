// Small replacement for PictureSelector 2.x (com.luck.picture.lib), written for this project because no
// version served by Maven Central has the API the app calls. The gallery is the system picker
// (Intent.ACTION_GET_CONTENT); obtainMultipleResult turns its answer into LocalMedia: each chosen file is
// copied into the cache folder (a file:// answer is used in place) and, when compress(true) was asked,
// scaled to at most 1280 px and saved as a JPEG beside it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final int MAX_SIDE = 1280;

    /** The settings of the last gallery opened, read back when its answer arrives. */
    static Context appContext;
    static int lastMaxSelectNum = 1;
    static boolean lastCompress;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** The files chosen in the gallery whose answer is data; empty when nothing was chosen. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.getCacheDir(appContext);
        long now = System.currentTimeMillis();
        for (int i = 0; i < uris.size() && result.size() < lastMaxSelectNum; i++) {
            String path = localPath(uris.get(i), new File(dir, "IMG_" + now + "_" + i));
            if (path == null) continue;
            LocalMedia media = new LocalMedia(path);
            if (lastCompress) {
                File out = new File(dir, "CMP_" + now + "_" + i + ".jpg");
                if (compress(path, out)) {
                    media.setCompressed(true);
                    media.setCompressPath(out.getAbsolutePath());
                }
            }
            result.add(media);
        }
        return result;
    }

    private static String localPath(Uri uri, File copy) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
    }

    private static boolean compress(String path, File out) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return false;
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            out.delete();
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
