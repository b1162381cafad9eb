/*
 * Lists widget groups to pick from, optionally preceded by a header row with weather, battery and
 * photo shortcuts. With noAddItem false, position 0 is the header (view type 0) and widget i sits
 * at position i + 1. With noAddItem true, every position is a widget at its own index.
 * onBindViewHolder and the click handler both undo this offset before reading widgets, and each
 * tap goes to the optional WidgetChooseListener.
 */
package ui.adapter;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

import util.AppLogger;
import ui.binding.WidgetChooseDefaultBinding;
import ui.binding.WidgetChooseItemBinding;

import java.util.ArrayList;

public class WidgetChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<WidgetChooseItem> widgets = new ArrayList<>();
    private boolean noAddItem = false;
    private WidgetChooseListener listener;

    public WidgetChooseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, so callers can fill it in place and then notify the adapter.
     */
    public ArrayList<WidgetChooseItem> getWidgets() {
        return widgets;
    }

    /**
     * Changes the row count and view types together, so the adapter must be refreshed after
     * calling it.
     */
    public void setNoAddItem(boolean noAddItem) {
        this.noAddItem = noAddItem;
    }

    public void setListener(WidgetChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 5 widgets give 6 rows with the header and 5 without.
        return noAddItem ? widgets.size() : widgets.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (noAddItem) return 1;
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Header rows have nothing to bind.
            if (getItemViewType(position) != 0) {
                WidgetViewHolder viewHolder = (WidgetViewHolder) holder;
                // Turns the adapter position into a widget index: with the header shown, position
                // 1 becomes widget 0.
                if (!noAddItem) position--;

                // The divider is hidden above the first widget only, and it is set both ways
                // because holders are recycled.
                if (position == 0)
                    viewHolder.binding.headerLine.setVisibility(View.GONE);
                else viewHolder.binding.headerLine.setVisibility(View.VISIBLE);

                // The icon comes from the group's first provider, loaded at extra-high density. An
                // empty provider list throws here; the exception is caught and logged, and the row
                // keeps whatever it last showed.
                AppWidgetProviderInfo appWidgetProviderInfo = widgets.get(position).getList().get(0);
                viewHolder.binding.icon.setImageDrawable(appWidgetProviderInfo.loadIcon(context, DisplayMetrics.DENSITY_XHIGH));
                viewHolder.binding.label.setText(widgets.get(position).getLabel());
            }
        } catch (Exception e) {
            AppLogger.logError("onBindViewHolder WidgetChooseAdapter", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new WidgetActionViewHolder(WidgetChooseDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new WidgetViewHolder(WidgetChooseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class WidgetViewHolder extends RecyclerView.ViewHolder {
        private WidgetChooseItemBinding binding;

        public WidgetViewHolder(WidgetChooseItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noAddItem) {
                        if (getBindingAdapterPosition() < 0) return;
                        if (widgets.size() <= getBindingAdapterPosition()) return;
                        if (listener != null) {
                            listener.onWidgetClick(widgets.get(getBindingAdapterPosition()));
                        }
                    } else {
                        // Position 0 is the header, so taps there and on unbound holders (negative
                        // positions) are ignored; otherwise position 3 maps to widgets.get(2).
                        if (getBindingAdapterPosition() <= 0) return;
                        if (widgets.size() <= getBindingAdapterPosition() - 1) return;
                        if (listener != null) {
                            listener.onWidgetClick(widgets.get(getBindingAdapterPosition() - 1));
                        }
                    }

                }
            });
        }
    }

    class WidgetActionViewHolder extends RecyclerView.ViewHolder {
        private WidgetChooseDefaultBinding binding;

        public WidgetActionViewHolder(WidgetChooseDefaultBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // consumes clicks on the header row itself
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Each shortcut calls its own listener callback and does nothing while no listener is
            // set.
            binding.weatherLayout.setOnClickListener(view -> onWeatherClick(view));
            binding.batteryLayout.setOnClickListener(view -> onBatteryClick(view));
            binding.photoLayout.setOnClickListener(view -> onPhotoClick(view));

        }

        private void onWeatherClick(View view) {
            if (listener != null) listener.onWeatherClick();
        }

        private void onBatteryClick(View view) {
            if (listener != null) listener.onBatteryClick();
        }

        private void onPhotoClick(View view) {
            if (listener != null) listener.onPhotoClick();
        }
    }
}
