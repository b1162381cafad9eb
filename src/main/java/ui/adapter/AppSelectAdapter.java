/*
 * Shows selectable apps for one category; each AlSelectItem supplies the App whose icon and label
 * fill a row. A row is drawn as selected when the app's category id equals the categoryId given to
 * the constructor, which shows a check mark and a highlight behind the icon. Taps report only the
 * row position to the AppSelectListener, so the listener finds the item in the same list and must
 * refresh the adapter for a changed category to show. Icon and check sizes follow the shared base
 * icon size.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import util.AppLogger;
import ui.binding.HideAppSelectItemBinding;

import java.util.ArrayList;

public class AppSelectAdapter extends RecyclerView.Adapter<AppSelectAdapter.AppSelectViewHolder> {

    private ArrayList<AlSelectItem> apps;
    private AppSelectListener listener;
    /**
     * The category whose members are drawn as selected; there is no setter, so it stays the same
     * for the adapter's lifetime.
     */
    private int categoryId;

    public AppSelectAdapter(ArrayList<AlSelectItem> apps, int categoryId) {
        this.apps = apps;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public AppSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppSelectViewHolder(HideAppSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(AppSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppSelectViewHolder holder, int position) {
        // The App is read from the list on every bind, so a changed category id shows up once the
        // adapter is notified.
        App app = apps.get(position).getApp();
        app.loadIconApp(holder.binding.icon);
        holder.binding.label.setText(app.getLabel());

        try {
            // Each branch sets both the check visibility and the icon background, so a recycled
            // holder does not keep the previous row's selected look.
            if (app.getCategoryId() == categoryId) {
                holder.binding.check.setVisibility(View.VISIBLE);
                holder.binding.icon.setBackgroundResource(R.drawable.hide_app_select_bg);
            } else {
                holder.binding.check.setVisibility(View.GONE);
                holder.binding.icon.setBackground(null);
            }
        } catch (Exception e) {
            AppLogger.logError("onBindViewHolder", e);
        }
    }


    class AppSelectViewHolder extends RecyclerView.ViewHolder {
        private HideAppSelectItemBinding binding;

        public AppSelectViewHolder(HideAppSelectItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;
                    // Drops taps from unbound holders and from positions past the end of the list.
                    if (getBindingAdapterPosition() >= apps.size()) return;
                    if (listener != null) listener.onAppSelected(getBindingAdapterPosition());

                }
            });

            try {
                RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                parms.width = AppPreferences.getInstance().getBaseIconSize();
                parms.height = AppPreferences.getInstance().getBaseIconSize();
                binding.icon.setLayoutParams(parms);

                // The check mark is scaled to the icon.
                RelativeLayout.LayoutParams parms1 = (RelativeLayout.LayoutParams) binding.check.getLayoutParams();
                // Integer truncation applies: a base size of 144 gives 57.6, which is stored as
                // 57.
                parms1.width = (int) (AppPreferences.getInstance().getBaseIconSize() / 2.5f);
                parms1.height = (int) (AppPreferences.getInstance().getBaseIconSize() / 2.5f);
                binding.check.setLayoutParams(parms1);
            } catch (Exception e) {
                AppLogger.logError("AppSearchViewHolder 1", e);
            }
        }
    }
}
