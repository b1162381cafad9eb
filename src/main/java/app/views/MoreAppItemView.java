/*
 * Renders one row from a BaseConfig.more_apps entry: an icon loaded through Picasso from the
 * entry's icon string, a title, a description, and a divider tinted for dark or light mode.
 * Tapping the row opens that package if it is installed and launchable; otherwise it opens
 * MoreAppActivity with the entry attached as "more_app".
 */
package app.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ui.binding.ThemeGiftItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

import app.popup.AppPreferences;

public class MoreAppItemView extends FrameLayout {
    public ThemeGiftItemBinding binding;

    public MoreAppItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ThemeGiftItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * This is public and also runs at the end of setItem, so the divider can be recoloured from
     * the current dark-mode preference without rebinding the row.
     */
    public void updateBackground() {
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps moreApp) {
        // Null entries are ignored. An empty icon string skips the load and leaves whatever image
        // the icon view already shows.
        if (moreApp == null || binding == null)
            return;
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.icon);
        }
        binding.label.setText(moreApp.getTitle());
        binding.description.setText(moreApp.getDescription());
        binding.container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getContext().getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(moreApp.getPackagename());
                // Both a launch intent and an activity that resolves it are required. NEW_TASK is
                // added because the view's context may not be an Activity.
                if (launchIntent != null && launchIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(launchIntent);
                } else {
                    Intent intent = new Intent(getContext(), MoreAppActivity.class);
                    intent.putExtra("more_app", moreApp);
                    getContext().startActivity(intent);
                }
            }
        });

        updateBackground();
    }
}
