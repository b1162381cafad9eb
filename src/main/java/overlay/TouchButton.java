/*
 * A floating window shows the touch icon and moves with the finger; all touch events go first to a
 * GestureDetector and then to the drag handling in onTouchEvent. Taps and long presses map to
 * stored action numbers, which runAction sends to the TouchPanel, to the accessibility service
 * through globalAction, or to the overlay service's control center. show adds the window and
 * subscribes to EventBus; remove undoes both and hides the panel. The one params object is shared
 * by the drag code and settle, and settle saves the position.
 */
package overlay;

import android.accessibilityservice.AccessibilityService;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.popup.AppPreferences;
import app.popup.EventMessage;
import util.AppLogger;
import util.DimenUtils;

/**
 * The floating touch button. It can be dragged; a single tap, a double tap and a long press each
 * run the action chosen for them in SettingsTouchSelectAction (custom actions 0, 1 and 2).
 */
public class TouchButton extends ImageView
{
    private final WindowManager windowManager;
    /**
     * The single layout object for the window: dragging and settle change x and y in place and
     * pass it back to updateViewLayout.
     */
    private final WindowManager.LayoutParams params;
    private final GestureDetector gestureDetector;
    /**
     * Created once per button; runAction and onEvent both show, hide or reload this same panel.
     */
    private final TouchPanel panel;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, the base for the drag offsets.
     */
    private float touchStartX;
    private float touchStartY;
    /**
     * Window position at ACTION_DOWN; ACTION_UP compares against it to tell a drag from a tap.
     */
    private int startX;
    private int startY;

    public TouchButton(Context context)
    {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        panel = new TouchPanel(context);
        setImageResource(R.drawable.ic_baseline_touch_app_24_black);
        setColorFilter(Color.WHITE);
        setBackgroundResource(R.drawable.touch_button_bg);
        setScaleType(ScaleType.CENTER);
        // Stored as a percentage, so 60 gives an alpha of 0.6.
        setAlpha(AppPreferences.getInstance().getTouchAlpha() / 100f);
        int size = DimenUtils.dpToPx(context, 56);
        // FLAG_NOT_FOCUSABLE leaves key input to the window below; FLAG_LAYOUT_NO_LIMITS lets the
        // window go past the screen edges, so dragging is not clamped.
        params = new WindowManager.LayoutParams(size, size, OverlayService.windowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        // With TOP|LEFT, x and y are offsets from the top-left corner, so in settle 0 is the left
        // edge and screenWidth minus the width is the right edge.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = AppPreferences.getInstance().getTouchPositionX();
        params.y = AppPreferences.getInstance().getTouchPositionY();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e)
            {
                // GestureDetector confirms a single tap only after the double-tap timeout, so a
                // double tap does not also run slot 0.
                runAction(AppPreferences.getInstance().getTouchCustomAction(0));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e)
            {
                runAction(AppPreferences.getInstance().getTouchCustomAction(1));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {
                runAction(AppPreferences.getInstance().getTouchCustomAction(2));
            }
        });
    }

    public void show()
    {
        try
        {
            windowManager.addView(this, params);
        }
        catch (Exception e)
        {
            AppLogger.logException("drawTouch", e);
        }
        // The subscription is made even when addView failed and was only logged.
        EventBus.getDefault().register(this);
    }

    public void remove()
    {
        EventBus.getDefault().unregister(this);
        panel.hide();
        // removeView on a view that is not attached throws, so the window is removed only when it
        // is attached.
        if (getParent() != null)
        {
            windowManager.removeView(this);
        }
    }

    /**
     * TouchChooseAppActivity asks on its way out for the slots to be read again and the panel to
     * come back.
     */
    @Subscribe
    public void onEvent(EventMessage event)
    {
        if ("action_resume_touch_panel".equals(event.getAction()))
        {
            // Rebuilds every slot from the stored preferences.
            panel.reload();
        }
        else if ("action_show_touch_panel".equals(event.getAction()))
        {
            // Runs on this view's handler after the event's delay, in milliseconds; a true value
            // shows the panel, false hides it.
            postDelayed(() ->
            {
                if (event.getValue()) panel.show();
                else panel.hide();
            }, event.getDelay());
        }
    }

    /**
     * Actions 0 to 9 as SettingsTouchSelectAction lists them: none, the panel, home, back, recent
     * apps, notifications, the control center, power menu, screenshot, lock screen.
     */
    void runAction(int action)
    {
        // Numbers outside 1 to 9, including 0, match no case and do nothing.
        switch (action)
        {
            case 1:
                panel.show();
                break;
            case 2:
                globalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                break;
            case 3:
                globalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case 4:
                globalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                break;
            case 5:
                globalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                break;
            case 6:
                // When the overlay service or its control center is absent, action 6 does nothing.
                if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null)
                {
                    OverlayService.overlayService.controlCenter.completeSwipe(true);
                }
                break;
            case 7:
                globalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                break;
            case 8:
                globalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT);
                break;
            case 9:
                globalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                break;
        }
    }

    /**
     * The system actions go through the accessibility service; while it is off, the dialog asks
     * for it.
     */
    private void globalAction(int action)
    {
        // A non-null instance is taken to mean the accessibility service is connected.
        if (AccessibilityServiceExt.instance != null)
        {
            AccessibilityServiceExt.instance.performGlobalAction(action);
        }
        else
        {
            // Without the service, the action is dropped and OverlayService is asked to draw a
            // dialog from these title and message pairs.
            OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2, new String[][]{
                    {"title", getContext().getString(R.string.request_accessibility_title)},
                    {"msg", getContext().getString(R.string.request_accessibility_touch)},
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The detector sees the full event stream before the drag code, so taps and long presses
        // are still recognized.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they do not shift as the window
                // moves under the finger.
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                startX = params.x;
                startY = params.y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: window at x 100, finger down at raw x 300 and now at 340, gives x 140.
                params.x = startX + (int) (event.getRawX() - touchStartX);
                params.y = startY + (int) (event.getRawY() - touchStartY);
                windowManager.updateViewLayout(this, params);
                break;
            case MotionEvent.ACTION_UP:
                // A tap leaves the window where it was, so nothing snaps and nothing is saved.
                if (params.x != startX || params.y != startY)
                {
                    settle();
                }
                break;
        }
        // Returning true keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * After a drag the button goes to the nearer side edge, animated when the setting says so,
     * and its place is kept for the next start.
     */
    private void settle()
    {
        // x becomes the target position; it is saved even while an animation is still on its way
        // there.
        int x = params.x;
        if (AppPreferences.getInstance().isTouchMoveToEdge())
        {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Compares the button's centre with the screen's middle. With a screen 1080 wide and a
            // button 147 wide, x 300 gives 373 < 540, so x 0; x 700 gives 773 ≥ 540, so x 933.
            x = params.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
            if (AppPreferences.getInstance().isTouchAnimation())
            {
                ValueAnimator animator = ValueAnimator.ofInt(params.x, x);
                animator.addUpdateListener(animation ->
                {
                    params.x = (int) animation.getAnimatedValue();
                    // remove may detach the view mid-animation, and updateViewLayout on a detached
                    // view throws, so frames stop changing the window then.
                    if (getParent() != null) windowManager.updateViewLayout(this, params);
                });
                animator.start();
            }
            else
            {
                params.x = x;
                windowManager.updateViewLayout(this, params);
            }
        }
        if (AppPreferences.getInstance().isTouchSavePosition())
        {
            AppPreferences.getInstance().setTouchPositionX(x);
            // settle never changes y, so y is saved as the drag left it.
            AppPreferences.getInstance().setTouchPositionY(params.y);
        }
    }
}
