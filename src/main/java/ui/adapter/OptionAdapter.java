/*
 * Lets the user pick a desktop page effect from a list with one check box per row. The stored
 * desktop effect is a row index, while the listener receives the option's getValue(), so the two
 * are tied only through the order of PageEffect.options. Tapping a row or its check box reports
 * the option to the OptionSelectListener. When the selection changes, the tap also saves the index
 * and rebinds every row so the previous check clears.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.AppPreferences;
import app.popup.PageEffect;
import ui.binding.ActivitySettingsTransformerItemBinding;

/**
 * Rows come from PageEffect.options; the checked row is the one whose index matches the stored
 * desktop effect.
 */
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OptionSelectListener listener;

    private Context context;

    public OptionAdapter(Context context, OptionSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return PageEffect.options.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        viewHolder.binding.name.setText(PageEffect.options[position].getLabel());
        // The check state is set both ways because holders are recycled.
        if (AppPreferences.getInstance().getEffectDesktop() == position) {
            viewHolder.binding.checkBox.setChecked(true);
        } else {
            viewHolder.binding.checkBox.setChecked(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(ActivitySettingsTransformerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        private ActivitySettingsTransformerItemBinding binding;

        public OptionViewHolder(ActivitySettingsTransformerItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;
                    if (PageEffect.options.length <= getBindingAdapterPosition()) return;
                    if (listener != null) {
                        // The listener is told on every row tap, even when the row is already
                        // selected.
                        listener.onOptionSelected(PageEffect.options[getBindingAdapterPosition()].getValue());
                    }
                    // Only an unchecked row changes the selection: it is checked, its index is
                    // saved, and all rows are rebound so the previously checked row clears.
                    if (!binding.checkBox.isChecked()) {
                        binding.checkBox.setChecked(!binding.checkBox.isChecked());
                        AppPreferences.getInstance().setEffectDesktop(getBindingAdapterPosition());
                        notifyDataSetChanged();
                    }
                }
            });

            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() < 0) return;
                    if (PageEffect.options.length <= getBindingAdapterPosition()) return;
                    // A CheckBox toggles itself before its click listener runs, so isChecked()
                    // here is the new state. False means the user just unchecked the selected row,
                    // which is re-checked and reported without saving. True means a new row was
                    // checked, so its index is saved, reported and all rows are rebound.
                    if (!binding.checkBox.isChecked()) {
                        binding.checkBox.setChecked(true);
                        if (listener != null) {
                            listener.onOptionSelected(PageEffect.options[getBindingAdapterPosition()].getValue());
                        }
                    } else {
                        AppPreferences.getInstance().setEffectDesktop(getBindingAdapterPosition());
                        if (listener != null) {
                            listener.onOptionSelected(PageEffect.options[getBindingAdapterPosition()].getValue());
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
