// Stand-in for the vivo ad SDK's splash ad (not rebuilt): with no ad network, it reports no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable noAd;
    private final int fetchTimeout;

    public VivoSplashAd(Activity activity, final SplashAdListener listener, SplashAdParams params) {
        fetchTimeout = params.fetchTimeout;
        noAd = new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError());
            }
        };
    }

    public void loadAd() {
        handler.postDelayed(noAd, fetchTimeout);
    }

    public void close() {
        handler.removeCallbacks(noAd);
    }
}
