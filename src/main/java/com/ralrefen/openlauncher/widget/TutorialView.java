package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.popup.AppPreferences;
import app.views.TutorialListener;

/**
 * A one-time hint over the screen: an icon at a given place with a message under it. A tap
 * anywhere closes it and marks its key as shown.
 */
public class TutorialView extends FrameLayout {

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * size and position are the icon's width/height and left/top in this view, in pixels.
     */
    public void showTutorial(Drawable icon, String message, String key, int[] size, int[] position, TutorialListener listener) {
        // The previous hint's views are cleared, so repeated calls do not stack.
        removeAllViews();
        // A dark veil at alpha 160 of 255 over everything behind.
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(icon);
        // size and position must each hold at least two values: [0] is width or left, [1] is
        // height or top.
        LayoutParams iconParams = new LayoutParams(size[0], size[1]);
        iconParams.leftMargin = position[0];
        iconParams.topMargin = position[1];
        addView(iconView, iconParams);
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The message starts at the icon's left edge in both cases.
        messageParams.leftMargin = position[0];
        // Under the icon, or above it when the icon sits in the lower half of the screen covered
        // (the parent's height: this view's own is 0 while it is still hidden).
        int height = ((View) getParent()).getHeight();
        if (position[1] < height / 2) {
            messageParams.topMargin = position[1] + size[1];
        } else {
            messageParams.gravity = Gravity.BOTTOM;
            // The margin runs from the icon's top to the parent's bottom. With a parent of 2000 px
            // and the icon top at 1500, the message ends 500 px above the bottom, just over the
            // icon. This assumes this view fills its parent.
            messageParams.bottomMargin = height - position[1];
        }
        addView(messageView, messageParams);
        // The key is marked only by this tap; a hint hidden any other way stays unmarked. The
        // listener must not be null.
        setOnClickListener(v -> {
            setVisibility(View.GONE);
            AppPreferences.getInstance().markTutorialShown(key);
            listener.onComplete();
        });
        setVisibility(View.VISIBLE);
    }
}
