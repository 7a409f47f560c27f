/*
 * Holds the state of one voice recording: its context, target directory and file name, a limit in
 * seconds, whether it is running, and the MediaRecorder in use.
 */
package audio;

import android.content.Context;
import android.media.MediaRecorder;

// One voice recording of the voice screen: where it goes and the MediaRecorder that makes it.
public class AudioRecorder {
    public final Context context;
    public final String directory;
    public final String fileName;
    // Seconds; the voice screen's progress bar also runs 30 seconds.
    public int maxDuration = 30;
    public boolean isRecording;
    public MediaRecorder mediaRecorder;

    public AudioRecorder(Context context, String directory, String fileName) {
        this.context = context;
        this.directory = directory;
        this.fileName = fileName;
    }
}
