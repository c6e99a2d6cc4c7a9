// Stand-in for Play In-App Review's ReviewManager, which no registry here serves: requestReviewFlow
// gives a finished, successful Task holding a ReviewInfo; launchReviewFlow has no dialog to show
// and gives a finished, successful Task.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
