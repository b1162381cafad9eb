/*
 * Shows the finished screen recording with open, share and delete actions. loadPreview reads the
 * file path from the intent into filePath and loads a preview into the open button. The actions
 * then use filePath, or from Android Q on the MediaStore uri held in ScreenRecorder.recordedUri. A
 * new intent reloads the preview, so the actions follow the recording passed in most recently.
 */
package com.ralrefen.openlauncher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import base.BaseActivity;

import databinding.FinishRecorderBinding;

import util.AppLogger;

import recorder.ScreenRecorder;

import java.io.File;
import java.net.URLConnection;

public class FinishRecorderActivity extends BaseActivity{
    private FinishRecorderBinding binding;

    /**
     * Starts empty and is replaced by the filePath extra. If the intent has no extras, loadPreview
     * throws inside its try and the previous value stays.
     */
    private String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FinishRecorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On tablets the content frame takes a fixed width from resources instead of its layout
        // width.
        if (getResources().getBoolean(R.bool.isTablet)) {
            FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) binding.contentFrame.getLayoutParams();
            mainParams.width = getResources().getDimensionPixelSize(R.dimen.finish_record_width);
        }

        // The close icon only finishes and sets no result.
        findViewById(R.id.searchIvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // NEW_TASK together with the read-uri grant lets the chosen video player open
                    // the content uri without storage access of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        uri = ScreenRecorder.recordedUri;
                    } else {
                        AppLogger.verbose("filePath " + filePath);
                        // Before Q the path is turned into a content uri through the app's
                        // FileProvider, whose authority is the package name plus .provider. From
                        // Android N on, a plain file uri cannot be handed to another app.
                        uri = FileProvider.getUriForFile(FinishRecorderActivity.this,
                                getPackageName() + ".provider", new File(filePath));
                    }
                    intent.setDataAndType(uri, "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    AppLogger.error("open file recorder", e);
                }
            }
        });

        findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android Q the recording is shared by its MediaStore uri, as open and delete
                // use it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ShareCompat.IntentBuilder.from(FinishRecorderActivity.this).setStream(ScreenRecorder.recordedUri)
                            .setType(URLConnection.guessContentTypeFromName(new File(filePath).getName())).startChooser();
                    return;
                }
                // Before, the file is scanned first so the share sheet gets a media uri rather than
                // a raw path.
                MediaScannerConnection.scanFile(FinishRecorderActivity.this, new String[]{filePath}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                // Runs once the scan finishes and receives the scanned file's
                                // media uri, which is then shared.
                                ShareCompat.IntentBuilder.from(FinishRecorderActivity.this).setStream(uri)
                                        .setType(URLConnection.guessContentTypeFromName(new File(filePath).getName())).startChooser();
                            }
                        });
            }
        });

        findViewById(R.id.llDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FinishRecorderActivity.this);
                builder.setTitle(R.string.screen_recorder_dialog_delete_title);
                builder.setMessage(R.string.screen_recorder_dialog_delete_msg);
                // Choosing no only dismisses the dialog.
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the file by path and, from Q on, the MediaStore entry as well. A
                        // failing resolver delete is ignored, and the rescan afterwards lets the
                        // media index notice the file is gone.
                        new File(filePath).delete();
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                getContentResolver().delete(ScreenRecorder.recordedUri, null, null);
                            }
                        } catch (Exception e) {

                        }

                        MediaScannerConnection.scanFile(FinishRecorderActivity.this, new String[]{filePath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                        finish();
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });

        loadPreview(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.verbose("onNewIntent");
        loadPreview(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Full-screen mode is applied once the content view has been installed.
        Home.fullScreen(getWindow().getDecorView());
    }

    /**
     * Any failure, such as a missing extras bundle, is swallowed and leaves the earlier path and
     * preview as they were.
     */
    private void loadPreview(Intent intent){
        try{
            filePath = intent.getExtras().getString("filePath");
            AppLogger.info("filePath "+ filePath);
            // From Q the preview comes from the recorded MediaStore uri, and before Q from the
            // file path, matching what the open action uses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Glide.with(this)
                        .load(ScreenRecorder.recordedUri)
                        .into(binding.openButton);
            } else {
                Glide.with(this)
                        .load(filePath)
                        .into(binding.openButton);
            }
        } catch (Exception e){

        }
    }
}
