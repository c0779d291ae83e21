/* Stand-in for the Google Mobile Ads SDK: there is no ad service here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    /**
     * The context is ignored in this stub.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fetches nothing: on the next main-looper turn this stub reports a failure if no ad unit id
     * is set and a load otherwise, whereas the SDK requests an ad over the network.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad unit id is set"));
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        // Fires onAdOpened even when no ad has loaded; the SDK shows an ad only after one has
        // loaded.
        adListener.onAdOpened();
    }
}
