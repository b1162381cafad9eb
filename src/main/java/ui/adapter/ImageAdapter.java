/*
 * Shows a list of image URLs as previews, each loaded into its row by Picasso. The caller fills
 * the public imageUrls list directly and then notifies the adapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ThemeDetailItemBinding;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * Read live by getItemCount and onBindViewHolder, so any change must be followed by a notify
     * call before the next layout.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    private Context context;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ThemeDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder viewHolder, int position) {
        // A load error, such as an empty URL, clears the image the recycled view showed before.
        try {
            Picasso.get().load(imageUrls.get(position)).into(viewHolder.binding.preview);
        } catch (Exception e) {
            viewHolder.binding.preview.setImageDrawable(null);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ThemeDetailItemBinding binding;

        public ImageViewHolder(ThemeDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
