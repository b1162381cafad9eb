package app.popup;

import app.util.AppPrefs;

/**
 * Remembers whether the first-run setup (language, then permissions) has been gone through.
 */
public class PermissionManager {
    private static PermissionManager instance;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public boolean isSetupDone() {
        // A missing key reads false, so a fresh install goes through setup.
        return AppPrefs.getInstance().getBooleanForKey("setup_done", false);
    }

    public void markSetupDone() {
        // Only ever set to true here; nothing shown clears it.
        AppPrefs.getInstance().putBooleanForKey("setup_done", true);
    }
}
