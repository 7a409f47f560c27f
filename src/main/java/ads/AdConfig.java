/*
 * Immutable holder of the ad application id.
 */
package ads;

/** The ad settings of the app: its ad application id. */
public final class AdConfig {
    public final String appId;

    public AdConfig(String appId) {
        this.appId = appId;
    }
}
