/*
 * Hands out one cross-fade drawable transition for Glide loads, and the private constructor keeps
 * the class from being instantiated.
 */
package image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The app's Glide transitions.
 */
public final class GlideOptions {
    private GlideOptions() {}

    public static DrawableTransitionOptions defaultTransition() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
