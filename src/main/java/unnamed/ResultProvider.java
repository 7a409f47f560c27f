/*
 * Interface for types that return a ResultData through getResult.
 */
package unnamed;

public interface ResultProvider {
    public abstract ResultData getResult();
}
