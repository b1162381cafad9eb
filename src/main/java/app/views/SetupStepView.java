/*
 * A help card listing setup steps, whose texts setUp picks by index and fills with the app name
 * where templates ask for it. A tap anywhere sends OverlayService the "ACION_REMOVE_ALL_EXT"
 * action.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import ui.binding.HelpExtBinding;

public class SetupStepView extends FrameLayout {
    private HelpExtBinding binding;

    public SetupStepView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = HelpExtBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });
    }

    /**
     * Only indexes 1, 2 and 3 change anything; any other value leaves the inflated texts as they
     * are. Index 1 changes step2 only, index 2 rewrites steps 1 and 2 and hides step3, and index 3
     * rewrites all three. Nothing makes step3 visible again, so one view set up with 2 and then 3
     * keeps step3 hidden.
     */
    public void setUp(int index) {
        if (index == 1) {
            // Every "xxxxxx" in the template is replaced with the app name.
            binding.step2.setText(getContext().getString(R.string.request_default_1_step2).replace("xxxxxx", getContext().getResources().getString(R.string.app_name)));
        } else if (index == 2) {
            binding.step1.setText(getContext().getString(R.string.request_default_2_step1).replace("xxxxxx", getContext().getResources().getString(R.string.app_name)));
            binding.step2.setText(getContext().getString(R.string.request_default_2_step2));
            binding.step3.setVisibility(View.GONE);
        } else if (index == 3) {
            binding.step1.setText(getContext().getString(R.string.accessibility_enable_step1).replace("xxxxxx", getContext().getResources().getString(R.string.app_name)));
            binding.step2.setText(getContext().getString(R.string.accessibility_enable_step2).replace("xxxxxx", getContext().getResources().getString(R.string.app_name)));
            binding.step3.setText(getContext().getString(R.string.accessibility_enable_step3));
        }
    }
}
