// Stand-in for Google's User Messaging Platform ConsentInformation, which no registry here serves:
// consent is known and given, so ads may be requested and privacy options are not required. The
// consent info update answers later, on the main thread, through its success listener.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED
    }

    /** The success listener of requestConsentInfoUpdate. The caller passes it as a lambda. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** The failure listener of requestConsentInfoUpdate. The caller passes it as a lambda. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(UserMessagingPlatform.FormError formError);
    }

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Like the real update, it answers later, on the main thread.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
