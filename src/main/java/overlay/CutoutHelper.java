package overlay;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets an overlay window reach into the display cutout (the notch).
 */
public class CutoutHelper
{
	/**
	 * The mode is one of WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_*.
	 */
	public static void setCutoutMode(WindowManager.LayoutParams params, int mode)
	{
		// layoutInDisplayCutoutMode exists only from Android P (API 28); on older versions the
		// params stay as they are.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			params.layoutInDisplayCutoutMode = mode;
		}
	}
}
