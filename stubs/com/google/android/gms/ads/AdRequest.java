package com.google.android.gms.ads;

/** Stand-in for the ad service's ad request, which is not served: it carries nothing. */
public class AdRequest {

    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
