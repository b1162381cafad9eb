/*
 * Wraps an inflated layout that fills this frame in both directions; the class itself sets no
 * listeners and keeps no state beyond the binding.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.binding.TransformerDemoBinding;

public class FullScreenView extends FrameLayout {
    private TransformerDemoBinding binding;

    public FullScreenView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = TransformerDemoBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }
}
