package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an AtomicBoolean that holders share through the public final field; it starts false unless
 * an initial value is given.
 */
public final class AtomicFlag {
    public final AtomicBoolean flag;

    public AtomicFlag() {
        this.flag = new AtomicBoolean(false);
    }

    public AtomicFlag(boolean initialValue) {
        this.flag = new AtomicBoolean(initialValue);
    }
}
