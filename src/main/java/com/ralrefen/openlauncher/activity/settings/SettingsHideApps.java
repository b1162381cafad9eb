/*
 * Builds one row per installed app and applies the changes when done is tapped. Each app is
 * matched to its stored item, hidden items first and then visible ones, or gets a new unsaved
 * item; the row starts Gone or Visible from that item's state. apply compares each row's chosen
 * state with its item's state and acts only where they differ. It then notifies the app manager
 * and, when Home is running, refreshes Home and its App Library before closing.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;

import app.popup.AppManager;
import app.popup.ItemStore;
import app.popup.PageEffect;
import app.popup.ItemStates;
import app.settings.base.SettingsBaseActivity;
import ui.adapter.HiddenAppAdapter;
import ui.binding.HideAppsSelectBinding;

/**
 * Every app, the hidden ones checked; a tap flips an app, done applies: a hidden app leaves the
 * home screen and the app lists, an app shown again comes back on the desktop.
 */
public class SettingsHideApps extends SettingsBaseActivity {
    private HideAppsSelectBinding binding;
    private final ArrayList<HideAppItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HideAppsSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<Item> hidden = ItemStore.getInstance().getItems(ItemStates.ItemVisibility.Gone);
        ArrayList<Item> shown = ItemStore.getInstance().getItems(ItemStates.ItemVisibility.Visible);
        for (App app : AppManager.getInstance(this).getAllApps()) {
            // Hidden items are searched first, so an app stored both hidden and shown opens as
            // hidden.
            Item item = findItem(hidden, app);
            if (item == null) item = findItem(shown, app);
            // An app never placed gets a fresh item whose state defaults to Visible.
            if (item == null) item = Item.newAppItem(app);
            items.add(new HideAppItem(item, item.getState() == ItemStates.ItemVisibility.Gone ? PageEffect.State.Gone : PageEffect.State.Visible));
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(new HiddenAppAdapter(this, items));
        binding.backLayout.setOnClickListener(v -> onBackPressed());
        binding.applyButton.setOnClickListener(v -> apply());
    }

    /**
     * Matches on type APP plus package and class together, so a shortcut item of the same package
     * never matches.
     */
    private static Item findItem(ArrayList<Item> items, App app) {
        for (Item item : items) {
            if (item.getType() == Item.Type.APP && app.getPackageName().equals(item.getPackageName())
                    && app.getClassName().equals(item.getClassName())) {
                return item;
            }
        }
        return null;
    }

    private void apply() {
        for (HideAppItem hideAppItem : items) {
            Item item = hideAppItem.getItem();
            boolean hide = hideAppItem.getCurrentState() == PageEffect.State.Gone;
            if (hide && item.getState() != ItemStates.ItemVisibility.Gone) {
                ItemStore.getInstance().setItemState(item, ItemStates.ItemVisibility.Gone);
            } else if (!hide && item.getState() == ItemStates.ItemVisibility.Gone) {
                item.setState(ItemStates.ItemVisibility.Visible);
                if (Home.instance != null) {
                    Home.instance.binding.desktop.addItem(item);
                } else {
                    ItemStore.getInstance().setItemState(item, ItemStates.ItemVisibility.Visible);
                }
            }
        }
        // Called once after all rows are handled rather than per row.
        AppManager.getInstance(this).notifyChanged();
        if (Home.instance != null) {
            Home.instance.refreshHome();
            Home.instance.binding.appLibrary.reloadApps(false);
        }
        finish();
    }
}
