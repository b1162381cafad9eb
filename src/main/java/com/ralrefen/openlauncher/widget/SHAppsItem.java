/*
 * One app slot that shows an app's icon view and label from an inflated binding. bindApp sets the
 * icon layout background from the slot index and the background flag, picking an iOS or Android
 * drawable when one is drawn.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ui.binding.SearchAppItemBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

public class SHAppsItem extends FrameLayout {

    private SearchAppItemBinding binding;

    public SHAppsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        binding = SearchAppItemBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    public void bindApp(App app, boolean isShowBackground, int index) {
        binding.appItemView.setApp(app);
        binding.labelText.setText(app.getLabel());

        // Only slot 0 with isShowBackground false gets a drawable; any other index, or a true
        // flag, clears the background.
        if (isShowBackground || index != 0) {
            binding.iconLayout.setBackground(null);
        } else if (Application.getInstance().isIosStyle()) {
            binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_ios);
        } else {
            binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_android);
        }
    }
}
