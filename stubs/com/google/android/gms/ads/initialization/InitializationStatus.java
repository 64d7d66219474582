// Plain stand-in for Google Mobile Ads' InitializationStatus (the ads SDK is not served here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
