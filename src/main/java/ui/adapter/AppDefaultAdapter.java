/*
 * Lists AppDefaultItem entries, each row showing the item's name (resolved through the stored
 * Context) above the label of the app assigned to it. A tap is turned into a row position and
 * handed to an optional AppDefaultListener set through setListener, so the listener must look the
 * item up in the same list it gave the adapter. Dark mode is checked once per view holder, when
 * the holder is created, to tint the icon and background.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.AppDefaultItem;
import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import ui.binding.AppDefaultItemBinding;

import java.util.ArrayList;

public class AppDefaultAdapter extends RecyclerView.Adapter<AppDefaultAdapter.AppDefaultViewHolder> {
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private AppDefaultListener listener;
    private ArrayList<AppDefaultItem> items;

    private Context context;

    public AppDefaultAdapter(Context context, ArrayList<AppDefaultItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(AppDefaultListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppDefaultViewHolder holder, int position) {
        AppDefaultItem item = items.get(position);
        holder.binding.title.setText(item.getName(context));
        holder.binding.appLabel.setText(item.getApp().getLabel());
    }

    @NonNull
    @Override
    public AppDefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppDefaultViewHolder(AppDefaultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppDefaultViewHolder extends RecyclerView.ViewHolder {
        private AppDefaultItemBinding binding;

        public AppDefaultViewHolder(AppDefaultItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition is negative when the holder is not bound to a row,
                    // and it can point past the end if the list shrank before a refresh; taps in
                    // either case are dropped.
                    if (getBindingAdapterPosition() < 0) return;
                    if (items.size() <= getBindingAdapterPosition()) return;
                    if (listener != null) {
                        listener.onItemSelected(getBindingAdapterPosition());
                    }
                }
            });

            // Applied only at creation, so holders built before a theme change keep their old
            // colors until they are recreated.
            if (AppPreferences.getInstance().isDarkMode()) {
                binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
