package com.dd2007.app.ddlife2018.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slide-puzzle captcha: a square is cut out of the picture at a random place and shown at the
 * left edge; the user slides it (setCurrentSwipeValue, in pixels) and matchCaptcha tells whether
 * it was put back onto its hole.
 */
public class RxSwipeCaptcha extends AppCompatImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha);

        void matchFailed(RxSwipeCaptcha rxSwipeCaptcha);
    }

    private final Random random = new Random();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pieceSize;
    private final int deviation;
    private OnCaptchaMatchCallback callback;
    private boolean wanted;
    /** Where the piece belongs; -1 while no captcha is placed. */
    private int captchaX = -1;
    private int captchaY;
    private int swipeValue;
    private Bitmap piece;

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pieceSize = (int) (48 * density);
        deviation = (int) (4 * density);
        holePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
    }

    /** Places the hole at a new random spot (as soon as the view has its size). */
    public void createCaptcha() {
        wanted = true;
        place();
        invalidate();
    }

    /** Puts the piece back to the left edge. */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /** Reports whether the piece now lies on its hole. */
    public void matchCaptcha() {
        if (callback == null) {
            return;
        }
        if (captchaX >= 0 && Math.abs(swipeValue - captchaX) <= deviation) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (wanted) {
            place();
        }
    }

    private void place() {
        piece = null;
        swipeValue = 0;
        int w = getWidth();
        int h = getHeight();
        if (w < pieceSize * 3 || h < pieceSize) {
            captchaX = -1;
            return;
        }
        // never at the start, so the piece must be moved
        captchaX = pieceSize * 2 + random.nextInt(w - pieceSize * 3 + 1);
        captchaY = random.nextInt(h - pieceSize + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (captchaX < 0) {
            return;
        }
        if (piece == null) {
            Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            super.onDraw(new Canvas(whole));
            piece = Bitmap.createBitmap(whole, captchaX, captchaY, pieceSize, pieceSize);
        }
        canvas.drawRect(captchaX, captchaY, captchaX + pieceSize, captchaY + pieceSize, holePaint);
        canvas.drawBitmap(piece, swipeValue, captchaY, null);
        canvas.drawRect(swipeValue, captchaY, swipeValue + pieceSize, captchaY + pieceSize, borderPaint);
    }
}
