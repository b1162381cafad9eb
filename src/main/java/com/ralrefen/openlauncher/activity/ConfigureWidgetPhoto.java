/*
 * Answers a widget configuration request by handing the widget id from the launching intent to the
 * running Home screen, then returning that id to the widget host with RESULT_OK. If there are no
 * extras or no live Home instance, it returns RESULT_CANCELED with id 0.
 */
package com.ralrefen.openlauncher.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

public class ConfigureWidgetPhoto extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find the widget id from the intent.
        Bundle extras = getIntent().getExtras();
        if (extras == null || Home.instance == null) {
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            setResult(RESULT_CANCELED, resultValue);
            finish();
            return;
        }
        // A missing id falls back to INVALID_APPWIDGET_ID, which is still passed to Home and
        // returned as a success.
        int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        Home.instance.configureWidgetPhoto(appWidgetId);

        // Return the widget id to the widget host and finish the activity
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }
}
