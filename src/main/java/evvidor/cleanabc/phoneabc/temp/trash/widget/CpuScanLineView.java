/*
 * Draws a white ring and a horizontal scan line whose two end dots sit on the ring, with the
 * line's height driven by a progress value from setPosition. onSizeChanged records the size that
 * every drawing step measures from. Each setPosition call stores the value and asks for a redraw,
 * where onDraw paints the ring and then the line over it.
 */
package evvidor.cleanabc.phoneabc.temp.trash.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CpuScanLineView extends View {

    private Paint circlePaint;
    private Paint dotPaint;
    private Paint linePaint;

    private float dotRadius;

    private float strokeWidth;
    /**
     * 0 puts the line at the bottom, one dot radius above the edge, and 1 puts it at the top, one
     * dot radius below the edge.
     */
    private float progress = 0.f;

    private int viewWidth;
    private int viewHeight;

    public CpuScanLineView(Context context) {
        this(context, null);
    }

    public CpuScanLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpuScanLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Signed distance of the line from the vertical center, flipped at the halfway point.
     * computeDotX only squares it, so both branches give the same dot positions.
     */
    private float computeOffset(float yPosition) {
        if (progress < 0.5f) {
            return (viewHeight / 2.f) - yPosition;
        } else {
            return yPosition - (viewHeight / 2.f);
        }
    }

    /**
     * Horizontal position of a dot on the track circle (radius viewWidth / 2 - dotRadius)
     * at the given vertical distance from the center.
     */
    private float computeDotX(float offset, boolean right) {
        // trackDiameter * (trackDiameter / 2) / 2 equals r * r with r = trackDiameter / 2, the
        // ring radius. Example: width 200, dotRadius 10 gives r 90, so offset 0 puts the dots 90
        // px either side of center.
        // Math.sqrt gives NaN if |offset| exceeds r.
        float trackDiameter = viewWidth - dotRadius * 2;
        float x = (float) Math.sqrt(trackDiameter * (trackDiameter / 2) / 2 - offset * offset);
        // Both dots share the same half-chord x, mirrored around the horizontal center.
        if (right) {
            return x + viewWidth / 2.f;
        } else {
            return -x + viewWidth / 2.f;
        }
    }

    private void initPaints() {
        strokeWidth = DensityUtil.dpToPx(getContext(), 2);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);

        dotRadius = DensityUtil.dpToPx(getContext(), 5);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.WHITE);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Uses the same radius as computeDotX, which keeps the dots centered on the ring's stroke.
     */
    void drawCircle(Canvas canvas) {
        canvas.drawCircle(viewWidth / 2.f, viewHeight / 2.f,
                viewWidth / 2.f - dotRadius, circlePaint);
    }

    void drawScanLine(Canvas canvas) {
        // Example: height 200 and dotRadius 10 give y 190 at progress 0, 100 at 0.5 and 10 at 1.
        // If the width is also 200, y 190 is 90 below center, equal to the ring radius, so both
        // dots meet at the bottom of the ring.
        float currentY = dotRadius + (viewHeight - dotRadius * 2) * (1 - progress);

        float offset = computeOffset(currentY);
        float rightDotX = computeDotX(offset, true);
        canvas.drawCircle(rightDotX, currentY, dotRadius, dotPaint);
        float leftX = computeDotX(offset, false);
        canvas.drawCircle(leftX, currentY, dotRadius, dotPaint);

        // Drawn after the dots, running between their centers.
        canvas.drawLine(rightDotX, currentY, leftX, currentY, linePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCircle(canvas);
        drawScanLine(canvas);
    }

    /**
     * Both stay 0 until the first layout, so any draw before then works with a zero size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * The value is not clamped to the range 0 to 1.
     */
    public void setPosition(float position) {
        progress = position;
        invalidate();
    }
}
