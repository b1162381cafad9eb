/*
 * Shows a list of apps followed by one extra trailing row that offers to add an app. App rows show
 * each App's icon and label, while the trailing row shows an add icon picked by the dark-mode
 * preference and a localized label. Only a click on the trailing row reaches the listener, as
 * onAddClicked; clicks on app rows do nothing here. Icon size is read from the shared preferences
 * singleton once, when each holder is built.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.AppLogger;
import app.popup.AppPreferences;
import ui.binding.ItemAppPickerBinding;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

/**
 * Holds the caller's list by reference with no copy, so a change to that list needs a notify call
 * before the rows match it.
 */
public class AppPickerAdapter extends RecyclerView.Adapter<AppPickerAdapter.AppPickerViewHolder> {
    private ArrayList<App> items;
    private Context context;
    private AppPickerListener listener;

    public AppPickerAdapter(Context context, ArrayList<App> items, AppPickerListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppPickerViewHolder(ItemAppPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // The last row is the add entry; an empty list still shows it.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull AppPickerViewHolder viewHolder, int position) {
        // Positions below items.size() are apps and position items.size() is the add row; with 3
        // apps, rows 0 to 2 are apps and row 3 is the add entry.
        if (position < items.size()) {
            App app = items.get(position);
            app.loadIconApp(viewHolder.binding.icon);
            viewHolder.binding.label.setText(app.getLabel());
        } else {
            if (AppPreferences.getInstance().isDarkMode()) {
                viewHolder.binding.icon.setImageResource(R.drawable.ic_outline_add_box_white_24);
            } else {
                viewHolder.binding.icon.setImageResource(R.drawable.ic_add_box_black_48dp);
            }
            viewHolder.binding.label.setText(context.getString(R.string.settings_hide_apps_add));
        }
    }

    class AppPickerViewHolder extends RecyclerView.ViewHolder {
        private ItemAppPickerBinding binding;

        public AppPickerViewHolder(ItemAppPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the trailing row's position equals items.size(); a stale position of -1
                    // never matches, because the size is never negative.
                    if (getBindingAdapterPosition() == items.size()) {
                        if (listener != null) {
                            listener.onAddClicked();
                        }
                    }
                }
            });

            // The cast needs the icon's parent to be a RelativeLayout; any failure is logged and
            // the icon keeps the size its layout gave it.
            try {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                p.width = AppPreferences.getInstance().getBaseIconSize();
                p.height = AppPreferences.getInstance().getBaseIconSize();
                binding.icon.setLayoutParams(p);
            } catch (Exception e) {
                AppLogger.error("AppSearchViewHolder", e);
            }
        }
    }
}
