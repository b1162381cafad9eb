/*
 * Callback fired with no arguments once an app has been chosen.
 */
package ui.adapter;

public interface OnAppSelectedListener {
    void onAppSelected();
}
