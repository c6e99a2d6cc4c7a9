// Stand-in for Google Mobile Ads' MobileAds, which no registry here serves: there is no SDK to
// start, so initialize reports completion to its listener at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** The listener type of initialize. The caller passes it as a lambda. */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(InitializationStatus initializationStatus);
    }

    /** What initialize reports. The caller does not read it. */
    public static final class InitializationStatus {
        private InitializationStatus() {
        }
    }

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
