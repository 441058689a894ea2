// Small replacement for PictureSelector 2.x (com.luck.picture.lib), written for this project because no
// version served by Maven Central has the API the app calls: the gallery settings; forResult opens the
// system picker. The grid and preview settings belong to the library's own gallery screen, which the
// system picker replaces, so they are only kept.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int imageSpanCount = 4;
    private boolean compress;
    private boolean previewImage = true;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /** Opens the system picker; its answer comes to the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        PictureSelector.appContext = activity.getApplicationContext();
        PictureSelector.lastMaxSelectNum = Math.max(1, maxSelectNum);
        PictureSelector.lastCompress = compress;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeFilter());
        if (maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    private String mimeFilter() {
        switch (chooseMode) {
            case PictureMimeType.TYPE_IMAGE: return "image/*";
            case PictureMimeType.TYPE_VIDEO: return "video/*";
            case PictureMimeType.TYPE_AUDIO: return "audio/*";
            default: return "*/*";
        }
    }
}
