/*
 * Shows one widget provider's preview image and label. The provider info can arrive before or
 * after the view exists. `setProviderInfo` updates the views right away if they exist, and
 * otherwise the first `onCreateView` applies it.
 */
package app.fragment;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import ui.binding.FragmentWidgetPreviewBinding;

public class WidgetPreviewFragment extends Fragment {

    private FrameLayout rootLayout;
    private FragmentWidgetPreviewBinding binding;
    private AppWidgetProviderInfo providerInfo;

    public WidgetPreviewFragment() {
    }

    private void updatePreview() {
        // Returns without changes until the provider info, the binding and a context are all
        // present.
        if (providerInfo == null || binding == null || getContext() == null) return;

        // The preview is loaded for extra-extra-high density. The platform returns null when the
        // provider declares no preview image, which leaves the image view empty.
        binding.preview.setImageDrawable(providerInfo.loadPreviewImage(getContext(), DisplayMetrics.DENSITY_XXHIGH));
        binding.label.setText(providerInfo.loadLabel(getContext().getPackageManager()));
    }

    public void setProviderInfo(AppWidgetProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
        updatePreview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        rootLayout = new FrameLayout(getActivity());
        if (binding == null) {
            binding = FragmentWidgetPreviewBinding.inflate(inflater, container, false);
            updatePreview();
        }
        rootLayout.addView(binding.getRoot());
        return rootLayout;
    }
}
