/*
 * Static helpers that turn drag distances into panel positions and a cross-fade of the home
 * screen's backdrop, drive the notification and control center overlays from one touch stream, and
 * loop two bottom-line animations. moveAppLibrary and moveSlideMenu move an open panel from its
 * resting place, while moveHomeByAppLibrary and moveHomeBySlideMenu drag a panel in from
 * off-screen and switch home swiping off. processTouchCenter keeps per-gesture state in static
 * fields between ACTION_DOWN and ACTION_UP, so it follows one gesture at a time and needs DOWN
 * first. Every method except stopBottomLineAnimation catches and logs its exceptions.
 */
package overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.core.BaseApplication;

import util.AppLogger;
import util.DimenUtils;

public abstract class GestureHelper
{
    /**
     * The default duration a newly built ValueAnimator reports, read once when the class loads.
     */
    public static final long ANIMATION_DURATION = new ValueAnimator().getDuration();
    /**
     * Both distances are converted from dp to pixels once, when the class loads, using
     * BaseApplication's instance, so they keep the density seen at that moment.
     */
    public final static float CONTROL_CENTER_DISTANCE = DimenUtils.dpToPx(BaseApplication.getInstance(), 57);
    public final static float NOTIFICATION_DISTANCE = DimenUtils.dpToPx(BaseApplication.getInstance(), 86);
    /**
     * Dead zone in the same units as dx: drags up to 36 count as no movement, and longer drags are
     * shifted back by 36 so the panel starts from 0 instead of jumping.
     */
    private final static int MIN_MOVE_DISTANCE = 36;

    /**
     * Per-gesture state shared by the DOWN, MOVE and UP branches of processTouchCenter; being
     * static it holds one gesture at a time, and a MOVE or UP without a preceding DOWN works from
     * stale values.
     */
    private static float touchStartX;
    private static float touchStartY;
    private static float maxTouchY;
    private static float deltaY;
    private static long touchTime;
    private static boolean isLeftSide;
    private static float swipeOffset = 0f;


    /**
     * The first 36 px are ignored, and non-positive dx maps to 0. Alpha is 1.2 minus travel over
     * width, so it stays above 1 until travel passes a fifth of the width.
     */
    public static void moveAppLibrary(AppLibrary appLibrary, float dx)
    {
        if (dx <= MIN_MOVE_DISTANCE)
        {
            dx = 0;
        }
        else
        {
            dx -= MIN_MOVE_DISTANCE;
        }
        try
        {
            appLibrary.setTranslationX(dx);
            // The panel is moved even without Home.instance; only the backdrop cross-fade needs
            // it.
            if (Home.instance == null)
            {
                return;
            }
            // Example with width 1000: dx 30 gives 0; dx 236 gives translation 200, panel alpha
            // 1.2 - 0.2 = 1.0 and content alpha 0; dx 736 gives 700, panel 0.5 and content 0.5.
            float alpha = Math.max(1.2f - Math.abs(dx) / appLibrary.getWidth(), 0);
            Home.instance.binding.panelBackground.setAlpha(alpha);
            Home.instance.binding.contentLayout.setAlpha(1 - alpha);
        }
        catch (Exception e)
        {
            AppLogger.logException("moveXAppLibrary", e);
        }
    }

    /**
     * dx is expected to be negative; the library slides in from one full width to the right.
     */
    public static void moveHomeByAppLibrary(float dx)
    {
        try
        {
            if (Home.instance == null)
            {
                return;
            }
            // Translation is width + dx, so with width 1000 and dx -300 the library sits at 700;
            // alpha is min(300 * 1.4 / 1000, 1) = 0.42 and reaches 1 once dx passes about -714.
            Home.instance.binding.appLibrary.setTranslationX(Home.instance.binding.appLibrary.getWidth() + dx);

            float alpha = Math.min(-dx * 1.4f / Home.instance.binding.appLibrary.getWidth(), 1f);
            Home.instance.binding.panelBackground.setAlpha(alpha);
            Home.instance.binding.contentLayout.setAlpha(1 - alpha);
            // Visibility is set only when it differs, so repeated move events don't set it again.
            if (Home.instance.binding.panelBackground.getVisibility() != View.VISIBLE)
            {
                Home.instance.binding.panelBackground.setVisibility(View.VISIBLE);
            }
            // Each move turns desktop swiping off and sets swipeMode to -1 before calling
            // applySwipeMode, so the field already holds -1 when that call runs.
            Home.instance.binding.desktop.setSwipeEnable(false);

            Home.instance.swipeMode = -1;
            Home.instance.applySwipeMode();
        }
        catch (Exception e)
        {
            AppLogger.logException("moveXAppLibraryHome", e);
        }
    }

