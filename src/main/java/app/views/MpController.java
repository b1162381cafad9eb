/*
 * Lays out a horizontal row of a title, then previous, play/pause and next buttons. Each button
 * press looks the session up again through activeSession, so it acts on whichever session is first
 * at that moment. The title and the play icon change only when refresh is called from outside.
 * Without notification listener access, sends and refreshes quietly do nothing.
 */
package app.views;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;

import java.util.List;

/**
 * The media controls of the notification header: the playing title with previous, play/pause
 * and next, sent to the first active media session the notification listener may see.
 */
public class MpController extends LinearLayout {
    /**
     * The title is single-line and white.
     */
    private final TextViewExt titleText;
    private final ImageView playButton;

    public MpController(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextViewExt(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setSingleLine(true);
        // A width of zero with weight 1 lets the title take whatever width the three buttons
        // leave.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The action codes passed to send are 0 for previous, 1 for play or pause and 2 for next.
        addButton(android.R.drawable.ic_media_previous).setOnClickListener(v -> send(0));
        // This button is kept so that refresh can swap its icon between play and pause.
        playButton = addButton(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> send(1));
        addButton(android.R.drawable.ic_media_next).setOnClickListener(v -> send(2));
    }

    private ImageView addButton(int icon) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button);
        return button;
    }

    /**
     * Without notification access no session can be seen: null.
     */
    public static MediaController activeSession(Context context) {
        try {
            // The query names the launcher's notification listener. Without access granted to it,
            // getActiveSessions throws SecurityException, which is caught below.
            List<MediaController> sessions = context.getSystemService(MediaSessionManager.class)
                    .getActiveSessions(new ComponentName(context, NotificationServiceCustom.class));
            // Only the first session in the list is controlled. An empty list gives null, as a
            // missing permission does.
            return sessions.isEmpty() ? null : sessions.get(0);
        } catch (SecurityException e) {
            return null;
        }
    }

    private static boolean isPlaying(MediaController controller) {
        PlaybackState state = controller.getPlaybackState();
        // A session with no playback state counts as not playing, so play/pause sends play.
        return state != null && state.getState() == PlaybackState.STATE_PLAYING;
    }

    /**
     * 0 previous, 1 play or pause, 2 next.
     */
    private void send(int action) {
        MediaController controller = activeSession(getContext());
        if (controller == null) return;
        MediaController.TransportControls controls = controller.getTransportControls();
        // Any code other than 0 and 2 toggles between play and pause.
        if (action == 0) controls.skipToPrevious();
        else if (action == 2) controls.skipToNext();
        else if (isPlaying(controller)) controls.pause();
        else controls.play();
    }

    /**
     * Shows the session's title and whether it plays.
     */
    public void refresh() {
        MediaController controller = activeSession(getContext());
        // With no session, the last title and icon stay as they were.
        if (controller == null) return;
        MediaMetadata metadata = controller.getMetadata();
        // Without metadata, the session's package name is shown. A metadata object without a title
        // sets null text.
        titleText.setText(metadata == null ? controller.getPackageName() : metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        playButton.setImageResource(isPlaying(controller) ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
