package audiobuffer;

// The audio core's buffer; its samples live on the native side, so no member is called here.
public class AudioBuffer {
}
