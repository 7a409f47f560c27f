/*
 * Callback interface with one method that takes a ReportEvent to handle.
 */
package unnamed;

public interface ItemHandler {
    void handle(ReportEvent event);
}
