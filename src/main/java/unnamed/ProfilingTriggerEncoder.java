/*
 * Singleton encoder that writes a ProfilingInfoImpl's trigger field into a FieldWriter under the
 * key profilingTrigger.
 */
package unnamed;

import java.io.IOException;

public final class ProfilingTriggerEncoder implements ValueEncoder {
    public static final ProfilingTriggerEncoder INSTANCE = new ProfilingTriggerEncoder();
    public static final FieldKey PROFILING_TRIGGER = FieldKey.of("profilingTrigger");

    @Override
    public final void encode(Object source, Object target) throws IOException {
        // Both arguments are cast, so a source of any other implementation fails with
        // ClassCastException.
        ProfilingInfo info = (ProfilingInfo)source;
        FieldWriter writer = (FieldWriter)target;
        writer.add(PROFILING_TRIGGER, ((ProfilingInfoImpl)info).trigger);
    }
}
