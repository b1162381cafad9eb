/*
 * Callback given the adapter position of the tapped app icon.
 */
package adapter;

public interface OnIconSelectListener {
    void onSelect(int position);
}
