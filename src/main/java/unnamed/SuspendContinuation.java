/*
 * Continuation that, when resumed, stores the result, sets the top bit of resultFlags and calls
 * back into its owner's resume with itself and 0.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public int resultFlags;
    public final ResumableOperation owner;

    public SuspendContinuation(ResumableOperation operation, ContinuationBase continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resume(0, this);
    }
}
