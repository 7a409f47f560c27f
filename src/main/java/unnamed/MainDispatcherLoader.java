/*
 * Builds the Android main-thread coroutine dispatcher once, in a static initializer. It takes the
 * first factory from a fixed one-element list of AndroidDispatcherFactory. If one is present, it
 * wraps a handler on the main Looper in a HandlerDispatcher and stores it in mainDispatcher. A
 * missing factory or main looper throws during class initialization, so any first access to
 * mainDispatcher fails.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
   public static final HandlerDispatcher mainDispatcher;

   static {
      int processorCount = CoroutineConfig.processorCount;
      Object factory = null;

      String property = null;
      try {
         property = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException ignored) {
      }

      if (property != null) {
         Boolean.parseBoolean(property);
      }

      Iterator iterator;
      try {
         // The factory list is built directly, not discovered at runtime. Any exception while
         // building it is rethrown as a ServiceConfigurationError.
         iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      Iterator factories = ((Iterable) Sequences.toList(Sequences.asSequence(iterator))).iterator();
      if (factories.hasNext()) {
         // The first factory in the list is the one used.
         factory = factories.next();
         if (factories.hasNext()) {
            ((AndroidDispatcherFactory) factory).getClass();

            do {
               ((AndroidDispatcherFactory) factories.next()).getClass();
            } while (factories.hasNext());
         }
      }

      if ((AndroidDispatcherFactory) factory != null) {
         Looper mainLooper = Looper.getMainLooper();
         if (mainLooper != null) {
            // The handler comes from AsyncHandlers.create on the main looper; HandlerDispatcher
            // gets false as its second argument.
            mainDispatcher = new HandlerDispatcher(AsyncHandlers.create(mainLooper), false);
         } else {
            Errors.illegalState("The main looper is not available");
            throw null;
         }
      } else {
         Errors.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
         throw null;
      }
   }
}
