/*
 * Shows one thumbnail per URL string in the public imageUrls list, which callers fill and change
 * directly before notifying the adapter. Each bind asks Glide to load the URL into the row's thumb
 * view.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.core.BaseApplication;
import ui.binding.FragmentWidgetCategoryItemBinding;

import java.util.ArrayList;

public class ImageUrlAdapter extends RecyclerView.Adapter<ImageUrlAdapter.ImageUrlViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows until URLs are added.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    @NonNull
    @Override
    public ImageUrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageUrlViewHolder(FragmentWidgetCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageUrlViewHolder holder, int position) {
        // Glide is given the application instance, so the request follows the application's
        // lifecycle rather than an activity's. Each bind starts a new load that replaces any
        // earlier request for the same ImageView.
        Glide.with(BaseApplication.getInstance()).load(imageUrls.get(position)).into(holder.binding.thumb);
    }


    class ImageUrlViewHolder extends RecyclerView.ViewHolder {
        private FragmentWidgetCategoryItemBinding binding;

        public ImageUrlViewHolder(FragmentWidgetCategoryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageUrls.size() <= getBindingAdapterPosition()) return;
                }
            });
        }
    }
}
