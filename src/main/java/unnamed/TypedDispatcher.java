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

/**
 * Which behaviour an instance has depends on its tag. mapIndexToEnum, toString and zza branch on
 * it, and every other method ignores it.
 */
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
     * These are shared instances keyed by tag. ZERO is also the key that isSensitiveInput reports
     * failures under.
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
     * 22 selects the ad-format enum mapping and 21 selects the key-style toString. 25 to 28 each
     * pick a zza branch, and any other value takes the default branches.
     */
    public final byte tag;

    /**
     * Always tags the instance 17. The compatibility check runs before the key spec is built, so a
     * failed check never reaches the key.
     */
    public TypedDispatcher(byte[] key, Provider provider) {
        tag = 17;
        if (!FipsSupport.isCompatible(1)) {
            SecurityErrors.fail("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            // Ensures the constructor ends with an exception even if fail returns normally.
            throw null;
        }
        // SecretKeySpec throws IllegalArgumentException for a null or empty key.
        new SecretKeySpec(key, "AES");
    }

    public TypedDispatcher(byte tag) {
        this.tag = tag;
    }

    /**
     * Always tags the instance 16.
     */
    public TypedDispatcher() {
        tag = 16;
        DefaultConfig config = SharedDefaults.config;
        EncodingMode mode = EncodingMode.DEFAULT;
    }

    /**
     * Wires the providers for one interstitial request, resolves the loader, and queues a load
     * task that reports to callback.
     */
    public static void loadInterstitial(InterstitialAdRequest interstitialAdParams, AdLoadCallback callback) {
        // Calling getClass on a null reference throws NullPointerException. An unset SDK state or
        // runtime therefore fails here, before any wiring happens.
        ads_mobile_sdk.SdkState.current.getClass();
        AdsRuntime.INSTANCE.getClass();

        ads_mobile_sdk.AdLoadService adFormatBasedAdLowLevelService_AdLowLevelService =
                (ads_mobile_sdk.AdLoadService)
                        ((ads_mobile_sdk.AdsComponent) ads_mobile_sdk.AdsComponentHolder.getComponent())
                                .adLoadServiceProvider.get();

        ads_mobile_sdk.AdsComponent lifecycles =
                ((ads_mobile_sdk.AdsComponent) ads_mobile_sdk.AdsComponentHolder.getComponent()).rootComponent;

        ads_mobile_sdk.AdFormat aDS_INTERSTITIAL = ads_mobile_sdk.AdFormat.INTERSTITIAL;

        Boolean bool = Boolean.FALSE;

        // The request is bound as a constant, so every provider below sees this same request
        // object.
        ads_mobile_sdk.ConstantProvider requestRef = ads_mobile_sdk.ConstantProvider.of(interstitialAdParams);

        ads_mobile_sdk.ConstantProvider nf5_a = AbsentBindings.ABSENT;

        ads_mobile_sdk.ProviderTriple triple = new ads_mobile_sdk.ProviderTriple(nf5_a, nf5_a, nf5_a, (byte) 3);

        ads_mobile_sdk.CachingProvider nf5_c = new ads_mobile_sdk.CachingProvider(triple);

        BindingProvider clientProvider = lifecycles.clientProvider;

        ads_mobile_sdk.ClientFactory net_adLowLevelService_ApiLifecycles =
                new ads_mobile_sdk.ClientFactory(clientProvider, (byte) 5);

        ads_mobile_sdk.CachingProvider supplier_NetApiLifecycles =
                new ads_mobile_sdk.CachingProvider(net_adLowLevelService_ApiLifecycles);

        ads_mobile_sdk.ConstantProvider adType = ads_mobile_sdk.ConstantProvider.of(aDS_INTERSTITIAL);

        // The same Boolean.FALSE is bound separately for the ad factory here and for the state
        // factory at the next binding.
        ads_mobile_sdk.ConstantProvider booleanRef = ads_mobile_sdk.ConstantProvider.of(bool);
        ads_mobile_sdk.ConstantProvider primitiveRef = ads_mobile_sdk.ConstantProvider.of(interstitialAdParams);

        ads_mobile_sdk.RequestProvider supplier_PrimitiveRef = new ads_mobile_sdk.RequestProvider(primitiveRef);

        ads_mobile_sdk.ConstantProvider booleanRef2 = ads_mobile_sdk.ConstantProvider.of(bool);

        ads_mobile_sdk.ScopedBinding adStateScope = lifecycles.adStateScope;
        BindingProvider contextProvider = lifecycles.contextProvider;
        BindingProvider executorProvider = lifecycles.executorProvider;

        ads_mobile_sdk.AdStateFactory eb1 = new ads_mobile_sdk.AdStateFactory(
                adStateScope,
                adType,
                supplier_PrimitiveRef,
                supplier_NetApiLifecycles,
                booleanRef2,
                contextProvider,
                executorProvider,
                nf5_a);

        ads_mobile_sdk.CachingProvider nf5_c_2 = new ads_mobile_sdk.CachingProvider(eb1);

        StaticBinding nf5 = DefaultBindings.defaultBinding;

        ads_mobile_sdk.CachingProvider supplier_Nf5_0 = new ads_mobile_sdk.CachingProvider(nf5);

        ads_mobile_sdk.ScopedBinding common_ScopeLifecycle = lifecycles.scope;

        ads_mobile_sdk.ScopeFactory rl_ScopeLifecycles =
                new ads_mobile_sdk.ScopeFactory(common_ScopeLifecycle, supplier_Nf5_0, (byte) 5);

        ads_mobile_sdk.CachingProvider supplier_RlScopeLifecycles =
                new ads_mobile_sdk.CachingProvider(rl_ScopeLifecycles);

        BindingProvider loaderProvider = lifecycles.loaderProvider;
        BindingProvider clockProvider = lifecycles.clockProvider;
        BindingProvider appProvider = lifecycles.appProvider;
        ads_mobile_sdk.LazyBinding lazyConfig = lifecycles.lazyConfig;
        BindingProvider eventProvider = lifecycles.eventProvider;

        ads_mobile_sdk.InterstitialAdFactory eb5 =
                new ads_mobile_sdk.InterstitialAdFactory(
                        loaderProvider,
                        common_ScopeLifecycle,
                        requestRef,
                        nf5_c,
                        executorProvider,
                        clockProvider,
                        supplier_NetApiLifecycles,
                        adType,
                        appProvider,
                        booleanRef,
                        nf5_c_2,
                        lazyConfig,
                        supplier_RlScopeLifecycles,
                        eventProvider,
                        (byte) 2);

        // The factory's result is cast to InterstitialAdLoader, so the factory must produce that
        // type or a ClassCastException follows.
        ads_mobile_sdk.InterstitialAdLoader com_google_ads_mediation_adapter_adswizz_ApiAdLowLevelService_ApiLifecycles =
                (ads_mobile_sdk.InterstitialAdLoader) new ads_mobile_sdk.CachingProvider(eb5).get();

        // The task is queued with the service; the callback is handed to the task.
        adFormatBasedAdLowLevelService_AdLowLevelService.submit(
                (AdTask) new ads_mobile_sdk.LoadTask(
                        com_google_ads_mediation_adapter_adswizz_ApiAdLowLevelService_ApiLifecycles, callback, null, (byte) 2));
    }

    public static ArrayList groupByKey(ArrayList a, HashSet b) {
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        if (a.size() > 0) {
            ((SizeInput) a.get(0)).getClass();
            throw null;
        }
        // LinkedHashMap keeps groups in the order their keys first appear.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        int size = arrayList2.size();
        int index = 0;
        while (index < size) {
            Object aObject = arrayList2.get(index);
            index++;
            ((SizeInput) aObject).getClass();
            Integer getA = 0;
            Integer getB = 0;
            // Grouping relies on Pair equality, so items with equal components share a group.
            Pair key = new Pair(getA, getB);
            Object orPut = linkedHashMap.get(key);
            // Each group's list is created on the first item with that key.
            if (orPut == null) {
                orPut = new ArrayList<>();
                linkedHashMap.put(key, orPut);
            }
            ((List) orPut).add(aObject);
        }
        for (List items : (Collection<List>) linkedHashMap.values()) {
            ArrayList arrayList3 = new ArrayList<>();
            // Items are sorted within a group before duplicates are dropped, so the first item in
            // sort order is the one kept.
            Iterable iterable = ListHelpers.sortedWith(items, new SizeComparator((byte) 22));
            HashSet b3 = new HashSet<>();
            ArrayList list2 = new ArrayList<>();
            for (Object e : iterable) {
                Object e2 = e;
                ((SizeInput) e2).getClass();
                // HashSet.add returns false for a repeated value, so only the first item per value
                // is kept.
                if (b3.add(0.0F)) {
                    list2.add(e2);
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

    /**
     * Returns true only for a TextView that looks like a password, card number, name, postal
     * address, phone or e-mail field. Anything that throws is reported and counts as false.
     */
    public static boolean isSensitiveInput(View v) {
        TypedDispatcher f = TypedDispatcher.ZERO;
        Set crashing = ErrorReporter.crashingObjects;
        // If the class itself is marked as crashing, every check is skipped and false is returned.
        boolean contains = crashing.contains(TypedDispatcher.class);
        boolean b = false;
        if (!contains) {
            try {
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    // Password: input type 128 or a password transformation
                    boolean isPassword;
                    // Each check is skipped while f is marked as crashing. A skipped or failed
                    // check counts as not matching.
                    if (!crashing.contains(f)) {
                        try {
                            isPassword = textView.getInputType() == 128
                                    ? true
                                    : textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                        } catch (Throwable a) {
                            ErrorReporter.report(f, a);
                            isPassword = false;
                        }
                    } else {
                        isPassword = false;
                    }
                    // Breaking out of this block marks the view sensitive. Reaching the end of the
                    // e-mail check without a match returns false.
                    l1:
                    {
                        if (!isPassword && !f.isValidCardNumber((TextView) v)) {
                            // Person name (96), postal address (112) and phone (3) count as sensitive
                            TextView nameView = (TextView) v;
                            if (!ErrorReporter.crashingObjects.contains(f)) {
                                try {
                                    if (nameView.getInputType() == 96) {
                                        break l1;
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(f, a);
                                }
                            }
                            TextView postalView = (TextView) v;
                            if (!ErrorReporter.crashingObjects.contains(f)) {
                                try {
                                    if (postalView.getInputType() == 112) {
                                        break l1;
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(f, a);
                                }
                            }
                            TextView phoneView = (TextView) v;
                            if (!ErrorReporter.crashingObjects.contains(f)) {
                                try {
                                    if (phoneView.getInputType() == 3) {
                                        break l1;
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(f, a);
                                }
                            }
                            // E-mail: input type 32 or text that looks like an address
                            TextView emailView = (TextView) v;
                            boolean isEmail;
                            if (!ErrorReporter.crashingObjects.contains(f)) {
                                try {
                                    if (emailView.getInputType() == 32) {
                                        isEmail = true;
                                    } else {
                                        String j = ViewTextHelper.getText(emailView);
                                        // Null or empty text is never treated as an e-mail
                                        // address.
                                        if (j != null && j.length() != 0) {
                                            isEmail = Patterns.EMAIL_ADDRESS.matcher(j).matches();
                                        } else {
                                            isEmail = false;
                                        }
                                    }
                                } catch (Throwable a) {
                                    ErrorReporter.report(f, a);
                                    isEmail = false;
                                }
                            } else {
                                isEmail = false;
                            }
                            if (!isEmail) {
                                return b;
                            }
                        }
                    }
                    b = true;
                }
            } catch (Throwable a2) {
                ErrorReporter.report(TypedDispatcher.class, a2);
                return false;
            }
        }
        return b;
    }

    /**
     * Returns candidates that fit the size limits. An input for which no division count fits adds
     * nothing to the list.
     */
    public static ArrayList buildSizes(int i1, ArrayList aSizeInputs) {
        SizeInput firstInput = (SizeInput) ListHelpers.first(aSizeInputs);
        IntSpan span = Ranges.until(0, 1);
        ArrayList arrayList = new ArrayList<>();
        IntSpanIterator getIterator = span.iterator();
        while (getIterator.hasNext) {
            int nextInt = getIterator.nextInt();
            if (aSizeInputs.size() > 0) {
                ((SizeInput) aSizeInputs.get(0)).getClass();
                throw null;
            }
            int i3 = i1 * 1;
            // The flag word is fixed at 0x18. 0x18 & 8 = 8, so the tolerance is 0.500001.
            double tolerance = (0x18 & 8) != 0 ? 0.500001 : 0.0;
            int i4;
            // 0x18 & 0x10 = 16, so the size limit is 32 and not 64.
            if ((0x18 & 0x10) != 0) {
                i4 = 32;
            } else {
                i4 = 64;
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
            SizeCandidate ASize_a2;

            l1:
            {
                l2:
                {
                    // The size must be a power of two from 1 to 64 and no larger than the limit.
                    // For example, 16 passes, 12 fails, and 64 fails under a limit of 32.
                    if (ArrayHelpers.asList(sizes).contains(i3)
                            && i3 <= i4
                            && Math.abs(1.0) <= Double.MAX_VALUE
                            && !(1.0 <= 0.0)) {
                        EmptyValueList values = EmptyValueList.INSTANCE;
                        // Every value has to be finite and in [0, 1)
                        if (!(values instanceof Collection) || !values.isEmpty()) {
                            Iterator iterator = values.iterator();
                            while (iterator.hasNext()) {
                                double d = ((Number) iterator.next()).doubleValue();
                                // A single value that is infinite, NaN, negative or at least 1
                                // rejects the whole input.
                                if (!(Math.abs(d) <= Double.MAX_VALUE) || d < 0.0 || d >= 1.0) {
                                    break l2;
                                }
                            }
                        }
                        // The set removes repeated tolerances. {0.500001, 0.500001} gives a single
                        // pass.
                        for (Number x : (List<Number>) ListHelpers.toList(
                                ListHelpers.toSet((Collection) ArrayHelpers.asList(new Double[]{0.500001, tolerance})))) {
                            double d3 = x.doubleValue();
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
                                int i6 = nextInt2.intValue();
                                // Only kept when the division count is not a power of two
                                Integer irregular = i6;
                                // For example, 12 & 11 = 8, so 12 is kept; 8 & 7 = 0, so 8 becomes
                                // null.
                                if ((i6 & i6 - 1) == 0) {
                                    irregular = null;
                                }
                                // Rounds the count down to a power of two and scales it by the
                                // size. With 12 divisions and size 2, this gives 8 * 2 = 16.
                                int i7 = Integer.highestOneBit(i6) * i3;
                                if (ArrayHelpers.asList(new Integer[]{four, eight, sixteen, thirtyTwo, sixtyFour}).contains(i7)
                                        && i7 <= i4) {
                                    ArrayList arrayList2 = new ArrayList<>(CollectionHelpers.sizeOrDefault(values, 10));
                                    Iterator it = values.iterator();
                                    while (it.hasNext()) {
                                        // Each value is mapped to its nearest slot out of i6. With
                                        // 10 divisions, 0.34 goes to slot 3.
                                        arrayList2.add(Integer.valueOf(MathHelpers.roundToInt(
                                                ((Number) it.next()).doubleValue() * i6 / 1.0)));
                                    }
                                    // If two values round to the same slot, the set shrinks and
                                    // this division count is rejected.
                                    if (ListHelpers.toList(ListHelpers.toSet(arrayList2)).size() == arrayList2.size()) {
                                        ArrayList list = ListHelpers.zip(values, arrayList2);
                                        if (!list.isEmpty()) {
                                            int size = list.size();
                                            int index = 0;
                                            while (index < size) {
                                                Object o = list.get(index);
                                                index++;
                                                Pair pair = (Pair) o;
                                                double d2 = ((Number) pair.first).doubleValue();
                                                int i8 = ((Number) pair.second).intValue();
                                                // Each slot must lie in [0, i6) and sit within the
                                                // tolerance of its value. With 0.34 in slot 3 of 10,
                                                // the gap is 0.04.
                                                if (i8 < 0 || i8 >= i6 || !(Math.abs(d2 - i8 * 1.0 / i6) <= d3)) {
                                                    continue l3;
                                                }
                                            }
                                        }
                                        // Counts are tried in ascending order, so the smallest
                                        // count that fits wins. The irregular count is dropped
                                        // only if flag bit 4 is set, and 0x18 & 4 = 0.
                                        ASize_a2 = new SizeCandidate(i6, i7, 0, (0x18 & 4) != 0 ? null : irregular, 1);
                                        break l1;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the size check, the value check or every division count fails.
                ASize_a2 = null;
            }

            SizeCandidate ASize_a;
            if (ASize_a2 != null) {
                int i9 = ASize_a2.divisions;
                int i10 = ASize_a2.size;
                Integer c = ASize_a2.irregularDivisions;
                // The candidate is rebuilt with the loop index in place of the placeholder 0.
                ASize_a = new SizeCandidate(i9, i10, nextInt, c, 1);
            } else {
                ASize_a = null;
            }
            if (ASize_a != null) {
                arrayList.add(ASize_a);
            }
        }
        return arrayList;
    }

    /** Luhn check of the view's text with whitespace removed, 12 to 19 digits. */
    public final boolean isValidCardNumber(TextView v) {
        // While this instance is marked as crashing, the check returns false without reading the
        // view.
        if (!ErrorReporter.crashingObjects.contains(this)) {
            try {
                String j = ViewTextHelper.getText(v);
                // Whitespace is removed first, so grouped input such as "4111 1111 1111 1111"
                // counts as 16 digits.
                Pattern compile = Pattern.compile("\\s");
                String replaceAll = compile.matcher(j).replaceAll("");
                int length = replaceAll.length();
                if (length >= 12 && length <= 19) {
                    int sum = 0;
                    int doubled = 0;
                    // Walks from the rightmost digit and doubles every second one, starting with
                    // the second from the right.
                    for (int index = length - 1; -1 < index; index--) {
                        char c = replaceAll.charAt(index);
                        // A single non-digit character rejects the input.
                        if (!Character.isDigit(c)) {
                            return false;
                        }
                        int digit = Character.digit((int) c, 10);
                        if (digit < 0) {
                            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
                        }
                        if (doubled != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                // Equals the digit sum of the doubled value. For example, 7 * 2 =
                                // 14 gives 4 + 1 = 5.
                                digit = digit % 10 + 1;
                            }
                        }
                        sum += digit;
                        doubled ^= 1;
                    }
                    if (sum % 10 == 0) {
                        return true;
                    }
                }
            } catch (Throwable a) {
                // Any throwable is reported and treated as not a card number.
                ErrorReporter.report(this, a);
                return false;
            }
        }
        return false;
    }

    /**
     * Never returns null. Tag 22 maps 0 to 8 onto ad formats and anything else to UNRECOGNIZED.
     * Other tags map 1 to COLLECTED_BIDDING_SIGNAL and anything else to UNKNOWN.
     */
    @Override
    public final Object mapIndexToEnum(int i) {
        byte b = this.tag;

        Enum a = null;
        switch (b) {
            case 22 -> {
                switch (i) {
                    case 0 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_UNKNOWN;
                    }
                    case 1 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_BANNER;
                    }
                    case 2 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_INTERSTITIAL;
                    }
                    case 3 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_REWARDED;
                    }
                    case 4 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_REWARDED_INTERSTITIAL;
                    }
                    case 5 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_APP_OPEN;
                    }
                    case 6 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_NATIVE;
                    }
                    case 7 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_ICON;
                    }
                    case 8 -> {
                        a = ads_mobile_sdk.AdFormatType.FORMAT_SWIPEABLE_INTERSTITIAL;
                    }
                }
                if (a == null) {
                    a = ads_mobile_sdk.AdFormatType.UNRECOGNIZED;
                }
            }
            default -> {
                switch (i) {
                    case 0 -> {
                        a = ads_mobile_sdk.SignalSource.UNKNOWN;
                    }
                    case 1 -> {
                        a = ads_mobile_sdk.SignalSource.COLLECTED_BIDDING_SIGNAL;
                    }
                }
                if (a == null) {
                    a = ads_mobile_sdk.SignalSource.UNKNOWN;
                }
            }
        }
        return a;
    }

    @Override
    public final void attach(CacheKey key, LoaderRegistry registry) {}

    /**
     * The argument must be an InputStream, or a ClassCastException is thrown.
     */
    @Override
    public final void closeStream(Object a) throws IOException {
        ((InputStream) a).close();
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public final File resolveFile(CacheKey a) {
        return null;
    }

    /**
     * Builds scheduler settings with one config per priority. DEFAULT gets 30000, HIGHEST gets
     * 1000, and VERY_LOW gets 86400000 with the DEVICE_IDLE flag.
     */
    @Override
    public final Object get() {
        TimeSource xo = new TimeSource((byte) 21);
        HashMap map = new HashMap<>();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            long yy = 30000;
            PriorityConfig srVar = new PriorityConfig(yy, 86400000L, set);
            map.put(TaskPriority.DEFAULT, srVar);
            if (set != null) {
                long yy2 = 1000;
                PriorityConfig srVar2 = new PriorityConfig(yy2, 86400000L, set);
                map.put(TaskPriority.HIGHEST, srVar2);
                if (set != null) {
                    SchedulerFlag hsVar = SchedulerFlag.DEVICE_IDLE;
                    SchedulerFlag[] aHsVars = new SchedulerFlag[]{hsVar};
                    // The flag set is wrapped as unmodifiable before it is shared with the config.
                    HashSet hs = new HashSet<>(Arrays.asList(aHsVars));
                    Set set2 = Collections.unmodifiableSet(hs);
                    if (set2 != null) {
                        long yy3 = 86400000;
                        PriorityConfig srVar3 = new PriorityConfig(86400000L, yy3, set2);
                        map.put(TaskPriority.VERY_LOW, srVar3);
                        int size = map.keySet().size();
                        // Every TaskPriority value needs an entry. Adding a priority to the enum
                        // without a config here makes this fail.
                        if (size >= TaskPriority.values().length) {
                            new HashMap<>();
                            return new SchedulerSettings(xo, map);
                        } else {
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

    @Override
    public final DataLoader createUriLoader(LoaderRegistry gh) {
        // Delegates to the registry's Uri to ParcelFileDescriptor loader and adapts it.
        return new LoaderAdapter(gh.build(Uri.class, ParcelFileDescriptor.class), (byte) 0);
    }

    @Override
    public final Object openFileStream(File a) throws FileNotFoundException {
        // Throws FileNotFoundException when the file is missing or cannot be opened for reading.
        return new FileInputStream(a);
    }

    @Override
    public final void logSuppressed(Closeable closeable, Throwable a, Throwable a2) {
        // Only the exception thrown by close, the third argument, is attached to the log record.
        CloseableLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, a2);
    }

    @Override
    public final Object getKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider search.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }

        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public final ResourceHandle compressBitmap(ResourceHandle jm, LoadOptions s) {
        // Compresses to JPEG at quality 100, so the output is never scaled down by quality.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) jm.get()).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Releases only after compress has finished reading the bitmap. The handle must not be
        // used afterwards.
        jm.release();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final void logAnalyticsSkip(Bundle a) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }

    @Override
    public final String toString() {
        byte b = this.tag;

        switch (b) {
            case 21 -> {
                int hashCode = hashCode();
                int i = 16;
                ActivityUtils.checkRadix(i);
                // The hash is written in base 16, so a hash code of 255 appears as "ff".
                String integerToString = Integer.toString(hashCode, i);

                return TextJoiner.concat("CreationExtras.Key@", integerToString, "<", ClassReflector.forClass(String.class).getName(), ">");
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * Copies b bytes starting at index a. For a = 2 and b = 3, this copies indices 2 to 4.
     * Negative sizes or ranges past the end throw.
     */
    @Override
    public final byte[] copyRange(int a, int b, byte[] a2) {
        byte[] byteArray = new byte[b];
        System.arraycopy(a2, a, byteArray, 0, b);
        return byteArray;
    }

    /**
     * Tags 25 and 26 return a Boolean, and 27 returns the value unchanged. Tag 28 and all other
     * tags return an int cast of the value read.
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
            default -> {
                List list = zzgo.a;
                return (int) zzaio.b.get().G();
            }
        }
    }
}
