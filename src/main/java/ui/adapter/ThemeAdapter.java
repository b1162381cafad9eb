/*
 * Shows theme thumbnails with native ad rows mixed in. addItems appends themes, drops entries
 * whose isNull() is true, and then inserts empty ThemeItems as ad slots at intervals set by the
 * page position. Items whose isNull() is true become view type 2, bound to the ad layout, and all
 * others become type 1, bound to the theme layout. An ad row shows a native ad or turns invisible,
 * depending on the activity's setting. Clicking a theme row passes its id to the listener.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.core.BaseApplication;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.launcher.launcher2022.R;
import ui.binding.ItemThemeBinding;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter {
    private ArrayList<ThemeCategory.ThemeItem> items = new ArrayList<>();
    private ThemeListener listener;
    private ThemeActivity activity;
    private int pagePosition;

    public ThemeAdapter(ThemeActivity activity) {
        this.activity = activity;
    }

    public void addItems(ArrayList<ThemeCategory.ThemeItem> items) {
        this.items.addAll(items);

        // Removing index i shifts the next item into i, and i-- makes the loop check that item as
        // well.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).isNull()) {
                this.items.remove(i);
                i--;
            }
        }

        int delta = 0;
        // The offset of the first ad slot depends on whether the page position is odd (4) or even
        // (2); setPagePosition must be called before this.
        if (pagePosition % 2 == 1) {
            delta = 4;
        } else {
            delta = 2;
        }

        // Insert an empty item as an ad slot every 8 positions
        int numberAdded = 0;
        // With delta 2, slots go in at 2, 11, 20 and so on, with eight themes between each pair;
        // with delta 4, at 4, 13, 22. Since the bound is recomputed after each insert, each slot
        // is followed by at least three entries.
        for (int i = 0; i < this.items.size() - 2; i++) {
            // Each insert shifts later items, and numberAdded offsets that shift.
            if ((i - numberAdded - delta) % 8 == 0) {
                ThemeCategory.ThemeItem nullItem = new ThemeCategory.ThemeItem();
                this.items.add(i, nullItem);
                // Skips the item that was just shifted to i+1; at that index, with numberAdded one
                // higher, the test would give 0 again and insert a second slot.
                i++;
                numberAdded++;
            }
        }
    }

    public void clear() {
        items.clear();
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 selects the ad layout in onCreateViewHolder; every other item is type 1.
        if (items.get(position).isNull()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items.get(position).isNull()) {
            NativeAdViewHolder viewHolder = (NativeAdViewHolder) holder;
            if (activity.isNativeAdEnabled()) {
                NativeAds.showSingleNativeAd(activity, viewHolder.adView, "4");
            } else {
                // INVISIBLE keeps the row's space in the list, unlike GONE.
                viewHolder.adView.setVisibility(View.INVISIBLE);
            }
        } else {
            ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
            ThemeCategory.ThemeItem item = items.get(position);
            viewHolder.binding.name.setText(item.getName());
            // Loading through the application context ties the request to the app's lifetime
            // rather than the activity's, and the 500 by 500 override caps the decoded size.
            Glide.with(BaseApplication.getInstance())
                    .load(item.getThumb())
                    .override(500, 500)
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                    .into(viewHolder.binding.preview);
        }
    }

    public void setListener(ThemeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(activity).inflate(R.layout.native_ads_small, parent, false);
            return new NativeAdViewHolder(view);
        }
        return new ThemeViewHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ItemThemeBinding binding;

        public ThemeViewHolder(ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stale position (-1) or one past the end sends nothing.
                    if (items.size() <= getBindingAdapterPosition() || getBindingAdapterPosition() < 0) return;
                    if (listener != null) {
                        listener.onItemClick(items.get(getBindingAdapterPosition()).getId());
                    }
                }
            });
        }
    }
}
