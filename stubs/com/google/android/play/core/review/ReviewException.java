// Stand-in for Play In-App Review's ReviewException, which no registry here serves: the failure
// of a review task, with its error code. The stand-in review never fails.
package com.google.android.play.core.review;

public class ReviewException extends Exception {

    private final int errorCode;

    ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
