/*
 * Runs one of many small actions chosen by kind on a single payload and returns a result or
 * Unit.INSTANCE. Each case casts payload to the type it needs, so kind and payload must be paired
 * at construction. Kinds not listed fall through to the final forwarding call. Any Throwable,
 * including a ClassCastException from a mismatched payload, leaves unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import br.com.dalvelio.pads.PreferencesActivity;
import br.com.dalvelio.pads.kits.KitsActivity;

import com.ralvaria.kolb_general.AbstractPreferencesActivity;
import com.ralvaria.kolb_general.login.LoginActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

@SuppressWarnings("all")
public final class TaskRunner implements ActionCallback {
    public final byte kind;
    public final Object payload;

    /**
     * kind picks the branch of invoke and payload is its one input; neither changes afterwards.
     */
    public TaskRunner(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    PreferencesActivity activity = ((PreferencesActivity) payload);
                    int i = AbstractPreferencesActivity.requestCode;
                    try {
                        ScopeProvider scopeProvider = ScopeProvider.INSTANCE;
                        // Starts the activity task in the app-wide scope without waiting for it;
                        // an exception from launching is dropped and Unit is still returned.
                        DelayUtil.launch(AppScope.INSTANCE, null, null, new ActivityTask(activity, null, (byte) 2), 3);
                    } catch (Exception ignored) {
                    }
                    return Unit.INSTANCE;
                case 1:
                    return ArrayUtils.toList((Object[]) payload);
                case 2:
                    // The ":memory:" name asks the driver for a database with no file behind it.
                    return ((DatabaseDriver) payload).open(":memory:");
                case 3:
                    ((LatchHolder) payload).latch.await();
                    return Unit.INSTANCE;
                case 4:
                    DatabaseConfig config = (DatabaseConfig) payload;
                    Context context = config.context;
                    String name = config.name;
                    OpenHelper helper;
                    // The no-backup directory is used only for a named database with the flag set;
                    // otherwise config.name is passed as given, including null.
                    if (name != null && config.useNoBackupDirectory) {
                        File databasePath = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), name);
                        helper = new OpenHelper(context, databasePath.getAbsolutePath(), new DatabaseRefHolder((byte) 3), config.callback, config.allowDataLossOnRecovery);
                    } else {
                        helper = new OpenHelper(context, config.name, new DatabaseRefHolder((byte) 3), config.callback, config.allowDataLossOnRecovery);
                    }
                    // The write-ahead logging setting is applied before the helper is returned.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                case 5:
                    ConstraintTask constraintTask = (ConstraintTask) payload;
                    // The static flag is set before the task runs, so it stays set even if the
                    // task throws.
                    TaskState.invoked = true;
                    constraintTask.invoke();
                    return Unit.INSTANCE;
                case 6:
                    JobState jobState = ((JobHolder) payload).state;
                    // True once the job is no longer active or has completed.
                    return !jobState.isActive() || jobState.isCompleted();
                case 7:
                    KitsActivity kitsActivity = (KitsActivity) payload;
                    int i2 = KitsActivity.requestCode;
                    // Result code 1001 carries the selected kit's id under EXTRA_KIT_ID, and
                    // finish then delivers it to the caller.
                    kitsActivity.setResult(1001, new Intent().putExtra("EXTRA_KIT_ID", kitsActivity.kitSelection.selectedKit.getId()));
                    kitsActivity.finish();
                    return Unit.INSTANCE;
                case 8:
                    final Context loginContext = (LoginActivity) payload;
                    int i3 = LoginActivity.requestCode;
                    // Wraps the application context rather than the activity itself.
                    return new AppContextHolder(Objects.requireNonNull(loginContext.getApplicationContext()), (byte) 0);
                case 9:
                    final ResultSource resultSource = (ResultSource) payload;
                    return new ResultSourceWrapper(resultSource);
                case 10:
                    final PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) payload;
                    // The descriptor has OPEN kind, no type parameters and a lambda bound to this
                    // serializer, and it is then paired with the serializer's base class.
                    BuiltDescriptor polymorphicDescriptor = DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, new TypeDescriptor[0], new BuilderLambda(serializer, (byte) 15));
                    ClassRef baseClass = serializer.baseClass;
                    return new ContextualDescriptor(polymorphicDescriptor, baseClass);
                case 11:
                    ((IdGenerator) payload).getClass();
                    // Each call yields a fresh random UUID string; the generator payload is only
                    // null-checked.
                    UUID randomUUID = UUID.randomUUID();
                    randomUUID.getClass();
                    return randomUUID.toString();
                case 12:
                    return StateRegistry.create((RegistryOwner) payload);
                case 13:
                    LifecycleComponent component = (LifecycleComponent) payload;
                    component.getLifecycle().a(new LifecycleObserverImpl(component, (byte) 0));
                    return Unit.INSTANCE;
                case 14:
                    // Returns the stored throwable as a value; it is not thrown here.
                    return (Throwable) payload;
                case 15:
                    BuiltDescriptor descriptor = (BuiltDescriptor) payload;
                    // The hash is derived from the descriptor together with its elements.
                    return DescriptorHashing.hashOf(descriptor, descriptor.elements);
                case 16:
                    ItemListAdapter itemListAdapter = (ItemListAdapter) payload;
                    Fragment fragment = itemListAdapter.host;
                    // Result code 1002 is set on the host fragment's activity before that activity
                    // is finished.
                    fragment.getActivity().setResult(1002);
                    fragment.getActivity().finish();
                    return Unit.INSTANCE;
                case 17:
                    ((WebChromeClient.CustomViewCallback) payload).onCustomViewHidden();
                    return Unit.INSTANCE;
                case 18:
                    WorkChain work = (WorkChain) payload;
                    String tag = EnqueueHelper.TAG;
                    WorkRuntime runtime = work.runtime;
                    HashSet hashSet = new HashSet();
                    // The scan runs over a copy of the chain's ids. E.g. ids {a} with
                    // prerequisites {a, b} stop at a and leave hasCycle true, while ids {c} use up
                    // the iterator and set it false.
                    hashSet.addAll(work.workIds);
                    HashSet prerequisiteIds = WorkChain.collectPrerequisiteIds(work);
                    Iterator it = hashSet.iterator();
                    // a cycle exists when one of this chain's ids is also among its prerequisites
                    boolean hasCycle = true;
                    do {
                        if (!it.hasNext()) {
                            hashSet.removeAll(work.workIds);
                            hasCycle = false;
                            break;
                        }
                    } while (!prerequisiteIds.contains((String) it.next()));
                    Unit result = null;
                    if (!hasCycle) {
                        runtime.getClass();
                        WorkConfiguration configuration = runtime.configuration;
                        WorkDatabase workDatabase = runtime.database;
                        workDatabase.getClass();
                        // Everything between b() and l() runs as one block, and l() sits in
                        // finally so it runs even if the limit check or the insert throws; p() is
                        // reached only when both succeed.
                        workDatabase.b();
                        boolean needsScheduling;
                        try {
                            configuration.getClass();
                            WorkLimits.check(workDatabase, configuration, work);
                            needsScheduling = EnqueueHelper.addToDatabase(work);
                            workDatabase.p();
                        } finally {
                            workDatabase.l();
                        }
                        // The schedulers run after l(), and only when addToDatabase reported that
                        // scheduling is needed.
                        if (needsScheduling) {
                            SchedulerUtil.schedule(configuration, workDatabase, runtime.schedulers);
                        }
                        result = Unit.INSTANCE;
                    } else {
                        // A cyclic chain is reported through failWith and nothing is written to
                        // the database.
                        MessageUtils.failWith(work, ")", "WorkContinuation has cycles (");
                    }
                    return result;
                case 19:
                    // Kinds 19 to 28 each pass the payload to one call and return its result
                    // unchanged.
                    return ((Worker) payload).c();
                case 20:
                    return com.inmobi.media.dm0.a((com.inmobi.media.dm0) payload);
                case 21:
                    return com.inmobi.media.e9.b((com.inmobi.media.n8) payload);
                case 22:
                    return com.inmobi.media.g2.b((com.inmobi.media.g2) payload);
                case 23:
                    return com.inmobi.media.hk0.a((com.inmobi.media.hk0) payload);
                case 24:
                    return com.inmobi.media.j30.a((Location) payload);
                case 25:
                    return com.inmobi.media.jq.a((com.inmobi.media.jq) payload);
                case 26:
                    return com.inmobi.media.lo.d((com.inmobi.media.lo) payload);
                case 27:
                    return com.inmobi.media.p6.e((com.inmobi.media.p6) payload);
                case 28:
                    return com.inmobi.media.qc0.a((com.inmobi.media.gn) payload);
            }
            // Any kind not matched above, including negative bytes, ends here and casts payload to
            // this last type.
            return com.inmobi.media.r2.a((com.inmobi.media.r2) payload);
        } catch (Throwable throwable) {
            // The throw is never reached at runtime; it only lets Java see that the catch block
            // cannot complete normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the wrapped calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check and the original object is thrown as it is.
        throw (T) thrown;
    }
}
