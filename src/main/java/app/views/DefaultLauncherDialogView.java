/*
 * An overlay prompt asking the user to make this app the default launcher. initLayout puts the app
 * name into the title and sends OK taps to DefaultLauncherHelper.requestDefault, recording the
 * outcome with setDefault. Taps outside the card or on the close icon dismiss the overlay by
 * starting OverlayService with the "ACION_REMOVE_ALL_EXT" action.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ui.binding.FloatingViewRequestDefaultBinding;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.OverlayService;

import app.popup.DefaultLauncherHelper;

public class DefaultLauncherDialogView extends FrameLayout {
    private FloatingViewRequestDefaultBinding binding;

    public DefaultLauncherDialogView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        binding = FloatingViewRequestDefaultBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Replaces every "xxxxxx" in the title resource with the app name.
        binding.titleText.setText(getContext().getString(R.string.dialog_request_default_title).replace("xxxxxx", getContext().getString(R.string.app_name)));

        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultLauncherHelper.requestDefault(getContext(), new DefaultLauncherHelper.OnResultListener() {

                    @Override
                    public void onResult(int result) {
                        // A result of 1 stores true and 2 stores false. Any other code leaves the
                        // stored state unchanged.
                        if (result == 1) {
                            DefaultLauncherHelper.setDefault(getContext(), true);
                        } else if (result == 2) {
                            DefaultLauncherHelper.setDefault(getContext(), false);
                        }
                    }
                });
            }
        });

        // A tap on the root outside the card removes all overlays through the service, with the
        // action string passed exactly as written.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });

        // Consumes taps on the card so they don't reach the root layout
        binding.contentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon uses the same removal action as a tap outside the card.
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });
    }


}
