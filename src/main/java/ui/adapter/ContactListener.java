/*
 * One callback with no arguments, so no data is passed.
 */
package ui.adapter;

public interface ContactListener {
    void onContactClicked();
}
