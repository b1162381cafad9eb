/*
 * Shows every entry of WallpaperConstants.wallpapers as an image tile loaded with Glide. A tap
 * opens WallpaperActivityPreview with the tapped index in the "position" extra. The item count
 * comes straight from the array length, so the adapter keeps no list of its own.
 */
package ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.WallpaperConstants;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.settings.WallpaperActivityPreview;
import com.bumptech.glide.Glide;
import ui.binding.WallpaperPreviewItemBinding;

public class WallpaperPreviewAdapter extends RecyclerView.Adapter<WallpaperPreviewAdapter.WallpaperPreviewViewHolder> {
    private Context context;

    public WallpaperPreviewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public WallpaperPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallpaperPreviewViewHolder(WallpaperPreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return WallpaperConstants.wallpapers.length;
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperPreviewAdapter.WallpaperPreviewViewHolder holder, int position) {
        // Glide loads asynchronously into the view and drops any earlier request for it, so a
        // recycled tile does not end up showing an older image.
        Glide.with(context).load(WallpaperConstants.wallpapers[position]).into(holder.binding.image);
    }

    class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
        private WallpaperPreviewItemBinding binding;

        public WallpaperPreviewViewHolder(@NonNull WallpaperPreviewItemBinding b) {
            super(b.getRoot());
            this.binding = b;
            b.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && WallpaperConstants.wallpapers.length > getBindingAdapterPosition()) {
                        // The activity is started from the adapter's context; a non-Activity
                        // context would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
                        Intent i = new Intent(context, WallpaperActivityPreview.class);
                        i.putExtra("position", getBindingAdapterPosition());
                        context.startActivity(i);
                    }
                }
            });
            // A short side of 1080 gives a 540-wide tile.
            b.image.getLayoutParams().width = Application.getInstance().getScreenShortSide() / 2;
            // Tiles keep a 9:16 aspect at half the short side.
            b.image.getLayoutParams().height = (Application.getInstance().getScreenShortSide() * 16) / 9 / 2;
        }
    }
}
