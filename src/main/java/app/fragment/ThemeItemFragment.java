/*
 * Shows one selectable theme card with a preview image, a label and a status icon. The image comes
 * from one of two preview sets, chosen by the `fullscreen` flag. That flag is read from
 * preferences when the instance is created and can be changed with `setFullscreen`. The binding is
 * inflated and filled once, in the first `onCreateView`. After that, `selectTheme` and
 * `unselectTheme` swap the preview and the status icon in place. The same binding is reused each
 * time the view is recreated.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.launcher.launcher2022.R;

import ui.binding.ThemeItemBinding;

import util.AppLogger;

import app.popup.AppPreferences;

public class ThemeItemFragment extends Fragment {

    private FrameLayout rootLayout;
    private SelectThemeItem item;
    private ThemeItemBinding binding;
    /**
     * Read once when the instance is built. `setFullscreen` changes only this flag, so the views
     * pick up the new value at the next `bindItem`, `selectTheme` or `unselectTheme`.
     */
    private boolean fullscreen = AppPreferences.getInstance().isDesktopFullscreen();

    public ThemeItemFragment() {

    }

    public ThemeItemFragment(SelectThemeItem item) {
        this.item = item;
    }

    public SelectThemeItem getItem() {
        return item;
    }

    /**
     * The status icon is reset to unselected before the null check, so a card with no item still
     * shows the unselected icon. This needs `binding` to exist, so it is only called right after
     * inflation.
     */
    public void bindItem() {
        binding.statusIcon.setImageResource(R.drawable.select_theme_ic_unselect);
        if (item == null) return;

        if (fullscreen) {
            binding.preview.setImageDrawable(item.getPreviewFullScreen());
        } else {
            binding.preview.setImageDrawable(item.getPreview());
        }
        binding.label.setTypeface(item.getTypeface());
        binding.label.setText(item.getLabel());
        // Only the item with id 2 hides the badge and opens `ThemeActivity` when its preview is
        // tapped. Every other item shows the badge and gets a listener that does nothing.
        if (item.getId() == 2) {
            binding.badge.setVisibility(View.INVISIBLE);
            binding.preview.setOnClickListener(view -> openThemeActivity(view));
        } else {
            binding.badge.setVisibility(View.VISIBLE);
            binding.preview.setOnClickListener(view -> ignoreClick(view));
        }
    }

    private static void ignoreClick(View view) {
    }

    private void openThemeActivity(View view) {
        startActivity(new Intent(getContext(), ThemeActivity.class));
    }

    /**
     * If this is called before the first `onCreateView`, or with no item, the null `binding` or
     * `item` throws. The exception is caught and logged, and the card is left unchanged.
     */
    public void selectTheme() {
        try {
            if (fullscreen) {
                binding.preview.setImageDrawable(item.getPreviewSelectedFullScreen());
            } else {
                binding.preview.setImageDrawable(item.getPreviewSelected());
            }
            binding.statusIcon.setImageResource(R.drawable.splash_v3_ic_check);
        } catch (Exception ex) {
            AppLogger.logException("select theme", ex);
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        AppLogger.debug("setFullscreen " + this.fullscreen);
    }

    public void setItem(SelectThemeItem item) {
        this.item = item;
    }

    public void unselectTheme() {
        try {
            if (fullscreen) {
                binding.preview.setImageDrawable(item.getPreviewFullScreen());
            } else {
                binding.preview.setImageDrawable(item.getPreview());
            }
            binding.statusIcon.setImageResource(R.drawable.select_theme_ic_unselect);
        } catch (Exception ex) {
            AppLogger.logException("unSelect theme", ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The old wrapper is emptied so the reused binding root has no parent. Adding a view that
        // already has a parent to the new FrameLayout would throw.
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        rootLayout = new FrameLayout(getActivity());
        // The binding is inflated only once. When the view is recreated, the existing views are
        // reattached without calling `bindItem` again, so a selected state set earlier is kept.
        if (binding == null) {
            binding = ThemeItemBinding.inflate(inflater, container, false);
            bindItem();
        }
        rootLayout.addView(binding.getRoot());
        return rootLayout;
    }
}
