/*
 * Holds an event source together with two empty hash sets made fresh for each instance, one for
 * listeners and one for an event backlog.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerSets {
    public final EventSource instance;
    public final HashSet listeners;
    public final HashSet eventBacklog;

    public ListenerSets(EventSource instance) {
        this.instance = instance;
        this.listeners = new HashSet();
        this.eventBacklog = new HashSet();
    }
}
