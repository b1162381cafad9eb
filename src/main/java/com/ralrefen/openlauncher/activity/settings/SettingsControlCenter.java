/*
 * Builds the Control Center settings screen from stored preferences and keeps the preferences in
 * step with each control. The stored comma-separated tile ids fill the included list, and each id
 * from 1 to the length of the tile-name array that is not among them fills the other list. Both
 * lists are shared with their adapters, which report back through the listener methods. Moving a
 * tile between lists rewrites the stored id string from the included list's current order. The
 * switches write their preference and then start the overlay service with an action naming what to
 * draw.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;

import java.util.ArrayList;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import ui.adapter.ControlCenterAdapter;
import ui.adapter.OnControlCenterChangeListener;
import ui.binding.ActivitySettingsControlCenterBinding;

/**
 * Control Center settings: enabling it, its shortcut and the status-bar strip, and its tiles: the
 * included ones (remove, drag by the handle to reorder) above the others (add). Each change of the
 * tiles is stored at once.
 */
public class SettingsControlCenter extends SettingsBaseActivity implements OnControlCenterChangeListener {
    private ActivitySettingsControlCenterBinding binding;
    /**
     * Backing list of the upper adapter, in stored order; its order at any moment is what
     * onItemsChanged saves.
     */
    private final ArrayList<ControlCenterItem> included = new ArrayList<>();
    /**
     * Tiles not included: in id order when the screen opens, with tiles moved out of the included
     * list appended at the end.
     */
    private final ArrayList<ControlCenterItem> more = new ArrayList<>();
    private ControlCenterAdapter includedAdapter;
    private ControlCenterAdapter moreAdapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsControlCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fills the included list first so the loop below can skip every id already in it.
        included.addAll(ControlCenterItem.fromIds(this, AppPreferences.getInstance().getControlCenterItems()));
        String[] names = getResources().getStringArray(R.array.control_center_items);
        // Ids are 1-based while the name array is 0-based, hence names[id - 1]. For example, with
        // 20 names and stored "3,1", the other list gets ids 2 and 4 to 20 in that order.
        for (int id = 1; id <= names.length; id++) {
            if (indexOf(included, id) < 0) more.add(new ControlCenterItem(id, names[id - 1]));
        }
        includedAdapter = new ControlCenterAdapter(this, included, true);
        moreAdapter = new ControlCenterAdapter(this, more, false);
        includedAdapter.setOnItemChangedListener(this);
        moreAdapter.setOnItemChangedListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(includedAdapter);
        binding.moreRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.moreRecycler.setAdapter(moreAdapter);
        // Up and down are the only drag directions, and the swipe flags are 0, so onSwiped is
        // never called.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts no drag; a drag begins only when onStartDrag below hands a
                // holder to the helper.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Returning true tells ItemTouchHelper the move was taken, so it keeps tracking
                // the dragged row at its new place.
                includedAdapter.onItemMoved(source, target);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        });
        // Only the included list is attached, so the other list cannot be dragged.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.backLayout.setOnClickListener(v -> onBackPressed());
        binding.enableSwitch.setChecked(AppPreferences.getInstance().isEnableControlCenter());
        binding.enableSwitch.setOnCheckedChangeListener((v, checked) -> {
            AppPreferences.getInstance().setEnableControlCenter(checked);
            // The service is started with an action after the preference is written, so it can act
            // on the new value.
            OverlayService.startServiceExt(this, "ACTION_DRAW_CENTER");
        });
        binding.enableCcExtCheck.setChecked(AppPreferences.getInstance().isEnableCcExt());
        binding.enableCcExtCheck.setOnCheckedChangeListener((v, checked) -> {
            AppPreferences.getInstance().setEnableCcExt(checked);
            OverlayService.startServiceExt(this, "ACTION_DRAW_CC_EXT");
        });
        // Tapping the whole row flips the checkbox, which in turn runs the checkbox's listener
        // above.
        binding.enableCcExt.setOnClickListener(v -> binding.enableCcExtCheck.toggle());
        binding.ccExtHomeCheck.setChecked(AppPreferences.getInstance().isCcExtHome());
        binding.ccExtHomeCheck.setOnCheckedChangeListener((v, checked) -> AppPreferences.getInstance().setCcExtHome(checked));
        binding.ccExtHome.setOnClickListener(v -> binding.ccExtHomeCheck.toggle());
        binding.enableCenterExtAccCheck.setChecked(AppPreferences.getInstance().isEnableCenterExtAcc());
        binding.enableCenterExtAccCheck.setOnCheckedChangeListener((v, checked) -> {
            AppPreferences.getInstance().setEnableCenterExtAcc(checked);
            // When there is no service instance, the change is only stored.
            if (AccessibilityServiceExt.instance != null) {
                AccessibilityServiceExt.instance.drawCenterExtAcc();
            }
        });
        binding.enableCenterExtAcc.setOnClickListener(v -> binding.enableCenterExtAccCheck.toggle());
        // Asks the overlay service, through an action and title and message pairs, to show the
        // accessibility request.
        binding.accessibilityAgree.setOnClickListener(v -> OverlayService.startServiceExt(this, "ACION_DRAW_DIALOG", 2, new String[][]{
                {"title", getString(R.string.request_accessibility_title)},
                {"msg", getString(R.string.request_accessibility_nc)},
        }));
    }

    /**
     * The strip needs the accessibility service: until it runs, the screen asks for it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the request row hides once the service has an instance when
        // the user comes back.
        binding.accessibilityLayout.setVisibility(AccessibilityServiceExt.instance == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by id; returns -1 when absent.
     */
    private static int indexOf(ArrayList<ControlCenterItem> items, int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) return i;
        }
        return -1;
    }

    @Override
    public void onItemsChanged() {
        // Saves the included ids in their current order; for example, tiles 3, 1 and 7 are stored
        // as "3,1,7".
        ArrayList<Integer> ids = new ArrayList<>();
        for (ControlCenterItem item : included) {
            ids.add(item.getId());
        }
        AppPreferences.getInstance().setControlCenterItems(TextUtils.join(",", ids));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Moves the tile between the included list and the others.
     */
    @Override
    public void onItemSelected(ControlCenterItem item) {
        // ControlCenterItem does not override equals, so remove matches the very object the
        // adapter showed. A moved tile goes to the end of the other list.
        if (included.remove(item)) {
            more.add(item);
        } else if (more.remove(item)) {
            included.add(item);
        }
        // Both lists change, so both adapters are refreshed as a whole.
        includedAdapter.notifyDataSetChanged();
        moreAdapter.notifyDataSetChanged();
        // Stores the new set at once, so leaving the screen needs no save step.
        onItemsChanged();
    }
}
