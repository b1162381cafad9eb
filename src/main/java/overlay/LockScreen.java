package overlay;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The lock screen overlay, owned by OverlayService.
 */
public class LockScreen extends FrameLayout
{
    public LockScreen(Context context)
    {
        super(context);
    }

    /**
     * Lists the given notifications; null reads them again.
     */
    public void drawNC(StatusBarNotification[] sbns)
    {
    }

    public void unLockScreen()
    {
        setVisibility(View.GONE);
    }
}
