/*
 * Hosts a web-based game in a WebView and connects it to a native bridge once an ads helper is
 * ready. onCreate inflates the layout and calls initWebView. That method either starts the game at
 * once or, after a delay, hands the web view to AdsHelperBase, which calls back into startGame.
 * startGame builds the GameBridge, exposes it to page scripts, feeds it the launch intent and
 * opens SplashActivity on top. Pause, resume, activity-result and new-intent events reach the
 * bridge only once it exists, and are dropped before startGame runs.
 */
package com.velvono.popball.cn.vivo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import h5.runtime.bridge.GameBridge;
import h5.runtime.ads.helper.base.AdsHelperBase;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainActivity extends AppCompatActivity implements AdsHelperBase.Callback {
    /**
     * Stays null until startGame runs, which is why every forwarding method checks it first.
     */
    public GameBridge gameBridge = null;

    public final void initWebView() {
        // On the ready path the helper is skipped and the game starts with hasAds set to false.
        if (AdsHelperBase.isReady(this)) {
            startGame(false);
        } else {
            // Let the helper run on the web view first; it reports back through startGame
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebView webView = findViewById(R.id.webview);
                    new AdsHelperBase(MainActivity.this, true, MainActivity.this).show(webView);
                }
            }, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (gameBridge != null) {
            gameBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press does not close the activity directly; it finishes only when the user confirms
        // in the SDK exit dialog, and cancelling leaves it running.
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
        setContentView(R.layout.activity_main);
        initWebView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (gameBridge != null) {
            gameBridge.handleIntent(intent);
        }
        // Stored after forwarding so that a later getIntent, including the one startGame reads,
        // returns the newest intent.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gameBridge != null) {
            gameBridge.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameBridge != null) {
            gameBridge.resume();
        }
    }

    @Override
    public void startGame(boolean hasAds) {
        String airAppId = "popball";

        WebView webView = findViewById(R.id.webview);
        FrameLayout adsLayout = findViewById(R.id.ads_banner);

        String server = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=";
        String appId = "YOUR_VIVO_APP_ID";
        String adToken = "YOUR_VIVO_APP_KEY";
        String adDesktopId = "YOUR_VIVO_AD_ID";

        gameBridge = new GameBridge(this, webView, adsLayout, server, appId, adToken, adDesktopId);
        // Registered before loadGame so the page's scripts can reach the bridge under this name
        // once the game loads.
        webView.addJavascriptInterface(gameBridge, "_airGameNative");

        gameBridge.handleIntent(getIntent());
        gameBridge.loadGame(airAppId);

        // The splash screen is pushed over the game while it is already loading, and it finishes
        // itself to reveal the game.
        startActivity(new Intent(this, SplashActivity.class));
    }
}
