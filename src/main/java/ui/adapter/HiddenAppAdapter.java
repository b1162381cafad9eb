/*
 * Shows apps for picking which ones to hide, and each HideAppItem keeps a PageEffect state in
 * which Gone marks a chosen app. Binding shows the check badge and a highlighted icon background
 * for Gone items and clears both otherwise. Tapping a row toggles the item's state and rebinds
 * only that row. The state lives on the items in the caller's list, so the caller reads the
 * choices back from that same list. Icon and badge sizes come from preferences when each holder is
 * created.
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
import app.popup.PageEffect;
import ui.binding.HideAppSelectItemBinding;

import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class HiddenAppAdapter extends RecyclerView.Adapter<HiddenAppAdapter.HiddenAppViewHolder> {
    private ArrayList<HideAppItem> items;
    private Context context;

    public HiddenAppAdapter(Context context, ArrayList<HideAppItem> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public HiddenAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HiddenAppViewHolder(HideAppSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HiddenAppViewHolder viewHolder, int position) {
        HideAppItem hideAppItem = items.get(position);
        Item item = hideAppItem.getItem();

        // A null item shows an empty row, not a recycled holder's previous app.
        if (item == null) {
            viewHolder.binding.icon.setImageDrawable(null);
            viewHolder.binding.icon.setBackground(null);
            viewHolder.binding.label.setText("");
            viewHolder.binding.check.setVisibility(View.GONE);
            return;
        }

        viewHolder.binding.icon.setImageDrawable(item.getIcon());
        viewHolder.binding.label.setText(item.getLabel());

        // If reading the state throws, the error is logged and the row keeps its icon and label,
        // while the check and background may still hold a recycled row's values.
        try {
            if (hideAppItem.getCurrentState() == PageEffect.State.Gone) {
                viewHolder.binding.check.setVisibility(View.VISIBLE);
                viewHolder.binding.icon.setBackgroundResource(R.drawable.hide_app_select_bg);
            } else {
                viewHolder.binding.check.setVisibility(View.GONE);
                viewHolder.binding.icon.setBackground(null);
            }
        } catch (Exception e) {
            AppLogger.error("onBindViewHolder", e);
        }
    }

    class HiddenAppViewHolder extends RecyclerView.ViewHolder {
        private HideAppSelectItemBinding binding;

        public HiddenAppViewHolder(HideAppSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    if (getBindingAdapterPosition() < items.size()) {
                        HideAppItem item = items.get(getBindingAdapterPosition());
                        try {
                            // Gone becomes visible through changeToVisible; any other state is set
                            // to Gone directly.
                            if (item.getCurrentState() == PageEffect.State.Gone) {
                                item.changeToVisible();
                            } else {
                                item.setCurrentState(PageEffect.State.Gone);
                            }
                        } catch (Exception e) {
                            AppLogger.error("AppSearchViewHolder", e);
                        }
                        // Runs even when the toggle threw, so the row is redrawn from whatever
                        // state the item now holds.
                        notifyItemChanged(getBindingAdapterPosition());
                    }
                }
            });

            try {
                // The casts need RelativeLayout parents; any failure is logged and the views keep
                // their layout sizes.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                p.width = AppPreferences.getInstance().getBaseIconSize();
                p.height = AppPreferences.getInstance().getBaseIconSize();
                binding.icon.setLayoutParams(p);

                RelativeLayout.LayoutParams pc = (RelativeLayout.LayoutParams) binding.check.getLayoutParams();
                // The check badge is 40% of the icon size.
                pc.width = (int) (AppPreferences.getInstance().getBaseIconSize() / 2.5f);
                // A base size of 130 gives 130 / 2.5 = 52; the int cast truncates fractions, so
                // 131 gives 52.4, which becomes 52.
                pc.height = (int) (AppPreferences.getInstance().getBaseIconSize() / 2.5f);
                binding.check.setLayoutParams(pc);
            } catch (Exception e) {
                AppLogger.error("AppSearchViewHolder 1", e);
            }
        }
    }
}
