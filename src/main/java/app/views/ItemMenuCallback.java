package app.views;

import android.view.View;

import com.ralrefen.openlauncher.model.Item;

import app.popup.AppItemPopup;

/**
 * The popup listener of an App Library icon: the icon goes when its item is reported hidden.
 */
public class ItemMenuCallback extends AppItemPopup.PopupActionListener {
    private final View view;

    public ItemMenuCallback(View view) {
        this.view = view;
    }

    @Override
    public void onItemHidden(Item item) {
        // GONE rather than INVISIBLE, so the icon takes no space in its parent's layout.
        view.setVisibility(View.GONE);
    }
}
