// Replacement for the H5 runtime's ads helper: marks itself ready and starts the game.
package h5.runtime.ads.helper.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

public class AdsHelperBase {
    public interface Callback {
        void startGame(boolean hasAds);
    }

    private final Activity activity;
    private final boolean hasAds;
    private final Callback callback;

    public AdsHelperBase(Activity activity, boolean hasAds, Callback callback) {
        this.activity = activity;
        this.hasAds = hasAds;
        this.callback = callback;
    }

    public static boolean isReady(Context context) {
        return preferences(context).getBoolean("ready", false);
    }

    public void show(WebView webView) {
        preferences(activity).edit().putBoolean("ready", true).apply();
        callback.startGame(hasAds);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("AdsHelperBase", Context.MODE_PRIVATE);
    }
}
