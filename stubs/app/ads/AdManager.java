// Stand-in for the app's ad manager: ad services are not rebuilt. Its open-app "ad" is empty and
// ready as soon as it is set up, and showing any ad only fires the callback at once, so the
// screen goes on without waiting.
package app.ads;

import android.app.Activity;

public class AdManager {
    public static final String TAG = "AdManager";

    private static volatile boolean openAdLoaded;

    public interface AdCallback {
        void onComplete();
    }

    public static void setupOpenAppAds(Activity activity) {
        openAdLoaded = true;
    }

    public static void setupPopupAds(Activity activity) {
    }

    public static boolean isOpenAdLoaded() {
        return openAdLoaded;
    }

    public static void showOpenAppAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }

    public static void showPopupAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }
}
