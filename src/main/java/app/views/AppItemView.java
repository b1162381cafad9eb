/*
 * Builds and draws one launcher item as an icon with an optional label, centred in its cell.
 * create looks the item's app up through AppManager, makes a tap start a pinned shortcut through
 * LauncherApps or launch the app and record the launch, and makes a long press open the item
 * popup. An icon file saved under the item's id replaces the app's icon. onDraw centres the icon
 * and label block vertically and writes the icon's top offset to a static field and to
 * Application, so readers of either see the value from whichever view drew last.
 */
package app.views;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.huyanh.base.dao.BaseTypeface;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.io.File;

import app.popup.AppItemPopup;
import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.AppUtils;

/**
 * An item's icon with its label below, drawn in the middle of its cell. Its tag is the item;
 * a tap launches the item's app (or its shortcut), a long press opens the item popup.
 */
public class AppItemView extends View {
    /** The icon's distance from the top of the view. */
    public static float iconOffsetY;
    /**
     * Centre alignment makes the x passed to drawText the middle of the text rather than its left
     * edge.
     */
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read once in the constructor, so a view keeps the icon size it was built with.
     */
    private final float iconSize;
    private Drawable icon;
    private String label;

    public AppItemView(Context context) {
        super(context);
        iconSize = AppPreferences.getInstance().getBaseIconSize();
        labelPaint.setTextSize(AppPreferences.getInstance().getLabelTextSize());
        labelPaint.setColor(AppPreferences.getInstance().getLabelColor());
        labelPaint.setTypeface(BaseTypeface.getMedium());
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static AppItemView create(Context context, Item item, boolean showLabel) {
        App app = AppManager.getInstance(context).findApp(item);
        AppItemView view = new AppItemView(context);
        view.setTag(item);
        // A null label also drops the label's height from the layout in onDraw, so the icon is
        // centred alone.
        view.label = showLabel ? item.getLabel() : null;
        view.setContentDescription(item.getLabel());
        // Without a matching app the view gets no click listener, so a tap does nothing, though a
        // saved icon and the long press still apply.
        if (app != null) {
            view.icon = app.getIconApp();
            view.setOnClickListener(v -> {
                // A shortcut is started for the current user and returns early, so its launch is
                // not recorded.
                if (item.getType() == Item.Type.SHORTCUT) {
                    ((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE))
                            .startShortcut(item.getPackageName(), item.getShortcutId(), null, null, Process.myUserHandle());
                    return;
                }
                AppUtils.launchApp(context, app, v);
                // Each launch adds a row that Database's most-launched queries count for the
                // suggestions.
                Application.getInstance().getDatabase().recordLaunch(app.getPackageName(), "1");
            });
        }
        // An icon the user chose, or a pinned shortcut's own, is kept under the item's id.
        File savedIcon = AppUtils.iconFile(context, item.getId() + "");
        // The saved file wins over the app's icon. If the file cannot be decoded, createFromPath
        // gives null and no icon is drawn.
        if (savedIcon.exists()) view.icon = Drawable.createFromPath(savedIcon.getPath());
        view.setOnLongClickListener(v -> {
            // The long press is consumed even when no Home exists, so it never falls through to a
            // click.
            if (Home.instance != null) AppItemPopup.showAppItemPopup(Home.instance, v, item, null, false, true);
            return true;
        });
        return view;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        // The new icon is drawn on the next pass.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float labelHeight = label == null ? 0 : AppPreferences.getInstance().getLabelTotalHeight();
        // For example, a height of 200, an icon of 120 and a label block of 40 give (200 - 120 -
        // 40) / 2 = 20.
        iconOffsetY = (getHeight() - iconSize - labelHeight) / 2;
        Application.getInstance().appItemOffsetY = iconOffsetY;
        float left = (getWidth() - iconSize) / 2;
        if (icon != null) {
            // The bounds are truncated to whole pixels.
            icon.setBounds((int) left, (int) iconOffsetY, (int) (left + iconSize), (int) (iconOffsetY + iconSize));
            icon.draw(canvas);
        }
        if (!TextUtils.isEmpty(label)) {
            // The label is cut to the view's width, with an ellipsis at the end.
            String text = TextUtils.ellipsize(label, labelPaint, getWidth(), TextUtils.TruncateAt.END).toString();
            // The text baseline sits at the bottom of the label block: in the example above, 20 +
            // 120 + 40 = 180.
            canvas.drawText(text, getWidth() / 2f, iconOffsetY + iconSize + labelHeight, labelPaint);
        }
    }
}
