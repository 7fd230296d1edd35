/*
 * Decodes a drawable resource in two passes. The first pass reads only the image size, which picks
 * a power-of-two sample size. The second pass decodes the pixels shrunk by that factor, shrinking
 * only while both sides stay at or above the requested size.
 */
package evvidor.cleanabc.phoneabc.temp.trash.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Utility class for decoding images.
 */
public class BitmapDecoder {

    /**
     * Given the desired width and height, calculates the inSampleSize.
     */
    private static int calculateInSampleSize(BitmapFactory.Options opts,
                                             int reqWidth, int reqHeight) {
        int imageHeight = opts.outHeight;
        int imageWidth = opts.outWidth;

        int inSampleSize = 1;
        int halfWidth;
        int halfHeight;

        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            halfHeight = imageHeight / 2;
            halfWidth = imageWidth / 2;

            // Example: a 2000x1000 image with a 400x300 request has halves of 1000x500. Sample 1
            // passes the test; at sample 2 the height gives 250 against 300 and the loop stops.
            // The result is 2, and the decode comes out at 1000x500.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Given the desired width and height, decode the resource
     */
    public static Bitmap decodeSampledResource(Resources resources,
                                               int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode fills outWidth and outHeight without allocating
        // pixels, so its return value is not needed.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared before the second decode, or that decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
