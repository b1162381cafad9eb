/*
 * Shows an AlertDialog with a one-line text field prefilled with the item's label. OK trims the
 * text and calls the listener only if something remains. Cancel or dismissing does nothing, and
 * the item itself is never changed here.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;

/**
 * Asks for a new name of a group or widget, starting from its current label.
 */
public final class GroupNameDialog {
    private GroupNameDialog() {}

    public interface NameListener {
        void onNameChanged(String newName);
    }

    public static void show(Item item, Activity activity, NameListener listener) {
        EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(item.getLabel());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.edit)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, which) -> {
                    String newName = editText.getText().toString().trim();
                    // A blank or all-space entry is ignored, so the old name stays.
                    if (!TextUtils.isEmpty(newName)) listener.onNameChanged(newName);
                })
                .create();
        dialog.show();
    }
}
