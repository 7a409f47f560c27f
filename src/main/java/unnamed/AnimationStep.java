/*
 * Base for one animation step that stores a kind code, an optional interpolator and a duration,
 * and keeps a progress value that callers set. getInterpolatedProgress runs progress through the
 * interpolator, or returns it unchanged when the interpolator is null. getMaxValue is 1 unless a
 * subclass overrides it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationStep {
    public final long duration;
    public final Interpolator interpolator;
    public float progress;
    public final int kind;

    public AnimationStep(int bit, Interpolator interpolator, long duration) {
        this.kind = bit;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getMaxValue() {
        return 1.0F;
    }

    public long getDuration() {
        return duration;
    }

    public float getInterpolatedProgress() {
        return interpolator == null ? progress : interpolator.getInterpolation(progress);
    }

    public int getKind() {
        return kind;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

}
