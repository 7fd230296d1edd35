/*
 * Draws an arc gauge: a thin background arc of sweepAngle degrees starting at the top, with a
 * thicker gradient arc over it whose length currentAngle is animated toward a value scaled into
 * degrees. The constructor reads XML attributes first, which sets scaleFactor and starts the first
 * animation. It then builds the paints, the arc rectangle and the gradient from those attributes
 * and the screen width. The animator only updates currentAngle; onDraw requests another frame
 * every time it runs, and that is what makes the change visible.
 */
package evvidor.cleanabc.phoneabc.temp.trash.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.sio.fulloptimizer.R;

public class JunkCleanProgressBar extends View {
    private int diameter = 500;//圆直径
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 270 puts the start of both arcs at
     * 12 o'clock.
     */
    private float startAngle = 270;//开始角度
    private float sweepAngle = 270;//扫过的角度，默认四分之三
    private float previousValue, currentAngle;
    private float centerX, centerY;
    private boolean isRoundCap;//端点的样子 默认 false
    private boolean isClockwise;//顺时针
    private boolean isShowText;
    /**
     * The last color repeats so that, with evenly spaced stops at 0, 1/3, 2/3 and 1, the final
     * third of the sweep (240° to 360°) stays one solid color.
     */
    private int[] gradientColors = {Color.GREEN, Color.YELLOW, Color.RED, Color.RED};//默认
    private String centerText, titleText;
    private Paint progressPaint, bgPaint;
    private ValueAnimator animator;
    private SweepGradient gradient;
    private RectF arcRect;
    private Matrix matrix;
    private float maxValue = 60;
    private float currentValue = 0;
    /**
     * Field initializers run after the View constructor has set the context, so dpToPx can read
     * the display density here.
     */
    private float bgArcWidth = dpToPx(2);
    private float progressWidth = dpToPx(10);
    private float textSize = dpToPx(60);
    private float textPadding = dpToPx(15);
    private int animDuration = 4000;

    private PaintFlagsDrawFilter drawFilter;
    /**
     * Degrees per unit of value, computed as sweepAngle / maxValue: 270 / 60 gives 4.5. It stays 0
     * until setMaxValues runs.
     */
    private float scaleFactor;

    private float radiusPadding = dpToPx(13); // 半径内缩距离
    private float tickGap = dpToPx(5); // 刻度线间距

    private final int margin = dpToPx(8); // left right top bottom 边距

