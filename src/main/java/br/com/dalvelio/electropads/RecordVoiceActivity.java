/*
 * Records a voice sample for one pad of one kit in a fullscreen window about 390 dp wide. The kit,
 * pad and callback are static and are set before the activity starts. onCreate uses them to build
 * the output WAV path, wire the touch and click listeners, and disable the default button when the
 * pad has no user sample. If a recorder is still set when the activity is destroyed, onDestroy
 * stops it, stores the file path and notifies the callback.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class RecordVoiceActivity extends Activity {

    /**
     * These are static so setRecordTarget can set them before launch; onCreate reads them to name
     * the output file and to look up the stored sample.
     */
    protected static int padIndex;
    protected static int kitIndex;
    /**
     * onDestroy calls this without a null check, so it must be set before a recording can be left
     * running.
     */
    protected static RecordCallback listener;

    protected Button closeButton;

    protected RelativeLayout transparentLayout;
    protected LinearLayout whiteLayout;

    protected TextView recordingText;
    protected ProgressBar progressBar;
    protected Button recordButton;
    protected Button defaultButton;

    protected MediaRecorder recorder;
    protected CountDownTimer countDownTimer;
    protected File outputFile;

    protected boolean isRecording = false;

    public static void setRecordTarget(int kitIndex, int padIndex) {
        RecordVoiceActivity.padIndex = padIndex;
        RecordVoiceActivity.kitIndex = kitIndex;
    }

    public static void setRecordCallback(final RecordCallback newListener) {
        listener = newListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.record_voice);

        if (Build.VERSION.SDK_INT >= 11) {
            // With a density of 2.0 the window is 780 pixels wide, and its height wraps the
            // content.
            float dpiPixels = 390.0F * getResources().getDisplayMetrics().density;

            getWindow().setLayout((int) dpiPixels, LayoutParams.WRAP_CONTENT);
        }

        File directory = new File(
                Environment.getExternalStorageDirectory() + "/" +
                        getResources().getString(R.string.app_name) +
                        "/User/");
        // mkdir creates only the final User folder, so it succeeds only if the app-name folder
        // already exists.
        directory.mkdir();

        // For kit 2 and pad 5 this gives K2_5.wav, so each kit and pad pair has one fixed file
        // name.
        String fileName = "K" + String.valueOf(kitIndex) + "_" + String.valueOf(padIndex) + ".wav";

        outputFile = new File(directory + File.separator + fileName);

        // A null value means no recording is in progress, and onDestroy stops and saves only when
        // this is set.
        recorder = null;

        // Get the views -------------------------------------------------------------------------------
        closeButton = (Button) findViewById(R.id.buttonClose);

        transparentLayout = (RelativeLayout) findViewById(R.id.transparentLayout);
        whiteLayout = (LinearLayout) findViewById(R.id.whiteLayout);

        recordingText = (TextView) findViewById(R.id.textRecording);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recordButton = (Button) findViewById(R.id.buttonRecord);
        defaultButton = (Button) findViewById(R.id.buttonDefault);

        closeButton.setOnClickListener(new CloseClickListener(this));
        transparentLayout.setOnTouchListener(new LayoutTouchListener(this));
        whiteLayout.setOnTouchListener(new WhiteLayoutTouchListener(this));

        recordingText.setVisibility(View.INVISIBLE);
        progressBar.setProgress(0);

        recordButton.setSoundEffectsEnabled(false);
        recordButton.setOnTouchListener(new RecordTouchListener(this));

        // No user recording for this pad yet, so there is nothing to reset to default
        if (RecordingStore.getUserSamplePath(kitIndex, padIndex).equals("")) {
            defaultButton.setEnabled(false);
        }

        defaultButton.setOnClickListener(new DefaultClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is cancelled first so it cannot fire after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // stop finishes the file, reset and release free the recorder, and clearing the field
        // prevents reuse.
        if (recorder != null) {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;

            // The path is stored only after stop, so it points at a finished file.
            RecordingStore.setUserSamplePath(kitIndex, padIndex, outputFile.getPath());
            listener.onRecordingSaved();
        }
    }

}
