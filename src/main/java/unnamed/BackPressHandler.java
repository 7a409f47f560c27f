/*
 * Handles the system back press for several screens in one class. The mode byte set at
 * construction says which screen type the target field holds and what back does for it. Most
 * branches put the screen's edited values into a result Intent with code -1 (Activity.RESULT_OK)
 * and finish the activity. Other branches close the paywall, save pedal edits, or stop a recording
 * first. Mode 0 uses a fragment host and comes from the second constructor.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import br.com.dalvelio.pads.MainActivity;
import br.com.dalvelio.pads.R;
import br.com.dalvelio.pads.edit.PadConfigActivity;
import br.com.dalvelio.pads.edit.PadEditActivity;
import br.com.dalvelio.pads.edit.PadTrimActivity;
import br.com.dalvelio.pads.edit.VoiceActivity;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;
import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import java.util.Set;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class BackPressHandler extends BackPressedCallback {
    /**
     * Every branch casts the target, so its runtime type must match the mode or
     * handleOnBackPressed throws ClassCastException.
     */
    public final byte mode;
    public final Object target;

    /**
     * Used for the activity modes; passes true to the base constructor.
     */
    public BackPressHandler(ActivityBase activity, byte selectedMode) {
        super(true);
        mode = selectedMode;
        target = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        byte mode = this.mode;
        Object target = this.target;

        switch (mode) {
            case 0: {
                androidx.fragment.app.p host = (androidx.fragment.app.p) target;
                host.x(true);
                if (host.h.isEnabled()) {
                    host.N();
                } else {
                    host.g.c();
                }
                return;
            }
            case 1: {
                Intent intent = new Intent();
                PadConfigActivity activity = (PadConfigActivity) target;
                // Sends the chosen color back to the caller before finishing.
                intent.putExtra("color", activity.color);
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 2: {
                PadEditActivity padEditActivity = (PadEditActivity) target;
                padEditActivity.finish();
                return;
            }
            case 3: {
                PadTrimActivity activity = (PadTrimActivity) target;
                OboePlayer player = activity.player;
                // The player can be null, so stopping is guarded; playback is stopped before the
                // result is built.
                if (player != null) {
                    player.stop(0.1F);
                }

                double lower = 0.0;
                double upperRange = 0.99;

                // Clamp the trim positions to the sample length and the ranges to (0.01, 0.99)
                activity.start = Math.min(activity.getLength(), Math.max(lower, activity.getStartPosition()));
                activity.end = Math.min(activity.getLength(), Math.max(lower, activity.getEndPosition()));
                activity.startRange = Math.min(upperRange, Math.max(0.01, activity.getStartRange()));
                activity.endRange = Math.min(upperRange, Math.max(0.01, activity.getEndRange()));
                // A start range at or below 0.01 snaps to exactly 0, and the start position goes
                // to 0 as well. For example, a range of 0.005 becomes 0 rather than the clamped
                // 0.01.
                if (activity.getStartRange() <= 0.01) {
                    activity.startRange = lower;
                    activity.start = lower;
                }

                // Likewise, an end range at or above 0.99 snaps to 1.0 and the end position to the
                // full length. For example, 0.995 becomes 1.0.
                if (activity.getEndRange() >= upperRange) {
                    activity.endRange = 1.0;
                    activity.end = activity.getLength();
                }

                Intent intent = new Intent();
                // The result carries the clamped and snapped values, read back through the
                // getters.
                intent.putExtra("start", activity.getStartPosition());
                intent.putExtra("end", activity.getEndPosition());
                intent.putExtra("start_range", activity.getStartRange());
                intent.putExtra("end_range", activity.getEndRange());
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 4: {
                PaywallActivity activity = (PaywallActivity) target;
                Set set = PaywallActivity.PRODUCT_IDS;
                activity.closePaywall();
                return;
            }
            case 5: {
                PedalEditorActivity activity = (PedalEditorActivity) target;
                // The main screen reloads and refreshes its pedals before the save below. Each
                // call is guarded on its own, because the static reference may be null.
                MainActivity mainActivity = PedalEditorActivity.mainActivity;
                if (mainActivity != null) {
                    mainActivity.reloadPedals();
                }

                MainActivity mainActivity2 = PedalEditorActivity.mainActivity;
                if (mainActivity2 != null) {
                    mainActivity2.refreshPedals();
                }

                // The pedal is saved only when a config exists. The parameters must be set by
                // then, or KotlinChecks.uninitializedProperty reports the property and the method
                // throws.
                PedalConfig config = activity.pedalConfig;
                if (config != null) {
                    LazyValue instanceHolder = PedalRepository.instance;
                    PedalRepository repository = PedalRepositories.get();
                    PedalParameters parameters = activity.parameters;
                    if (parameters == null) {
                        KotlinChecks.uninitializedProperty("parameters");
                        throw null;
                    }
                    PedalRepository.save(activity, config, parameters);
                }

                // Settings are saved only for editable pedals. The shared SettingsStore is created
                // here on first use and stored in SettingsStore.instance for later calls.
                if (!activity.readOnly) {
                    PedalConfig currentConfig = activity.pedalConfig;
                    if (currentConfig != null) {
                        PedalSettings settings = currentConfig.settings;
                        SettingsStore store = SettingsStore.instance;
                        if (store == null) {
                            store = new SettingsStore(activity, (byte) 26);
                            SettingsStore.instance = store;
                        }
                        store.save(settings);
                    }
                }

                activity.finish();
                return;
            }
            default: {
                // Any other mode is the voice recorder screen. It shows the record button again,
                // hides the wave player and stops a running recording. It then returns the file
                // path if a recording exists.
                VoiceActivity activity = (VoiceActivity) target;
                try {
                    int requestCode = VoiceActivity.RECORD_REQUEST_CODE;

                    ((Button)activity.findViewById(R.id.btn_record)).setVisibility(View.VISIBLE);
                    ((FrameLayout)activity.findViewById(R.id.fl_wavePlayer)).setVisibility(View.GONE);
                    AudioRecorder recorder = activity.audioRecorder;
                    if (recorder != null) {
                        try {
                            AudioRecorder wave = recorder;
                            // The flag is cleared before stop is called, so it stays off even if
                            // stop throws.
                            if (wave.recording) {
                                wave.recording = false;
                                MediaRecorder record = (MediaRecorder)wave.recorder;
                                if (record != null) {
                                    record.stop();
                                }
                            }
                        } catch (Exception stopError) {
                            // A failed stop leaves no valid recording, so its name is dropped and
                            // the handler below reports the error; no path is returned.
                            activity.recordFileName = null;
                            throw stopError;
                        }
                    }

                    // With no file name the screen finishes without setting a result.
                    if (activity.recordFileName != null) {
                        Intent intent = new Intent();
                        String internalPath = activity.internalPath;
                        if (internalPath == null) {
                            KotlinChecks.uninitializedProperty("internalPath");
                            throw null;
                        }

                        // The path is internalPath joined directly to the file name, with no
                        // separator added between them.
                        intent.putExtra("record_path", internalPath + activity.recordFileName);
                        activity.setResult(-1, intent);
                        activity.finish();
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, activity.getString(R.string.try_launch_recorder_again), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the mode 0 handler for a fragment host, passing false to the base constructor where
     * the activity constructor passes true.
     */
    public BackPressHandler(androidx.fragment.app.p host) {
        super(false);

        mode = 0;
        target = host;
    }
}
