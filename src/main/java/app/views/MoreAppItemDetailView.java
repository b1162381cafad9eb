/*
 * A list row for a promoted app showing its icon, title and description, tinted for dark or light
 * mode. setItem binds the data, installs a click handler and then calls updateTheme. On tap, the
 * handler opens the app itself when it is installed and launchable; otherwise it opens
 * MoreAppActivity with the entry as the "more_app" extra. binding is public so callers can reach
 * the child views directly.
 */
package app.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ui.binding.ViewMoreToolsItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

import app.popup.AppPreferences;

public class MoreAppItemDetailView extends FrameLayout {
    public ViewMoreToolsItemBinding binding;

    public MoreAppItemDetailView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        binding = ViewMoreToolsItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads the dark-mode flag on each call, so it can be called again after a theme change to
     * recolor the description, arrow and divider without rebinding.
     */
    public void updateTheme(){
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.Dark_TextColorSec));
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.descriptionText.setTextColor(ContextCompat.getColor(getContext(), R.color.black60));
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Light_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(final BaseConfig.more_apps moreApp) {
        // A null entry changes nothing, not even the theme colors.
        if (moreApp != null && binding != null) {
            // An empty icon URL skips loading, so a reused row keeps its old icon.
            if (!TextUtils.isEmpty(moreApp.getIcon()))
                Picasso.get().load(moreApp.getIcon()).into(binding.icon);
            binding.titleText.setText(moreApp.getTitle());
            binding.descriptionText.setText(moreApp.getDescription());

            binding.itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry. The resolveActivity check is a second guard, and both
                    // cases fall back to the detail screen.
                    Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                    if (launchIntent == null || launchIntent.resolveActivity(getContext().getPackageManager()) == null) {
                        Intent intent = new Intent(getContext(), MoreAppActivity.class);
                        intent.putExtra("more_app", moreApp);
                        getContext().startActivity(intent);
                    } else {
                        // NEW_TASK lets the other app start in its own task, and it also permits
                        // starting from a non-Activity context.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(launchIntent);
                    }
                }
            });
            // The theme is applied at the end of every successful bind.
            updateTheme();
        }
    }
}
