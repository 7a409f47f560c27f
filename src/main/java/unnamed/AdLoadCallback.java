/*
 * Turns ad load outcomes into coroutine tasks. Each callback wraps the ad id, the context and the
 * error or loaded ad in a task, then hands it to DelayUtil.launch on AdsScope.scope. The mode byte
 * picks the task variant and the type the loaded ad is cast to.
 */
package unnamed;

import android.content.Context;

public final class AdLoadCallback implements AdLoadListener {
    public final Context context;

    public final String adId;
    /**
     * Mode 0 picks failure variant 0 and success variant 3. Any other value picks failure variant
     * 3 and success variant 7.
     */
    public final byte mode;

    public AdLoadCallback(byte mode, Context context, String string) {
        this.mode = mode;
        this.adId = string;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (mode) {
            case 0: {
                DelayUtil.launch(AdsScope.scope, null, null, new AdFailureTask(adId, error, context, null, (byte) 0), 3);
                return;
            }
            default: {
                DelayUtil.launch(AdsScope.scope, null, null, new AdFailureTask(adId, error, context, null, (byte) 3), 3);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (mode) {
            case 0: {
                // In mode 0 the loaded object must be an sk; any other type makes this cast throw
                // ClassCastException.
                ads_mobile_sdk.sk loadedAd = (ads_mobile_sdk.sk) obj;
                AdLoadedTask callback = new AdLoadedTask(adId, context, loadedAd, null, (byte) 3);
                DelayUtil.launch(AdsScope.scope, null, null, callback, 3);
                return;
            }
            default: {
                ads_mobile_sdk.u63 loadedAd = (ads_mobile_sdk.u63) obj;
                AdLoadedTask callback = new AdLoadedTask(adId, context, loadedAd, null, (byte) 7);
                DelayUtil.launch(AdsScope.scope, null, null, callback, 3);
                return;
            }
        }
    }
}
