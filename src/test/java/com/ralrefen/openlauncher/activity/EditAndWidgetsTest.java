/*
 * Exercises the item popup's Edit and Edit Home rows and widgets on Home, using the popup test's
 * helpers to start Home, find cells, hold and tap them and read stored items. Icon edits go from
 * Home to SelectIconActivity for a result and back to Home, which writes or deletes the item's
 * icon file. Widgets go from Edit Home to WidgetChooseActivity, then to a bind request from Home,
 * and end as a stored WIDGET item with a WidgetContainer cell. The last test binds directly and
 * renames the widget through the popup's dialog.
 */
package com.ralrefen.openlauncher.activity;

import static app.popup.AppItemPopupTest.clickRow;
import static app.popup.AppItemPopupTest.findCell;
import static app.popup.AppItemPopupTest.idle;
import static app.popup.AppItemPopupTest.longPress;
import static app.popup.AppItemPopupTest.startHome;
import static app.popup.AppItemPopupTest.stored;
import static app.popup.AppItemPopupTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.WidgetContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.popup.AppItemPopup;
import app.popup.AppUtils;

/**
 * Editing an item's icon or name from the popup, and widgets on Home: the picker of Edit Home,
 * their long press, removal and renaming.
 */
public class EditAndWidgetsTest extends LauncherTestBase {

    /**
     * Registers a widget provider with the shadow AppWidgetManager so getInstalledProviders lists
     * it. The label is set as nonLocalizedLabel on providerInfo, which is the text the picker page
     * and the stored item carry in these tests. An empty ApplicationInfo is attached.
     */
    static AppWidgetProviderInfo installWidget(String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("org.example.zulu", "org.example.zulu.Widget");
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = "org.example.zulu";
        info.providerInfo.name = info.provider.getClassName();
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = new ApplicationInfo();
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(info);
        return info;
    }

    @Test
    public void editChangesTheIconThroughSelectIconAndBackToTheDefault() {
        Home home = startHome();
        longPress(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        clickRow(R.string.edit);
        // Home starts the icon picker for a result; the same request intent is replayed below both
        // to build each picker and to deliver its result.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectIconActivity.class.getName(), request.intent.getComponent().getClassName());

        // Another app's icon.
        SelectIconActivity select = Robolectric.buildActivity(SelectIconActivity.class, request.intent).setup().get();
        // Runs pending work before the icon rows are read.
        idle();
        RecyclerView icons = select.findViewById(R.id.rcView);
        icons.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Picking sets home.iconEditDrawable, and Home writes the icon file, named from the item's
        // id, once it receives the RESULT_OK result.
        assertNotNull(home.iconEditDrawable);
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        Item zulu = stored("Zulu");
        assertTrue(AppUtils.iconFile(home, zulu.getId() + "").exists());

        // The default icon.
        home.editItem(zulu);
        // After editItem restarts the edit for the same item, the earlier request intent builds
        // the picker again.
        select = Robolectric.buildActivity(SelectIconActivity.class, request.intent).setup().get();
        select.findViewById(R.id.ivDefault).performClick();
        // Default answers with result code 2 instead of RESULT_OK, and Home deletes the icon file
        // on that code.
        assertEquals(2, shadowOf(select).getResultCode());
        shadowOf(home).receiveResult(request.intent, 2, null);
        assertFalse(AppUtils.iconFile(home, zulu.getId() + "").exists());
    }

    @Test
    public void galleryPickNeedsOnlyTheImagesPermission() {
        Home home = startHome();
        // Set directly because this picker is built without the request intent Edit would give it.
        home.iconEditItem = stored("Zulu");
        // Only READ_MEDIA_IMAGES is granted; the picker still starts the gallery pick, wrapped as
        // the EXTRA_INTENT of the started intent, with request code 1234.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SelectIconActivity select = Robolectric.buildActivity(SelectIconActivity.class).setup().get();

        select.findViewById(R.id.rlChoseFile).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(1234, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void editHomeOpensThePickerWhoseWidgetLandsOnHomeAndIsRemovedFromThePopup() {
        AppWidgetProviderInfo info = installWidget("Clock");
        Home home = startHome();
        longPress(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        clickRow(R.string.popup_edit_home);
        // The picker is read from the application's started-activity queue rather than from
        // Home's.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetChooseActivity.class.getName(), picker.getComponent().getClassName());

        WidgetChooseActivity choose = Robolectric.buildActivity(WidgetChooseActivity.class, picker).setup().visible().get();
        idle();
        RecyclerView rows = choose.findViewById(R.id.rcView);
        // Clicking the first row opens the apply panel, whose first pager page shows the
        // provider's label.
        rows.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, choose.findViewById(R.id.apply_rlAll).getVisibility());
        idle();
        View page = ((ViewGroup) choose.findViewById(R.id.vpApply)).getChildAt(0);
        assertEquals("Clock", ((TextView) page.findViewById(R.id.tvLabel)).getText().toString());
        // A finger on the middle of Add.
        View add = choose.findViewById(R.id.apply_ll_tvApply);
        // The down and up go through dispatchTouchEvent at Add's centre in window coordinates, so
        // the tap passes through the activity's touch handling rather than performClick.
        int[] at = new int[2];
        add.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            choose.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + add.getWidth() / 2f, at[1] + add.getHeight() / 2f, 0));
        }
        idle();
        assertTrue(choose.isFinishing());

        // The launcher may not bind widgets by itself here: it asks the user first.
        ShadowActivity.IntentForResult bind = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.getAction());
        assertEquals(info.provider, bind.intent.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        // Delivering RESULT_OK for the bind request lets Home finish adding the chosen widget.
        shadowOf(home).receiveResult(bind.intent, Activity.RESULT_OK, null);

        Item widget = stored("Clock");
        assertEquals(Item.Type.WIDGET, widget.getType());
        // The stored item keeps in intValue the widget id that the bind request carried.
        assertEquals(bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1), widget.intValue);
        View container = findCell(home.binding.desktop.getCurrentPage(), "Clock");
        assertTrue(container instanceof WidgetContainer);

