// Small replacement for PictureSelector 2.x (com.luck.picture.lib), written for this project because no
// version served by Maven Central has the API the app calls: the kinds of media a gallery offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
