/*
 * Lists apps by label and icon so one can be picked, and clicking a row hands that App to the
 * listener. The list passed to the constructor is held by reference and read live. In dark mode
 * each holder's divider is recolored once, when the holder is created.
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
import ui.binding.TouchChooseAppItemBinding;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class TouchChooseAppAdapter extends RecyclerView.Adapter<TouchChooseAppAdapter.AppViewHolder> {
    /**
     * The empty list is replaced in the constructor by the caller's list, which is not copied.
     */
    private ArrayList<App> items = new ArrayList<>();
    private Context context;
    private OnAppClickListener listener;

    public TouchChooseAppAdapter(Context context, OnAppClickListener listener, ArrayList<App> apps) {
        this.context = context;
        this.items = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder viewHolder, int position) {
        App item = items.get(position);
        viewHolder.binding.label.setText(item.getLabel());
        item.loadIconApp(viewHolder.binding.icon);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(TouchChooseAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private TouchChooseAppItemBinding binding;

        private AppViewHolder(TouchChooseAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is skipped when it is null, when the position is stale (-1) or
                    // when the position is past the end of the list.
                    if (listener != null && items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0)
                        listener.onAppClick(items.get(getBindingAdapterPosition()));
                }
            });

            if (AppPreferences.getInstance().isDarkMode()) {
                // Applied only when the holder is built, so a mode change shows only in newly
                // created holders.
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
