// Stand-in for Google Mobile Ads' LoadAdError, which no registry here serves: the type of the
// error handed to load failure callbacks. The stand-in loads never fail, so none is made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