    /**
     * This mirrors moveAppLibrary for leftward drags: positive dx is dropped.
     */
    public static void moveSlideMenu(SlideMenuNew slideMenu, float dx)
    {
        try
        {
            // Example with width 1000: dx 50 becomes 0; dx -20 falls in the dead zone and gives 0;
            // dx -236 gives translation -200 and panel alpha 1.0.
            dx = Math.min(0, dx);
            if (dx >= -MIN_MOVE_DISTANCE)
            {
                dx = 0;
            }
            else
            {
                dx += MIN_MOVE_DISTANCE;
            }
            slideMenu.setTranslationX(dx);
            if (Home.instance == null)
            {
                return;
            }
            float alpha = Math.max(1.2f - Math.abs(dx) / slideMenu.getWidth(), 0);
            Home.instance.binding.panelBackground.setAlpha(alpha);
            Home.instance.binding.contentLayout.setAlpha(1 - alpha);
        }
        catch (Exception e)
        {
            AppLogger.logException("moveXSlideMenu", e);
        }
    }

    public static void moveHomeBySlideMenu(float dx)
    {
        try
        {
            if (Home.instance == null)
            {
                return;
            }
            // The menu starts one width to the left and follows a rightward drag: with width 1000
            // and dx 300 it sits at -700 with alpha 0.42, reaching alpha 1 near dx 714.
            Home.instance.binding.slideMenu.setTranslationX(-Home.instance.binding.slideMenu.getWidth() + dx);

            float alpha = Math.min(dx * 1.4f / Home.instance.binding.slideMenu.getWidth(), 1f);
            Home.instance.binding.panelBackground.setAlpha(alpha);
            Home.instance.binding.contentLayout.setAlpha(1 - alpha);
            if (Home.instance.binding.panelBackground.getVisibility() != View.VISIBLE)
            {
                Home.instance.binding.panelBackground.setVisibility(View.VISIBLE);
            }
            Home.instance.binding.desktop.setSwipeEnable(false);

            Home.instance.swipeMode = -1;
            Home.instance.applySwipeMode();
        }
        catch (Exception e)
        {
            AppLogger.logException("moveXSlideMenuHome", e);
        }
    }

