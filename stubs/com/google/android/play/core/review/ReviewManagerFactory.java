// Stand-in for Play In-App Review (com.google.android.play:review, not served with the play-services 17 generation): ReviewManagerFactory.
// Without Play there is no review service: every request fails, and the app shows its own prompt.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // Both tasks fail, whereas Play Core's requestReviewFlow yields a ReviewInfo for
                // launchReviewFlow to show.
                return Tasks.forException(new IllegalStateException("The Play Store review service is not available."));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forException(new IllegalStateException("The Play Store review service is not available."));
            }
        };
    }
}
