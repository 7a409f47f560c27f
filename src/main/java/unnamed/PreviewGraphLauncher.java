/*
 * Starts a preview video graph by loading a media3 factory class by name, constructing it with the
 * stored factory and calling start on the result. Failures come out as
 * VideoFrameProcessingException, thrown without being declared.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public final class PreviewGraphLauncher {
    public final GraphFactory factory;

    public PreviewGraphLauncher(GraphFactory graphFactory) {
        factory = graphFactory;
    }

    public final void start() {
        try {
            try {
                // The class is found and constructed at run time. Any failure here, including a
                // missing class, a missing constructor or a failed cast, lands in the catch below.
                Class cls = Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory");
                ((PreviewGraphLauncher) cls.getConstructor(new Class[]{GraphFactory.class}).newInstance(new Object[]{this.factory})).start();
                return;
            } catch (Exception e) {
                VideoFrameProcessingException exception;
                // An existing VideoFrameProcessingException passes through unchanged. Any other
                // exception is wrapped, with the original kept as its cause.
                if (e instanceof VideoFrameProcessingException) {
                    exception = (VideoFrameProcessingException) e;
                } else {
                    exception = new VideoFrameProcessingException(e);
                }
                throw exception;
            }
        } catch (Throwable th) {
            // The outer catch also receives the exception thrown just above and rethrows it
            // unchecked, so start can throw that checked type without declaring it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op at run time, so the same throwable object
        // propagates with its own type.
        throw (T) thrown;
    }
}
