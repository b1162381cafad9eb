/*
 * The constructor picks a fixed list of row codes from the mode and the item's type. Each code is
 * an index into the parallel LABELS and ICONS arrays, so binding looks up text and icon by code,
 * and a tap maps the code back to one callback method. getContentHeight gives the height of all
 * rows for placing the popup.
 */
package ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.Item;

import ui.binding.PopupAppItemRowBinding;
import util.DimenUtils;

/**
 * The rows of the item popup. On Home (edit mode) they act on the placed item: edit, share, info,
 * remove, edit Home; elsewhere (search, App Library) on the app: add to Home, share, info, hide,
 * uninstall.
 */
public class AppItemPopupAdapter extends RecyclerView.Adapter<AppItemPopupAdapter.RowHolder> {
    /**
     * These codes index LABELS and ICONS, so both arrays must follow this order; a new code means
     * appending an entry to each.
     */
    private static final int DETAILS = 0, SHARE = 1, UNINSTALL = 2, ADD_TO_HOME = 3, HIDE_APP = 4,
            EDIT = 5, REMOVE_FROM_HOME = 6, EDIT_HOME = 7, MOVE_GROUP = 8, CANCEL = 9;
    private static final int[] LABELS = {R.string.popup_app_info, R.string.share, R.string.popup_remove,
            R.string.popup_add_to_home, R.string.home_search_popup_hide_app_dialog_title, R.string.edit,
            R.string.home_dialog_remove_app_remove, R.string.popup_edit_home, R.string.popup_move_group,
            R.string.cancel};
    private static final int[] ICONS = {R.drawable.ic_info, R.drawable.ic_share,
            R.drawable.notification_ic_delete, R.drawable.ic_add_box_black_48dp, R.drawable.ic_lock,
            R.drawable.ic_edit, R.drawable.ic_close_orange_48dp, R.drawable.ic_app, R.drawable.ic_drag,
            R.drawable.ic_close_orange_48dp};

    private final Activity activity;
    private final AppItemActionCallback callback;
    /**
     * Fixed at construction; later changes to the item do not change the rows.
     */
    private final int[] rows;

    public AppItemPopupAdapter(Activity activity, Item item, AppItemActionCallback callback, boolean editMode) {
        this.activity = activity;
        this.callback = callback;
        // The item is not read when editMode is false.
        if (!editMode) {
            rows = new int[]{ADD_TO_HOME, SHARE, DETAILS, HIDE_APP, UNINSTALL};
        } else if (item.getType() == Item.Type.APP) {
            rows = new int[]{EDIT, SHARE, DETAILS, REMOVE_FROM_HOME, UNINSTALL, EDIT_HOME};
        } else if (item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.WIDGET) {
            rows = new int[]{EDIT, UNINSTALL, EDIT_HOME};
        } else if (item.getType() == Item.Type.GROUP) {
            rows = new int[]{EDIT, MOVE_GROUP, CANCEL};
        } else {
            // Any other item type gets only uninstall and Edit Home.
            rows = new int[]{UNINSTALL, EDIT_HOME};
        }
    }

    @Override
    public int getItemCount() {
        return rows.length;
    }

    /**
     * The height of all rows, which decides whether the popup opens above or below its item.
     */
    public int getContentHeight() {
        // Each row counts as 44dp through DimenUtils.dpToPx; if that gives 132, six rows give 792.
        return rows.length * DimenUtils.dpToPx(activity, 44);
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(PopupAppItemRowBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        int row = rows[position];
        holder.binding.tvLabel.setText(LABELS[row]);
        holder.binding.ivIcon.setImageResource(ICONS[row]);
        // A thin divider under every row but the last. For an app in edit mode, UNINSTALL at
        // position 4 also gets line1, because EDIT_HOME follows it.
        holder.binding.line.setVisibility(position == rows.length - 1 ? View.GONE : View.VISIBLE);
        // A thick line sets Edit Home apart from the item's own actions.
        holder.binding.line1.setVisibility(position + 1 < rows.length && rows[position + 1] == EDIT_HOME ? View.VISIBLE : View.GONE);
        // The lambda captures the row code, not the adapter position.
        holder.binding.getRoot().setOnClickListener(v -> onRowClick(row));
    }

    private void onRowClick(int row) {
        switch (row) {
            case DETAILS: callback.onAppDetails(); break;
            case SHARE: callback.onShareApp(); break;
            case UNINSTALL: callback.onUninstall(); break;
            case ADD_TO_HOME: callback.onAddToHome(); break;
            case HIDE_APP: callback.onHideApp(); break;
            case EDIT: callback.onEditItem(); break;
            case REMOVE_FROM_HOME: callback.onRemoveFromHome(); break;
            case EDIT_HOME: callback.onEditHome(); break;
            case MOVE_GROUP: callback.onMoveGroup(); break;
            // Catches CANCEL and any code not listed above.
            default: callback.onCancel(); break;
        }
    }

    /**
     * Keeps the binding so each bind reaches its views without lookups.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final PopupAppItemRowBinding binding;

        RowHolder(PopupAppItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
