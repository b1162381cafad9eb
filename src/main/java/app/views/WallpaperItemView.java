/*
 * One page of a lock-screen wallpaper picker: a wallpaper preview under a clock header that turns
 * touches into a tap or a swipe-up. setWallpaperDBItem binds either a stored wallpaper, with its
 * image and style label, or, when given null, an "add new" tile. onTouchEvent tracks each gesture
 * from its down point. For non-DEVICE styles the content follows the finger vertically, a release
 * that stayed within 36 px is reported as a click, and an upward drag far enough animates the
 * content away before reporting onWallpaperLongClicked. The gesture fields are shared across
 * events and reset on every ACTION_DOWN.
 */
package app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ui.binding.DemoLsItemBinding;

import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import app.popup.AppUtils;
import app.popup.WallpaperConstants;

import ui.adapter.WallpaperPagerAdapter;

import util.AppLogger;
import util.DimenUtils;

public class WallpaperItemView extends FrameLayout {
    private DemoLsItemBinding binding;
    private WallpaperPagerAdapter.OnWallpaperPagerListener listener;
    /**
     * Null stands for the add-new tile. The move handler checks it, so that tile never drags.
     */
    private WallpaperDBItem wallpaperItem;

    /**
     * Raw screen coordinates of ACTION_DOWN; later deltas are measured from them.
     */
    private float downX;
    private float downY;
    /**
     * Latches true once the finger passes the threshold and stays true until the next down, so
     * moving back to the start point does not turn the gesture into a click.
     */
    private boolean moved = false;

    public WallpaperItemView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        binding = DemoLsItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(binding.getRoot(), params);
        // Header texts are set once here from the preferences and are not refreshed anywhere in
        // this class.
        binding.header.dateText.setTextSize(12);
        binding.header.timeText.setTextSize(48);
        binding.header.timeText.setText(AppPreferences.getInstance().getCurrentTimeText());
        binding.header.dateText.setText(AppPreferences.getInstance().getDateText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppLogger.debug("onTouchEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The content tracks the raw vertical delta. For example, a finger 150 px above
                // its down point gives a translationY of -150.
                if (wallpaperItem != null && wallpaperItem.getLsWallpaperStyle() != WallpaperConstants.WallpaperStyle.DEVICE) {
                    binding.content.setTranslationY(event.getRawY() - downY);
                }
                if (!moved) {
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    // Movement threshold in pixels before the touch stops counting as a click
                    if (Math.abs(dx) > 36 || Math.abs(dy) > 36) {
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click needs the move latch never to have tripped and a final offset under 36
                // on both axes. An exact offset of 36 trips neither check, so it is neither a move
                // nor a click.
                if (!moved) {
                    int dx = Math.abs((int) (event.getRawX() - downX));
                    int dy = Math.abs((int) (event.getRawY() - downY));
                    if (dx < 36 && dy < 36) {
                        if (listener != null) {
                            AppLogger.log("onClick " + wallpaperItem);
                            listener.onWallpaperClicked(wallpaperItem);
                        }
                    }
                }
                // falls through: release and cancel both settle the dragged content
            case MotionEvent.ACTION_CANCEL:
                // A nonzero translation means the content was dragged. Both release and cancel
                // settle it from here.
                if (binding.content.getTranslationY() != 0) {
                    // A drag at least dp(104) upward animates the content above its own height
                    // plus dp(100), out of view, and notifies the listener only when the animation
                    // ends.
                    if (binding.content.getTranslationY() <= -DimenUtils.dp(getContext(), 104)) {
                        binding.content.animate().translationY(-binding.content.getHeight() - DimenUtils.dp(getContext(), 100)).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (listener != null) {
                                    listener.onWallpaperLongClicked(wallpaperItem);
                                }
                            }
                        }).start();
                    } else {
                        // A shorter drag springs back. Clearing the listener matters because the
                        // view's animator keeps the swipe-up end listener from an earlier
                        // animation, which would otherwise fire again.
                        binding.content.animate().translationY(0).setListener(null).start();
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, makes sure this view receives the rest of
        // the gesture.
        return true;
    }

    public void setOnWallpaperPagerListener(WallpaperPagerAdapter.OnWallpaperPagerListener listener) {
        this.listener = listener;
    }

    public void setWallpaperDBItem(WallpaperDBItem item) {
        wallpaperItem = item;
        if (wallpaperItem != null) {
            binding.background.setImageBitmap(AppUtils.loadWallpaperBitmap(getContext(), item));
            // A style outside these three cases leaves the previous label in place.
            switch (item.getLsWallpaperStyle()) {
                case DEVICE:
                    binding.type.setText(R.string.ls_wallpaper_device_title);
                    break;
                case SHUFFLE:
                    binding.type.setText(R.string.ls_wallpaper_shuffle_title);
                    break;
                case SINGLE:
                    binding.type.setText(R.string.ls_wallpaper_single_photo);
                    break;
            }
            // A real wallpaper hides the add button, and the null branch shows it again, so a
            // reused page switches cleanly between the two.
            binding.addButton.setVisibility(GONE);
        } else {
            binding.type.setText(R.string.add_new);
            binding.background.setImageResource(R.drawable.ls_bg_add);
            binding.addButton.setVisibility(VISIBLE);
        }
    }
}
