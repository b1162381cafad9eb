// Stand-in for the app's native ads: ad services are not rebuilt, so the template stays empty.
package app.ads;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;

public class NativeAds {
    public static void showSingleNativeAd(Activity activity, TemplateView templateView, String key) {
    }

    public static void loadSingleNativeAd(Activity activity, TemplateView templateView, String key, boolean show) {
    }
}
