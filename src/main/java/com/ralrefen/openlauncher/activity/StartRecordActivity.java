/*
 * Offers a start/stop control for screen recording and a microphone toggle, drawn over the
 * background saved in Application. toggleRecording reads the shared ScreenRecorder.recordState:
 * while recording it resets the recorder tile and stops, and while idle it starts recording.
 * StartCallback then switches the UI to the recording state once recording begins. The microphone
 * setting lives in AppPreferences and can only change while idle.
 */
package com.ralrefen.openlauncher.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import recorder.ScreenRecorder;

import app.popup.AppPreferences;

import base.BaseActivity;

public class StartRecordActivity extends BaseActivity{
    private ConstraintLayout rootLayout;
    TextViewExt startButton;
    /**
     * The recorder tile, whose active drawing shows that a recording is running.
     */
    CCItemDb recorderItem;
    private ImageView microphoneIcon;
    private TextViewExt microphoneLabel;

    private void close(View view) {
        finish();
    }

    /**
     * Any state other than 0 or 2 is ignored, so a tap in between does nothing.
     */
    private void toggleRecording(View view) {
        // recorder state: 2 while recording, 0 while idle
        if (ScreenRecorder.recordState == 2){
            startButton.setText(R.string.screen_start_recorder_start);
            recorderItem.invalidate();
            recorderItem.reset();
            ScreenRecorder.stopRecording(this, false);
        } else if (ScreenRecorder.recordState == 0){
            // The callback receives this activity so it can update the button and tile once
            // recording has actually started.
            ScreenRecorder.startRecording(this, 1, new StartCallback(this));
        }
    }

    private void toggleMicrophone(View view) {
        // Only while idle does a tap flip the stored audio setting and refresh the icon and label.
        if (ScreenRecorder.recordState == 0){
            AppPreferences.getInstance().setEnableAudioRecorder(!AppPreferences.getInstance().isEnableAudioRecorder());
            updateMicrophoneState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_recorder);

        rootLayout = findViewById(R.id.clAll);
        startButton = findViewById(R.id.tvStart);

        recorderItem = findViewById(R.id.ccRecorder);
        recorderItem.setType(2);

        // A live background bitmap takes precedence, then a non-zero colour; with neither, the
        // layout keeps its own background.
        if (Application.getInstance().backgroundBitmap != null && !Application.getInstance().backgroundBitmap.isRecycled()) {
            rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), Application.getInstance().backgroundBitmap));
        } else if (Application.getInstance().backgroundColor != 0){
            rootLayout.setBackgroundColor(Application.getInstance().backgroundColor);
        }

        // A tap anywhere on the background closes the screen.
        rootLayout.setOnClickListener(this::close);
        startButton.setOnClickListener(this::toggleRecording);

        microphoneIcon = findViewById(R.id.ivMicroPhone);
        microphoneLabel = findViewById(R.id.tvMicroPhone);

        microphoneIcon.setOnClickListener(this::toggleMicrophone);
        updateMicrophoneState();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Home.fullScreen(getWindow().getDecorView());
    }

    private void refreshRecorder(){
        // Marks the tile active and redraws it, the same as StartCallback does after a start.
        recorderItem.drawing.active = true;
        recorderItem.refresh();

    }

    private void updateMicrophoneState() {
        if (AppPreferences.getInstance().isEnableAudioRecorder()) {
            microphoneIcon.setImageResource(R.drawable.start_record_ic_microphone_on);
            microphoneLabel.setText(R.string.screen_start_recorder_on);
        } else {
            microphoneIcon.setImageResource(R.drawable.start_record_ic_microphone_off);
            microphoneLabel.setText(R.string.screen_start_recorder_off);
        }
        // If the screen opens while a recording is running, the button shows stop and the tile
        // lights up 200 ms later.
        if (ScreenRecorder.recordState != 0){
            recorderItem.postDelayed(this::refreshRecorder, 200);
            startButton.setText(R.string.screen_start_recorder_stop);
        }
    }

    /**
     * Told by the recorder once recording runs: the start button turns into stop and the recorder
     * tile lights up.
     */
    static class StartCallback implements ScreenRecorder.StartCallback {
        private final StartRecordActivity activity;

        StartCallback(StartRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStarted() {
            activity.startButton.setText(R.string.screen_start_recorder_stop);
            activity.recorderItem.drawing.active = true;
            activity.recorderItem.refresh();
        }
    }
}
