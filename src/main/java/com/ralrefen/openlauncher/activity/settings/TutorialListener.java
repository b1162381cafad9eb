package com.ralrefen.openlauncher.activity.settings;

/**
 * Told when the lock-screen settings' hint is dismissed; the screen has nothing more to do then.
 */
class TutorialListener implements app.views.TutorialListener {
    /**
     * The activity is not kept, and completion does nothing.
     */
    TutorialListener(SettingsLockScreen activity) {
    }

    @Override
    public void onComplete() {
    }
}
