/*
 * Shows a splash ad over the game and closes itself when the ad is dismissed, fails to load or is
 * already gone. onCreate starts the load. The listener's dismiss and no-ad callbacks release the
 * ad and finish the activity only while it is resumed. If those callbacks arrive while the
 * activity is paused, splashAd is left null and onResume finishes it instead, so the screen does
 * not linger.
 */
package com.velvono.popball.cn.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {
    public VivoSplashAd splashAd = null;
    /**
     * Tracks foreground state so the ad callbacks only finish a visible activity; onPause clears
     * it.
     */
    public boolean resumed = true;
    public static String splashPositionId = "YOUR_VIVO_SPLASH_POSITION_ID";

    @Override
    public void onBackPressed() {
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumed = true;
        loadSplashAd(splashPositionId);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Covers an ad that ended while the activity was paused: the listener nulled the ad but
        // did not finish.
        if (splashAd == null) {
            finish();
        }
    }

    public final void loadSplashAd(String posId) {
        SplashAdParams.Builder builder = new SplashAdParams.Builder(posId);
        // 拉取时会展示Loading的超时时长
        builder.setFetchTimeout(3000);
        // 应用名title
        builder.setAppTitle("开心连球球");
        // 应用描述
        builder.setAppDesc("消灭球球的新姿势");

        splashAd = new VivoSplashAd(this, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                // The null check keeps close from running twice if both end callbacks fire.
                if (splashAd != null) {
                    splashAd.close();
                    splashAd = null;
                }
                finishIfResumed(true);
            }

            @Override
            public void onNoAD(AdError adError) {
                if (splashAd != null) {
                    splashAd.close();
                    splashAd = null;
                }
                finishIfResumed(false);
            }

            @Override
            public void onADPresent() {
                Log.d("ADS", "onADPresent");
            }

            @Override
            public void onADClicked() {
                Log.d("ADS", "onADClicked");
            }
        }, builder.build());
        // Loading starts here, and every outcome comes back through the listener above.
        splashAd.loadAd();
    }

    public final void finishIfResumed(boolean adShown) {
        if (resumed) {
            finish();
        }
    }
}
