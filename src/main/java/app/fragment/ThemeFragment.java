/*
 * Shows the themes of one category in a two-column grid and filters them by a text query.
 * `newInstance` stores the category and an initial query in the arguments, `onCreate` reads them
 * back, and `onCreateView` inflates the layout once and calls `initView`. `initView` builds the
 * adapter and grid, then applies any pending query. `search` records the query; once the view
 * exists, a non-empty query starts a background `SearchTask` and an empty one restores the full
 * list. `setPosition` and `setListener` must be called before the view is made, because `initView`
 * copies their values into the adapter only then.
 */
package app.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.FragmentWidgetListBinding;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.ThemeCategory;

import ui.adapter.ThemeAdapter;
import ui.adapter.ThemeListener;

import java.util.ArrayList;

import app.popup.GridItemDecoration;

import util.DimenUtils;
import util.AppLogger;

public class ThemeFragment extends Fragment {

    /**
     * Inflated only once and kept across view recreation, so later `onCreateView` calls reuse it
     * instead of running `initView` again.
     */
    private FragmentWidgetListBinding binding;
    private FrameLayout container;
    private int position;
    private ThemeCategory category;
    private String query;
    private ThemeAdapter adapter;
    /**
     * The most recent filter run. Each non-empty search cancels it and replaces it.
     */
    private SearchTask searchTask = null;

    private ThemeListener listener;

    public static ThemeFragment newInstance(ThemeCategory themeCategory, String qValue) {
        Bundle args = new Bundle();
        args.putSerializable("themeCategory", themeCategory);
        args.putString("qValue", qValue);
        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter starts with the category's full theme list. An exception while building the grid
     * is logged, and the pending query is still applied afterwards.
     */
    public void initView() {
        try {
            adapter = new ThemeAdapter((ThemeActivity) getActivity());
            adapter.setPagePosition(position);
            adapter.setListener(listener);
            adapter.clear();
            adapter.addItems(category.getList_themes());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            // view type 1 takes one column, everything else spans the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    if(adapter.getItemViewType(pos) == 1) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
            binding.recyclerView.addItemDecoration(new GridItemDecoration(getContext(), 2));
            binding.recyclerView.setAdapter(adapter);
            // Only the start of a drag reaches the listener. Settling, idle and `onScrolled` do
            // nothing further.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if(listener != null) {
                            listener.onScrollStarted();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (Exception e) {
            AppLogger.logException("initView", e);
        }
        // Applies a query that came through `newInstance`, or through `search` before the view
        // existed.
        if(!TextUtils.isEmpty(query)) {
            search(query);
        }
    }

    /**
     * Before `initView` has made the adapter, this call fails and the exception is only printed.
     */
    public void refresh() {
        try {
            adapter.notifyDataSetChanged();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public void search(String q) {
        // The query is stored before the early return, so `initView` can apply it once the view is
        // built.
        query = q;
        // Returns while either is missing: the view is not made yet.
        if(category == null || adapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(q)) {
            // A cancelled AsyncTask does not run `onPostExecute`, so an older query's results
            // cannot replace those of a newer one.
            if (searchTask != null) {
                if (!searchTask.isCancelled()) {
                    searchTask.cancel(true);
                }
                searchTask = null;
            }
            searchTask = new SearchTask();
            // The filter compares this normalized text with each item's search name.
            searchTask.execute(DimenUtils.normalize(q, true, true));
        } else {
            adapter.clear();
            adapter.addItems(category.getList_themes());
            adapter.notifyDataSetChanged();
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
        // Relies on the arguments set by `newInstance`; a fragment made without them fails here.
        category = (ThemeCategory) getArguments().get("themeCategory");
        query = getArguments().getString("qValue");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Each call wraps the kept binding root in a fresh FrameLayout. The old container is
        // emptied first so the root is detached from its former parent, since an Android view can
        // have only one parent.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }
        this.container = new FrameLayout(getActivity());
        if (this.binding == null) {
            this.binding = FragmentWidgetListBinding.inflate(inflater, viewGroup, false);
            initView();
        }
        this.container.addView(this.binding.getRoot());
        return this.container;
    }

    class SearchTask extends AsyncTask<String, String, ArrayList<ThemeCategory.ThemeItem>> {

        /**
         * Two passes over the category's themes. The first keeps items whose search name contains
         * the whole query. The second adds any item that contains one of the space-separated words
         * and is not already listed. For "dark blue", an item named "dark blue sky" comes from the
         * first pass and "blue ocean" from the second, so whole-query matches come first.
         */
        protected ArrayList<ThemeCategory.ThemeItem> filterThemes(String... strings) {
            ArrayList<ThemeCategory.ThemeItem> items = new ArrayList<>();
            for (ThemeCategory.ThemeItem item : category.getList_themes()) {
                if (item.getSearchName().contains(strings[0])) {
                    items.add(item);
                }
            }
            try {
                String[] array = strings[0].split(" ");
                for (ThemeCategory.ThemeItem item : category.getList_themes()) {
                    for (String query : array) {
                        if (item.getSearchName().contains(query)) {
                            if (!items.contains(item)) {
                                items.add(item);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return items;
        }

        /**
         * Runs on the main thread and replaces the adapter's contents with the filtered list.
         */
        protected void showResults(ArrayList<ThemeCategory.ThemeItem> themes) {
            super.onPostExecute(themes);
            adapter.clear();
            adapter.addItems(themes);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected ArrayList<ThemeCategory.ThemeItem> doInBackground(String... params) {
            return filterThemes(params);
        }

        @Override
        protected void onPostExecute(ArrayList<ThemeCategory.ThemeItem> result) {
            showResults(result);
        }
    }
}
