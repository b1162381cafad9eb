/*
 * Robolectric tests for the launcher's pin-confirmation screen and photo-widget setup, run end to
 * end. Request implements the system's pin-item binder, so a ConfirmPinActivity can be built from
 * its intent while the test counts how often the request is accepted. The shared helpers from
 * AppItemPopupTest start Home, read stored items, and press popup rows. The photo-widget test
 * registers the launcher's own provider from its manifest metadata and walks Home's edit flow into
 * the widget chooser. It then does the system's part: it launches the configure activity, forwards
 * that activity's result to Home, and feeds a picked image back. Its last step clears the static
 * Home.instance, so the setup has no Home to report to.
 */
package com.ralrefen.openlauncher.activity;

import static app.popup.AppItemPopupTest.clickRow;
import static app.popup.AppItemPopupTest.findCell;
import static app.popup.AppItemPopupTest.idle;
import static app.popup.AppItemPopupTest.longPress;
import static app.popup.AppItemPopupTest.startHome;
import static app.popup.AppItemPopupTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.PhotoWidgetProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.popup.AppUtils;

/**
 * Shortcuts and widgets pinned by other apps, and the photo widget's setup.
 */
public class PinAndWidgetPhotoTest extends LauncherTestBase {

    /** A pin request as the system hands it to the launcher; counts its accepts. */
    static class Request extends IPinItemRequest.Stub {
        /**
         * In the requests built here, exactly one of shortcut and widget is set, and intent()
         * derives the request type from which one it is.
         */
        final ShortcutInfo shortcut;
        final AppWidgetProviderInfo widget;
        /**
         * Raised by every accept call, so asserting 1 proves the confirm screen accepted the
         * request exactly once.
         */
        int accepted;

        Request(ShortcutInfo shortcut, AppWidgetProviderInfo widget) {
            this.shortcut = shortcut;
            this.widget = widget;
        }

        Intent intent() {
            // A set shortcut takes precedence, and any request without one is sent as an
            // app-widget request, even if widget is also null.
            int type = shortcut != null ? LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT : LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET;
            // The PinItemRequest wraps this binder, so calls the activity makes through the public
            // API reach the overrides below.
            return new Intent().putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, new LauncherApps.PinItemRequest(this, type));
        }

