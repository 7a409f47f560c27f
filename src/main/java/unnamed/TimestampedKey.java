/*
 * Stores a name together with an elapsedRealtime reading taken once at construction from the
 * DefaultClock that d() returns on the given data object.
 */
package unnamed;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzof;

public final class TimestampedKey {

    public final String name;
    public final long createdAt;

    public TimestampedKey(zzof data, String name) {
        this.name = name;
        this.createdAt = ((DefaultClock) data.d()).elapsedRealtime();
    }
}
