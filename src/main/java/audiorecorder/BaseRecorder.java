/*
 * Contract for a recorder whose output path joins the three startRecording arguments;
 * stopRecording reports whether anything was kept.
 */
package audiorecorder;

// A recorder of the audio library: records into dir + fileName + suffix.
public abstract class BaseRecorder {
    public abstract void startRecording(String dir, String fileName, String suffix);

    // True when a recording was saved.
    public abstract boolean stopRecording();

    public abstract void forceStop();

    public abstract boolean isRecording();
}
