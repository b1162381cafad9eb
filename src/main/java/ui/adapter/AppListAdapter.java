/*
 * Shows each App from the list handed to the constructor as a row with an icon and a label, and
 * reports a tap back to the listener by row position. The adapter holds the caller's list itself,
 * so the caller owns every change to it and must notify the adapter afterwards.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import ui.binding.ActivitySettingsAppDefaultItemChooseBinding;

import java.util.ArrayList;

/**
 * Lists apps from a caller-supplied list.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private AppListListener listener;
    /**
     * The empty initial list is always replaced in the constructor, so apps holds whatever list
     * the caller passed.
     */
    private ArrayList<App> apps = new ArrayList<>();
    private Context context;

    public AppListAdapter(Context c, ArrayList<App> list) {
        this.context = c;
        this.apps = list;
    }

    public void setOnAppClickListener(AppListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        App app = apps.get(position);
        // The icon is handed to the App to fill, and the label is set on every bind because
        // holders are recycled between apps.
        app.loadIconApp(holder.binding.icon);

        holder.binding.text.setText(app.getLabel());
    }

    @NonNull
    @Override
    public AppListAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppListAdapter.AppViewHolder(ActivitySettingsAppDefaultItemChooseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ActivitySettingsAppDefaultItemChooseBinding binding;

        public AppViewHolder(@NonNull ActivitySettingsAppDefaultItemChooseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns -1 (NO_POSITION) while a row is unbound or
                    // being removed, so both bounds are checked before the position is reported.
                    if (getBindingAdapterPosition() >= 0 && apps.size() > getBindingAdapterPosition()) {
                        if (listener != null) {
                            // Only the index is passed, so the listener must look up the App in
                            // the same list it gave the adapter.
                            listener.onItemClick(getBindingAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
