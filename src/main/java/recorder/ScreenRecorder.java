package recorder;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.activity.FinishRecorderActivity;

import java.io.File;
import java.io.IOException;

import app.popup.AppPreferences;
import util.AppLogger;

/**
 * The screen recorder: asks for media-projection consent, records the screen (and the microphone
 * when it is enabled) with MediaRecorder, and shows FinishRecorderActivity once stopped.
 */
public class ScreenRecorder {
    /** 0 while idle, 2 while recording. */
    public static int recordState = 0;
    /** The recording's MediaStore row, from Android Q. */
    public static Uri recordedUri;

    /**
     * Static state, so only one recording exists at a time.
     */
    private static String filePath;
    private static MediaRecorder mediaRecorder;
    private static MediaProjection mediaProjection;
    private static VirtualDisplay virtualDisplay;
    private static ActivityResultLauncher<Intent> consent;

    /** Told once the recording runs. */
    public interface StartCallback {
        void onStarted();
    }

    /**
     * Asks the user to let the screen be captured, then records. With the microphone enabled and
     * not yet granted, asks for it instead; the user starts again once it is granted.
     */
    public static void startRecording(Activity activity, int requestCode, StartCallback callback) {
        boolean audio = AppPreferences.getInstance().isEnableAudioRecorder();
        if (audio && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The recording is not started here; a later call finds the permission granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
            return;
        }
        Context context = activity.getApplicationContext();
        MediaProjectionManager manager = activity.getSystemService(MediaProjectionManager.class);
        // Registered outside the lifecycle under the key "recorder" + requestCode, so it must be
        // unregistered by hand. The activity must be a ComponentActivity, or the cast throws.
        consent = ((ComponentActivity) activity).getActivityResultRegistry().register("recorder" + requestCode,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistered first so the launcher is released whether or not consent was
                    // given.
                    consent.unregister();
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    try {
                        record(context, manager.getMediaProjection(result.getResultCode(), result.getData()), audio);
                        // Only reached when record() did not throw; an IOException is logged and
                        // the callback is skipped.
                        callback.onStarted();
                    } catch (IOException e) {
                        AppLogger.error("start recorder", e);
                    }
                });
        consent.launch(manager.createScreenCaptureIntent());
    }

    private static void record(Context context, MediaProjection projection, boolean audio) throws IOException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String name = "ScreenRecord_" + System.currentTimeMillis() + ".mp4";
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs its sources before the output format, the format before the encoders
        // and output file, and all of them before prepare().
        if (audio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // From Android Q the video goes to a MediaStore row in Movies; before, to the app's own
        // Movies folder, which the FileProvider serves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            recordedUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(recordedUri, "rw")) {
                mediaRecorder.setOutputFile(file.getFileDescriptor());
            }
            // On Q and later this path is only handed to FinishRecorderActivity; the recording
            // itself goes through recordedUri.
            filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name).getPath();
        } else {
            filePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), name).getPath();
            mediaRecorder.setOutputFile(filePath);
        }
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (audio) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mediaRecorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        mediaRecorder.setVideoFrameRate(30);
        // 6,000,000 bit/s is 750,000 bytes a second, about 45 MB of video a minute.
        mediaRecorder.setVideoEncodingBitRate(6000000);
        mediaRecorder.prepare();
        mediaProjection = projection;
        // When the system ends the capture, the recording is stopped and shown as if the user had.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // stopRecording sets the state to 0 before stopping the projection, so this onStop
                // does not stop the recording a second time.
                if (recordState == 2) {
                    stopRecording(context, false);
                }
            }
        }, new Handler(Looper.getMainLooper()));
        // getSurface() is usable only after prepare(), so the display is created here and before
        // start().
        virtualDisplay = mediaProjection.createVirtualDisplay("recorder", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
        // Set only once start() has succeeded.
        recordState = 2;
    }

    /**
     * Ends the recording and, unless silent, opens the finished screen with the video's path.
     */
    public static void stopRecording(Context context, boolean silent) {
        // Reset first because mediaProjection.stop() fires onStop, which checks this state.
        recordState = 0;
        // stop() throws a RuntimeException when no valid data was recorded yet.
        mediaRecorder.stop();
        mediaRecorder.release();
        virtualDisplay.release();
        mediaProjection.stop();
        if (!silent) {
            context.startActivity(new Intent(context, FinishRecorderActivity.class)
                    .putExtra("filePath", filePath).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
