/*
 * Lists control center items for editing. Each row shows a name, a themed icon chosen by item id,
 * a drag handle and an add-or-remove action button. Touching the handle asks the listener to start
 * a drag, and onItemMoved then reorders the list shared with the caller and reports
 * onItemsChanged. Tapping the action button passes the row's item to onItemSelected. The action
 * icon, the handle's visibility, the dark-mode colors and the icon tint are set once per holder at
 * creation, from showRemoveIcons and the current preferences.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.AppPreferences;
import util.AppLogger;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;
import ui.binding.ControlCenterItemBinding;

import java.util.ArrayList;
import java.util.Random;

public class ControlCenterAdapter extends RecyclerView.Adapter<ControlCenterAdapter.ControlCenterViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor argument, so reorders made here are seen directly in the
     * caller's list.
     */
    private ArrayList<ControlCenterItem> items = new ArrayList<>();
    private OnControlCenterChangeListener listener;
    /**
     * Fixed for the adapter's lifetime, since it is only read when holders are created.
     */
    private boolean showRemoveIcons;

    public ControlCenterAdapter(Context context, ArrayList<ControlCenterItem> items, boolean showRemoveIcons) {
        this.context = context;
        this.items = items;
        this.showRemoveIcons = showRemoveIcons;
    }

    /**
     * Moves the dragged item in the backing list to follow a drag. Both positions are read before
     * notifyItemMoved, which already counts in the pending move, so the list makes the same move as
     * the rows.
     */
    public void onItemMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Example: with [A,B,C,D], from=1 and to=3, remove(1) leaves [A,C,D] and add(3,B) gives
        // [A,C,D,B], the same order the rows show.
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        notifyItemMoved(from, to);
        items.add(to, items.remove(from));
        if (listener != null) {
            // Fires once for every move step, so one long drag reports several changes.
            listener.onItemsChanged();
        }
    }

    public void setOnItemChangedListener(OnControlCenterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ControlCenterViewHolder holder, int position) {
        ControlCenterItem item = items.get(position);
        holder.binding.tvName.setText(item.getName());
        // Ids 1 to 20 each map to a drawable taken through the theme's cc config, and any other id
        // falls back to the launcher icon resource.
        switch (item.getId()) {
            case 1:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_flash_off));
                break;
            case 2:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_location_on));
                break;
            case 3:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brighness_auto_off));
                break;
            case 4:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_camera));
                break;
            case 5:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_alarm));
                break;
            case 6:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calendar));
                break;
            case 7:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_battery));
                break;
            case 8:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_recorder));
                break;
            case 9:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_contact));
                break;
            case 10:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_phone_call));
                break;
            case 11:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_search));
                break;
            case 12:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_email));
                break;
            case 13:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_date));
                break;
            case 14:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_locale));
                break;
            case 15:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_security));
                break;
            case 16:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_storage));
                break;
            case 17:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calculator));
                break;
            case 18:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_cast));
                break;
            case 19:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_dark));
                break;
            case 20:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.baseline_screen_rotation_24));
                break;
            default:
                holder.binding.ivIcon.setImageResource(R.mipmap.ic_app_launcher);
                break;
        }
        try {
            // The cast assumes the icon's background is a GradientDrawable; any other background,
            // or none, throws here, and the error is logged while the row keeps its current
            // background.
            GradientDrawable gd = (GradientDrawable) holder.binding.ivIcon.getBackground();
            // A new color is drawn on every bind, so an item's circle changes color each time it
            // is rebound; nextInt(255) gives 0 to 254 for each channel.
            gd.setColor(Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255)));
        } catch (Exception e) {
            AppLogger.logError("onBindViewHolder", e);
        }
    }

    @NonNull
    @Override
    public ControlCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ControlCenterViewHolder(ControlCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ControlCenterViewHolder extends RecyclerView.ViewHolder {
        private ControlCenterItemBinding binding;

        public ControlCenterViewHolder(@NonNull ControlCenterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN starts a drag, and returning false leaves the event to the
                    // view's normal handling.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (listener != null) {
                            listener.onStartDrag(ControlCenterViewHolder.this);
                        }
                    }
                    return false;
                }
            });
            binding.ivAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A -1 or stale position is rejected before items.get, so taps on rows
                    // mid-removal do nothing.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            listener.onItemSelected(items.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });

            // Set here rather than in onBindViewHolder, because showRemoveIcons cannot change
            // after construction.
            if (showRemoveIcons) {
                binding.ivAction.setImageResource(R.drawable.slide_menu_settings_iv_remove);
            } else {
                binding.ivAction.setImageResource(R.drawable.slide_menu_settings_iv_add);
                // In add mode the handle image is cleared so it does not show, but its touch
                // listener is still attached.
                binding.ivMove.setImageDrawable(null);
            }

            // Dark-mode colors are applied only when dark mode is on; otherwise the layout's own
            // colors stay.
            if (AppPreferences.getInstance().isDarkMode()) {
                binding.ivMove.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColorSec));
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
            // Icon style 0 tints every icon with the theme's icon color; other styles keep the
            // drawable's own colors.
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.ivIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }
    }
}
