package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * An ad slot in a list: the native ad template the row's layout holds.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        // The row's root view itself must be a TemplateView, or this cast throws
        // ClassCastException.
        adView = (TemplateView) view;
    }
}
