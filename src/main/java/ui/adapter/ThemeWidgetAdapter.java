/*
 * Shows widget previews for one page of ThemeActivity, with native ad slots mixed in. addWidgets
 * appends items, drops those flagged isNull, then inserts empty WidgetItem placeholders at
 * intervals that depend on the page position. Each position is typed by isNull: 2 for an ad slot
 * and 1 for a preview, and onCreateViewHolder and onBindViewHolder follow the same split. Tapping
 * a preview reports the item's theme id to the ThemeListener.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import app.ads.NativeAds;
import app.core.BaseApplication;
import com.bumptech.glide.request.RequestOptions;
import ui.binding.FragmentWidgetCategoryItemBinding;

import java.util.ArrayList;

public class ThemeWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WidgetCategory.WidgetItem> items = new ArrayList<>();
    private ThemeListener listener;
    private ThemeActivity activity;
    private int pagePosition;

    public ThemeWidgetAdapter(ThemeActivity activity) {
        this.activity = activity;

    }

    /**
     * setPagePosition must be called before this, since the ad positions depend on the page position.
     */
    public void addWidgets(ArrayList<WidgetCategory.WidgetItem> list) {
        // No notify call is made in this method, so the RecyclerView shows the new list only after
        // the adapter is notified.
        items.addAll(list);

        // The removal pass covers the whole list, not just the appended entries. i is stepped back
        // after each removal so that the element shifted into index i is also checked.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isNull()) {
                items.remove(i);
                i--;
            }
        }
        // an empty item marks an ad slot; one is inserted every 8 positions
        int firstAllign = pagePosition % 2 == 1 ? 4 : 2;
        int countBanner = 0;
        for (int i = 0; i < items.size() - 2; i++) {
            // With firstAllign 2, slots land at 2, 11 and 20. countBanner grows with each insert,
            // so the next match comes 8 real items later, and the extra i++ steps over the
            // inserted slot. An odd page starts at 4 instead (4, 13, 22). The size - 2 bound means
            // every slot is followed by at least three items.
            if ((i - countBanner - firstAllign) % 8 == 0) {
                WidgetCategory.WidgetItem item = new WidgetCategory.WidgetItem();
                items.add(i, item);
                countBanner++;
                i++;
            }
        }
    }

    public void clearItems() {
        items.clear();
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public void setListener(ThemeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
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
                // Ad loading is handed to NativeAds with this slot's ad view.
                NativeAds.showSingleNativeAd(activity, viewHolder.adView, "5");
            } else {
                // INVISIBLE rather than GONE keeps the slot's space in the layout.
                viewHolder.adView.setVisibility(View.INVISIBLE);
            }
        } else {
            ThemeItemViewHolder viewHolder = (ThemeItemViewHolder) holder;
            // The placeholder drawable shows while the background image loads.
            Glide.with(BaseApplication.getInstance()).load(items.get(position).getBg()).apply(new RequestOptions().placeholder(R.drawable.preview_widget_thumb)).into(viewHolder.binding.thumb);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(activity).inflate(R.layout.native_ads_small, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            return new ThemeItemViewHolder(FragmentWidgetCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        private FragmentWidgetCategoryItemBinding binding;

        public ThemeItemViewHolder(FragmentWidgetCategoryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ad slots use a different holder, so this listener fires only for preview
                    // rows.
                    if (items.size() <= getBindingAdapterPosition()) return;
                    if (getBindingAdapterPosition() < 0) return;
                    if (listener != null) {
                        listener.onItemClick(items.get(getBindingAdapterPosition()).getId_theme());
                    }
                }
            });
        }
    }
}
