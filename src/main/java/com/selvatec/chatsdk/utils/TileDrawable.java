/*
 * The constructor draws the source drawable once, at its intrinsic size, into an ARGB bitmap and
 * sets that bitmap as a BitmapShader on one shared Paint. Drawing then only floods the canvas with
 * that paint, and alpha and colour-filter changes go to the same paint.
 */
package com.selvatec.chatsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Fills its bounds by repeating the given drawable, drawn once into a bitmap, with the tile mode.
 */
public class TileDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TileDrawable(Drawable drawable, Shader.TileMode tileMode) {
        // The intrinsic width and height must both be positive, since Bitmap.createBitmap throws
        // for zero or negative sizes; a drawable with no intrinsic size, which reports -1, fails
        // here.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // drawPaint fills the whole clip of the canvas, not getBounds(), and the shader tiles from
        // the canvas origin.
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
