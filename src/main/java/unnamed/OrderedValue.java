/*
 * Pairs a payload with an int order, and compareTo sorts in ascending order.
 */
package unnamed;

public final class OrderedValue implements Comparable {

    public final int order;

    public final Payload value;

    public OrderedValue(int order, Payload value) {
        this.order = order;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // The sign gives the ordering; for example order 2 against order 5 gives -3.
        return this.order - ((OrderedValue) other).order;
    }

}
