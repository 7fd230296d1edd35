/*
 * Collects animation settings through chained setters and turns them into a float animation in
 * build. newObjectAnimator makes build create an ObjectAnimator that drives propertyName on
 * target. newValueAnimator makes it create a bare ValueAnimator, whose values reach callers only
 * through the update listener. Settings left at zero or null are skipped when the animator is
 * configured, so the animator keeps its own defaults for them.
 */
package evvidor.cleanabc.phoneabc.temp.trash.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class AnimatorBuilder {

    /**
     * Tags stored by the two factory methods and read by build to pick which kind of animator to
     * create.
     */
    private static final int OBJECT_ANIMATOR = 0;
    private static final int VALUE_ANIMATOR = 1;

    private int animatorType;

    private long duration;
    private long startDelay;
    private int repeatMode;
    private int repeatCount;

    private View target;
    private String propertyName;

    private ArrayList<PropertyValuesHolder> valuesHolders;
    private TimeInterpolator interpolator;

    private ValueAnimator.AnimatorUpdateListener updateListener;
    private Animator.AnimatorListener animatorListener;

    /**
     * Private so that instances come only from the two factory methods, which fix the animator
     * kind for the builder's whole lifetime.
     */
    private AnimatorBuilder(int animatorType) {
        this.animatorType = animatorType;
        valuesHolders = new ArrayList<PropertyValuesHolder>();
    }

    /**
     * Zero and null mean unset here, so a setting is copied only when a setter gave it a nonzero
     * value. setDuration(0) therefore leaves the animator's default duration in place.
     */
    private void applyTo(ValueAnimator animator) {
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        // ValueAnimator.RESTART and ValueAnimator.REVERSE are both nonzero, so 0 is free to mean
        // that no mode was chosen.
        if (repeatMode != 0) {
            animator.setRepeatMode(repeatMode);
        }
        if (repeatCount != 0) {
            animator.setRepeatCount(repeatCount);
        }
        if (duration != 0) {
            animator.setDuration(duration);
        }
        if (startDelay != 0) {
            animator.setStartDelay(startDelay);
        }
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
    }

    /**
     * Runs the same steps as the ValueAnimator overload; build casts to reach this one when the
     * builder came from newObjectAnimator.
     */
    private void applyTo(ObjectAnimator animator) {
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (repeatMode != 0) {
            animator.setRepeatMode(repeatMode);
        }
        if (repeatCount != 0) {
            animator.setRepeatCount(repeatCount);
        }
        if (duration != 0) {
            animator.setDuration(duration);
        }
        if (startDelay != 0) {
            animator.setStartDelay(startDelay);
        }
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
    }

    public static AnimatorBuilder newObjectAnimator() {
        return new AnimatorBuilder(OBJECT_ANIMATOR);
    }

    public static AnimatorBuilder newValueAnimator() {
        return new AnimatorBuilder(VALUE_ANIMATOR);
    }

    /**
     * Every call makes a new animator from the current settings, so one builder can produce
     * several, and the listeners are attached to each. For the object kind, target and
     * propertyName are read here, so they have to be set before this call.
     */
    public Animator build(float... floatValues) {
        ValueAnimator animator;
        if (animatorType == OBJECT_ANIMATOR) {
            animator = ObjectAnimator.ofFloat(target, propertyName, floatValues);
        } else {
            animator = ValueAnimator.ofFloat(floatValues);
        }
        if (animatorType == OBJECT_ANIMATOR) {
            applyTo((ObjectAnimator) animator);
        } else {
            applyTo(animator);
        }
        return animator;
    }

    /**
     * Picks RESTART only when no mode is set yet, so that the count takes effect. A count of 2
     * then plays the animation three times, each from the start.
     */
    public AnimatorBuilder setRepeatCount(int repeatCount) {
        if (repeatMode == 0) {
            repeatMode = ValueAnimator.RESTART;
        }
        this.repeatCount = repeatCount;
        return this;
    }

    /**
     * Unlike setRepeatCount, this overwrites any mode set earlier with RESTART.
     */
    public AnimatorBuilder setRepeatInfinite() {
        repeatCount = ValueAnimator.INFINITE;
        repeatMode = ValueAnimator.RESTART;
        return this;
    }

    public AnimatorBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorBuilder setUpdateListener(ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        this.updateListener = animatorUpdateListener;
        return this;
    }

    public AnimatorBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    public AnimatorBuilder setPropertyName(String propertyName) {
        this.propertyName = propertyName;
        return this;
    }

    public AnimatorBuilder setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }
}
