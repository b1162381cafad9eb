/*
 * Binds each app of the given list to a plain ImageView cell. The cell fills the column's width,
 * and its height is the base icon size from AppPreferences. A tap passes the cell's current
 * adapter position to the OnIconSelectListener, and that position indexes back into the same list.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.popup.AppPreferences;

/**
 * The apps' icons in a grid; a tap reports the icon's position.
 */
public class AppIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The list is held by reference, not copied, so whoever changes it must also notify this
     * adapter.
     */
    private final ArrayList<App> apps;
    private final OnIconSelectListener listener;

    public AppIconAdapter(Context context, ArrayList<App> apps, OnIconSelectListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppPreferences.getInstance().getBaseIconSize()));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(imageView) {
        };
        imageView.setOnClickListener(v -> {
            // The position is read at tap time rather than bound once, so it stays correct after
            // moves. It is negative while the holder is detached or waiting for an update, and
            // such taps are dropped.
            if (holder.getBindingAdapterPosition() >= 0) listener.onSelect(holder.getBindingAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        apps.get(position).loadIconApp((ImageView) holder.itemView);
    }
}
