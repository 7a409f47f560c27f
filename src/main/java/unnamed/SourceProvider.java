/*
 * Abstract base whose subclasses return a Source through getSource.
 */
package unnamed;

public abstract class SourceProvider {
    public abstract Source getSource();
}
