/*
 * A FrameLayout that shows up to eight apps in fixed item slots from an inflated binding. Slots
 * item0–item3 form the first row; the llContent1 row with item4–item7 appears only when showMore
 * is on and there are more than four apps. setApps copies the given list and rebinds every slot,
 * and toggleShowMore flips the row state, persists it and rebinds. A tap launches the app and
 * records the launch, and a long press opens the item popup, with the optional listener told when
 * the popup opens and closes.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ui.binding.SHAppsBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import ui.adapter.HomeAppsListener;

import java.util.ArrayList;

import app.popup.AppItemPopup;
import app.popup.AppPreferences;
import app.popup.AppUtils;

import util.AppLogger;

public class SHApps extends FrameLayout {

    private SHAppsBinding binding;
    /**
     * getAppList hands out this same list, so changes made through it reach the screen only on the
     * next rebind.
     */
    ArrayList<App> appList = new ArrayList<>();
    private HomeAppsListener homeListener;
    /**
     * Loaded from preferences in initView; setting it directly neither saves it nor rebinds, which
     * toggleShowMore does.
     */
    public boolean showMore = false;
    private boolean showBackground = true;

    public SHApps(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each bind makes the slot visible and replaces its click and long-click handlers with ones
     * for this app.
     */
    private void bindItem(SHAppsItem v, App app, int index) {
        v.setVisibility(VISIBLE);
        v.bindApp(app, showBackground, index);
        v.setOnClickListener(view -> onAppClick(app, view));
        v.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // The listener hears onPopupOpened before the popup shows, and each of the four
                // popup actions reports onPopupClosed.
                if (homeListener != null) homeListener.onPopupOpened();
                AppItemPopup.showAppItemPopup(Home.instance, view,
                        Item.newAppItem(app), new AppItemPopup.PopupActionListener() {

                            @Override
                            public void onItemEdited(Item item) {
                                if (homeListener != null) homeListener.onPopupClosed();
                            }

                            @Override
                            public void onAppDetails() {
                                if (homeListener != null) homeListener.onPopupClosed();
                            }

                            @Override
                            public void onItemShared() {
                                if (homeListener != null) homeListener.onPopupClosed();
                            }

                            @Override
                            public void onItemRemoved() {
                                if (homeListener != null) homeListener.onPopupClosed();
                            }
                        }, true, false);
                // Consumes the long click, so no tap launches the app under the popup.
                return true;
            }
        });
    }

    /**
     * showMore is read before the views exist, and no slot is bound until setApps is first called.
     */
    private void initView() {
        showMore = AppPreferences.getInstance().isShowMore();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = SHAppsBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /**
     * The launch happens first; the launch is then recorded in the database with the fixed value
     * "2" before the listener is notified.
     */
    private void onAppClick(App app, View v) {
        AppUtils.launchApp(getContext(), app);
        Application.getInstance().getDatabase().recordLaunch(app.getPackageName(), "2");

        if (homeListener != null) homeListener.onAppLaunched();
    }

    /**
     * Slot i gets appList[i] when the list has more than i entries, otherwise it turns INVISIBLE,
     * keeping its space, and loses its click handler. For example, 6 apps with showMore on bind
     * slots 0–5 and hide 6 and 7, while showMore off hides the whole second row whatever the
     * count. Apps past the eighth are never shown.
     */
    private void refreshItems() {
        if (appList.size() > 0) {
            bindItem(binding.item0, appList.get(0), 0);
        } else {
            binding.item0.setVisibility(INVISIBLE);
            binding.item0.setOnClickListener(null);
        }
        if (appList.size() > 1) {
            bindItem(binding.item1, appList.get(1), 1);
        } else {
            binding.item1.setVisibility(INVISIBLE);
            binding.item1.setOnClickListener(null);
        }
        if (appList.size() > 2) {
            bindItem(binding.item2, appList.get(2), 2);
        } else {
            binding.item2.setVisibility(INVISIBLE);
            binding.item2.setOnClickListener(null);
        }
        if (appList.size() > 3) {
            bindItem(binding.item3, appList.get(3), 3);
        } else {
            binding.item3.setVisibility(INVISIBLE);
            binding.item3.setOnClickListener(null);
        }
        // With exactly four apps the second row stays GONE even when showMore is on.
        if (appList.size() > 4 && showMore) {
            binding.llContent1.setVisibility(VISIBLE);
            bindItem(binding.item4, appList.get(4), 4);
            if (appList.size() > 5) {
                bindItem(binding.item5, appList.get(5), 5);
            } else {
                binding.item5.setVisibility(INVISIBLE);
                binding.item5.setOnClickListener(null);
            }
            if (appList.size() > 6) {
                bindItem(binding.item6, appList.get(6), 6);
            } else {
                binding.item6.setVisibility(INVISIBLE);
                binding.item6.setOnClickListener(null);
            }
            if (appList.size() > 7) {
                bindItem(binding.item7, appList.get(7), 7);
            } else {
                binding.item7.setVisibility(INVISIBLE);
                binding.item7.setOnClickListener(null);
            }
        } else {
            binding.llContent1.setVisibility(GONE);
        }
    }

    /**
     * Returns the new state after it is saved and the slots are rebound.
     */
    public boolean toggleShowMore() {
        showMore = !showMore;
        AppPreferences.getInstance().setShowMore(showMore);
        refreshItems();
        AppLogger.log("changeShowMore ---- " + showMore);
        return showMore;
    }

    public void dismissPopup() {
        AppItemPopup.dismiss();
    }

    public ArrayList<App> getAppList() {
        return appList;
    }

    /**
     * showBackground is set before the rebind so every slot is bound with the new value.
     */
    public void setApps(ArrayList<App> apps, boolean showBackground) {
        this.showBackground = showBackground;
        appList.clear();
        appList.addAll(apps);

        refreshItems();
    }

    public void setHomeApplicationsListener(HomeAppsListener listener) {
        homeListener = listener;
    }
}
