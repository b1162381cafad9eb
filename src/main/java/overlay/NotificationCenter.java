package overlay;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The notification center overlay, owned by OverlayService and pulled down by GestureHelper.
 */
public class NotificationCenter extends FrameLayout
{
    public NotificationCenter(Context context)
    {
        super(context);
    }

    /**
     * Lists the given notifications; null reads them again.
     */
    public void drawNC(StatusBarNotification[] sbns)
    {
    }

    /**
     * Ends a pull: open shows the whole panel, otherwise it is hidden.
     */
    public void finishSwipe(boolean open)
    {
        setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
