/*
 * Shows the view's drawable and a second foreground image in the same spot, split by a horizontal
 * edge. The drawable fills the part above the edge and the foreground the part below; raising
 * progress moves the edge up until only the foreground shows. Both images are fitted to the view
 * once and cached, and onSizeChanged, setImageDrawable and setForegroundImage each clear the cache
 * they affect. onDraw builds each part in its own layer by drawing a rectangle as a mask and then
 * a bitmap with SRC_IN, so the bitmap shows only inside that rectangle.
 */
package evvidor.cleanabc.phoneabc.temp.trash.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sio.fulloptimizer.R;

public class DivideImageView extends AppCompatImageView {

    private int foregroundResId;
    private float progress;

    /**
     * Fitted copies of the drawable and the foreground; null means the copy has not yet been built
     * for the current size and image.
     */
    private Bitmap srcBitmap;
    private Bitmap foregroundBitmap;

    private Paint paint;
    /**
     * SRC_IN keeps the incoming bitmap only where the layer already has pixels, here the mask
     * rectangle, and only as opaque as that mask.
     */
    private Xfermode xfermode;

    private int viewWidth;
    private int viewHeight;

    public DivideImageView(Context context) {
        this(context, null);
    }

    public DivideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A foreground of 0 makes onDraw draw nothing.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DivideImageView);
        foregroundResId = array.getResourceId(R.styleable.DivideImageView_foregroundImage, 0);
        // Defaults to 0, which shows only the drawable.
        progress = array.getFloat(R.styleable.DivideImageView_progress, 0);
        array.recycle();
        initPaint();
    }

    /**
     * Returns a bitmap no larger than the view that keeps the drawable's aspect ratio. Example: an
     * 800x400 drawable in a 300x300 view has ratio 0.5, gets width 300 and height 150, and since
     * 150 fits, the result is 300x150. A 400x800 drawable would first get height 600, which is too
     * tall, so it becomes 150x300.
     */
    private Bitmap fitToView(Drawable drawable) {
        Bitmap fitBitmap;
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth > viewWidth || drawableHeight > viewHeight) {
            float drawableRatio = drawableHeight * 1.f / drawableWidth;
            int dstFitWidth = viewWidth;
            int dstFitHeight = (int) (drawableRatio * dstFitWidth);
            if (dstFitHeight > viewHeight) {
                dstFitHeight = viewHeight;
                dstFitWidth = (int) (dstFitHeight / drawableRatio);
            }

            Bitmap srcBitmapCache;
            // Non-bitmap drawables are first rendered into a bitmap at their intrinsic size so
            // that they can be scaled.
            if (drawable instanceof BitmapDrawable) {
                srcBitmapCache = ((BitmapDrawable) drawable).getBitmap();
            } else {
                srcBitmapCache = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
                Canvas cacheCanvas = new Canvas(srcBitmapCache);
                drawable.draw(cacheCanvas);
            }
            fitBitmap = Bitmap.createScaledBitmap(srcBitmapCache, dstFitWidth, dstFitHeight, true);
        } else {
            // The drawable already fits: a bitmap drawable's own bitmap is used as it is, and any
            // other drawable is drawn centered into a view-sized bitmap.
            if (drawable instanceof BitmapDrawable) {
                fitBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int left = (viewWidth - drawableWidth) >> 1;
                int top = (viewHeight - drawableHeight) >> 1;
                drawable.setBounds(left, top, left + drawableWidth, top + drawableHeight);
                fitBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(fitBitmap);
                drawable.draw(canvas);
            }
        }
        return fitBitmap;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Masks the upper part, from the top down to (1 - progress) of the height. drawLowerPart stops
     * at the same y from below, so the two masks meet without a gap. Example: height 400 and
     * progress 0.25 split at y 300.
     */
    private void drawUpperPart(float left, float right, int top, int pictureHeight, Canvas canvas) {
        float upperRectBottom = top + (1 - progress) * pictureHeight;
        canvas.drawRect(left, top, right, upperRectBottom, paint);
    }

    private void drawLowerPart(float left, float right, int bottom, int pictureHeight, Canvas canvas) {
        float lowerRectTop = bottom - progress * pictureHeight;
        canvas.drawRect(left, lowerRectTop, right, bottom, paint);
    }

    /**
     * Centers the bitmap with the same offsets onDraw uses for the layer bounds, so the two line
     * up.
     */
    private void drawBitmapCentered(Bitmap bitmap, Canvas canvas) {
        int left = (viewWidth - bitmap.getWidth()) >> 1;
        int top = (viewHeight - bitmap.getHeight()) >> 1;
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    /**
     * Centers the foreground the same way; any part outside the drawable's fitted bounds falls
     * outside the layer and is not shown.
     */
    private void drawForeground(Canvas canvas) {
        Bitmap bitmap = getForegroundBitmap();
        int left = (viewWidth - bitmap.getWidth()) >> 1;
        int top = (viewHeight - bitmap.getHeight()) >> 1;
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    private Bitmap getForegroundBitmap() {
        if (foregroundBitmap == null) {
            // Decoded at a sample size near the view size, then fitted. The result is kept until
            // setForegroundImage or a size change clears it.
            Bitmap sampleFore = BitmapDecoder.decodeSampledResource(getResources(),
                    foregroundResId, viewWidth, viewHeight);
            BitmapDrawable foregroundDrawable = new BitmapDrawable(getResources(), sampleFore);
            foregroundBitmap = fitToView(foregroundDrawable);
        }
        return foregroundBitmap;
    }

    private Bitmap getSrcBitmap() {
        if (srcBitmap == null) {
            // Fitted against the view size at the first draw and reused until the image or the
            // size changes.
            srcBitmap = fitToView(getDrawable());
        }
        return srcBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both images are needed; with either one missing the view draws nothing, not even the
        // plain drawable.
        if (getDrawable() == null || foregroundResId == 0) {
            return;
        }
        // Returns the shared paint to its default state before the mask is drawn.
        paint.reset();
        Bitmap srcBitmap = getSrcBitmap();
        int left = (viewWidth - srcBitmap.getWidth()) >> 1;
        int top = (viewHeight - srcBitmap.getHeight()) >> 1;
        int right = left + srcBitmap.getWidth();
        int bottom = top + srcBitmap.getHeight();
        // The layer is bounded by the fitted drawable, so the mask and the bitmap are combined
        // only there before restoreToCount merges the result onto the canvas.
        int upperLayer = canvas.saveLayer(left, top, right, bottom, null, Canvas.ALL_SAVE_FLAG);
        drawUpperPart(left, right, 0, viewHeight, canvas);
        // Set after the mask so that only the bitmap drawn next is combined with it.
        paint.setXfermode(xfermode);
        drawBitmapCentered(srcBitmap, canvas);
        // Cleared so that the next mask is drawn normally.
        paint.setXfermode(null);
        canvas.restoreToCount(upperLayer);

        // Repeats the same steps for the lower part, with the foreground as the bitmap.
        int lowerLayer = canvas.saveLayer(left, top, right, bottom, null, Canvas.ALL_SAVE_FLAG);
        drawLowerPart(left, right, viewHeight, viewHeight, canvas);
        paint.setXfermode(xfermode);
        drawForeground(canvas);
        paint.setXfermode(null);
        canvas.restoreToCount(lowerLayer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Both cached bitmaps were fitted to the old size.
        srcBitmap = null;
        foregroundBitmap = null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only the drawable changed, so the fitted foreground stays cached.
        srcBitmap = null;
    }

    public void setForegroundImage(int resId) {
        foregroundResId = resId;
        // drop the cached bitmap so the new resource gets decoded
        foregroundBitmap = null;
        invalidate();
    }

    /**
     * 0 shows only the drawable and 1 shows only the foreground; the value is not clamped.
     */
    public void setPosition(float position) {
        progress = position;
        invalidate();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        throw new UnsupportedOperationException("not support set scale propType.");
    }
}
