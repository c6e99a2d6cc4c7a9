// Stand-in for Google Mobile Ads' AdError, which no registry here serves: the type of the error
// handed to failure callbacks. The stand-in ads never fail, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
