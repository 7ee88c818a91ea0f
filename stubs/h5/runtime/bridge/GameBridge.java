// Replacement for the H5 runtime's game bridge: loads the game page, follows pause/resume, logs the rest.
package h5.runtime.bridge;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class GameBridge {
    private final WebView webView;
    private final String server;

    public GameBridge(Activity activity, WebView webView, FrameLayout adsLayout, String server, String appId, String adToken, String adDesktopId) {
        this.webView = webView;
        this.server = server;
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void loadGame(String airAppId) {
        webView.loadUrl(server + airAppId);
    }

    public void handleIntent(Intent intent) {
        Log.d("GameBridge", "handleIntent " + intent.getData());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("GameBridge", "onActivityResult " + requestCode + " " + resultCode);
    }

    public void pause() {
        webView.onPause();
    }

    public void resume() {
        webView.onResume();
    }
}
