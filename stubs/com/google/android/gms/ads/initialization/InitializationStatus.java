package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads start status, which is not served here. It carries nothing.
 */
public interface InitializationStatus {
}