        /**
         * Always valid, so the activity has no reason to treat the request as stale.
         */
        @Override public boolean isValid() { return true; }
        /**
         * Counts the call and reports success, as the system would when the item is placed.
         */
        @Override public boolean accept(Bundle options) { accepted++; return true; }
        @Override public ShortcutInfo getShortcutInfo() { return shortcut; }
        @Override public AppWidgetProviderInfo getAppWidgetProviderInfo() { return widget; }
        @Override public Bundle getExtras() { return null; }
    }

    /**
     * The shortcut has id "compose", label "Compose" and a 48x48 bitmap icon, which gives the save
     * path an icon to write to disk.
     */
    static Request shortcutRequest() {
        return new Request(new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose")
                .setShortLabel("Compose").setIntent(new Intent(Intent.ACTION_VIEW))
                .setIcon(Icon.createWithBitmap(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))).build(), null);
    }

    @Test
    public void aPinnedShortcutIsStoredWithItsIconPlacedOnTheDesktopAndRemovedFromItsPopup() {
        Home home = startHome();
        Request request = shortcutRequest();
        // setup() runs create, start and resume, so the confirm layout exists before the click.
        ConfirmPinActivity confirm = Robolectric.buildActivity(ConfirmPinActivity.class, request.intent()).setup().get();

        confirm.findViewById(R.id.tvConfirm).performClick();

        Item item = stored("Compose");
        assertEquals(Item.Type.SHORTCUT, item.getType());
        assertEquals("compose", item.getShortcutId());
        // The icon file is named after the stored item's id, turned into a string.
        assertTrue(AppUtils.iconFile(home, item.getId() + "").exists());
        assertNotNull(findCell(home.binding.desktop.getCurrentPage(), "Compose"));
        assertEquals("Compose added to the Home screen", ShadowToast.getTextOfLatestToast());
        // One accept, and the confirm screen finishes after placing the item.
        assertEquals(1, request.accepted);
        assertTrue(confirm.isFinishing());

        // Its popup removes it for good.
        longPress(findCell(home.binding.desktop.getCurrentPage(), "Compose"));
        // The popup's remove row deletes both the stored item and its desktop cell, as the next
        // two checks show.
        clickRow(R.string.popup_remove);
        assertNull(stored("Compose"));
        assertNull(findCell(home.binding.desktop.getCurrentPage(), "Compose"));
        assertEquals(home.getString(R.string.shortcut_dialog_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewWidgetRequestReplacesTheShortcutShownBefore() {
        Home home = startHome();
        // Lets the shadow AppWidgetManager grant widget binding, so the pinned widget can be
        // bound.
        shadowOf(AppWidgetManager.getInstance(home)).setAllowedToBindAppWidgets(true);
        // The provider info from EditAndWidgetsTest becomes the widget request's payload.
        AppWidgetProviderInfo info = EditAndWidgetsTest.installWidget("Clock");
        ActivityController<ConfirmPinActivity> controller = Robolectric.buildActivity(ConfirmPinActivity.class, shortcutRequest().intent()).setup();
        Request widget = new Request(null, info);

        // newIntent delivers the widget request to the same activity that shows the shortcut. The
        // checks below show that only the newer request is confirmed: Compose is never stored,
        // Clock is stored as a widget, and the widget request is accepted once.
        controller.newIntent(widget.intent());
        controller.get().findViewById(R.id.tvConfirm).performClick();

        assertNull(stored("Compose"));
        assertEquals(Item.Type.WIDGET, stored("Clock").getType());
        assertEquals(1, widget.accepted);
    }

    /** The launcher's own widget, read from its manifest entry as the system reads it. */
    private static AppWidgetProviderInfo installOwnWidget() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed for receiver.metaData to be filled in, and that metadata holds
        // the provider XML's resource id.
        ActivityInfo receiver = context.getPackageManager().getReceiverInfo(new ComponentName(context, PhotoWidgetProvider.class), PackageManager.GET_META_DATA);
        XmlResourceParser xml = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (xml.next() != XmlResourceParser.START_TAG) ;
        // The loop above leaves the parser on the first start tag, the provider's root element,
        // whose attributes are read next.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, receiver.name);
        info.providerInfo = receiver;
        info.configure = new ComponentName(context, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"));
        // Falls back to 0 when the root element has no initialLayout attribute.
        info.initialLayout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        // Registering the provider with the shadow manager makes it an installed widget that the
        // chooser and getAppWidgetIds can see.
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(info);
        return info;
    }

    /**
     * Native graphics mode makes PNG encoding, decoding and getPixel work on real pixel data, and
     * the colour check at the end depends on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoWidgetFromThePickerIsSetUpWithAPickedPhotoAndShowsIt() throws Exception {
        AppWidgetProviderInfo info = installOwnWidget();
        Home home = startHome();
        AppWidgetManager manager = AppWidgetManager.getInstance(home);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        // The popup's edit-home row makes Home start the widget chooser. Robolectric records that
        // start instead of running it, so the chooser is built from the recorded intent.
        longPress(findCell(home.binding.desktop.getCurrentPage(), "Zulu"));
        clickRow(R.string.popup_edit_home);
        WidgetChooseActivity choose = Robolectric.buildActivity(WidgetChooseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling lets the RecyclerView bind its rows, and the first row is expected to be the
        // photo widget.
        idle();
        ((RecyclerView) choose.findViewById(R.id.rcView)).getChildAt(0).performClick();
        choose.findViewById(R.id.apply_ll_tvApply).performClick();

        // Home waits for the setup, which the system starts (this host does not) and whose result
        // it hands to Home under Home's configure request (1262).
        assertNull(stored("Photo"));
        // The apply step has already bound a widget id for the provider, while no Photo item is
        // stored yet.
        int widgetId = manager.getAppWidgetIds(info.provider)[0];
        // This is the configure intent the system would send to the provider's configure activity.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ConfigureWidgetPhoto setup = Robolectric.buildActivity(ConfigureWidgetPhoto.class, configure).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        shadowOf(home).callOnActivityResult(1262, shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());
        // The stored Photo item keeps the bound widget id in intValue.
        assertEquals(widgetId, stored("Photo").intValue);

        File photo = new File(home.getCacheDir(), "photo.png");
        // A 30x20 solid-red PNG in the cache makes any sampled pixel of the shown image red.
        Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // After the configure result, Home asks to pick an image, and receiving the file Uri as
        // its result completes the setup.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ImageView shown = (ImageView) shadowOf(manager).getViewFor(widgetId);
        // (15, 10) is the centre of the 30x20 image, read from the ImageView that the widget's
        // views inflate to in the shadow host.
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(15, 10));

        // Without Home there is no setup: the host drops the widget.
        Home.instance = null;
        // The same configure intent now ends in RESULT_CANCELED, because Home.instance is null.
        setup = Robolectric.buildActivity(ConfigureWidgetPhoto.class, configure).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setup).getResultCode());
    }
}