        longPress(container);
        // Removing the widget through the popup deletes the stored item and its cell and shows the
        // widget_delete_success toast.
        clickRow(R.string.popup_remove);
        assertNull(stored("Clock"));
        assertNull(findCell(home.binding.desktop.getCurrentPage(), "Clock"));
        assertEquals(home.getString(R.string.widget_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHeldWidgetOpensThePopupAndItsNewNameIsKept() {
        installWidget("Clock");
        Home home = startHome();
        // Unlike the previous test, binding is allowed here, so addWidget places the widget
        // without a bind request and the container holds an AppWidgetHostView at once.
        shadowOf(AppWidgetManager.getInstance(home)).setAllowedToBindAppWidgets(true);
        home.addWidget(AppWidgetManager.getInstance(home).getInstalledProviders().get(0), false);
        WidgetContainer container = (WidgetContainer) findCell(home.binding.desktop.getCurrentPage(), "Clock");
        assertTrue(container.getChildAt(0) instanceof AppWidgetHostView);

        // A tap is no long press.
        touch(container, MotionEvent.ACTION_DOWN);
        touch(container, MotionEvent.ACTION_UP);
        idle();
        assertNull(AppItemPopup.popupWindow);

        // A down with idle run before the up counts as a hold: the popup is already showing while
        // the finger is still down.
        touch(container, MotionEvent.ACTION_DOWN);
        idle();
        assertTrue(AppItemPopup.popupWindow.isShowing());
        touch(container, MotionEvent.ACTION_UP);

        clickRow(R.string.edit);
        // The rename dialog's EditText is the first child of the appcompat custom frame, and the
        // positive button saves the new label.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Desk clock");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The renamed item stays a WIDGET, and its cell is now found under the new label.
        assertEquals(Item.Type.WIDGET, stored("Desk clock").getType());
        assertNotNull(findCell(home.binding.desktop.getCurrentPage(), "Desk clock"));
    }
}
