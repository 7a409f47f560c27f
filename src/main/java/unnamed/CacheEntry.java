/*
 * Adds a millisecond timestamp, a Checks payload and a flag to NodeBase.
 */
package unnamed;

public final class CacheEntry extends NodeBase {
    public long timeMillis;
    public Checks payload;
    public boolean flagged;
}
