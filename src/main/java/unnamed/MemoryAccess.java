/*
 * Holds a constant VALUE of 0, set in a static initializer that also references Memory.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryAccess {

    public static final int VALUE;

    static {
        VALUE = 0;
        Class<Memory> memoryClass = Memory.class;
    }

}
