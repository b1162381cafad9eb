/*
 * Lists custom actions by name and marks with a check the one stored in preferences for the touch
 * slot passed as selectedPosition. A row click sends its index to the listener. The adapter
 * neither writes the preference nor refreshes itself, so the check moves only after the caller
 * updates the preference and rebinds the rows.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.AppPreferences;
import ui.binding.ItemCustomActionBinding;

import com.ralrefen.openlauncher.model.CustomActionItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class CustomActionAdapter extends RecyclerView.Adapter<CustomActionAdapter.CustomActionViewHolder> {
    private ArrayList<CustomActionItem> items;
    private Context context;
    /**
     * A key passed to getTouchCustomAction, not a row index; row indices are compared with what
     * that call returns.
     */
    private int selectedPosition;

    public CustomActionAdapter(Context context, ArrayList<CustomActionItem> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    private CustomActionListener listener;

    public void setListener(CustomActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomActionViewHolder viewHolder, int position) {
        CustomActionItem item = items.get(position);
        viewHolder.binding.label.setText(item.getName());
        // Read from preferences on each bind, so a rebind after the preference changes moves the
        // check.
        if (AppPreferences.getInstance().getTouchCustomAction(selectedPosition) == position) {
            viewHolder.binding.check.setImageResource(R.drawable.touch_select_custom_ic_check);
        } else {
            viewHolder.binding.check.setImageDrawable(null);
        }

        // Hides the divider under the last row only.
        if (position == items.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public CustomActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomActionViewHolder(ItemCustomActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class CustomActionViewHolder extends RecyclerView.ViewHolder {
        private ItemCustomActionBinding binding;

        public CustomActionViewHolder(ItemCustomActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stale position (-1) or one past the end sends nothing to the listener.
                    if (getBindingAdapterPosition() < 0 || items.size() <= getBindingAdapterPosition()) {

                    } else {
                        if (listener != null) {
                            listener.onItemClick(getBindingAdapterPosition());
                        }
                    }
                }
            });

            // Applied once per holder, when it is created; in light mode the divider keeps the
            // color from its layout.
            if (AppPreferences.getInstance().isDarkMode()) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
