/*
 * Shows lock screen wallpapers from the database as cards, followed by one trailing "add new"
 * card. loadWallpapers runs from the constructor and can be called again; it keeps id 1 and every
 * item whose first image file exists, and callers must notify the adapter after reloading. A tap
 * reports the card's item, or calls onAddClicked for the trailing card. In editMode, the delete
 * icon on single and shuffle cards reports onWallpaperDeleteClicked. A card whose status is 1 gets
 * a check mark and, from API 28 on, a green outline shadow.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.AppUtils;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.launcher.launcher2022.R;
import ui.binding.SettingsLsWallpaperItemBinding;

import java.io.File;
import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {
    private ArrayList<WallpaperDBItem> wallpapers = new ArrayList<>();
    /**
     * Public and read on bind and on delete taps, so after changing it the caller must notify the
     * adapter for the delete icons to update.
     */
    public boolean editMode = false;
    private OnWallpaperActionListener listener;
    private Context context;

    public WallpaperAdapter(Context context) {
        this.context = context;
        loadWallpapers();
    }

    public ArrayList<WallpaperDBItem> getWallpapers() {
        return wallpapers;
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(SettingsLsWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void loadWallpapers() {
        wallpapers.clear();
        for (WallpaperDBItem item : Application.getInstance().getDatabase().getWallpaperItems()) {
            // Id 1 is kept without a file check, while any other id needs its file: id 5, for
            // example, needs files/wallpaper/5/0.jpg under the app's files directory.
            if (item.getId() == 1 || new File(context.getFilesDir() + "/wallpaper/" + item.getId() + "/0.jpg").exists()) {
                wallpapers.add(item);
            }
        }
    }

    public void setOnWallpaperActionListener(OnWallpaperActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // one extra slot for the "add new" tile
        return wallpapers.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        // The position equal to the list size is the add tile: with 3 wallpapers, cards take
        // positions 0 to 2 and the add tile takes 3. Both branches set every view, because one
        // holder can be reused for the add tile and for a card.
        if (position == wallpapers.size()) {
            holder.binding.backgroundImage.setImageBitmap(null);
            holder.binding.addIcon.setVisibility(View.VISIBLE);
            holder.binding.checkIcon.setVisibility(View.GONE);
            // Outline shadow colors exist only from API 28 (P), so older devices skip them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                holder.binding.allCard.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.black));
                holder.binding.allCard.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.black));
            }
            holder.binding.typeText.setText(R.string.add_new);
            holder.binding.deleteIcon.setVisibility(View.GONE);
        } else {

            WallpaperDBItem item = wallpapers.get(position);
            // The bitmap is loaded through AppUtils during bind, on the calling thread.
            holder.binding.backgroundImage.setImageBitmap(AppUtils.loadWallpaperBitmap(context, item));
            holder.binding.addIcon.setVisibility(View.GONE);

            // Status 1 gets the check mark and a green shadow; any other status resets both to
            // hidden and black for recycled holders.
            if (item.getStatus() == 1) {
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    holder.binding.allCard.setOutlineAmbientShadowColor(Color.parseColor("#00FF00"));
                    holder.binding.allCard.setOutlineSpotShadowColor(Color.parseColor("#00FF00"));
                }
            } else {
                holder.binding.checkIcon.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    holder.binding.allCard.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.black));
                    holder.binding.allCard.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            // Device wallpapers never show the delete icon; single and shuffle cards show it only
            // in editMode.
            switch (item.getLsWallpaperStyle()) {
                case DEVICE:
                    holder.binding.typeText.setText(R.string.ls_wallpaper_device_title);
                    holder.binding.deleteIcon.setVisibility(View.GONE);

                    break;

                case SINGLE:
                    holder.binding.typeText.setText(R.string.ls_wallpaper_single_photo);
                    holder.binding.deleteIcon.setVisibility((editMode) ? View.VISIBLE : View.GONE);
                    break;
                case SHUFFLE:
                    holder.binding.typeText.setText(R.string.ls_wallpaper_shuffle_title);
                    holder.binding.deleteIcon.setVisibility((editMode) ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private SettingsLsWallpaperItemBinding binding;

        public WallpaperViewHolder(@NonNull SettingsLsWallpaperItemBinding b) {
            super(b.getRoot());
            this.binding = b;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The upper bound includes the size itself, so the add tile passes the check
                    // and is then routed to onAddClicked.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() <= getWallpapers().size()) {
                        if (getBindingAdapterPosition() == getWallpapers().size()) {
                            if (listener != null) {
                                listener.onAddClicked();
                            }
                        } else {
                            if (listener != null) {
                                listener.onWallpaperClicked(getWallpapers().get(getBindingAdapterPosition()));
                            }
                        }
                    }
                }
            });
            binding.deleteIcon.setOnClickListener(this::onDeleteClicked);
            // Card size is a fraction of the screen's short and long sides.
            binding.allCard.getLayoutParams().width = (int) (Application.getInstance().getScreenShortSide() / 3.2f);
            // With a short side of 1080 and a long side of 2340, the card is 337 by 731; the int
            // cast truncates 337.5 and 731.25.
            binding.allCard.getLayoutParams().height = (int) (Application.getInstance().getScreenLongSide() / 3.2f);
        }

        private void onDeleteClicked(View v) {
            // A delete tap does nothing outside editMode, even if the icon is still showing from
            // an earlier bind.
            if (!editMode) {
                return;
            }
            // The lower bound is strictly above 0, so the card at position 0 never reports a
            // delete, and the upper bound excludes the add tile.
            if (getBindingAdapterPosition() > 0 && getBindingAdapterPosition() < getWallpapers().size()) {
                if (listener != null) {
                    listener.onWallpaperDeleteClicked(getWallpapers().get(getBindingAdapterPosition()));
                }
            }
        }
    }

    /**
     * The item callbacks receive objects from the adapter's live list, so a listener that deletes
     * one must reload and notify the adapter.
     */
    public interface OnWallpaperActionListener {
        void onWallpaperClicked(WallpaperDBItem item);

        void onWallpaperDeleteClicked(WallpaperDBItem item);

        void onAddClicked();
    }
}
