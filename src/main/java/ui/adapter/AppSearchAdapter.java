/*
 * Shows a list of apps followed by one extra row for adding or removing apps. Rows below
 * apps.size() show an app's icon and label with a visible delete icon. The final row shows a
 * theme-dependent add icon and text, and hides the delete icon. Taps go to the AppSearchListener
 * given in the constructor: the extra row calls onAddClick, and an app row calls onAppClick with
 * that App. Each holder resizes its icon to the shared base icon size when it is built.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import util.AppLogger;
import ui.binding.SettingsAlChildItemBinding;

import java.util.ArrayList;

public class AppSearchAdapter extends RecyclerView.Adapter<AppSearchAdapter.AppSearchViewHolder> {

    private Context context;
    private ArrayList<App> apps;
    private AppSearchListener listener;

    public AppSearchAdapter(Context context, ArrayList<App> apps, AppSearchListener listener) {
        this.apps = apps;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppSearchViewHolder(SettingsAlChildItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // One more than the app count, for the trailing add row: 3 apps give 4 rows, and position
        // 3 is the add row. An empty list still shows the add row alone.
        return apps.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull AppSearchViewHolder holder, int position) {
        if (position < apps.size()) {
            App app = apps.get(position);
            app.loadIconApp(holder.binding.icon);
            holder.binding.label.setText(app.getLabel());
            // Both branches set the delete icon's visibility because the same holder may be
            // recycled between an app row and the add row.
            holder.binding.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            if (AppPreferences.getInstance().isDarkMode()) {
                holder.binding.icon.setImageResource(R.drawable.ic_outline_add_box_white_24);
            } else {
                holder.binding.icon.setImageResource(R.drawable.ic_add_box_black_48dp);
            }
            holder.binding.label.setText(context.getString(R.string.al_settings_child_add_remove));
            holder.binding.deleteIcon.setVisibility(View.GONE);
        }
    }


    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private SettingsAlChildItemBinding binding;

        public AppSearchViewHolder(SettingsAlChildItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;
                    // Mirrors onBindViewHolder: the index equal to the app count is the add row,
                    // and any lower index is an app.
                    if (getBindingAdapterPosition() == apps.size()) {
                        if (listener != null) listener.onAddClick();
                    } else {
                        if (listener != null)
                            listener.onAppClick(apps.get(getBindingAdapterPosition()));
                    }
                }
            });

            // The cast assumes the icon sits in a RelativeLayout. Any failure is logged, so the
            // holder is still returned with the layout's own icon size.
            try {
                RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                parms.width = AppPreferences.getInstance().getBaseIconSize();
                parms.height = AppPreferences.getInstance().getBaseIconSize();
                binding.icon.setLayoutParams(parms);
            } catch (Exception e) {
                AppLogger.logError("AppSearchViewHolder", e);
            }
        }

    }
}
