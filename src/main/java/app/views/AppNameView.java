/*
 * Shows an inflated help card that fills the width, 12dp in from each side and 36dp from the top,
 * with a text showing the app name. A tap anywhere on the view sends OverlayService the
 * "ACION_REMOVE_ALL_EXT" action.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.binding.FloatingViewHelpBinding;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import util.DimenUtils;

public class AppNameView extends FrameLayout {
    private FloatingViewHelpBinding binding;

    public AppNameView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // inflate is given no parent, so the root's layout params come from the lines below when
        // it is added.
        binding = FloatingViewHelpBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DimenUtils.dpToPx(getContext(), 12), DimenUtils.dpToPx(getContext(), 36), DimenUtils.dpToPx(getContext(), 12), 0);
        addView(binding.getRoot(), layoutParams);
        // The app name is shown wrapped in literal double quotes.
        binding.step1ExtText.setText("\"" + getContext().getString(R.string.app_name) + "\"");

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });
    }
}
