package com.ralrefen.openlauncher.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;

/**
 * The launcher's photo widget: one image, the photo picked for it when it was set up
 * (ConfigureWidgetPhoto), a plain placeholder until then.
 */
public class PhotoWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is drawn on its own from its stored photo.
        for (int widgetId : appWidgetIds) update(context, widgetId);
    }

    /**
     * Shows the photo stored for the widget.
     */
    public static void update(Context context, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_photo);
        String photo = AppPreferences.getInstance().getDataWidgetPhoto(widgetId);
        // An empty stored value leaves the layout's own image in place.
        if (!photo.isEmpty()) views.setImageViewUri(R.id.ivPhoto, Uri.parse(photo));
        // Replaces the widget's whole view set, so everything shown must be set on views above.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }
}
