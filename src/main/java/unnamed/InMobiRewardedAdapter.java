/*
 * Loads an InMobi rewarded ad for mediation in two steps. loadRewardedAd checks the placement and
 * the "accountid" server parameter and, when both are valid, starts InMobi initialization with an
 * InitListener bound to this adapter. loadAd takes the InMobiInterstitial held by an AdHolder,
 * configures it and starts its load.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

public final class InMobiRewardedAdapter extends InMobiRewardedBase {

    public InMobiRewardedAdapter(
        MediationAdLoadCallback callback,
        InMobiInitializer initializer,
        AdFactory factory
    ) {
        super(callback, initializer, factory);
    }

    public final void loadRewardedAd(
        MediationRewardedAdConfiguration config
    ) {
        Context context = config.c;
        Bundle serverParameters = config.e;
        String accountId = serverParameters.getString("accountid");
        AdError error = InMobiParameters.validate(
            InMobiParameters.readPlacement(serverParameters),
            accountId
        );

        // A validation error goes to the mediation callback, and initialization never starts.
        if (error != null) {
            this.callback.onFailure(error);
            return;
        }

        InitListener listener = new InitListener(this, context, config, (byte)1);
        this.initializer.init(context, accountId, listener);
    }

    @Override
    public final void loadAd(
        AdHolder holder,
        MediationRewardedAdConfiguration mediationRewardedAdConfiguration
    ) {
        InMobiInterstitial inMobiInterstitial = (InMobiInterstitial) holder.ad;

        // load extras
        HashMap extras =
                InMobiExtras.build(
                    mediationRewardedAdConfiguration.c,
                    "c_admob",
                    mediationRewardedAdConfiguration.f
                ).params;

        // Extras built from the configuration with the "c_admob" tag, and then the keywords, are
        // set before load is called.
        inMobiInterstitial.setExtras(extras);
        inMobiInterstitial.setKeywords("");
        inMobiInterstitial.load();
    }
}
