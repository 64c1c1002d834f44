// Stand-in for Google Mobile Ads (not served): an ad request, which carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    /** No ad is ever served for this code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
