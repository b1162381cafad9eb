/*
 * Keeps the running application in a static field set in onCreate, so getInstance returns null
 * before that call. onCreate applies the saved font style and language. The HTTP client and the
 * asset-backed BaseConfig are each created on first request and then shared. The screen-side
 * helpers return the smaller and the larger display dimension, so they do not depend on
 * orientation.
 */
package app.core;

import android.util.DisplayMetrics;

import com.huyanh.base.dao.BaseConfig;
import com.huyanh.base.dao.BaseTypeface;

import app.util.AppPrefs;
import h2.LanguageHelper;
import okhttp3.OkHttpClient;

/**
 * The application object's shared base: the HTTP client, the bundled base config and the
 * screen's sizes.
 */
public class BaseApplication extends android.app.Application {
    private static BaseApplication instance;
    private OkHttpClient httpClient;
    private BaseConfig baseConfig;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseTypeface.init(this);
        // The font and language the user chose in the settings.
        BaseTypeface.setStyle(BaseTypeface.STYLE.valueOf(AppPrefs.getInstance().getCurrentFont()));
        LanguageHelper.onLanguageChanged();
    }

    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public BaseConfig getBaseConfig() {
        if (baseConfig == null) {
            baseConfig = BaseConfig.fromAssets(this);
        }
        return baseConfig;
    }

    public int getScreenShortSide() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Example: a 1080×2400 display gives 1080 here and 2400 from getScreenLongSide, in either
        // orientation.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenLongSide() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
