// Stand-in for Google's User Messaging Platform ConsentRequestParameters, which no registry here
// serves: the parameters carry nothing here, they are only built and handed to the update.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