    public JunkCleanProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JunkCleanProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        initPaints();
    }

    /**
     * dp转换成px
     */
    private int dpToPx(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adds half a pixel away from zero before truncating, so the result rounds to nearest: 2.5
        // dp at density 1.5 is 3.75 + 0.5, giving 4 px.
        return (int) (value * scale + 0.5f * (value >= 0 ? 1 : -1));
    }

    private void initPaints() {
        // Three fifths of the screen width, for example 648 px on a 1080 px screen; this overrides
        // the 500 default.
        diameter = getScreenWidth() * 3 / 5;

        arcRect = new RectF();
        // Inset by half the stroke width because strokes are centred on the path, so the thick
        // progress stroke stays inside the padding and margin.
        arcRect.top = radiusPadding + progressWidth / 2 + margin;
        arcRect.left = radiusPadding + progressWidth / 2 + margin;
        arcRect.right = diameter + (radiusPadding + progressWidth / 2 + margin);
        arcRect.bottom = diameter + (radiusPadding + progressWidth / 2 + margin);

        // Half the size measured in onMeasure, so the gradient rotates around the arc's centre.
        centerX = (radiusPadding * 2 + progressWidth + diameter + margin * 2) / 2;
        centerY = (radiusPadding * 2 + progressWidth + diameter + margin * 2) / 2;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(bgArcWidth);
        bgPaint.setColor(Color.parseColor("#242c41"));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(Color.GREEN);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Uses gradientColors as loadAttributes set them, which is why attributes are read before
        // initPaints.
        gradient = new SweepGradient(centerX, centerY, gradientColors, null);
        matrix = new Matrix();
    }

    /**
     * 自定义属性从 attrs.xml中读取
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainProgressBar);

        int firstColor, secondColor, thirdColor;
        firstColor = ta.getColor(R.styleable.MainProgressBar_firstColor, Color.GREEN);
        secondColor = ta.getColor(R.styleable.MainProgressBar_secondColor, firstColor);
        thirdColor = ta.getColor(R.styleable.MainProgressBar_thirdColor, firstColor);
        gradientColors = new int[]{firstColor, secondColor, thirdColor, thirdColor};


        sweepAngle = ta.getInteger(R.styleable.MainProgressBar_sweepAngle, 270);
        bgArcWidth = ta.getDimension(R.styleable.MainProgressBar_bgArcWidth, dpToPx(2));
        progressWidth = ta.getDimension(R.styleable.MainProgressBar_progressWidth, dpToPx(10));

        isRoundCap = ta.getBoolean(R.styleable.MainProgressBar_isRoundCap, false);
        isClockwise = ta.getBoolean(R.styleable.MainProgressBar_isClockwise, false);
        isShowText = ta.getBoolean(R.styleable.MainProgressBar_isShowText, false);

        centerText = ta.getString(R.styleable.MainProgressBar_centerText);
        titleText = ta.getString(R.styleable.MainProgressBar_titleText);

        currentValue = ta.getFloat(R.styleable.MainProgressBar_currentValue, 0);

        maxValue = ta.getFloat(R.styleable.MainProgressBar_maxValue, 60);

        // Order matters here: setMaxValues computes scaleFactor, which setCurrentValues needs to
        // convert the value into degrees.
        setMaxValues(maxValue);
        setCurrentValues(currentValue);

        ta.recycle();
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 用属性动画实现
     */
    public void animateProgress(float start, float end, int duration) {
        // Cancelling first keeps two animators from both writing currentAngle.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setTarget(currentAngle);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                // Converts the animated angle back into a value: 135° at a scaleFactor of 4.5
                // gives 30.
                currentValue = currentAngle / scaleFactor;
            }
        });
        animator.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgPaint);

        // SweepGradient's seam sits at 0°. Rotating it to 260°, 10° before the start, keeps the
        // round cap at the arc's start from picking up the end color across the seam.
        matrix.setRotate(startAngle - 10, centerX, centerY);
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);
        canvas.drawArc(arcRect, startAngle, currentAngle, false, progressPaint);
        // Schedules the next frame unconditionally, so the view redraws continuously and animator
        // updates appear without their own invalidate call.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and returns a square sized from the arc plus padding, stroke
        // and margin on both sides, for example 26*2 + 20 + 648 + 16*2 = 752 px at density 2.
        int width = (int) (radiusPadding * 2 + progressWidth + diameter + margin * 2);
        int height = (int) (radiusPadding * 2 + progressWidth + diameter + margin * 2);

        setMeasuredDimension(width, height);
    }

    public void setBgArcWidth(int bgArcWidth) {
        this.bgArcWidth = bgArcWidth;
    }

    public void setCurrentValues(float currentValues) {
        // Clamps into 0..maxValue: with maxValue 60, an input of 75 becomes 60 and -5 becomes 0.
        if (currentValues > maxValue) {
            currentValues = maxValue;
        }
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.currentValue = currentValues;
        previousValue = currentAngle;
        // Always animates from 0 rather than from the current angle: a value of 30 with
        // scaleFactor 4.5 sweeps from 0° to 135° over animDuration.
        animateProgress(0, currentValues * scaleFactor, animDuration);
    }

    public void setDiameter(int diameter) {
        // Takes dp, so 300 at density 2 stores 600 px.
        this.diameter = dpToPx(diameter);
    }

    public void setMaxValues(float maxValues) {
        this.maxValue = maxValues;
        // Uses the current sweepAngle, so it must be called after sweepAngle is set.
        this.scaleFactor = sweepAngle / maxValue;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
