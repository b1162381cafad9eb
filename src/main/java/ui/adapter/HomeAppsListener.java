/*
 * Three callbacks with no arguments, for popup open, popup close and launch.
 */
package ui.adapter;

public interface HomeAppsListener {
    void onPopupOpened();

    void onPopupClosed();

    void onAppLaunched();
}
