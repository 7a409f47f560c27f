/*
 * Abstract subclass of zzaes that adds no members or behavior.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaes;

public abstract class ExtensionBase extends zzaes {
}
