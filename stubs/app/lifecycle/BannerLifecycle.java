// Stand-in for the banner ads' lifecycle hooks: ad services are not rebuilt, so there is no
// banner to attach, detach or start.
package app.lifecycle;

import android.app.Activity;

public class BannerLifecycle {
    public static void attach(Activity activity) {
    }

    public static void detach(Activity activity) {
    }

    public static void onPostCreate(Activity activity) {
    }
}
