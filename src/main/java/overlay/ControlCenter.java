package overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The control center overlay, owned by OverlayService and pulled down by GestureHelper.
 */
public class ControlCenter extends FrameLayout
{
    public ControlCenter(Context context)
    {
        super(context);
    }

    /**
     * Follows a pull: progress runs from 0 to 1 over the distance pulled.
     */
    public void onSwipeProgress(float progress, float distance)
    {
        setAlpha(progress);
    }

    /**
     * Ends a pull: open shows the whole panel, otherwise it is hidden.
     */
    public void completeSwipe(boolean open)
    {
        if (open)
        {
            setAlpha(1f);
            setVisibility(View.VISIBLE);
        }
        else
        {
            hide(true);
        }
    }

    public void hide(boolean animate)
    {
        setVisibility(View.GONE);
    }
}
