/*
 * Draws one app tile straight onto the canvas, with no child views: a label along the bottom and a
 * square icon above it. setApp or AppItemBuilder.placeApp supplies the label, the icon and a tap
 * handler that launches the app. A long press opens the item popup, but only once an Item has been
 * set. onMeasure sizes the tile to the icon width, and onDraw recomputes the icon position on
 * every frame before drawing the label and then the icon.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import app.popup.AppItemPopup;
import app.popup.AppPreferences;
import app.popup.AppUtils;

import util.AppLogger;
import util.DimenUtils;

public class AppItemView2 extends View implements Drawable.Callback {
    /**
     * These are static, so all instances share one position. Each onDraw rewrites both before its
     * own drawing uses them, and drawLabel also reads iconY to place the label baseline.
     */
    public static float iconX;
    public static float iconY;
    private Drawable icon;
    private float iconSize;
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String label;
    private Item item;
    private boolean showLabel = true;

    public AppItemView2(Context context) {
        this(context, null);
    }

    public AppItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Label style and base icon size are read from the preference singletons once, at
        // construction; after that only setIconSize changes the size.
        labelPaint.setTextSize(AppPreferences.getInstance().getLabelTextSize());
        labelPaint.setColor(AppPreferences.getInstance().getLabelColor());
        labelPaint.setTypeface(BaseTypeface.getMedium());
        labelPaint.setLetterSpacing(Application.getInstance().getLabelLetterSpacing());
        iconSize = AppPreferences.instance.getBaseIconSize();
        setOnLongClickListener(this::showItemMenu);
    }

    private void drawIcon(Canvas canvas) {
        try {
            if (icon == null) return;
            canvas.save();
            canvas.translate(iconX, iconY);
            // Bounds start at 0,0 because the canvas has already been moved to iconX, iconY. The
            // icon is always squared to iconSize, truncated to whole pixels.
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            icon.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            AppLogger.logThrowable("drawIconDefault", e);
        }
    }

    private void drawLabel(Canvas canvas) {
        if (!TextUtils.isEmpty(label) && showLabel) {
            Rect bounds = new Rect();
            labelPaint.getTextBounds(label, 0, label.length(), bounds);
            if (bounds.width() > 0 && label.length() != 0) {
                // 8 pixels are kept clear on each side. For example, a 100px-wide view allows 84px
                // of text. A 120px label is cut with an ellipsis to fit and drawn from x=8, while
                // a 60px label is centred at x=(100-60)/2=20.
                int viewWidth = getWidth() - 16;
                if (bounds.width() > viewWidth) {
                    // The baseline sits iconY above the bottom edge, moved down by the top-margin
                    // dimension.
                    canvas.drawText(TextUtils.ellipsize(label, labelPaint, viewWidth, TextUtils.TruncateAt.END).toString(), 8f, getHeight() - iconY + getResources().getDimension(R.dimen.app_item_view_label_margin_top), labelPaint);
                } else {
                    canvas.drawText(label, (getWidth() - bounds.width()) / 2.0f, getHeight() - iconY + getResources().getDimension(R.dimen.app_item_view_label_margin_top), labelPaint);
                }
            }
        }
    }

    private void drawContent(Canvas canvas) {
        // The label is drawn first, so wherever the two overlap the icon covers it.
        drawLabel(canvas);
        drawIcon(canvas);
    }

    public float getIconSize() {
        return iconSize;
    }

    public Item getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centers the icon together with the label block.
        iconY = (getHeight() - iconSize - (showLabel ? AppPreferences.getInstance().getLabelTotalHeight() : 0)) / 2;
        iconX = (getWidth() - iconSize) / 2;
        // Example: height 200, width 120, iconSize 100 and a 40px label block give
        // iconY=(200-100-40)/2=30 and iconX=10. The label baseline then lands at 170 plus the top
        // margin.
        drawContent(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is just the icon size. Height is the shared appItemHeight from Application; when
        // that is 0 it falls back to the icon, plus the label block when labels show, plus 140dp.
        // The incoming measure specs are not consulted.
        float measureViewWidth = iconSize;
        float measureViewHeight = Application.getInstance().appItemHeight;
        if (measureViewHeight == 0) {
            measureViewHeight = iconSize + (showLabel ? AppPreferences.getInstance().getLabelTotalHeight() : 0) + DimenUtils.dpToPx(getContext(), 140);
        }
        setMeasuredDimension((int) Math.ceil(measureViewWidth), (int) Math.ceil((int) measureViewHeight));
    }

    private boolean showItemMenu(View view) {
        // Without an Item (from setItem or placeApp), or without a live Home instance, the long
        // press opens nothing but is still consumed.
        if (item != null && Home.instance != null) {
            AppItemPopup.showAppItemPopup(Home.instance, this, item, new ItemMenuCallback(this), true, false);
        }
        // Consumes the long click, so no tap launches the app under the popup.
        return true;
    }

    /**
     * This sets the label, the icon and tap-to-launch, but not the Item. A view filled only this
     * way ignores long presses until setItem is called.
     */
    public void setApp(App app) {
        setLabel(app.getLabel());
        setIcon(app.getIconApp());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchApp(getContext(), app, AppItemView2.this);
            }
        });
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public static class AppItemBuilder {
        private AppItemView2 view;

        public AppItemBuilder(Context context) {
            view = new AppItemView2(context);
        }

        public AppItemView2 build() {
            return view;
        }

        /**
         * Gives the view the app's item, placed at x and y.
         */
        public AppItemBuilder placeApp(App app, int x, int y) {
            // The item is set first because the next two lines read it back through getItem to
            // store the grid position.
            view.setItem(Item.newAppItem(app));
            view.getItem().setX(x);
            view.getItem().setY(y);
            view.setLabel(app.getLabel());
            view.setIcon(app.getIconApp());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.launchApp(view.getContext(), app, view);
                }
            });
            return this;
        }
    }
}
