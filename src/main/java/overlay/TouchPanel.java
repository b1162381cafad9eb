/*
 * A full-screen dimmed overlay holds a four-column grid with one cell per slot, built from the
 * "package-class" strings in AppPreferences. reload discards and rebuilds every cell, matching
 * each slot against AppManager's app list. show and hide add and remove the window, and each does
 * nothing when the window is already in that state. Cell taps hide the panel before they launch an
 * app or open the chooser.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.service.OverlayService;

import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.AppUtils;
import ui.binding.TouchPanelChildBinding;
import util.AppLogger;

/**
 * The touch button's panel: the apps chosen for its slots in TouchChooseAppActivity. A tap on an
 * app launches it, a tap on an empty slot opens that screen for the slot, a tap beside the slots
 * closes the panel.
 */
public class TouchPanel extends FrameLayout
{
    /**
     * Eight slots in four columns make two rows; indexes 0 to 7 key the stored package names and
     * the chooser's "position" extra.
     */
    public static final int SLOT_COUNT = 8;
    private final WindowManager windowManager;
    private final GridLayout grid;

    public TouchPanel(Context context)
    {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setBackgroundResource(R.color.black50);
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setBackgroundResource(R.drawable.touch_button_bg);
        grid.setAlpha(AppPreferences.getInstance().getTouchPanelAlpha() / 100f);
        addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The root fills the screen, so this listener gets taps that no cell takes.
        setOnClickListener(v -> hide());
        // Built once here so the first show already has content.
        reload();
    }

    public void reload()
    {
        // Without clearing, each reload would add eight more cells.
        grid.removeAllViews();
        for (int i = 0; i < SLOT_COUNT; i++)
        {
            final int position = i;
            // Attaching in loop order keeps grid cell i in step with slot i.
            TouchPanelChildBinding child = TouchPanelChildBinding.inflate(LayoutInflater.from(getContext()), grid, true);
            child.titleText.setTextColor(Color.WHITE);
            // Null when no installed app matches the stored string, for example after an
            // uninstall; the cell then shows the add icon and no title.
            final App app = findApp(AppPreferences.getInstance().getTouchPackageName(i));
            if (app == null)
            {
                child.icon.setImageResource(R.drawable.ic_outline_add_box_white_24);
                child.getRoot().setOnClickListener(v -> chooseApp(position));
            }
            else
            {
                app.loadIconApp(child.icon);
                child.titleText.setText(app.getLabel());
                child.getRoot().setOnClickListener(v ->
                {
                    // Hidden first so the overlay is not left over the app being launched.
                    hide();
                    AppUtils.launchApp(getContext(), app);
                });
            }
        }
    }

    /**
     * Slots hold "package-class" of a launchable activity.
     */
    private App findApp(String slot)
    {
        // A linear scan of all apps per slot, so reload does up to eight scans; slot must not be
        // null, since equals is called on it. Example: package a.b with class a.b.Main matches
        // "a.b-a.b.Main".
        for (App app : AppManager.getInstance(getContext()).getAllApps())
        {
            if (slot.equals(app.getPackageName() + "-" + app.getClassName()))
            {
                return app;
            }
        }
        return null;
    }

    /**
     * The panel steps aside while the app is chosen; that screen brings it back.
     */
    private void chooseApp(int position)
    {
        hide();
        Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
        // Tells the chooser which slot to fill.
        intent.putExtra("position", position);
        // Starting an activity from a non-activity context needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void show()
    {
        // Adding an attached view again throws, so repeat calls return here.
        if (getParent() != null)
        {
            return;
        }
        try
        {
            // Fills the screen so the dimmed backdrop catches outside taps; addView failures are
            // only logged.
            windowManager.addView(this, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    OverlayService.windowType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        }
        catch (Exception e)
        {
            AppLogger.logException("showTouchPanel", e);
        }
    }

    public void hide()
    {
        if (getParent() != null)
        {
            windowManager.removeView(this);
        }
    }
}
