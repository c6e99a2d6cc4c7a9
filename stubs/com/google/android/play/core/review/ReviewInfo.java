// Stand-in for Play In-App Review's ReviewInfo, which no registry here serves: the token that
// requestReviewFlow gives and launchReviewFlow takes. It carries nothing here.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
