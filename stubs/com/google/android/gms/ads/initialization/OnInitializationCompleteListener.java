package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads start callback, which is not served here.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
