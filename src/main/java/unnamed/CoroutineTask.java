/*
 * invoke builds a fresh task through create and runs its invokeSuspend body with the value gm4.a.
 * create carries kind and argument into the new task, turning any kind outside 0 to 14 into 15;
 * kinds 4, 7, 10, 12 and 13 take the invoke's first argument as their L$0, while every other kind
 * keeps the L$0 captured at construction and ignores that argument. invokeSuspend picks the body
 * by kind, and any Throwable a body throws leaves unchanged through rethrow. The constructors only
 * store fields, so nothing runs until invoke or invokeSuspend is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.dalvelio.pads.MainActivity;

import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvaria.kolb_general.lessonscore.LessonProgressActivity;
import com.ralvaria.kolb_general.pedals.PedalBoardActivity;
import com.ralvaria.kolb_general.premiumversion.PremiumVersionActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

/**
 * Runs one of sixteen coroutine bodies chosen by kind, 0 to 15, with 15 taking the default branch.
 * L$0 and argument hold the two captured values, and what each holds depends on kind.
 */
public final class CoroutineTask extends q94 implements rk1 {
    /**
     * Fixed at construction; the same value selects the body in invoke, invokeSuspend and create,
     * and any value outside 0 to 14 falls to the default branch in all three.
     */
    public final byte kind;
    /**
     * Not final because create assigns it after construction for kinds 4, 7, 10, 12 and 13, whose
     * bodies read the receiver passed to invoke from here.
     */
    public Object L$0;
    /**
     * Final: each copy made by create passes this value to its constructor, so every copy of a
     * task sees the same argument object.
     */
    public final Object argument;

    /**
     * Builds kind 8 only. Context goes in L$0, and the ValueHolder that receives the loaded
     * entries goes in argument.
     */
    public CoroutineTask(ValueHolder valueHolder, Context context, df0 continuation) {
        super(2, continuation);
        this.kind = (byte) 8;
        this.argument = valueHolder;
        this.L$0 = context;
    }

