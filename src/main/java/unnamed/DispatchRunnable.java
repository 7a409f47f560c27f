/*
 * Runs one of three static nf0 methods on a stored target, chosen by the mode byte. Mode 0 calls
 * c, 1 calls a, and any other value calls b. This lets a single Runnable class carry all three.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte mode;
    public final com.inmobi.media.nf0 target;

    public DispatchRunnable(com.inmobi.media.nf0 host, byte selectedMode) {
        mode = selectedMode;
        target = host;
    }

    @Override
    public final void run() {
        byte b = mode;
        com.inmobi.media.nf0 host = target;

        switch (b) {
            case 0:
                com.inmobi.media.nf0.c(host);
                return;
            case 1:
                com.inmobi.media.nf0.a(host);
                return;
            default:
                com.inmobi.media.nf0.b(host);
                return;
        }
    }
}
