/*
 * Shows apps as search suggestions from a list the caller fills through getApps: at most four
 * rows, or eight when expanded. A tap launches the app, records the launch in the database and
 * then notifies the listener. A long press closes search on Home and opens an item popup, and an
 * edit made in that popup refreshes Home. Only the first row gets a highlight background, and only
 * while showSearchBackground is off. setOnAppSelectedListener also reloads expanded from
 * preferences, so the caller sets it before the list is first shown.
 */
package ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.AppItemPopup;
import app.popup.AppPreferences;
import app.popup.AppUtils;
import ui.binding.SearchAppItemBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class AppSuggestionAdapter extends RecyclerView.Adapter<AppSuggestionAdapter.AppSuggestionViewHolder> {
    /**
     * Public and readable from outside, but only toggleExpanded also redraws the rows after a
     * change.
     */
    public boolean expanded = false;
    private Context context;
    private ArrayList<App> apps = new ArrayList<>();
    private OnAppSelectedListener listener;
    private boolean showSearchBackground;

    public AppSuggestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the row cap and redraws everything, because the item count changes between 4 and 8;
     * returns the new state.
     */
    public boolean toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
        return expanded;
    }

    /**
     * Returns the live list, not a copy, so a caller that refills it must call
     * notifyDataSetChanged afterwards.
     */
    public ArrayList<App> getApps() {
        return apps;
    }

    public void setShowSearchBackground(boolean show) {
        showSearchBackground = show;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppSuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppSuggestionViewHolder(SearchAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // The list can be longer than what is shown: with 6 apps this gives 4 collapsed and 6
        // expanded, and with 12 apps it gives 4 and 8.
        if (expanded) {
            return Math.min(apps.size(), 8);
        } else {
            return Math.min(apps.size(), 4);
        }
    }

    public void setOnAppSelectedListener(OnAppSelectedListener listener) {
        this.listener = listener;
        // Resets expanded from preferences without notifying, so the new cap takes effect on the
        // next data change.
        expanded = AppPreferences.getInstance().isShowMore();
    }

    @Override
    public void onBindViewHolder(@NonNull AppSuggestionViewHolder holder, int position) {

        App app = apps.get(position);
        holder.binding.appItemView.setApp(app);
        holder.binding.labelText.setText(app.getLabel());
        // Rows are recycled, so every row except the highlighted row 0 has its background cleared;
        // without that, row 0's background would reappear on other rows.
        if (!showSearchBackground && position == 0) {
            if (Application.getInstance().isIosStyle()) {
                holder.binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_ios);
            } else {
                holder.binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_android);
            }
        } else {
            holder.binding.iconLayout.setBackground(null);
        }
    }

    class AppSuggestionViewHolder extends RecyclerView.ViewHolder {
        private SearchAppItemBinding binding;

        public AppSuggestionViewHolder(@NonNull SearchAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked against the full list, since a stale or -1 position would otherwise
                    // throw in get.
                    if (getApps().size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        App item = getApps().get(getBindingAdapterPosition());
                        AppUtils.launchApp(context, item);
                        // The launch is stored by package name with a fixed second argument, and
                        // it is stored only after launchApp returns.
                        Application.getInstance().getDatabase().recordLaunch(item.getPackageName(), "2");
                        if (listener != null) {
                            listener.onAppSelected();
                        }
                    }
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getApps().size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        // Home.instance can be null, so search is closed only when a Home is
                        // present.
                        Home home = Home.instance;
                        if (home != null) {
                            home.closeSearch();
                        }
                        App app = getApps().get(getBindingAdapterPosition());
                        // The adapter's context is cast to Activity here, so the constructor must
                        // get an Activity; another context would throw ClassCastException on a
                        // long press.
                        AppItemPopup.showAppItemPopup((Activity) context, view, Item.newAppItem(app), new AppItemPopup.PopupActionListener() {
                            @Override
                            public void onItemEdited(Item item) {
                                Home home = Home.instance;
                                if (home != null) {
                                    home.refreshHome();
                                }
                            }
                        }, true, false);
                    }
                    // Consumes the long press, so no tap launches the app under the popup.
                    return true;
                }
            });
            // The label color is read once when the holder is made, so a color change shows only
            // on holders created afterwards.
            binding.labelText.setTextColor(AppPreferences.getInstance().getLabelColor());
        }
    }
}
