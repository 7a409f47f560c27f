/*
 * A stateless, serializable empty task context with one shared instance: combining with it yields
 * the other context, removing a key returns itself, looking up a key finds nothing, and folding
 * returns the initial value untouched.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements TaskContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Deserialization hands back the shared instance, so a restored copy stays identical to
     * INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        context.getClass();
        return context;
    }

    @Override
    public final TaskContext minusKey(TaskContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final TaskContextElement get(TaskContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return initial;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
