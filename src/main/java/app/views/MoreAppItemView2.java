/*
 * A compact list row for a promoted app with only an icon and a title, tinted for dark or light
 * mode. setItem binds the data, installs a click handler and then calls updateTheme. On tap, the
 * handler launches the installed app when a launch intent resolves; otherwise it opens
 * MoreAppActivity with the entry as the "more_app" extra. binding is public so callers can adjust
 * the child views.
 */
package app.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ui.binding.MoreAppItemBinding;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

import app.popup.AppPreferences;

public class MoreAppItemView2 extends FrameLayout {
    public MoreAppItemBinding binding;

    public MoreAppItemView2(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        binding = MoreAppItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the arrow tint and the divider color follow the mode. Calling it again after a theme
     * change recolors the row without rebinding.
     */
    public void updateTheme(){
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Light_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(final BaseConfig.more_apps moreApp) {
        // A null entry leaves the row and its theme untouched.
        if (moreApp != null && binding != null) {
            // An empty icon URL skips Picasso, so a reused row keeps the previous icon.
            if (!TextUtils.isEmpty(moreApp.getIcon()))
                Picasso.get().load(moreApp.getIcon()).into(binding.icon);
            binding.titleText.setText(moreApp.getTitle());

            binding.itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null launch intent means the package is missing or has no launcher entry.
                    // That case, and an intent that resolves to nothing, falls back to the detail
                    // screen.
                    Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
                    if (launchIntent == null || launchIntent.resolveActivity(getContext().getPackageManager()) == null) {
                        Intent intent = new Intent(getContext(), MoreAppActivity.class);
                        intent.putExtra("more_app", moreApp);
                        getContext().startActivity(intent);
                    } else {
                        // NEW_TASK starts the target app in its own task, and it also permits
                        // starting from a non-Activity context.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(launchIntent);
                    }
                }
            });
            // Colors are applied after each successful bind.
            updateTheme();
        }
    }
}
