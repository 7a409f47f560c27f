/*
 * Chains the two steps of the Play in-app review. A handler of kind 6 listens to the review-info
 * request and, on success, launches the flow with a new kind-7 handler attached to the returned
 * task. Failures and completion are only logged.
 */
package callbacks;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Receives the outcome of the in-app review: kind 6 the review flow asked for, which is launched
 * when Play grants it; kind 7 the launched flow, which has finished (Play does not tell whether a
 * review was left).
 */
public final class CompletionHandler implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final int kind;

    public CompletionHandler(ReviewManager reviewManager, Activity activity, int kind) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Any kind other than 6 is treated as the finished flow and only logged.
        if (kind == 6) {
            if (task.isSuccessful()) {
                // getResult is read only after isSuccessful, because reading it from a failed task
                // throws.
                Task flow = reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
                flow.addOnCompleteListener(new CompletionHandler(reviewManager, activity, 7));
            } else {
                Log.w("review", "review flow not granted", task.getException());
            }
        } else {
            Log.i("review", "review flow finished");
        }
    }
}
