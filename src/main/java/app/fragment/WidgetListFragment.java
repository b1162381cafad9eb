/*
 * Lists the widgets of one category in a vertical RecyclerView. The category comes from the
 * arguments under "widgetCategory" and is read in `onCreate`. `initView` copies the position and
 * listener into the adapter once, on the first `onCreateView`, so `setPosition` and `setListener`
 * have to be called before that. `refresh` redraws the list after the shared widget data changes
 * elsewhere.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.FragmentWidgetListBinding;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.WidgetCategory;

import ui.adapter.ThemeWidgetAdapter;
import ui.adapter.ThemeListener;

import util.AppLogger;

public class WidgetListFragment extends Fragment {

    private FrameLayout rootLayout;
    private FragmentWidgetListBinding binding;
    private int position;
    private WidgetCategory category;
    private ThemeWidgetAdapter adapter;
    private ThemeListener listener;

    public WidgetListFragment() {
    }

    public static WidgetListFragment newInstance(WidgetCategory category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("widgetCategory", category);
        WidgetListFragment fragment = new WidgetListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host activity is cast to `ThemeActivity`. If the cast fails, or `category` is null, the
     * exception is caught and logged, and the list stays empty.
     */
    public void initView() {
        try {
            adapter = new ThemeWidgetAdapter((ThemeActivity) getActivity());
            adapter.setListener(listener);
            adapter.setPagePosition(position);
            // The items are cleared before this category's widgets are added, so the list holds
            // only this category.
            adapter.clearItems();
            adapter.addWidgets(category.getList_widgets());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        } catch (Exception ex) {
            AppLogger.logException("initView", ex);
        }
    }

    /**
     * If this runs before `initView` has built the adapter, the null adapter throws. The exception
     * is caught and its stack trace printed.
     */
    public void refresh() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ThemeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in `onCreate` so the category is ready before `initView` runs in `onCreateView`.
        category = (WidgetCategory) getArguments().get("widgetCategory");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        rootLayout = new FrameLayout(getActivity());
        // The binding and adapter are built only once. A recreated view reattaches the same list.
        if (binding == null) {
            binding = FragmentWidgetListBinding.inflate(inflater, container, false);
            initView();
        }

        rootLayout.addView(binding.getRoot());
        return rootLayout;
    }
}
