/*
 * Abstract ModeBase subclass whose constructor always passes 0 to its superclass.
 */
package unnamed;

public abstract class ZeroArgBase extends ModeBase {

    protected ZeroArgBase() {
        super(0);
    }
}
