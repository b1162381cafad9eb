/*
 * Two callbacks: onAppClick receives an App; onAddClick receives no data.
 */
package ui.adapter;

import com.ralrefen.openlauncher.model.App;

public interface AppSearchListener {
    void onAppClick(App app);

    void onAddClick();
}