    /**
     * DOWN records the start and picks a side, MOVE drags the notification center on the left or
     * feeds progress to the control center on the right, and UP or CANCEL calls finishSwipe or
     * completeSwipe with true or false.
     */
    public static void processTouchCenter(View view, MotionEvent event)
    {
        try
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // maxTouchY starts at the start Y, so a drag that only goes up leaves it
                    // there.
                    swipeOffset = 0;
                    touchStartX = event.getRawX();
                    touchStartY = event.getRawY();
                    maxTouchY = touchStartY;
                    touchTime = System.currentTimeMillis();
                    // the left half of the view opens the notification center, the right half the control center
                    isLeftSide = event.getRawX() <= view.getWidth() / 2f;

                    break;
                case MotionEvent.ACTION_MOVE:
                    float screenY = event.getRawY();
                    deltaY = screenY - touchStartY;

                    // maxTouchY tracks the lowest point reached; it is updated before any early
                    // return, so the UP branch sees it even when no overlay service exists.
                    if (maxTouchY < screenY)
                    {
                        maxTouchY = screenY;
                    }
                    if (OverlayService.overlayService == null)
                    {
                        return;
                    }
                    if (isLeftSide)
                    {
                        if (OverlayService.overlayService.notificationCenter == null)
                        {
                            return;
                        }
                        if (OverlayService.overlayService.notificationCenter.getVisibility() != View.VISIBLE)
                        {
                            OverlayService.overlayService.notificationCenter.setVisibility(View.VISIBLE);
                        }
                        // No clamp on this side: the center starts one screen height above the top
                        // and follows the finger, so with a 2000 px screen and deltaY 400 its
                        // translationY is -1600, and an upward drag pushes it further off.
                        OverlayService.overlayService.notificationCenter.setTranslationY(-Application.getInstance().getScreenHeight() + deltaY);
                    }
                    else
                    {
                        if (OverlayService.overlayService.controlCenter == null)
                        {
                            return;
                        }
                        if (OverlayService.overlayService.controlCenter.getVisibility() != View.VISIBLE)
                        {
                            OverlayService.overlayService.controlCenter.setVisibility(View.VISIBLE);
                        }
                        // Only downward travel counts on this side. Progress reaches 1 at
                        // CONTROL_CENTER_DISTANCE.
                        deltaY = Math.max(0, deltaY);
                        float alpha = Math.min(deltaY / CONTROL_CENTER_DISTANCE, 1f);

                        // At density 3 the distance is 171 px, so deltaY 85.5 gives progress 0.5
                        // and anything past 171 stays at 1; the clamped deltaY is passed along
                        // too.
                        OverlayService.overlayService.controlCenter.onSwipeProgress(alpha, deltaY);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isLeftSide)
                    {
                        if (OverlayService.overlayService == null || OverlayService.overlayService.notificationCenter == null)
                        {
                            return;
                        }
                        // touchTime is overwritten with the gesture's duration in ms, so velocity
                        // is px per ms: 300 px down in 200 ms gives 1.5 and finishes with true,
                        // while an upward release gives a negative value.
                        touchTime = System.currentTimeMillis() - touchTime;
                        float swipeVelocity = (event.getRawY() - touchStartY) / touchTime;

                        if (swipeVelocity > 1.0f)
                        {
                            OverlayService.overlayService.notificationCenter.finishSwipe(true);
                        }
                        else
                        {
                            // Otherwise true needs both conditions: the center pulled more than
                            // halfway down and the finger no more than an eighth of the height
                            // back up from its lowest point. With height 2000, translation -900
                            // with a 200 px retreat passes; a 300 px retreat fails.
                            if (OverlayService.overlayService.notificationCenter.getTranslationY() > -OverlayService.overlayService.notificationCenter.getHeight() / 2f && maxTouchY - event.getRawY() < OverlayService.overlayService.notificationCenter.getHeight() / 8f)
                            {
                                OverlayService.overlayService.notificationCenter.finishSwipe(true);
                            }
                            else
                            {
                                OverlayService.overlayService.notificationCenter.finishSwipe(false);
                            }
                        }
                    }
                    else
                    {
                        if (OverlayService.overlayService == null || OverlayService.overlayService.controlCenter == null)
                        {
                            return;
                        }
                        // On release the control center decides only by its alpha, threshold 0.3,
                        // not by velocity or position.
                        if (OverlayService.overlayService.controlCenter.getAlpha() >= 0.3f)
                        {
                            OverlayService.overlayService.controlCenter.completeSwipe(true);
                        }
                        else
                        {
                            OverlayService.overlayService.controlCenter.completeSwipe(false);
                        }
                    }
                    break;
            }
        }
        catch (Exception e)
        {
            AppLogger.logException("processTouchCenterExt", e);
        }
    }

    /**
     * Each animation restarts itself on its own view from onAnimationEnd, so both loop until
     * stopBottomLineAnimation clears them; the text is made opaque at each start and transparent
     * at each end.
     */
    public static void startBottomLineAnimation(final Context context, final TextViewExt tv, final View line)
    {
        try
        {
            Animation bottomLine = AnimationUtils.loadAnimation(context, R.anim.ls_bottom_line);
            bottomLine.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation a)
                {
                    line.startAnimation(a);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            line.startAnimation(bottomLine);

            Animation bottomTv = AnimationUtils.loadAnimation(context, R.anim.ls_bottom_tv);
            bottomTv.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    tv.setAlpha(1);
                }

                @Override
                public void onAnimationEnd(Animation a)
                {
                    tv.setAlpha(0);
                    tv.startAnimation(a);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            tv.startAnimation(bottomTv);
        }
        catch (Exception e)
        {
            AppLogger.logException("startBottomLS", e);
        }
    }

    /**
     * Clears the animations started by startBottomLineAnimation on both views; unlike the other
     * methods it has no try/catch.
     */
    public static void stopBottomLineAnimation(final TextViewExt tv, final View line)
    {
        line.clearAnimation();
        tv.clearAnimation();
    }
}
