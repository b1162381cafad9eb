/*
 * A singleton that shows one overlay window at a time through WindowManager: a confirm dialog, a
 * top toast, a side hint, a help step, a full-screen default-launcher prompt and a notification
 * banner. Each show method first calls dismissAll, builds its view and LayoutParams, stores the
 * view in its field and posts that view's runnable on the handler, at once or after a delay. The
 * runnable removes and then adds the view, and for the toast, help step and banner it also
 * schedules a timed dismissal. dismissAll nulls the fields, and the runnables and timers check
 * those fields before acting.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;

import app.views.AppNameView;
import app.views.ConfirmDialogView;
import app.views.DefaultLauncherDialogView;
import app.views.DialogTextListener;
import app.views.NotificationView;
import app.views.OverlayWindowView;
import app.views.PulseAnimationView;
import app.views.SetupStepView;
import util.AppLogger;

public class OverlayManager
{

	/**
	 * Created lazily by getInstance with the first Context it receives; later contexts are ignored
	 * until clearInstance nulls this.
	 */
	private static OverlayManager instance;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the manager, and
	 * every show runnable runs on that thread.
	 */
	private final Handler handler;
	private final WindowManager windowManager;
	private Context context;

	private AppNameView topToast;
	/**
	 * Attach step for the top toast: it removes first, ignoring the failure when the view isn't
	 * attached, so a repeated run leaves one copy, then adds it with the params set by
	 * showTopToast.
	 */
	private Runnable topRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (topToast == null)
			{
				return;
			}
			try
			{
				windowManager.removeView(topToast);
			}
			catch (Exception ignored)
			{
			}
			try
			{
				windowManager.addView(topToast, topToast.getLayoutParams());
			}
			catch (Exception ignored)
			{
			}

			// Only this toast is dismissed 4000 ms later; a newer overlay shown meanwhile stays.
			final View shown = topToast;
			// The 4000 ms count starts at attach, and attach itself waits 400 ms, so the toast
			// goes about 4400 ms after showTopToast.
			topToast.postDelayed(() -> dismiss(shown), 4000);
		}
	};

	private PulseAnimationView sideHint;
	/**
	 * The side hint has no timer: it stays until the next dismissAll, which every show method
	 * triggers.
	 */
	private Runnable sideRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (sideHint == null)
			{
				return;
			}
			try
			{
				windowManager.removeView(sideHint);
			}
			catch (Exception ignored)
			{
			}
			try
			{
				windowManager.addView(sideHint, sideHint.getLayoutParams());
			}
			catch (Exception ignored)
			{
			}
		}
	};

	private SetupStepView helpView;
	private Runnable helpRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (helpView == null)
			{
				return;
			}
			try
			{
				windowManager.removeView(helpView);
			}
			catch (Exception ignored)
			{
			}
			try
			{
				windowManager.addView(helpView, helpView.getLayoutParams());
			}
			catch (Exception ignored)
			{
			}

			final View shown = helpView;
			// The help step stays 8000 ms after attach, twice the toast and banner time.
			helpView.postDelayed(() -> dismiss(shown), 8000);
		}
	};

	private DefaultLauncherDialogView fullScreenView = null;
	/**
	 * The full-screen prompt has no timer and stays until dismissAll.
	 */
	private Runnable fullScreenRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (fullScreenView == null)
			{
				return;
			}
			try
			{
				windowManager.removeView(fullScreenView);
			}
			catch (Exception ignored)
			{
			}
			try
			{
				windowManager.addView(fullScreenView, fullScreenView.getLayoutParams());
			}
			catch (Exception ignored)
			{
			}

		}
	};

	private ConfirmDialogView dialogView = null;
	/**
	 * The dialog has no timer; each of its three button callbacks calls dismissAll first.
	 */
	private Runnable dialogRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (dialogView == null)
			{
				return;
			}
			try
			{
				windowManager.removeView(dialogView);
			}
			catch (Exception ignored)
			{
			}
			try
			{
				windowManager.addView(dialogView, dialogView.getLayoutParams());
			}
			catch (Exception ignored)
			{
			}

		}
	};


	private NotificationView notificationView = null;
	private Runnable notificationRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			if (notificationView == null)
			{
				return;
			}
			try
			{
				windowManager.removeView(notificationView);
			}
			catch (Exception ignored)
			{
			}
			try
			{
				windowManager.addView(notificationView, notificationView.getLayoutParams());
			}
			catch (Exception ignored)
			{
			}

			final View shown = notificationView;
			// The banner is posted without delay, so its 4000 ms starts almost at once.
			notificationView.postDelayed(() -> dismiss(shown), 4000);
		}
	};


	private Runnable hideRunnable = new Runnable()
	{
		@Override
		public void run()
		{
		}
	};


	public OverlayManager(Context context)
	{
		// The stored context builds every overlay view and starts every activity, including the
		// settings screens opened from showDialog.
		this.context = context;
		this.handler = new Handler();
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * A delayed dismissal: the overlays go only while the one it was posted for is still shown.
	 */
	private void dismiss(View shown)
	{
		// Example: a toast is shown, then showNotification runs within 4000 ms; dismissAll nulls
		// topToast, so when the toast's timer fires, shown matches no field and the banner stays.
		if (shown == topToast || shown == helpView || shown == notificationView)
		{
			dismissAll();
		}
	}

	public void onStart()
	{
	}

	public void onStop()
	{
	}


	public static void clearInstance()
	{
		instance = null;
	}

	public static OverlayManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new OverlayManager(context);
		}
		return instance;
	}

	/**
	 * type selects the button actions: yes with 1 opens the write-settings screen for this package
	 * and shows OverlayWindowView; yes with any other type opens accessibility settings and then
	 * help step 3; disable acts only for 3, opening SettingsActivity with the xHomeBar extra.
	 */
	public void showDialog(String title, String content, final int type)
	{
		try
		{
			dismissAll();

			dialogView = new ConfirmDialogView(context, type);
			dialogView.setContent(title, content);
			dialogView.setDialogTextListener(new DialogTextListener()
			{
				@Override
				public void onNoClicked()
				{
					dismissAll();
				}

				@Override
				public void onDisableClicked()
				{
					dismissAll();

					if (type == 3)
					{
						Intent intent = new Intent(context, SettingsActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("xHomeBar", true);
						context.startActivity(intent);
					}
				}

				@Override
				public void onYesClicked()
				{
					dismissAll();

					if (type == 1)
					{
						Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// resolveActivity guards startActivity, so nothing is launched when no
						// activity handles the action, and OverlayWindowView is shown only when
						// the screen was launched.
						if (intent.resolveActivity(context.getPackageManager()) != null)
						{
							context.startActivity(intent);
							new OverlayWindowView(context).show();
						}
					}
					else
					{
						Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (intent.resolveActivity(context.getPackageManager()) != null)
						{
							context.startActivity(intent);
						}
						// showHelp(3) runs even when the accessibility screen could not be
						// resolved, and its own dismissAll clears anything left.
						getInstance(context).showHelp(3);
					}
				}
			});

			// Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlay windows,
			// and earlier versions use TYPE_PHONE; each show method repeats this choice.
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}
			else
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}

			// Unlike the other overlays the dialog leaves out FLAG_NOT_FOCUSABLE, so it can take
			// focus and key input, and it fills the screen.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
			{
				// On Android P and later the dialog asks for the short-edges cutout mode, so it
				// may extend into a display cutout.
				CutoutHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
			}
			dialogView.setLayoutParams(params);

			// Removing pending callbacks first means a second call before the first runs queues
			// one attach, not two.
			handler.removeCallbacks(dialogRunnable);
			handler.post(dialogRunnable);
		}
		catch (Exception ignored)
		{
		}
	}

	public void showTopToast()
	{
		try
		{
			dismissAll();
			topToast = new AppNameView(context);
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}
			else
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

			topToast.setLayoutParams(params);

			handler.removeCallbacks(topRunnable);
			// Attach waits 400 ms; a dismissAll in that gap nulls topToast, and the runnable then
			// adds nothing.
			handler.postDelayed(topRunnable, 400);
		}
		catch (Exception ignored)
		{
		}
	}


	public void showSideHint()
	{
		try
		{
			dismissAll();
			sideHint = new PulseAnimationView(context);
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}
			else
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

			// The side hint covers the whole screen but takes no focus, anchored left and top.
			params.gravity = Gravity.LEFT | Gravity.TOP;

			sideHint.setLayoutParams(params);

			handler.removeCallbacks(sideRunnable);
			handler.postDelayed(sideRunnable, 400);
		}
		catch (Exception ignored)
		{
		}
	}


	public void showHelp(int step)
	{
		AppLogger.log("drawHelpExt " + step);
		try
		{
			dismissAll();
			helpView = new SetupStepView(context);
			helpView.setUp(step);
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}
			else
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

			// The help step is anchored bottom-centre, full width and as tall as its content.
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

			helpView.setLayoutParams(params);

			handler.removeCallbacks(helpRunnable);
			handler.postDelayed(helpRunnable, 400);
		}
		catch (Exception ignored)
		{
		}
	}

	public void showFullScreen()
	{
		try
		{
			dismissAll();
			// The default-launcher prompt fills the screen without taking focus.
			fullScreenView = new DefaultLauncherDialogView(context);

			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}
			else
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}
			// The view is attached 2000 ms later.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

			fullScreenView.setLayoutParams(params);
			handler.removeCallbacks(fullScreenRunnable);
			handler.postDelayed(fullScreenRunnable, 2000);

		}
		catch (Exception e)
		{
		}
	}

	public void showNotification(int icon, String title, String content)
	{
		try
		{
			dismissAll();
			notificationView = new NotificationView(context);
			notificationView.setContent(icon, title, content);
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			}
			else
			{
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
			}
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

			notificationView.setLayoutParams(params);

			handler.removeCallbacks(notificationRunnable);
			handler.post(notificationRunnable);
		}
		catch (final Exception e)
		{
			// Of the show methods only this one logs its failure; the others drop their
			// exceptions.
			AppLogger.logException("notification", e);
		}
	}

	/**
	 * Every show method calls this before creating its view, so at most one of these overlays is
	 * attached at a time. A view whose runnable has not added it yet has no parent: it is only
	 * dropped, and its runnable then finds null and adds nothing.
	 */
	public void dismissAll()
	{
		try
		{
			// Each view is hidden before removal, and its field is set to null so pending
			// runnables and timers find it gone.
			if (topToast != null)
			{
				topToast.setVisibility(View.GONE);
				if (topToast.getParent() != null) windowManager.removeView(topToast);
				topToast = null;
			}
			if (sideHint != null)
			{
				sideHint.setVisibility(View.GONE);
				if (sideHint.getParent() != null) windowManager.removeView(sideHint);
				sideHint = null;
			}
			// The accessibility service's help is removed on every call, whichever overlay is
			// current.
			if (AccessibilityServiceExt.instance != null)
			{
				AccessibilityServiceExt.instance.removeHelp();
			}
			if (helpView != null)
			{
				helpView.setVisibility(View.GONE);
				if (helpView.getParent() != null) windowManager.removeView(helpView);
				helpView = null;
			}
			if (fullScreenView != null)
			{
				fullScreenView.setVisibility(View.GONE);
				if (fullScreenView.getParent() != null) windowManager.removeView(fullScreenView);
				fullScreenView = null;
			}
			if (dialogView != null)
			{
				dialogView.setVisibility(View.GONE);
				if (dialogView.getParent() != null) windowManager.removeView(dialogView);
				dialogView = null;
			}

			// The banner's launch intent is cleared on every call, even when no banner is shown.
			NotificationView.launchIntent = null;
			if (notificationView != null)
			{
				notificationView.setVisibility(View.GONE);
				if (notificationView.getParent() != null) windowManager.removeView(notificationView);
				notificationView = null;
			}
		}
		catch (Exception ignored)
		{
		}
	}

}
