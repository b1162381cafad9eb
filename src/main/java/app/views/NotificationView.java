/*
 * A floating notification card whose icon, title and message come from setContent, with a shared
 * static launchIntent that is read on tap. Tapping the card item sends OverlayService the
 * "ACION_REMOVE_ALL_EXT" action, starts that intent if it resolves, and hides the service's
 * control center. Tapping elsewhere sends the same action and just drops the intent.
 */
package app.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.binding.FloatingViewNotificationBinding;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import util.AppLogger;

public class NotificationView extends FrameLayout {
    /**
     * Because it is static, one pending intent is shared by all instances. Each tap path sets it
     * back to null, so it is used at most once.
     */
    public static Intent launchIntent;
    private FloatingViewNotificationBinding binding;

    public NotificationView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = FloatingViewNotificationBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                launchIntent = null;
            }
        });

        // The item's own listener takes the click, so the outer listener above does not also run
        // for taps on the item.
        binding.getRoot().findViewById(R.id.floating_view_notification_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                if (launchIntent != null) {
                    if (launchIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(launchIntent);
                    }
                    launchIntent = null;
                }

                // Either the running service or its control center may be absent; in both cases
                // the hide is skipped.
                if (OverlayService.overlayService != null) {
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.hide(false);
                    }
                }
            }
        });
    }

    public void setContent(int icon, String title, String message) {
        try {
            binding.icon.setImageResource(icon);
            binding.title.setText(title);
            binding.message.setText(message);
        } catch (Exception e) {
            AppLogger.logException("setContent", e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        try {
            Home.fullScreen(this);
        } catch (Exception ignored) {
        }
    }
}
