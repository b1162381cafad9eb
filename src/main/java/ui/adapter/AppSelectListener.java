/*
 * One callback that receives the selected position as an int.
 */
package ui.adapter;

public interface AppSelectListener {
    void onAppSelected(int position);
}
