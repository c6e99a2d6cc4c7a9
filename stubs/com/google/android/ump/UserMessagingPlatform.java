// Stand-in for Google's User Messaging Platform entry point, which no registry here serves:
// consent is known, so no consent form is required; the consent form and the privacy options
// form answer at once through their dismissed listener, with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    /** The listener of the forms. The caller passes it as a lambda. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    /** The error type of the listeners. The stand-in never fails, so none is made. */
    public static final class FormError {
        private FormError() {
        }
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
