/*
 * Wraps a wallpaper_preview_item tree that is a single ImageView with no children. bind checks the
 * root for null, casts it to ImageView, and stores that same view as both the root and the image
 * field, so the root must be an ImageView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

/**
 * View binding for the wallpaper_preview_item layout (a wallpaper grid cell).
 */
public final class WallpaperPreviewItemBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * Same object as the root; bind passes rootView for both.
     */
    @NonNull
    public final ImageView image;

    private WallpaperPreviewItemBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.wallpaper_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperPreviewItemBinding bind(@NonNull View rootView) {
        // No child lookups are needed, so this is bind's only check besides the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WallpaperPreviewItemBinding((ImageView) rootView, (ImageView) rootView);
    }
}
