/*
 * A thin layer over one SharedPreferences file. For each type, the method taking a resource id
 * resolves the key through getString and calls the matching method that takes the key as a string,
 * so both forms read the same entry. Writes use apply.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access by key name or by the string resource that holds the key.
 */
public class BasePreferences {
    protected final Context context;
    protected final SharedPreferences sharedPreferences;

    public BasePreferences(Context context) {
        this.context = context;
        // The same file name that PreferenceManager's default preferences use, so those screens
        // read and write these values too.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * resKey must be a string resource id, or getString throws Resources.NotFoundException.
     */
    public String getKey(int resKey) {
        return context.getString(resKey);
    }

    public int getInt(int resKey, int defaultValue) {
        return getIntForKey(getKey(resKey), defaultValue);
    }

    public void putInt(int resKey, int value) {
        putIntForKey(getKey(resKey), value);
    }

    public boolean getBoolean(int resKey, boolean defaultValue) {
        return getBooleanForKey(getKey(resKey), defaultValue);
    }

    public void putBoolean(int resKey, boolean value) {
        putBooleanForKey(getKey(resKey), value);
    }

    public String getString(int resKey, String defaultValue) {
        return getStringForKey(getKey(resKey), defaultValue);
    }

    public void putString(int resKey, String value) {
        putStringForKey(getKey(resKey), value);
    }

    public long getLong(int resKey, long defaultValue) {
        return getLongForKey(getKey(resKey), defaultValue);
    }

    public void putLong(int resKey, long value) {
        putLongForKey(getKey(resKey), value);
    }

    /**
     * Reads the entry directly; there is no float writer.
     */
    public float getFloat(int resKey, float defaultValue) {
        return sharedPreferences.getFloat(getKey(resKey), defaultValue);
    }

    /**
     * Reading an entry stored as another type throws ClassCastException.
     */
    public int getIntForKey(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putIntForKey(String key, int value) {
        // apply changes the in-memory value at once and writes to disk in the background, with no
        // result reported.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanForKey(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBooleanForKey(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getStringForKey(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putStringForKey(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public long getLongForKey(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void putLongForKey(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
