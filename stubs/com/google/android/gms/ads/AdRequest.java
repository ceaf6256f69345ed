package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request, which is not served here: a request with no options.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
