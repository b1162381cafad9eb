package com.ralrefen.openlauncher.activity;

import com.launcher.launcher2022.R;

import recorder.ScreenRecorder;

/**
 * Told by the recorder once recording runs: the start button turns into stop and the recorder
 * tile lights up.
 */
public class StartRecordActivity$StartCallback implements ScreenRecorder.StartCallback {
    private final StartRecordActivity activity;

    public StartRecordActivity$StartCallback(StartRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        activity.startButton.setText(R.string.screen_start_recorder_stop);
        activity.recorderItem.drawing.active = true;
        activity.recorderItem.refresh();
    }
}
