/*
 * Turns an animator resource or a list of animators into per-property motion data. fromResource
 * inflates the resource. An AnimatorSet contributes its direct children, and a single animator
 * becomes a one-item list. fromAnimators requires every entry to be an ObjectAnimator and records,
 * keyed by property name, its value holders and a MotionTiming. Equality and hashing look only at
 * the timings.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class MotionSpec {
    /**
     * MotionTiming per property name, holding delay, duration, interpolator, repeat count and
     * repeat mode.
     */
    public final SmallArrayMap timings = new SmallArrayMap(0);
    public final SmallArrayMap propertyValues = new SmallArrayMap(0);

    /**
     * Returns null when inflation yields nothing or throws, and logs the id in hex on failure.
     * Only direct children of a set are used, so a nested AnimatorSet child fails the
     * ObjectAnimator check in fromAnimators.
     */
    public static MotionSpec fromResource(int id, Context context) {
        try {

            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                ArrayList childAnimators = ((AnimatorSet) animator).getChildAnimations();
                return fromAnimators(childAnimators);
            }
            if (animator != null) {
                ArrayList childAnimators = new ArrayList();
                childAnimators.add(animator);
                return fromAnimators(childAnimators);
            }

            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList animators) {

        MotionSpec motionSpec = new MotionSpec();
        int size = animators.size();
        for (int i = 0; i < size; i++) {

            Animator animator = (Animator) animators.get(i);
            // A non-ObjectAnimator is reported through ArgumentChecks and ends the build with
            // null, discarding entries already recorded.
            if (!(animator instanceof ObjectAnimator)) {
                ArgumentChecks.reject(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;

            String propertyName1 = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values1 = objectAnimator.getValues();
            motionSpec.propertyValues.put(propertyName1, values1);

            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            MotionTiming timing = new MotionTiming();
            // These defaults are overwritten below by the animator's own repeat count and mode.
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, timing);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }
        MotionSpec that = (MotionSpec) o;
        // propertyValues is ignored, so two specs with equal timings but different values are
        // equal.
        return timings.equals(that.timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the class name, identity hash in hex and the timings, framed by newlines.
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + timings + "}\n";
    }
}
