/*
 * Robolectric tests for the screen recorder's start and finish screens. StartRecordActivity's
 * start button asks for the audio permission when the microphone option is on and that permission
 * is missing. Otherwise it asks for screen-capture consent. A granted consent starts recording,
 * and a second press stops it and opens FinishRecorderActivity with the video path.
 * FinishRecorderActivity's delete, open and share actions use ScreenRecorder.recordedUri rather
 * than the path. ScreenRecorder's state lives in static fields, so @Before resets it for every
 * test. MediaStoreStandIn answers the recorder's MediaStore calls, and projectionGrant builds the
 * consent result.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;

import app.popup.AppPreferences;
import recorder.ScreenRecorder;

public class RecorderTest extends LauncherTestBase {
    /**
     * Row 7 of the external video table is the same Uri MediaStoreStandIn.insert returns, so it
     * can be compared against the recorder's stored Uri.
     */
    private static final Uri ROW = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7);

    /** The device's MediaStore, which the host lacks: every new row is one file in the cache. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the values and always appends id 7 to the given Uri, so every recording gets the
         * same row.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 7); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every Uri opens the same cache file named "row", with the caller's mode string ("w",
            // "rw" and so on) turned into open flags.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "row"), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void idle() {
        // 0 is the state the stop step is expected to return to, and 2 is the state seen while
        // recording.
        ScreenRecorder.recordState = 0;
        // Setting the Uri here gives the finish-screen tests a row to delete, open and share
        // without recording first.
        ScreenRecorder.recordedUri = ROW;
    }

    /** The consent screen's answer: a projection the system would hand over. */
    private static Intent projectionGrant() {
        // A dynamic proxy for IMediaProjection returns 0 for int methods, true for boolean methods
        // and null for everything else, so the calls the recorder makes get a typed answer.
        Object projection = Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? true : null);
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface return the proxy, so converting the binder
        // back to IMediaProjection yields it directly.
        binder.attachInterface((IInterface) projection, IMediaProjection.Stub.DESCRIPTOR);
        Bundle extras = new Bundle();
        // This is the extra under which the platform's MediaProjectionManager looks for the
        // projection binder in a consent result.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    @Test
    public void startAsksConsentAndRecordsThenStopOpensTheFinishScreenWithThePath() {
        // Registering under MediaStore.AUTHORITY sends the recorder's insert and openFile calls to
        // MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Granting the permission up front means the start button goes straight to consent, even
        // with the microphone option on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StartRecordActivity activity = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        TextView start = activity.findViewById(R.id.tvStart);

        start.performClick();
        IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        // The consent activity is identified by the component of the intent that
        // createScreenCaptureIntent builds.
        assertEquals(activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent(),
                consent.intent.getComponent());
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, projectionGrant());
        assertEquals(2, ScreenRecorder.recordState);
        assertEquals(activity.getString(R.string.screen_start_recorder_stop), start.getText().toString());
        assertTrue(activity.recorderItem.drawing.active);
        // The microphone stays as it is during a recording.
        activity.findViewById(R.id.ivMicroPhone).performClick();
        // The option stays on because a click during recording leaves the preference unchanged.
        assertTrue(AppPreferences.getInstance().isEnableAudioRecorder());

        start.performClick();
        assertEquals(0, ScreenRecorder.recordState);
        assertFalse(activity.recorderItem.drawing.active);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishRecorderActivity.class.getName(), finish.getComponent().getClassName());
        File video = new File(finish.getStringExtra("filePath"));
        // The path is only reported: the file goes into the public Movies directory with an .mp4
        // name, while the data itself goes through the MediaStore row.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), video.getParentFile());
        assertTrue(video.getName().endsWith(".mp4"));
        // The Uri from the insert stays stored after stop, so the finish screen can use it.
        assertEquals(ROW, ScreenRecorder.recordedUri);
    }

    @Test
    public void microphoneOffStartsWithoutAskingForIt() {
        StartRecordActivity activity = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        // Turning the microphone option off is saved to AppPreferences and shown in tvMicroPhone.
        activity.findViewById(R.id.ivMicroPhone).performClick();
        assertFalse(AppPreferences.getInstance().isEnableAudioRecorder());
        assertEquals(activity.getString(R.string.screen_start_recorder_off),
                ((TextView) activity.findViewById(R.id.tvMicroPhone)).getText().toString());

        activity.findViewById(R.id.tvStart).performClick();
        // No permission request happens, and the consent activity is started at once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(shadowOf(activity).getNextStartedActivityForResult() != null);
    }

    @Test
    public void microphoneOnWithoutPermissionAsksForItBeforeConsent() {
        StartRecordActivity activity = Robolectric.buildActivity(StartRecordActivity.class).setup().get();
        activity.findViewById(R.id.tvStart).performClick();
        // With the option at its default (on) and the permission missing, a RECORD_AUDIO request
        // comes first.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Robolectric records the permission request as a started activity, and nothing follows
        // it, so consent waits for the permission answer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static FinishRecorderActivity finishScreen(File video) {
        return Robolectric.buildActivity(FinishRecorderActivity.class,
                new Intent().putExtra("filePath", video.getPath())).setup().get();
    }

    @Test
    public void deleteAfterConfirmRemovesTheFileAndItsMediaStoreRow() throws IOException {
        // The file must exist before the test so that its removal can be observed.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ScreenRecord_1.mp4");
        assertTrue(video.createNewFile());
        FinishRecorderActivity activity = finishScreen(video);

        activity.findViewById(R.id.llDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work posted to the main looper by the dialog's positive button before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        // The MediaStore row is deleted exactly once, by Uri.
        assertEquals(Collections.singletonList(ROW), shadowOf(activity.getContentResolver()).getDeletedUris());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openAndShareTakeTheRecordedVideo() {
        // The file need not exist, because open and share use ROW from ScreenRecorder.recordedUri.
        FinishRecorderActivity activity = finishScreen(new File("/sdcard/Movies/ScreenRecord_1.mp4"));

        activity.findViewById(R.id.ivOpen).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ROW, view.getData());

        activity.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ROW, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing wraps an ACTION_SEND of type video/mp4, carrying ROW as its stream, inside a
        // chooser.
        assertEquals("video/mp4", send.getType());
    }
}
