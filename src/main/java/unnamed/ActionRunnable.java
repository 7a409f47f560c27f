/*
 * Runnable that passes its stored target to one of two static methods on r3 when run: c for kind 0
 * and b for any other kind.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    public final com.inmobi.media.r3 target;

    public final byte kind;

    public ActionRunnable(com.inmobi.media.r3 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 is tested, so every nonzero kind takes the default branch.
        switch(this.kind) {
            case 0:
                com.inmobi.media.r3.c(this.target);
                break;
            default:
                com.inmobi.media.r3.b(this.target);
        }

    }
}
