/*
 * Turns an installed package's launcher icon into a standalone Bitmap. getAppIcon fetches the icon
 * from PackageManager and handles two drawable kinds: plain bitmaps are copied through a PNG
 * encode and decode, while adaptive icons are flattened from their background and foreground
 * layers, cropped to a circle by makeCircular, and then copied the same way. Any other drawable
 * kind, or an unknown package, yields null.
 */
package me.ibrahimsn.applock.util.helper;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

class IconHelper {

    private final PackageManager packageManager;

    IconHelper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Draws the source into a new transparent ARGB_8888 bitmap of the same size through a circular
     * clip, so pixels outside the circle stay transparent. The circle is centred with radius half
     * the shorter side; e.g. 108 by 100 gives centre (54, 50) and radius 50, and integer division
     * rounds odd sizes down.
     */
    private Bitmap makeCircular(final Bitmap circularBmp) {
        final int circularBmpWidth = circularBmp.getWidth();
        final int circularBmpHeight = circularBmp.getHeight();

        final Bitmap outputBmp = Bitmap.createBitmap(circularBmpWidth, circularBmpHeight, Bitmap.Config.ARGB_8888);

        final Path path = new Path();
        path.addCircle(
                circularBmpWidth / 2,
                circularBmpHeight / 2,
                Math.min(circularBmpWidth, circularBmpHeight) / 2, Path.Direction.CCW);

        final Canvas canvas = new Canvas(outputBmp);
        canvas.clipPath(path);
        canvas.drawBitmap(circularBmp, 0, 0, null);

        return outputBmp;
    }

    /**
     * Refers to AdaptiveIconDrawable, which exists only from API 26, and PackageHelper calls this
     * method only on those versions.
     */
    Bitmap getAppIcon(String packageName) {
        Bitmap bitmap = null;

        try {
            Drawable icon = packageManager.getApplicationIcon(packageName);

            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                InputStream in = new ByteArrayInputStream(outputStream.toByteArray());
                bitmap = BitmapFactory.decodeStream(in);

            } else if (icon instanceof AdaptiveIconDrawable) {
                AdaptiveIconDrawable adaptiveIcon = (AdaptiveIconDrawable) icon;
                // Background goes first so the foreground draws on top; the stack is rasterised at
                // the layer drawable's intrinsic size.
                Drawable[] layers = new Drawable[]{adaptiveIcon.getBackground(), adaptiveIcon.getForeground()};
                LayerDrawable layerDrawable = new LayerDrawable(layers);

                bitmap = Bitmap.createBitmap(
                        layerDrawable.getIntrinsicWidth(),
                        layerDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);

                bitmap = makeCircular(bitmap);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                InputStream in = new ByteArrayInputStream(outputStream.toByteArray());
                bitmap = BitmapFactory.decodeStream(in);

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
