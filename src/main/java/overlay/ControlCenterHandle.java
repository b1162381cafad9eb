package overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import ui.binding.CcExtBinding;

/**
 * The Control Center handle at the right edge of the screen: a pull down on it brings the Control
 * Center, without the accessibility service's strip.
 */
public class ControlCenterHandle extends FrameLayout
{
    public ControlCenterHandle(Context context)
    {
        super(context);
        CcExtBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every event goes to GestureHelper. Returning true keeps the rest of the gesture coming
        // to this view.
        GestureHelper.processTouchCenter(this, event);
        return true;
    }
}