    /**
     * Each call runs a fresh copy made by create, so captured values are never shared across runs.
     * Kinds 0, 4, 9, 12 and 13 return the body's result; all others return the unit value whatever
     * the body returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // gm4.a is both the value every body is started with and what the unit-returning kinds
        // hand back.
        gm4 unit = gm4.a;
        switch (i) {
            case 0:
                // The cast of obj happens before create runs, so a receiver of the wrong type
                // throws ClassCastException and no body starts; kind 0 passes back the deletion's
                // Boolean.
                return ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
            case 1:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                // Kind 4 casts its receiver to w54 instead of dg0, because create stores it as the
                // current value that the body compares.
                return ((CoroutineTask) create((w54) obj, (df0) obj2)).invokeSuspend(unit);
            case 5:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
            case 10:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
            case 13:
                // Kind 13's receiver must be a zu2, since its body reads the map keys from L$0.
                return ((CoroutineTask) create((zu2) obj, (df0) obj2)).invokeSuspend(unit);
            case 14:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CoroutineTask) create((dg0) obj, (df0) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                // Kind 0 deletes the directory in argument together with everything vg.g gathers,
                // but only below the root from wb1. It returns true only when every gathered file
                // is removed, and an empty list also counts as success.
                case 0: {
                    ResultUtil.s(obj);
                    boolean deleted = true;
                    // The root is looked up again on every run from the context in L$0, so it is
                    // never cached on the task.
                    File root = new wb1((Context) this.L$0).d();
                    File file = (File) this.argument;
                    deletion: {
                        try {
                            // getCanonicalFile resolves ".." segments and symbolic links, so the
                            // later containment tests compare real locations; it can throw
                            // IOException, which the catch turns into false.
                            File canonicalRoot = root.getCanonicalFile();
                            File canonicalFile = file.getCanonicalFile();
                            String rootPath = canonicalRoot.getPath();
                            char separatorChar = File.separatorChar;
                            String separator = File.separator;
                            // Appending the separator keeps a sibling such as the root path + "2"
                            // from passing the prefix test.
                            String rootPrefix = p74.m0(rootPath, separatorChar) + separator;
                            // Only a directory strictly inside the root gets deleted
                            if (canonicalRoot.isDirectory() && file.isDirectory()
                                    && !q12.e(canonicalFile, canonicalRoot)) {
                                String path = canonicalFile.getPath();
                                if (x74.H(path, rootPrefix, false)) {
                                    // A second prefix, built the same way from the directory's own
                                    // path, is handed to vg.g along with the list.
                                    String prefix = p74.m0(path, separatorChar) + separator;
                                    ArrayList files = new ArrayList<>();
                                    // When vg.g returns false the list is never walked, so nothing
                                    // is deleted and the result is false.
                                    if (vg.g(canonicalFile, prefix, files, file)) {
                                        // The list is walked backwards, so later entries are
                                        // deleted first. The first failed delete stops the loop,
                                        // leaves the remaining files in place and reports false.
                                        zn3 reversed = new zn3(files);
                                        if (!reversed.isEmpty()) {
                                            Iterator iterator = reversed.iterator();
                                            do {
                                                // Running out of entries is the success exit: the
                                                // labeled break skips the false assignment below.
                                                // Example: three files that all delete make four
                                                // hasPrevious checks and end with true.
                                                if (!((yn3) iterator).a.hasPrevious()) {
                                                    break deletion;
                                                }
                                            } while (((File) ((yn3) iterator).a.previous()).delete());
                                            deleted = false;
                                        }
                                    } else {
                                        deleted = false;
                                    }
                                } else {
                                    deleted = false;
                                }
                            } else {
                                deleted = false;
                            }
                        } catch (IOException | SecurityException e) {
                            // SecurityException can come from the file checks and deletes,
                            // IOException from the canonical paths; either ends the body with
                            // false, and files deleted before it stay deleted.
                            deleted = false;
                        }
                    }
                    return deleted;
                }
                // Kind 1 starts PremiumVersionActivity with the intent prepared by
                // MainActivity.l0, then calls i0.
                case 1: {
                    ResultUtil.s(obj);
                    // L$0 is the activity that both builds the intent and launches it; argument is
                    // the av handed to MainActivity.l0 along with the intent.
                    MainActivity mainActivity = (MainActivity) this.L$0;
                    Intent intent = new Intent(mainActivity, PremiumVersionActivity.class);
                    MainActivity.l0(intent, (av) this.argument);
                    k6 activityResultLauncher = mainActivity.premiumVersionActivityResult;
                    // With no launcher set, q12.A is called and the throw ends the body before any
                    // activity starts.
                    if (activityResultLauncher == null) {
                        q12.A("premiumVersionActivityResult");
                        throw null;
                    }
                    mainActivity.S(intent, activityResultLauncher);
                    mainActivity.i0();
                    return gm4.a;
                }
                // Kinds 2 and 6 differ only in the holder type. Both hide the holder's view when
                // there is one and always show the toast.
                case 2: {
                    ResultUtil.s(obj);
                    View view = ((gi) this.L$0).c;
                    if (view != null) {
                        // 8 is View.GONE, so the view is hidden and also gives up its layout
                        // space.
                        view.setVisibility(8);
                    }
                    // Toast duration 0 is Toast.LENGTH_SHORT, and the FragmentActivity in argument
                    // is the context the toast is made with.
                    Toast.makeText((FragmentActivity) this.argument, "Erro ao carregar ranking", 0).show();
                    return gm4.a;
                }
                case 3: {
                    ResultUtil.s(obj);
                    // Only writes an info log under the tag Ads.Banner. Example: L$0 "top" and
                    // argument "ok" give "BANNER[top] - refreshed: ok".
                    Log.i("Ads.Banner", "BANNER[" + ((String) this.L$0) + "] - refreshed: " + ((String) this.argument));
                    return gm4.a;
                }
                // Kind 4 is true only when the current value is a ValueBox whose a does not exceed
                // the argument's a, so equal values count as true.
                case 4: {
                    ResultUtil.s(obj);
                    // L$0 here is the receiver create copied from invoke, not a value captured
                    // when the task was first built.
                    w54 current = (w54) this.L$0;
                    // instanceof is tested first, so a non-ValueBox current value gives false
                    // without reading its a. Example: a of 3 against 3 gives true, 4 against 3
                    // gives false.
                    return Boolean.valueOf((current instanceof ValueBox) && current.a <= ((w54) this.argument).a);
                }
                case 5: {
                    ResultUtil.s(obj);
                    // All inputs but the file come from this ShareState: its c must be an ox0 and
                    // its b an Activity, or the casts throw ClassCastException before h is called.
                    ShareState shareState = (ShareState) this.L$0;
                    ((ox0) shareState.c).h((Activity) shareState.b, shareState.a, (File) this.argument);
                    return gm4.a;
                }
                case 6: {
                    ResultUtil.s(obj);
                    View view = ((qn1) this.L$0).c;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    Toast.makeText((FragmentActivity) this.argument, "Erro ao carregar ranking", 0).show();
                    return gm4.a;
                }
                // Kind 7 runs a TaskRunner as a blocking call bound to the context's Job. That Job
                // must exist, or IllegalStateException is thrown.
                case 7: {
                    // The scope comes from invoke's receiver via create; only its g() context is
                    // used.
                    dg0 scope = (dg0) this.L$0;
                    ResultUtil.s(obj);
                    sf0 context = scope.g();
                    TaskRunner task = (TaskRunner) this.argument;
                    try {
                        // Lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // A fresh zd4 per run, so no state is shared between two runs of the same
                        // task.
                        zd4 threadState = new zd4();
                        x32 job = (x32) context.get(tx3.e);
                        if (job == null) {
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + context)
                                    .toString());
                        }
                        // The Job and the zd4 are handed to jl0.o before the loop reads the zd4's
                        // state, and the result is kept in its f.
                        threadState.f = jl0.o(job, true, threadState);
                        Unsafe unsafe;
                        long offset;
                        int state;
                        // State 0 leaves the loop once the compare-and-swap confirms it, and 2 or
                        // 3 leave it at once. Any other value goes to zd4.o and the throw after
                        // it.
                        do {
                            unsafe = r11.a;
                            offset = zd4.g;
                            // The state is read with a volatile read on each pass, so a write from
                            // another thread is seen before the compare-and-swap.
                            state = unsafe.getIntVolatile(threadState, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    zd4.o(state);
                                    throw null;
                                }
                                break;
                            }
                        } while (!unsafe.compareAndSwapInt(threadState, offset, state, 0));
                        try {
                            // The task runs on the calling thread, which stays blocked until
                            // invoke returns or throws.
                            task.invoke();
                        } finally {
                            // In finally, so n() is called on the zd4 even when the task throws,
                            // and the throw then continues to the outer catch.
                            threadState.n();
                        }
                        return gm4.a;
                    } catch (InterruptedException e) {
                        // The original InterruptedException is kept as the cause, so the
                        // interruption stays visible in the CancellationException's trace.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                // Kind 8 stores the loaded entries in the holder before reading them, so the
                // holder keeps the list even if a later step throws. Every exception is swallowed.
                case 8: {
                    ValueHolder valueHolder = (ValueHolder) this.argument;
                    ResultUtil.s(obj);
                    // Only Exception is caught below, so an Error from this body still reaches the
                    // outer catch and is rethrown.
                    try {
                        Context context = (Context) this.L$0;
                        // q12.w builds the list from the context in L$0; if it throws, the holder
                        // is left unchanged.
                        ArrayList entries = q12.w(context);
                        valueHolder.a = entries;
                        Iterator it = entries.iterator();
                        while (it.hasNext()) {
                            // An element that is not an ha2 throws ClassCastException, which the
                            // catch swallows, leaving fields copied from earlier entries in place.
                            ha2 entry = (ha2) it.next();
                            Integer status = entry.i();
                            // Only entries whose status is 0 are copied. A null field keeps the
                            // current static value, and when several entries match, the last
                            // non-null value wins. Example: entries whose b() is "x" and then null
                            // leave q12.f as "x".
                            if (status != null && status.intValue() == 0) {
                                // Accessors and fields do not pair by letter: f() feeds e_3, b()
                                // feeds f, a() feeds g, e() feeds h, d() feeds i, c() feeds j, g()
                                // feeds k and h() feeds l.
                                String value = entry.f();
                                if (value == null) {
                                    value = q12.e_3;
                                }
                                q12.e_3 = value;
                                value = entry.b();
                                if (value == null) {
                                    value = q12.f;
                                }
                                q12.f = value;
                                value = entry.a();
                                if (value == null) {
                                    value = q12.g;
                                }
                                q12.g = value;
                                value = entry.e();
                                if (value == null) {
                                    value = q12.h;
                                }
                                q12.h = value;
                                value = entry.d();
                                if (value == null) {
                                    value = q12.i;
                                }
                                q12.i = value;
                                value = entry.c();
                                if (value == null) {
                                    value = q12.j;
                                }
                                q12.j = value;
                                value = entry.g();
                                if (value == null) {
                                    value = q12.k;
                                }
                                q12.k = value;
                                Integer number = entry.h();
                                // The one number field: a null h() keeps l's current int value.
                                q12.l = number != null ? number.intValue() : q12.l;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    return gm4.a;
                }
                // Kind 9 returns the stars per lesson and the set of lessons with a positive
                // score, both limited to the names in argument.
                case 9: {
                    ResultUtil.s(obj);
                    int unused = ss3.j;
                    LessonProgressActivity activity = (LessonProgressActivity) this.L$0;
                    ss3 scoreDatabase = (ss3) ho0.e.k(activity, ss3.class);
                    Set lessonNames = (Set) this.argument;
                    Map starsByLesson;
                    // An empty name set skips both queries.
                    if (lessonNames.isEmpty()) {
                        starsByLesson = b31.a;
                    } else {
                        // For each lesson the query takes the highest star count among rows with a
                        // positive score, and rows scoring 0 or less contribute 0. Example: rows
                        // (score 0, 5 stars) and (score 10, 3 stars) give 3.
                        hj rows = a80.d0(ho0.i(scoreDatabase,
                                "SELECT lesson_name,\n       MAX(CASE WHEN lesson_score > 0 THEN lesson_stars ELSE 0 END)\nFROM score_lesson\nGROUP BY lesson_name",
                                new e1((byte) 19)));
                        rs3 filter = new rs3(lessonNames, (byte) 0);
                        kc1 filteredRows = new kc1(rows, true, filter);
                        // LinkedHashMap keeps the order of the query rows; a repeated lesson name
                        // would overwrite its earlier value, though GROUP BY returns each name
                        // once.
                        starsByLesson = new LinkedHashMap<>();
                        jc1 iterator = new jc1(filteredRows);
                        while (iterator.hasNext()) {
                            e33 pair = (e33) iterator.next();
                            // Each row pair carries the lesson name in a and the star count in b,
                            // and the count passes through ey.h with 0 and 5 before it is stored.
                            starsByLesson.put((String) pair.a, ey.h(((Number) pair.b).intValue(), 0, 5));
                        }
                    }
                    Object completedLessons;
                    if (!lessonNames.isEmpty()) {
                        td2 rows = ho0.i(scoreDatabase,
                                "SELECT DISTINCT lesson_name\nFROM score_lesson\nWHERE lesson_score > 0",
                                new e1((byte) 20));
                        // LinkedHashSet keeps the order the query returns and drops duplicate
                        // names.
                        Collection collection = new LinkedHashSet<>();
                        ListIterator iterator = rows.listIterator(0);
                        while (true) {
                            rd2 rowIterator = (rd2) iterator;
                            if (!rowIterator.hasNext()) {
                                break;
                            }
                            Object name = rowIterator.next();
                            // Names outside the requested set are dropped here, after the query,
                            // since the SQL itself has no WHERE on names.
                            if (lessonNames.contains((String) name)) {
                                collection.add(name);
                            }
                        }
                        completedLessons = collection;
                    } else {
                        completedLessons = d31.a;
                    }
                    // The result pair holds the star map in a and the completed set in b. Example:
                    // a lesson whose only rows score 0 gets 0 stars in the map yet is absent from
                    // the set.
                    return new e33(starsByLesson, completedLessons);
                }
                // Kind 10 registers the lifecycle scope as an observer while the lifecycle state
                // compares at or above INITIALIZED. Below that, it cancels the scope's Job if the
                // context holds one.
                case 10: {
                    ResultUtil.s(obj);
                    dg0 scope = (dg0) this.L$0;
                    // L$0 comes from invoke's receiver, and argument is the oc2 whose a holds the
                    // lifecycle.
                    oc2 lifecycleScope = (oc2) this.argument;
                    nc2 lifecycle = lifecycleScope.a;
                    // The lifecycle is cast to yc2 to read h, which is compared with
                    // lc2.INITIALIZED by enum declaration order.
                    if (((yc2) lifecycle).h.compareTo(lc2.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleScope);
                    } else {
                        x32 job = (x32) scope.g().get(tx3.e);
                        if (job != null) {
                            job.a(null);
                        }
                    }
                    return gm4.a;
                }
                // Kind 11 logs pedal_activation at most once per pedal type until the preferences
                // are cleared. The flag is keyed by "pedal_sent_" + type in its own preferences
                // file.
                case 11: {
                    ResultUtil.s(obj);
                    PedalBoardActivity pedalBoardActivity = (PedalBoardActivity) this.L$0;
                    h63 pedal = (h63) this.argument;
                    // Mode 0 is Context.MODE_PRIVATE; this named file is apart from the one
                    // AppSettings opens.
                    SharedPreferences sharedPreferences = pedalBoardActivity.getSharedPreferences("pedal_activation_events", 0);
                    // Example: a pedal whose b is "fuzz" gets the key "pedal_sent_fuzz", so each
                    // type has its own flag.
                    String sentKey = "pedal_sent_".concat(pedal.b);
                    if (!sharedPreferences.getBoolean(sentKey, false)) {
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(pedalBoardActivity);
                        Bundle bundle = new Bundle();
                        bundle.putString("pedal_type", pedal.b);
                        zzez analyticsClient = instance.a;
                        // getClass() on a null instance.a would throw NullPointerException before
                        // the event is built.
                        analyticsClient.getClass();
                        analyticsClient.c(new t66(analyticsClient, null, null, null, "pedal_activation", bundle, false, true));
                        // The flag is written only after the event is handed to the analytics
                        // client, so a throw before this point lets a later call send the event
                        // again.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean(sentKey, true);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so a second call right after this one already finds the
                        // flag.
                        editor.apply();
                        Log.d("PedalAnalyticsLogger", "✅ [Analytics] Pedal activation event sent for: " + pedal.b);
                    } else {
                        Log.d("PedalAnalyticsLogger", "ℹ️ [Analytics] Pedal activation event for '" + pedal.b + "' already sent. Skipping.");
                    }
                    return gm4.a;
                }
                // Kind 12 starts the argument block undispatched on the context's dispatcher, then
                // blocks until the deferred completes.
                case 12: {
                    ResultUtil.s(obj);
                    // The dispatcher is whatever element the context holds under tx3.d; the block
                    // is started on it.
                    qf0 element = ((dg0) this.L$0).g().get(tx3.d);
                    vf0 dispatcher = (vf0) element;
                    Object result = dispatcher;
                    e42 deferred = new y90();
                    // v7 is built from the deferred and the rk1 block in argument.
                    v7 block = new v7(deferred, (rk1) this.argument, null, (byte) 8);
                    co4.n(rn1.a, dispatcher, gg0.UNDISPATCHED, block);
                    // Waits for the result, retrying when the blocking wait is interrupted
                    while (!deferred.L()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // The value returned by do4.l, given the dispatcher and a td0 over the
                            // deferred, becomes the body's result.
                            result = do4.l(dispatcher, new td0(deferred, null, (byte) 7));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        // Returns after the first wait that is not interrupted, without checking
                        // L() again.
                        return result;
                    }
                    // This line is reached only when the deferred completed before any wait
                    // started.
                    result = deferred.B();
                    return result;
                }
                // Kind 13 compares the argument set with the names taken from the keys of the zu2
                // map.
                case 13: {
                    ResultUtil.s(obj);
                    Iterable keys = (Iterable) ((zu2) this.L$0).a().keySet();
                    ArrayList names = new ArrayList(c80.S(keys, 10));
                    for (ga3 key : (Iterable<ga3>) keys) {
                        names.add(key.a);
                    }
                    Set set = (Set) this.argument;
                    // The yz3.a instance always yields true, whatever names are present.
                    if (set == yz3.a) {
                        return Boolean.TRUE;
                    }
                    // True when some required name is missing
                    if (!(set instanceof Collection) || !set.isEmpty()) {
                        // This loop is reached for any non-empty set, since every Set is a
                        // Collection.
                        Iterator it = set.iterator();
                        while (it.hasNext()) {
                            // Example: names "a" and "b" against the set {"a", "c"} return true as
                            // soon as "c" is not found.
                            if (!names.contains((String) it.next())) {
                                return Boolean.TRUE;
                            }
                        }
                    }
                    // An empty set, or one whose names are all present, gives false.
                    return Boolean.FALSE;
                }
                // Kind 14 shows the confirmation dialog only while the fragment has both a context
                // and an activity; otherwise it does nothing.
                case 14: {
                    ResultUtil.s(obj);
                    FragmentHolder fragmentHolder = (FragmentHolder) this.L$0;
                    Context context = fragmentHolder.getContext();
                    FragmentActivity activity;
                    // The && short-circuits, so getActivity is asked only once a context exists,
                    // and the activity is then kept for the listener and for showing.
                    if (context != null && (activity = fragmentHolder.getActivity()) != null) {
                        // The three strings come from the context's resources by id, read before
                        // the dialog is built.
                        String string = context.getString(2131951787);
                        String string2 = context.getString(2131951831);
                        String string3 = context.getString(2131951820);
                        DialogHolder dialogHolder = new DialogHolder(context);
                        ActionCallback actionCallback = (ActionCallback) dialogHolder.c;
                        actionCallback.e = actionCallback.a.getText(2131951664);
                        actionCallback.g = string;
                        actionCallback.c = 2131755008;
                        // The positive button gets a d34 built from the activity, the fragment and
                        // the SequencerData in argument.
                        d34 positiveListener = new d34(activity, fragmentHolder, (SequencerData) this.argument, (byte) 1);
                        actionCallback.h = string2;
                        // Each label is set right next to its listener: string2 with the d34 in h
                        // and i, string3 with the g11 in j and k.
                        actionCallback.i = positiveListener;
                        g11 negativeListener = new g11((byte) 5);
                        actionCallback.j = string3;
                        actionCallback.k = negativeListener;
                        // The dialog built by d() goes to op5.F with the activity, as the last
                        // step of the body.
                        op5.F(dialogHolder.d(), activity);
                    }
                    return gm4.a;
                }
                // Kind 15 puts the banner ad from argument into PendingView, replacing any
                // children it already had.
                default: {
                    ResultUtil.s(obj);
                    // L$0 is the PendingView receiving the ad, argument the ls ad itself, which
                    // must also be a k33 and an mt for the casts below.
                    PendingView pendingView = (PendingView) this.L$0;
                    ls ad = (ls) this.argument;
                    int ignored = PendingView.d;
                    Context context = pendingView.getContext();
                    Activity activity;
                    // Only an Activity context triggers the a$1 call; other contexts skip it.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    // Old children are removed before a and b are replaced, so PendingView never
                    // holds the new ad next to an earlier view.
                    pendingView.removeAllViews();
                    pendingView.a = ad;
                    // The same ad object is cast to k33 here and to mt later; either failing
                    // throws ClassCastException, which leaves the PendingView already emptied.
                    ads_mobile_sdk.k33 bannerAd = (ads_mobile_sdk.k33) ad;
                    View adView = bannerAd.c;
                    // m() of what bannerAd.e.u.a returns becomes pendingView.b, and b() is called
                    // before the ad view is added.
                    pendingView.b = ((ads_mobile_sdk.ck1) bannerAd.e.u.a("The backing field has not yet been initialized.")).m();
                    pendingView.b();
                    if (activity != null) {
                        t35.a.getClass();
                        ((ads_mobile_sdk.f0) ((ads_mobile_sdk.vf0) ads_mobile_sdk.zz0.a()).E.get()).a$1(activity, 4);
                    }
                    // An Android view can have only one parent, and addView throws
                    // IllegalStateException for a child that already has one, so the ad view is
                    // detached from its old parent first.
                    ViewParent parent = adView.getParent();
                    if (parent instanceof ViewGroup) {
                        String source = ((mt) ad).a().getResponseInfo().b();
                        ik logger = ads_mobile_sdk.f01.a;
                        ads_mobile_sdk.f01.c("Banner view provided from " + source + " already has a parent view. Removing its old parent.", null);
                        ((ViewGroup) parent).removeView(adView);
                    }
                    // Added last, after any old parent has let it go.
                    pendingView.addView(adView);
                    return gm4.a;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement never completes; it only lets the
            // method end here without a return value, and the thrown object keeps its own type,
            // checked or not.
            throw rethrow(thrown);
        }
    }

    @Override
    public final df0 create(Object obj, df0 continuation) {
        int i = this.kind;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                // Kinds that capture both values pass L$0 and argument straight through; the
                // invoke receiver obj is ignored.
                return new CoroutineTask((Context) this.L$0, (File) obj2, continuation, (byte) 0);
            case 1:
                return new CoroutineTask((MainActivity) this.L$0, (av) obj2, continuation, (byte) 1);
            case 2:
                return new CoroutineTask((gi) this.L$0, (FragmentActivity) obj2, continuation, (byte) 2);
            case 3:
                return new CoroutineTask((String) this.L$0, (String) obj2, continuation, (byte) 3);
            case 4: {
                CoroutineTask task = new CoroutineTask((w54) obj2, continuation, (byte) 4);
                // For these kinds the receiver from invoke, not the captured L$0, becomes the new
                // task's L$0.
                task.L$0 = obj;
                return task;
            }
            case 5:
                return new CoroutineTask((ShareState) this.L$0, (File) obj2, continuation, (byte) 5);
            case 6:
                return new CoroutineTask((qn1) this.L$0, (FragmentActivity) obj2, continuation, (byte) 6);
            case 7: {
                CoroutineTask task = new CoroutineTask((TaskRunner) obj2, continuation, (byte) 7);
                task.L$0 = obj;
                return task;
            }
            case 8:
                // Kind 8 goes through its own constructor, which takes the holder first and the
                // context second.
                return new CoroutineTask((ValueHolder) obj2, (Context) this.L$0, continuation);
            case 9:
                return new CoroutineTask((LessonProgressActivity) this.L$0, (Set) obj2, continuation, (byte) 9);
            case 10: {
                CoroutineTask task = new CoroutineTask((oc2) obj2, continuation, (byte) 10);
                task.L$0 = obj;
                return task;
            }
            case 11:
                return new CoroutineTask((PedalBoardActivity) this.L$0, (h63) obj2, continuation, (byte) 11);
            case 12: {
                CoroutineTask task = new CoroutineTask((rk1) obj2, continuation, (byte) 12);
                task.L$0 = obj;
                return task;
            }
            case 13: {
                CoroutineTask task = new CoroutineTask((Set) obj2, continuation, (byte) 13);
                task.L$0 = obj;
                return task;
            }
            case 14:
                return new CoroutineTask((FragmentHolder) this.L$0, (SequencerData) obj2, continuation, (byte) 14);
            default:
                // The default builds kind 15 explicitly, so a task of any kind outside 0 to 14
                // turns into kind 15 once created. Example: kind 20 yields a kind 15 copy.
                return new CoroutineTask((PendingView) this.L$0, (ls) obj2, continuation, (byte) 15);
        }
    }

    /**
     * Leaves L$0 null; create sets it afterwards for the kinds that read it.
     */
    public CoroutineTask(Object obj, df0 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.argument = obj;
    }

    /**
     * Used by create for kinds that capture both values; L$0 gets the first object, argument the
     * second.
     */
    public CoroutineTask(Object obj, Object obj2, df0 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.L$0 = obj;
        this.argument = obj2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the throwable
        // leaves exactly as it came in.
        throw (T) thrown;
    }
}
