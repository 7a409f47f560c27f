/*
 * Holds mutable state for a view container: the container, its parent, two flags and a size.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContainerState {

    public ViewGroup container;
    public ViewGroup parentContainer;
    public boolean enabled;
    public boolean pending;
    public int width;
    public int height;

    public ContainerState() {
    }
}
