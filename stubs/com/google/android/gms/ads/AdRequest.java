// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: a request carries
// nothing here, it is only built and handed to the loads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
