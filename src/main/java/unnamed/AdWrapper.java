package unnamed;

import ads_mobile_sdk.vz0;

/**
 * Subclass of vz0.a that only forwards its vz0 argument to the superclass constructor.
 */
public final class AdWrapper extends vz0.a {

    public AdWrapper(vz0 adapterImpl) {
        super(adapterImpl);
    }

}
