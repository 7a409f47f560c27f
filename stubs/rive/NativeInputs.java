// Stand-in for the Rive native runtime's state machine inputs: each pointer names one input with its name and value.
package rive;

import java.util.ArrayList;
import java.util.List;

public final class NativeInputs {
    private static final List<String> names = new ArrayList<>();
    private static final List<Object> values = new ArrayList<>();

    /** Creates an input (a Boolean, a Float, or null for a trigger) and returns its pointer. */
    public static synchronized long create(String name, Object value) {
        names.add(name);
        values.add(value);
        return names.size();
    }

    public static synchronized String name(long pointer) {
        return names.get((int) pointer - 1);
    }

    public static synchronized void set(long pointer, Object value) {
        values.set((int) pointer - 1, value);
    }

    public static synchronized boolean booleanValue(long pointer) {
        return (Boolean) values.get((int) pointer - 1);
    }

    public static synchronized float numberValue(long pointer) {
        return (Float) values.get((int) pointer - 1);
    }
}
