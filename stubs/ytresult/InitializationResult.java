// Stand-in for the YouTube player library's initialisation result (not served).
package ytresult;

public enum InitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
