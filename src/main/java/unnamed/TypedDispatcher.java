/*
 * Behavior in one class that implements many unrelated interfaces is chosen per instance by a byte
 * tag fixed at construction. The shared constants carry tags 0, 1, 4 to 7 and 25 to 29, the key
 * constructor sets 17 and the no-argument one 16. mapIndexToEnum, toString and zza branch on the
 * tag, while the remaining interface methods act the same for every instance. Static helpers sit
 * alongside: an interstitial load that wires a provider graph and submits a task, a
 * sensitive-input detector for text views that relies on the Luhn check in isValidCardNumber, and
 * grouping and sizing routines over SizeInput lists. Failures inside the view checks are reported
 * to ErrorReporter instead of being thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.base.zal;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaja;
import com.google.android.gms.internal.measurement.zzajb;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzake;
import com.google.android.gms.measurement.internal.zzgo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

public final class TypedDispatcher
        implements EnumLookup,
                zzqp,
                FileOpener,
                CloseSuppressor,
                EngineFactory,
                FileCache,
                AnalyticsLogger,
                InstanceProvider,
                ResourceTranscoder,
                LoaderFactory,
                ExtrasKey,
                RangeCopier,
                zal,
                MacPrimitive {

    /**
     * Shared instances, one per tag; callers pick the one whose tag selects the branch they need
     * in the tag-switched methods.
     */
    public static final TypedDispatcher ZERO = new TypedDispatcher((byte) 0);
    public static final TypedDispatcher ONE = new TypedDispatcher((byte) 1);
    public static final TypedDispatcher FOUR = new TypedDispatcher((byte) 4);
    public static final TypedDispatcher FIVE = new TypedDispatcher((byte) 5);
    public static final TypedDispatcher SIX = new TypedDispatcher((byte) 6);
    public static final TypedDispatcher SEVEN = new TypedDispatcher((byte) 7);
    public static final TypedDispatcher TWENTY_FIVE = new TypedDispatcher((byte) 25);
    public static final TypedDispatcher TWENTY_SIX = new TypedDispatcher((byte) 26);
    public static final TypedDispatcher TWENTY_SEVEN = new TypedDispatcher((byte) 27);
    public static final TypedDispatcher TWENTY_EIGHT = new TypedDispatcher((byte) 28);
    public static final TypedDispatcher TWENTY_NINE = new TypedDispatcher((byte) 29);

    /**
     * Set once by a constructor and never changed. mapIndexToEnum reacts to 22, toString to 21 and
     * zza to 25 to 28; any other value takes each method's default branch.
     */
    public final byte tag;

    /**
     * The tag is 17 whatever key is given. When FipsSupport.isCompatible(1) is false,
     * SecurityErrors.fail runs with the AES-CMAC message and construction does not complete.
     */
    public TypedDispatcher(byte[] key, Provider provider) {
        tag = 17;
        if (!FipsSupport.isCompatible(1)) {
            SecurityErrors.fail("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        new SecretKeySpec(key, "AES");
    }

    public TypedDispatcher(byte tag) {
        this.tag = tag;
    }

    /**
     * Fixes the tag at 16 for instances built without arguments.
     */
    public TypedDispatcher() {
        tag = 16;
        DefaultConfig config = SharedDefaults.config;
        EncodingMode mode = EncodingMode.DEFAULT;
    }

    /**
     * Builds by hand the object graph for one interstitial load: constant providers wrap the
     * request, the INTERSTITIAL format and FALSE flags, CachingProvider wraps each factory, and
     * the root component supplies the shared bindings. The loader is then handed with the
     * callback, as a LoadTask, to the component's load service. Every provider here is created
     * fresh, so each call builds a new graph.
     */
    public static void loadInterstitial(InterstitialAdRequest interstitialAdParams, AdLoadCallback callback) {
        ads_mobile_sdk.SdkState.current.getClass();
        AdsRuntime.INSTANCE.getClass();

        ads_mobile_sdk.AdLoadService loadService =
                (ads_mobile_sdk.AdLoadService)
                        ((ads_mobile_sdk.AdsComponent) ads_mobile_sdk.AdsComponentHolder.getComponent())
                                .adLoadServiceProvider.get();

        ads_mobile_sdk.AdsComponent component =
                ((ads_mobile_sdk.AdsComponent) ads_mobile_sdk.AdsComponentHolder.getComponent()).rootComponent;

        ads_mobile_sdk.AdFormat interstitialFormat = ads_mobile_sdk.AdFormat.INTERSTITIAL;

        Boolean bool = Boolean.FALSE;

        // The request enters the graph twice: requestRef goes straight to the ad factory, while
        // primitiveRef is wrapped by RequestProvider for the ad state factory.
        ads_mobile_sdk.ConstantProvider requestRef = ads_mobile_sdk.ConstantProvider.of(interstitialAdParams);

        ads_mobile_sdk.ConstantProvider absent = AbsentBindings.ABSENT;

        // Three absent bindings fill the triple; the same ABSENT binding also fills the last slot
        // of AdStateFactory.
        ads_mobile_sdk.ProviderTriple triple = new ads_mobile_sdk.ProviderTriple(absent, absent, absent, (byte) 3);

        ads_mobile_sdk.CachingProvider cachedTriple = new ads_mobile_sdk.CachingProvider(triple);

        BindingProvider clientProvider = component.clientProvider;

        ads_mobile_sdk.ClientFactory clientFactory =
                new ads_mobile_sdk.ClientFactory(clientProvider, (byte) 5);

        // This same cachedClient object is passed to both AdStateFactory and
        // InterstitialAdFactory.
        ads_mobile_sdk.CachingProvider cachedClient =
                new ads_mobile_sdk.CachingProvider(clientFactory);

        ads_mobile_sdk.ConstantProvider adType = ads_mobile_sdk.ConstantProvider.of(interstitialFormat);

        ads_mobile_sdk.ConstantProvider booleanRef = ads_mobile_sdk.ConstantProvider.of(bool);
        ads_mobile_sdk.ConstantProvider primitiveRef = ads_mobile_sdk.ConstantProvider.of(interstitialAdParams);

        ads_mobile_sdk.RequestProvider requestProvider = new ads_mobile_sdk.RequestProvider(primitiveRef);

        ads_mobile_sdk.ConstantProvider booleanRef2 = ads_mobile_sdk.ConstantProvider.of(bool);

        ads_mobile_sdk.ScopedBinding adStateScope = component.adStateScope;
        BindingProvider contextProvider = component.contextProvider;
        BindingProvider executorProvider = component.executorProvider;

        // The ad state receives the same adType constant as the ad factory, so both are built for
        // INTERSTITIAL.
        ads_mobile_sdk.AdStateFactory adStateFactory = new ads_mobile_sdk.AdStateFactory(
                adStateScope,
                adType,
                requestProvider,
                cachedClient,
                booleanRef2,
                contextProvider,
                executorProvider,
                absent);

        ads_mobile_sdk.CachingProvider cachedAdState = new ads_mobile_sdk.CachingProvider(adStateFactory);

        StaticBinding defaultBinding = DefaultBindings.defaultBinding;

        ads_mobile_sdk.CachingProvider cachedDefault = new ads_mobile_sdk.CachingProvider(defaultBinding);

        ads_mobile_sdk.ScopedBinding scope = component.scope;

        // The scope factory combines the component scope with the cached default binding; the raw
        // scope is also passed to the ad factory directly.
        ads_mobile_sdk.ScopeFactory scopeFactory =
                new ads_mobile_sdk.ScopeFactory(scope, cachedDefault, (byte) 5);

        ads_mobile_sdk.CachingProvider cachedScope =
                new ads_mobile_sdk.CachingProvider(scopeFactory);

        BindingProvider loaderProvider = component.loaderProvider;
        BindingProvider clockProvider = component.clockProvider;
        BindingProvider appProvider = component.appProvider;
        ads_mobile_sdk.LazyBinding lazyConfig = component.lazyConfig;
        BindingProvider eventProvider = component.eventProvider;

        ads_mobile_sdk.InterstitialAdFactory adFactory =
                new ads_mobile_sdk.InterstitialAdFactory(
                        loaderProvider,
                        scope,
                        requestRef,
                        cachedTriple,
                        executorProvider,
                        clockProvider,
                        cachedClient,
                        adType,
                        appProvider,
                        booleanRef,
                        cachedAdState,
                        lazyConfig,
                        cachedScope,
                        eventProvider,
                        (byte) 2);

        // Calling get() on a fresh CachingProvider produces the loader for this call only.
        ads_mobile_sdk.InterstitialAdLoader adLoader =
                (ads_mobile_sdk.InterstitialAdLoader) new ads_mobile_sdk.CachingProvider(adFactory).get();

        loadService.submit(
                (AdTask) new ads_mobile_sdk.LoadTask(
                        adLoader, callback, null, (byte) 2));
    }

    public static ArrayList groupByKey(ArrayList inputs, HashSet b) {
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        if (inputs.size() > 0) {
            ((SizeInput) inputs.get(0)).getClass();
            throw null;
        }
        // A LinkedHashMap keeps groups in the order their key first appears, and items inside a
        // group in input order.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        int size = arrayList2.size();
        int index = 0;
        while (index < size) {
            Object aObject = arrayList2.get(index);
            index++;
            ((SizeInput) aObject).getClass();
            Integer getA = 0;
            Integer getB = 0;
            Pair key = new Pair(getA, getB);
            Object orPut = linkedHashMap.get(key);
            if (orPut == null) {
                orPut = new ArrayList<>();
                linkedHashMap.put(key, orPut);
            }
            ((List) orPut).add(aObject);
        }
        for (List items : (Collection<List>) linkedHashMap.values()) {
            ArrayList arrayList3 = new ArrayList<>();
            // Each group is sorted with SizeComparator tag 22 before duplicates are dropped.
            Iterable iterable = ListHelpers.sortedWith(items, new SizeComparator((byte) 22));
            HashSet seenValues = new HashSet<>();
            ArrayList list2 = new ArrayList<>();
            for (Object e : iterable) {
                ((SizeInput) e).getClass();
                // HashSet.add returns true only for a value not yet seen in this group, so list2
                // keeps the first sorted item for each value.
                if (seenValues.add(0.0F)) {
                    list2.add(e);
                }
            }
            if (list2.size() > 0) {
                ((SizeInput) list2.get(0)).getClass();
                throw null;
            }
            SizeInput firstItem = (SizeInput) ListHelpers.first(arrayList3);
            SizeInput lastItem = (SizeInput) ListHelpers.last(arrayList3);
            arrayList3.clear();
        }
        return arrayList;
    }

    public static boolean isSensitiveInput(View v) {
        // checker is the shared ZERO instance; the crash marks and reports for the individual
        // checks are keyed on it, apart from the class-level mark read next.
        TypedDispatcher checker = TypedDispatcher.ZERO;
        Set crashing = ErrorReporter.crashingObjects;
        boolean contains = crashing.contains(TypedDispatcher.class);
        boolean sensitive = false;
        // While the class itself is marked as crashing, no check runs and the result stays false.
        if (!contains) {
            try {
                // Only TextView instances are examined; any other view falls through and returns
                // false.
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    // Password: input type 128 or a password transformation
                    boolean isPassword;
                    // Each check is skipped while checker is marked as crashing. A skipped or failed
                    // check counts as not matching.
                    if (!crashing.contains(checker)) {
                        try {
                            isPassword = textView.getInputType() == 128
                                    ? true
                                    : textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                        } catch (Throwable a) {
                            ErrorReporter.report(checker, a);
                            isPassword = false;
                        }
                    } else {
                        isPassword = false;
                    }
                    l1:
                    {
                        // A password or a valid card number skips straight to sensitive = true.
                        // Otherwise the checks below run in order, and the first match breaks out
                        // of l1 to that same line.
                        if (!isPassword && !checker.isValidCardNumber((TextView) v)) {
                            // Person name (96), postal address (112) and phone (3) count as sensitive
                            TextView nameView = (TextView) v;
                            if (!ErrorReporter.crashingObjects.contains(checker)) {
                                try {
                                    if (nameView.getInputType() == 96) {
                                        break l1;
                                    }
                                } catch (Throwable a) {
                                    // A throw here is reported and the next check still runs.
                                    ErrorReporter.report(checker, a);
                                }
                            }
                            TextView postalView = (TextView) v;
                            if (!ErrorReporter.crashingObjects.contains(checker)) {
                                try {
                                    if (postalView.getInputType() == 112) {
                                        break l1;
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(checker, a);
                                }
                            }
                            TextView phoneView = (TextView) v;
                            if (!ErrorReporter.crashingObjects.contains(checker)) {
                                try {
                                    if (phoneView.getInputType() == 3) {
                                        break l1;
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(checker, a);
                                }
                            }
                            // E-mail: input type 32 or text that looks like an address
                            TextView emailView = (TextView) v;
                            boolean isEmail;
                            if (!ErrorReporter.crashingObjects.contains(checker)) {
                                try {
                                    if (emailView.getInputType() == 32) {
                                        isEmail = true;
                                    } else {
                                        // Falls back to matching the whole text against the
                                        // platform e-mail pattern; null or empty text is not an
                                        // e-mail.
                                        String text = ViewTextHelper.getText(emailView);
                                        if (text != null && text.length() != 0) {
                                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        } else {
                                            isEmail = false;
                                        }
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(checker, a);
                                    isEmail = false;
                                }
                            } else {
                                isEmail = false;
                            }
                            // No check matched, so the view is not sensitive.
                            if (!isEmail) {
                                return sensitive;
                            }
                        }
                    }
                    sensitive = true;
                }
            } catch (Throwable a2) {
                // Any other failure is reported against the class and yields false.
                ErrorReporter.report(TypedDispatcher.class, a2);
                return false;
            }
        }
        return sensitive;
    }

    public static ArrayList buildSizes(int baseSize, ArrayList sizeInputs) {
        SizeInput firstInput = (SizeInput) ListHelpers.first(sizeInputs);
        IntSpan span = Ranges.until(0, 1);
        ArrayList arrayList = new ArrayList<>();
        // One candidate is computed for each int from the span; null candidates are dropped, so
        // the list can hold fewer entries than the span.
        IntSpanIterator getIterator = span.iterator();
        while (getIterator.hasNext) {
            int nextInt = getIterator.nextInt();
            if (sizeInputs.size() > 0) {
                ((SizeInput) sizeInputs.get(0)).getClass();
                throw null;
            }
            // unitSize equals baseSize, and it must be one of 1, 2, 4, 8, 16, 32 or 64 and not
            // above sizeLimit to get a candidate.
            int unitSize = baseSize * 1;
            // 0x18 is 24, and 24 & 8 is 8, so tolerance is 0.500001.
            double tolerance = (0x18 & 8) != 0 ? 0.500001 : 0.0;
            int sizeLimit;
            // 24 & 16 is 16, so sizeLimit is 32 and a unitSize of 64 finds no candidate.
            if ((0x18 & 0x10) != 0) {
                sizeLimit = 32;
            } else {
                sizeLimit = 64;
            }
            Integer[] sizes = new Integer[7];
            Integer one = sizes[0] = 1;
            Integer two = sizes[1] = 2;
            Integer four = 4;
            sizes[2] = four;
            Integer eight = 8;
            sizes[3] = eight;
            Integer sixteen = 16;
            sizes[4] = sixteen;
            Integer thirtyTwo = 32;
            sizes[5] = thirtyTwo;
            Integer sixtyFour = sizes[6] = 64;
            SizeCandidate candidate;

            l1:
            {
                l2:
                {
                    if (ArrayHelpers.asList(sizes).contains(unitSize)
                            && unitSize <= sizeLimit
                            && Math.abs(1.0) <= Double.MAX_VALUE
                            && !(1.0 <= 0.0)) {
                        EmptyValueList values = EmptyValueList.INSTANCE;
                        // Every value has to be finite and in [0, 1)
                        if (!(values instanceof Collection) || !values.isEmpty()) {
                            // A value that is infinite, NaN, negative or at least 1 leaves l2 and
                            // ends with candidate = null.
                            Iterator iterator = values.iterator();
                            while (iterator.hasNext()) {
                                double value = ((Number) iterator.next()).doubleValue();
                                if (!(Math.abs(value) <= Double.MAX_VALUE) || value < 0.0 || value >= 1.0) {
                                    break l2;
                                }
                            }
                        }
                        // With these flags both tolerances are 0.500001; they pass through
                        // ListHelpers.toSet and are then tried in turn.
                        for (Number x : (List<Number>) ListHelpers.toList(
                                ListHelpers.toSet((Collection) ArrayHelpers.asList(new Double[]{0.500001, tolerance})))) {
                            double maxGap = x.doubleValue();
                            // Division counts are tried in ascending order, so the smallest count
                            // that passes every check wins.
                            Integer[] divisions = new Integer[11];
                            divisions[0] = one;
                            divisions[1] = two;
                            Integer three = 3;
                            Integer five = 5;
                            Integer six = 6;
                            Integer ten = 10;
                            Integer twelve = 12;
                            divisions[2] = three;
                            divisions[3] = four;
                            divisions[4] = five;
                            divisions[5] = six;
                            divisions[6] = eight;
                            divisions[7] = ten;
                            divisions[8] = twelve;
                            divisions[9] = sixteen;
                            divisions[10] = thirtyTwo;
                            l3:
                            for (Number nextInt2 : (List<Number>) ArrayHelpers.asList(divisions)) {
                                int count = nextInt2.intValue();
                                // Only kept when the division count is not a power of two
                                Integer irregular = count;
                                // count & (count - 1) clears the lowest set bit and is 0 only for
                                // powers of two, so 12 keeps irregular = 12 while 8 sets it to
                                // null.
                                if ((count & count - 1) == 0) {
                                    irregular = null;
                                }
                                // The highest power of two not above count scales the unit: count
                                // 12 with unitSize 2 gives 8 * 2 = 16, which is allowed, while
                                // count 3 with unitSize 1 gives 2, which is not in the list.
                                int scaledSize = Integer.highestOneBit(count) * unitSize;
                                if (ArrayHelpers.asList(new Integer[]{four, eight, sixteen, thirtyTwo, sixtyFour}).contains(scaledSize)
                                        && scaledSize <= sizeLimit) {
                                    ArrayList arrayList2 = new ArrayList<>(CollectionHelpers.sizeOrDefault(values, 10));
                                    Iterator it = values.iterator();
                                    while (it.hasNext()) {
                                        // Each value is mapped to its nearest slot out of count. With
                                        // 10 divisions, 0.34 goes to slot 3.
                                        arrayList2.add(Integer.valueOf(MathHelpers.roundToInt(
                                                ((Number) it.next()).doubleValue() * count / 1.0)));
                                    }
                                    // Two values that land in the same slot make the set smaller
                                    // than the list, and the count is skipped.
                                    if (ListHelpers.toList(ListHelpers.toSet(arrayList2)).size() == arrayList2.size()) {
                                        ArrayList list = ListHelpers.zip(values, arrayList2);
                                        // With no values the pair check has nothing to test and
                                        // the count is accepted at once.
                                        if (!list.isEmpty()) {
                                            int size = list.size();
                                            int index = 0;
                                            while (index < size) {
                                                Object o = list.get(index);
                                                index++;
                                                Pair pair = (Pair) o;
                                                double slotValue = ((Number) pair.first).doubleValue();
                                                int slot = ((Number) pair.second).intValue();
                                                // Each slot must lie in [0, count) and sit within the
                                                // tolerance of its value. With 0.34 in slot 3 of 10,
                                                // the gap is 0.04.
                                                if (slot < 0 || slot >= count || !(Math.abs(slotValue - slot * 1.0 / count) <= maxGap)) {
                                                    // One bad slot rejects this count and moves on to
                                                    // the next division count.
                                                    continue l3;
                                                }
                                            }
                                        }
                                        // 24 & 4 is 0, so the irregular count is passed through.
                                        // The third field is 0 here and is replaced with nextInt
                                        // below.
                                        candidate = new SizeCandidate(count, scaledSize, 0, (0x18 & 4) != 0 ? null : irregular, 1);
                                        // Leaving l1 skips the candidate = null reset below.
                                        break l1;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when unitSize fails the first test, when a value is out of range, or
                // when no division count passes.
                candidate = null;
            }

            SizeCandidate result;
            if (candidate != null) {
                // Rebuilds the candidate with nextInt in the third field, keeping the divisions,
                // size and irregular count.
                result = new SizeCandidate(candidate.divisions, candidate.size, nextInt, candidate.irregularDivisions, 1);
            } else {
                result = null;
            }
            if (result != null) {
                arrayList.add(result);
            }
        }
        return arrayList;
    }

    /** Luhn check of the view's text with whitespace removed, 12 to 19 digits. */
    public final boolean isValidCardNumber(TextView v) {
        // While this instance is marked as crashing, the check is skipped and returns false.
        if (!ErrorReporter.crashingObjects.contains(this)) {
            try {
                String text = ViewTextHelper.getText(v);
                Pattern compile = Pattern.compile("\\s");
                // Removes every whitespace character, so digits written in spaced groups are read
                // as one number.
                String digits = compile.matcher(text).replaceAll("");
                int length = digits.length();
                if (length >= 12 && length <= 19) {
                    int sum = 0;
                    int doubled = 0;
                    // Walks from the rightmost digit leftward; doubled flips after each digit, so
                    // every second digit counting from the right is doubled.
                    for (int index = length - 1; -1 < index; index--) {
                        char c = digits.charAt(index);
                        // Any non-digit left after whitespace removal rejects the input.
                        if (!Character.isDigit(c)) {
                            return false;
                        }
                        int digit = Character.digit(c, 10);
                        if (digit < 0) {
                            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
                        }
                        if (doubled != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                // A doubled digit above 9 becomes its digit sum: 7 doubles to 14,
                                // and 14 % 10 + 1 gives 5.
                                digit = digit % 10 + 1;
                            }
                        }
                        sum += digit;
                        doubled ^= 1;
                    }
                    // Passes only when the total is a multiple of 10; any other total or length
                    // falls through to false.
                    if (sum % 10 == 0) {
                        return true;
                    }
                }
            } catch (Throwable a) {
                // A failure is reported against this instance and counts as no card number.
                ErrorReporter.report(this, a);
                return false;
            }
        }
        return false;
    }

    /**
     * Tag 22 maps indices 0 to 8 to AdFormatType values, and any other index, such as 9 or -1,
     * gives UNRECOGNIZED. Every other tag maps 0 and 1 to SignalSource values and anything else to
     * UNKNOWN, so no index leads to null.
     */
    @Override
    public final Object mapIndexToEnum(int index) {
        Enum value = null;
        switch (this.tag) {
            case 22 -> {
                switch (index) {
                    case 0 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_UNKNOWN;
                    }
                    case 1 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_BANNER;
                    }
                    case 2 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_INTERSTITIAL;
                    }
                    case 3 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_REWARDED;
                    }
                    case 4 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_REWARDED_INTERSTITIAL;
                    }
                    case 5 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_APP_OPEN;
                    }
                    case 6 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_NATIVE;
                    }
                    case 7 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_ICON;
                    }
                    case 8 -> {
                        value = ads_mobile_sdk.AdFormatType.FORMAT_SWIPEABLE_INTERSTITIAL;
                    }
                }
                if (value == null) {
                    value = ads_mobile_sdk.AdFormatType.UNRECOGNIZED;
                }
            }
            default -> {
                switch (index) {
                    case 0 -> {
                        value = ads_mobile_sdk.SignalSource.UNKNOWN;
                    }
                    case 1 -> {
                        value = ads_mobile_sdk.SignalSource.COLLECTED_BIDDING_SIGNAL;
                    }
                }
                if (value == null) {
                    value = ads_mobile_sdk.SignalSource.UNKNOWN;
                }
            }
        }
        return value;
    }

    /**
     * Does nothing for any key or registry.
     */
    @Override
    public final void attach(CacheKey key, LoaderRegistry registry) {}

    /**
     * Pairs with openFileStream and getStreamClass: the streams opened there are FileInputStreams,
     * which the cast to InputStream accepts.
     */
    @Override
    public final void closeStream(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    /**
     * No key resolves to a file here.
     */
    @Override
    public final File resolveFile(CacheKey key) {
        return null;
    }

    /**
     * Builds scheduler settings from a TimeSource with tag 21 and one PriorityConfig per priority.
     * Each config takes two long values and a flag set; 86400000 equals 24 * 60 * 60 * 1000.
     */
    @Override
    public final Object get() {
        TimeSource clock = new TimeSource((byte) 21);
        HashMap map = new HashMap<>();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            // DEFAULT and HIGHEST share the empty flag set and the second value 86400000; they
            // differ only in the first value, 30000 versus 1000.
            map.put(TaskPriority.DEFAULT, new PriorityConfig(30000L, 86400000L, set));
            if (set != null) {
                map.put(TaskPriority.HIGHEST, new PriorityConfig(1000L, 86400000L, set));
                if (set != null) {
                    // VERY_LOW alone carries a flag, DEVICE_IDLE, held in an unmodifiable set.
                    HashSet flags = new HashSet<>(Arrays.asList(new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE}));
                    Set set2 = Collections.unmodifiableSet(flags);
                    if (set2 != null) {
                        map.put(TaskPriority.VERY_LOW, new PriorityConfig(86400000L, 86400000L, set2));
                        int size = map.keySet().size();
                        // Every TaskPriority value needs an entry; adding a priority to that enum
                        // without configuring it here reaches the failure call below.
                        if (size >= TaskPriority.values().length) {
                            new HashMap<>();
                            return new SchedulerSettings(clock, map);
                        } else {
                            // With three entries in the map, this runs only if TaskPriority has
                            // more than three values.
                            IllegalStateLogger.fail("Not all priorities have been configured");
                            return null;
                        }
                    }
                    NullChecks.fail("Null flags");
                    return null;
                }
                NullChecks.fail("Null flags");
                return null;
            }
            NullChecks.fail("Null flags");
            return null;
        }
        NullChecks.fail("Null flags");
        return null;
    }

    /**
     * Asks the registry for a loader from Uri to ParcelFileDescriptor and wraps it in a
     * LoaderAdapter with tag 0.
     */
    @Override
    public final DataLoader createUriLoader(LoaderRegistry registry) {
        return new LoaderAdapter(registry.build(Uri.class, ParcelFileDescriptor.class), (byte) 0);
    }

    @Override
    public final Object openFileStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Logs suppressed, not thrown, at WARNING, together with the closeable's string form.
     */
    @Override
    public final void logSuppressed(Closeable closeable, Throwable thrown, Throwable suppressed) {
        CloseableLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
    }

    /**
     * A null provider means the default provider lookup; otherwise the lookup is limited to the
     * given provider. Either path throws NoSuchAlgorithmException when the algorithm is not found.
     */
    @Override
    public final Object getKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }

        return KeyFactory.getInstance(algorithm, provider);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 into memory and returns the bytes as a new
     * resource.
     */
    @Override
    public final ResourceHandle compressBitmap(ResourceHandle resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // The input is released once its bytes are captured, so the caller must not use resource
        // after this call.
        resource.release();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final void logAnalyticsSkip(Bundle params) {
        // The debug message is written only when DEBUG (3) logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }

    @Override
    public final String toString() {
        switch (this.tag) {
            case 21 -> {
                // For tag 21 the result is "CreationExtras.Key@", then the hash code in lowercase
                // hex, then the name of String's class in angle brackets; a hash of 255 gives
                // "ff".
                int hashCode = hashCode();
                ActivityUtils.checkRadix(16);
                String integerToString = Integer.toString(hashCode, 16);

                return TextJoiner.concat("CreationExtras.Key@", integerToString, "<", ClassReflector.forClass(String.class).getName(), ">");
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * Copies length bytes starting at index from. For from = 2 and length = 3, this copies indices 2 to 4.
     * Negative sizes or ranges past the end throw.
     */
    @Override
    public final byte[] copyRange(int from, int length, byte[] source) {
        byte[] byteArray = new byte[length];
        System.arraycopy(source, from, byteArray, 0, length);
        return byteArray;
    }

    /**
     * Returns a value chosen by tag: 25 and 26 wrap a boolean result in a Boolean, 27 returns its
     * result as is, and 28 and every other tag cast theirs to int.
     */
    @Override
    public final Object zza() {
        switch (this.tag) {
            case 25 -> {
                boolean zza = ((zzajb) zzaja.b.a.a).zza();
                return new Boolean(zza);
            }
            case 26 -> {
                boolean z2 = zzajg.b.get().C();
                return new Boolean(z2);
            }
            case 27 -> {
                List list = zzgo.a;
                return zzake.b.get().M();
            }
            case 28 -> {
                List list = zzgo.a;
                return (int) zzaio.b.get().d();
            }
            // Tag 29 and any tag not listed above land here.
            default -> {
                List list = zzgo.a;
                return (int) zzaio.b.get().G();
            }
        }
    }
}
