/*
 * Utility methods for a lesson catalog, its category chips and several JSON, URL and IO helpers.
 * The catalog path runs in a set order: updateCategories stores the pro flag and builds
 * orderedCategories from the lesson list; buildCategoryChips turns a category set into clickable
 * chips; loadFilteredItems then filters and sorts the entries for the chosen category and hands
 * the list to a callback, often through sortByMode. getCategoryPreference reads the same static
 * state, so its answers follow the last updateCategories call. The JSON helpers build exception
 * messages and shorten long input with abbreviateSequence.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;

public abstract class CategoryUtils {
    public static Set categoryKeys;
    /**
     * Written by updateCategories. getCategoryPreference reads it to decide whether a stored "pro"
     * choice is still valid, and treats null as not offered.
     */
    public static Set orderedCategories;
    /**
     * Set by updateCategories from its argument. loadFilteredItems and getCategoryPreference read
     * it, so they reflect whatever the last updateCategories call passed.
     */
    public static boolean proUnlocked;
    /**
     * These three reflection handles are filled together by initTransformReflection and reused on
     * later calls.
     */
    public static Method buildMethod;
    public static Constructor builderConstructor;
    public static Method setRotationMethod;

    /**
     * Shared zero-length arrays. Having no elements, they have no contents that could change.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static final SymbolMarker MARKER = new SymbolMarker((byte) 11);

    public static boolean sourceFieldChecked;
    public static Field sourceField;

    public static boolean targetFieldChecked;
    public static Field targetField;

    public static boolean lookupFieldChecked;
    public static Field lookupField;

    public static boolean loaderClassChecked;
    public static Class loaderClass;

    public CategoryUtils() {
    }

    /**
     * Builds the message text only. The output argument goes through abbreviateSequence with -1,
     * so output of 200 or more characters is cut to its last 60, prefixed with ".....".
     */
    public static final String nonFiniteValueMessage(Number value, String key, String output) {
        return "Unexpected special floating-point value " + value + " with key " + key + ". "
                + "By default, non-finite floating point values are prohibited because they do not conform JSON specification. "
                + "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n"
                + "Current output: " + abbreviateSequence(output, -1);
    }
    /**
     * Walks every byte in order. Known control characters, quotes and backslash get a C-style
     * escape, printable ASCII is copied as is, and every other byte becomes a backslash followed
     * by three octal digits.
     */
    public static String escapeBytes(ByteSequence data) {
        StringBuilder builder = new StringBuilder(data.size());

        for(int i = 0; i < data.size(); ++i) {
            byte b = data.byteAt(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // 32 to 126 is the printable ASCII range. Because byte is signed, values above
                    // 127 arrive negative and fall into the octal branch.
                    if (b >= 32 && b <= 126) {
                        builder.append((char)b);
                    } else {
                        // Octal escape for non-printable bytes
                        builder.append('\\');
                        // The unsigned shift and the masks take 2 + 3 + 3 bits of the low byte.
                        // For b = -1 this gives 3, 7, 7, so the output is \377; for b = 127 it is
                        // \177.
                        builder.append((char)('0' + ((b >>> 6) & 3)));
                        builder.append((char)('0' + ((b >>> 3) & 7)));
                        builder.append((char)('0' + (b & 7)));
                    }
            }
        }

        return builder.toString();
    }
    /**
     * The second argument, not a full output string, is what gets abbreviated into the "Current
     * output" part of the message.
     */
    public static final JsonEncodingException nonFiniteValueException(Number value, String key) {
        return new JsonEncodingException("Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateSequence(key, -1));
    }
    /**
     * The message names the descriptor's type and kind and suggests allowStructuredMapKeys as the
     * way to accept such keys.
     */
    public static final JsonEncodingException mapKeyException(TypeDescriptor descriptor) {
        return new JsonEncodingException("Value of type '" + descriptor.getTypeName() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + descriptor.getKind() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }
    /**
     * The input is shortened to about 30 characters on each side of the failing position before it
     * is added to the message.
     */
    public static final JsonDecodingException unexpectedTokenException(int position, CharSequence input, String expected) {
        return tokenException(position, expected + "\nJSON input: " + abbreviateSequence(input, position));
    }

    /**
     * A negative position drops the offset prefix, so callers without a position pass -1.
     */
    public static final JsonDecodingException tokenException(int position, String message) {
        return new JsonDecodingException(position >= 0 ? "Unexpected JSON token at offset " + position + ": " + message : message);
    }
    /**
     * Maps the runtime class of the outcome to an int code from 1 to 7. Any type not listed,
     * including null, yields 7.
     */
    public static int stateCode(OutcomeState outcome) {
        int code;
        if (outcome instanceof ads_mobile_sdk.q01) {
            code = 1;
        } else if (outcome instanceof ads_mobile_sdk.r01) {
            code = 3;
        } else if (outcome instanceof ads_mobile_sdk.j01) {
            // A j01 whose c field holds a CancellationException gives 5. Any other value there
            // gives 6.
            if (((ads_mobile_sdk.j01) outcome).c instanceof CancellationException) {
                code = 5;
            } else {
                code = 6;
            }
        } else if (outcome instanceof ads_mobile_sdk.l01) {
            // For l01 the code depends on the int from c.I(): 7 maps to 4, 3 maps to 2, and
            // anything else maps to 7.
            int status = ((ads_mobile_sdk.l01) outcome).c.I();
            if (status == 7) {
                code = 4;
            } else if (status == 3) {
                code = 2;
            } else {
                code = 7;
            }
        } else {
            code = 7;
        }

        return code;
    }

    /**
     * Returns a new URL. Every occurrence of a macro in the URL text is replaced with ids.c, and
     * ids.a and ids.b are then added as query parameters.
     */
    public static final URL withAppInstanceId(URL url, ads_mobile_sdk.ss0 ids, ads_mobile_sdk.ex0 macroSource) throws MalformedURLException {
        String eventId = ids.c;
        String urlString = url.toString();
        String macro;
        // Without a macro source, a fixed default macro string is the one that gets replaced.
        if (macroSource != null) {
            macro = macroSource.R();
        } else {
            macro = "%5Bgw_fbsaeid%5D";
        }

        // The replacement works on the raw URL text before parsing, so the macro is matched
        // exactly as it appears in the encoded URL.
        String replaced = StringReplacement.replace(urlString, macro, eventId);
        Uri.Builder builder = Uri.parse(replaced).buildUpon();
        // appendQueryParameter always adds a parameter, so a URL that already carries gmp_app_id
        // or fbs_aiid ends up with both values.
        builder.appendQueryParameter("gmp_app_id", ids.a);
        String appInstanceId = ids.b;
        builder.appendQueryParameter("fbs_aiid", appInstanceId);
        // fbs_aeid is added only when absent, so a value already present in the URL, or put there
        // by the macro replacement, wins.
        if (builder.build().getQueryParameter("fbs_aeid") == null) {
            builder.appendQueryParameter("fbs_aeid", eventId);
        }

        return new URL(builder.build().toString());
    }
    /**
     * Always reports through onResult, except when sortByMode gets an empty list. type is a
     * category key, or the search text when isSearchMode is true. Exclusive lessons are dropped
     * first, then special keys such as new, most_downloaded and downloaded take their own branch.
     * Search and the plain category filter come after those.
     */
    public static void loadFilteredItems(List videos, String type, EditBlock onResult, boolean isSearchMode) {
        List newList = new ArrayList();
        List filtered = new ArrayList();

        Iterator iterator = videos.iterator();
        while (iterator.hasNext()) {
            CategoryEntry entry = (CategoryEntry) iterator.next();

            boolean skipVideo = false;
            if (entry instanceof LessonInfo) {
                LessonInfo lessonInfo = (LessonInfo) entry;
                // An exclusive lesson stays only when it is not user-created and pro is unlocked.
                // Every other exclusive lesson is hidden from all branches that read
                // mutableVideos.
                if (lessonInfo.isExclusive()) {
                    if (!lessonInfo.isUserCreated() && proUnlocked) {
                        // Exclusive lesson stays visible once unlocked
                    } else {
                        skipVideo = true;
                    }
                }
            }

            if (!skipVideo) {
                filtered.add(entry);
            }

        }

        List mutableVideos = new ArrayList<>(filtered);

        // While pro is locked, "create" and "pro" return an empty list at once, even in search
        // mode.
        if (!proUnlocked && (type.equals("create") || type.equals("pro"))) {
            onResult.invoke(newList);
            return;
        }

        if (type.equals("new")) {
            sortByMode(ListHelpers.toList(mutableVideos), onResult, 0);
            return;
        }

        if (type.equals("most_downloaded")) {
            sortByMode(ListHelpers.toList(mutableVideos), onResult, 1);
            return;
        }

        // Only KitData entries with downloaded set are kept. They are sorted and passed on as a
        // new ArrayList.
        if (type.equals("downloaded")) {
            List downloaded = new ArrayList();

            Iterator downloadIterator = mutableVideos.iterator();
            while (downloadIterator.hasNext()) {
                // Only kits marked downloaded are collected
                CategoryEntry video = (CategoryEntry) downloadIterator.next();
                if (video instanceof KitData && ((KitData) video).downloaded) {
                    downloaded.add(video);
                }
            }

            List sortedDownloads = CollectionOps.sortedWith(downloaded, new TaggedComparator((byte) 7));
            onResult.invoke(new ArrayList(sortedDownloads));
            return;
        }
        List selectedVideos;
        // In search mode type holds the query text. Entries with an empty name are skipped, and an
        // empty result still invokes onResult.
        if (isSearchMode) {
            Iterator searchIterator = mutableVideos.iterator();
            while (searchIterator.hasNext()) {
                CategoryEntry video = (CategoryEntry) searchIterator.next();

                if (video.getName().length() > 0) {
                    String description = video.getName();
                    Locale locale = Locale.ROOT;
                    description = description.toUpperCase(locale);
                    // Both sides are upper-cased with Locale.ROOT, so the result does not depend
                    // on device language. Upper-casing type again on each pass leaves it unchanged
                    // after the first.
                    type = type.toUpperCase(locale);

                    if (StringTools.contains(description, type, false)) {
                        newList.add(video);
                    }
                }
            }

            onResult.invoke(newList);
            return;
        }


        // This branch reads the original videos list, not the filtered one, and keeps exclusive
        // lessons that are not user-created.
        if (type.equals("pro")) {
            List lessons = new ArrayList<>();
            iterator = videos.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof LessonInfo) {
                    lessons.add(item);
                }
            }

            List unlocked = new ArrayList<>();

            for (Object lesson : lessons) {
                LessonInfo info = (LessonInfo) lesson;
                if (info.isExclusive() && !info.isUserCreated()) {
                    unlocked.add(lesson);
                }
            }

            List sorted = CollectionOps.sortedWith(unlocked, new ComparatorAdapter(new TaggedComparator((byte) 4), (byte) 0));
            List result = new ArrayList<>();

            for (Object item : sorted) {
                result.add((LessonInfo) item);
            }

            onResult.invoke(result);

            return;
        }

        // Also reads the original list, because exclusive user-created lessons were removed by the
        // first filter and would otherwise never appear here.
        if (type.equals("create")) {
            // The LessonInfo built with -2 is always the first element, ahead of the sorted
            // user-created lessons.
            newList.add(new LessonInfo(-2));
            List lessons = new ArrayList<>();
            iterator = videos.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof LessonInfo) {
                    lessons.add(item);
                }
            }

            List unlocked = new ArrayList<>();
            for (Object lesson : lessons) {
                LessonInfo info = (LessonInfo) lesson;
                if (info.isExclusive() && info.isUserCreated()) {
                    unlocked.add(lesson);
                }
            }

            List sorted = CollectionOps.sortedWith(unlocked, new TaggedComparator((byte) 6));
            Iterator iterator2 = sorted.iterator();

            while(iterator2.hasNext()) {
                LessonInfo item = (LessonInfo) iterator2.next();
                newList.add(item);
            }

            onResult.invoke(newList);
            return;
        }

        Iterator iterator1 = mutableVideos.iterator();
        while (iterator1.hasNext()) {
            CategoryEntry video = (CategoryEntry) iterator1.next();

            if (video.getCategories().length() > 0) {
                // The categories string is split on "#" and compared token by token. For example,
                // "rock#pop" matches type "pop" but not "po".
                selectedVideos = StringTools.split(video.getCategories(), new String[]{"#"}, 0, 6);

                if (selectedVideos.contains(type)) {
                    newList.add(video);
                }
            }
        }

        selectedVideos = CollectionOps.sortedWith(newList, new TaggedComparator((byte) 8));
        List mutableSelectedVideos = new ArrayList<>(selectedVideos);

        // Controlar classificacao especifica
        switch (type.hashCode()) {
            // Java switches on strings by hash first. The equals check in each case guards against
            // other strings that share the same hash.
            case -475101747:
                if (type.equals("rudiments")) {
                    sortByMode(ListHelpers.toList(mutableSelectedVideos), onResult, 3);
                    return;
                }
                break;
            case -459170631:
                if (type.equals("percussion")) {
                    sortByMode(ListHelpers.toList(mutableSelectedVideos), onResult, 3);
                    return;
                }
                break;
            case 1489437778:
                if (type.equals("beginner")) {
                    sortByMode(ListHelpers.toList(mutableSelectedVideos), onResult, 3);
                    return;
                }
                break;
        }

        if (mutableVideos instanceof IterableSource) {
            onResult.invoke(mutableSelectedVideos);
            return;
        }

        // For an empty list the scan is skipped and the code falls through to the sort step below.
        if (!mutableVideos.isEmpty()) {
            Iterator iterator2 = mutableVideos.iterator();

            // Any entry that is not a lesson keeps the list unsorted
            while(iterator2.hasNext()) {
                if (!(iterator2.next() instanceof LessonInfo)) {
                    onResult.invoke(mutableSelectedVideos);
                    return;
                }
            }
        }

        // Sorts mutableSelectedVideos in place with the reversed comparator. "new" and "beginner"
        // keep the order from the earlier sortedWith call.
        if (!type.equals("new") && !type.equals("beginner")) {
            Comparator comparator = new TaggedComparator((byte) 5).reversed();
            ListSorting.sortWith(mutableSelectedVideos, new ComparatorAdapter(comparator, (byte) 1));
        }

        onResult.invoke(mutableSelectedVideos);
    }
    /**
     * Works on a copy of videoList. An entry named "Standard" is held out of the sort and put back
     * at the end for mode 0, or at the front for modes 1, 2 and 3. Other mode values never call
     * the callback.
     */
    public static void sortByMode(List videoList, EditBlock callback, int mode) {
        // An empty input returns without invoking callback, so a caller waiting for a result gets
        // nothing.
        if (!videoList.isEmpty()) {
            List sortedList = new ArrayList(videoList);
            Iterator iterator = sortedList.iterator();

            Object standardVideo = null;

            // The last entry named "Standard" is kept apart
            while(iterator.hasNext()) {
                Object video = iterator.next();
                if (Equality.areEqual(((CategoryEntry) video).getName(), "Standard")) {
                    standardVideo = video;
                }
            }

            // Entries matching this predicate are removed before sorting. The Standard entry is
            // located first, so it is found even if the predicate would remove it.
            FilterFunction predicate = new FilterFunction((byte) 6);
            sortedList.removeIf(new PredicateAdapter(predicate, (byte) 0));
            ListHelpers.reorder(sortedList);
            // remove takes out the first matching element. When no Standard entry was seen, this
            // call searches for a null element instead.
            sortedList.remove(standardVideo);

            List finalList;
            // Example: sorted entries [A, B] with Standard present gives [A, B, Standard] in mode
            // 0, and [Standard, A, B] in the branches below.
            if (mode == 0) {
                finalList = CollectionOps.sortedWith(sortedList, new ComparatorAdapter(new TaggedComparator((byte) 9), (byte) 2));

                List videos = new ArrayList(finalList);

                if (standardVideo != null) {
                    videos.add(standardVideo);
                    sortedList.add(standardVideo);
                }

                callback.invoke(videos);
            } else if (mode == 3) {
                finalList = CollectionOps.sortedWith(sortedList, new TaggedComparator((byte) 10));

                List videos = new ArrayList(finalList);

                if (standardVideo != null) {
                    videos.add(0, standardVideo);
                    sortedList.add(0, standardVideo);
                }

                callback.invoke(videos);
            } else if (mode == 1) {
                finalList = CollectionOps.sortedWith(sortedList, new TaggedComparator((byte) 13));

                List videos = new ArrayList(finalList);

                if (standardVideo != null) {
                    videos.add(0, standardVideo);
                    sortedList.add(0, standardVideo);
                }

                callback.invoke(videos);
            } else if (mode == 2) {
                finalList = CollectionOps.sortedWith(sortedList, new TaggedComparator((byte) 11));

                List videos = new ArrayList(finalList);

                if (standardVideo != null) {
                    videos.add(0, standardVideo);
                    sortedList.add(0, standardVideo);
                }

                callback.invoke(videos);
            } else if (mode == 3) {
                finalList = CollectionOps.sortedWith(sortedList, new TaggedComparator((byte) 12));

                List videos = new ArrayList(finalList);

                if (standardVideo != null) {
                    videos.add(0, standardVideo);
                    sortedList.add(0, standardVideo);
                }

                callback.invoke(videos);
            }
        }
    }

    /** Returns the index of value in the first size elements, or -(insertion point) - 1. */
    public static final int binarySearchInt(int size, int value, int[] arr) {
        // low and high bound the still-unsearched range of the first size elements, which must be
        // sorted ascending. A size of 0 returns -1 at once.
        int low = 0;
        int high = size - 1;

        while(low <= high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift
            // still gives the correct midpoint if the sum overflows into the sign bit.
            int mid = low + high >>> 1;
            int midVal = arr[mid];
            if (midVal < value) {
                low = mid + 1;
            } else {
                // Here midVal >= value, so <= means equal and the index is returned.
                if (midVal <= value) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // Example: arr = [2, 5, 9], value = 6. mid 1 (5 < 6) sets low to 2; mid 2 (9 > 6) sets
        // high to 1; the loop ends and returns -3, meaning the insertion point is 2.
        return -low - 1;
    }
    /** Returns the index of value in the first size elements, or -(insertion point) - 1. */
    public static final int binarySearchLong(long[] arr, int size, long value) {
        // Same search over longs, with the array passed first. With duplicate values, any one
        // matching index may be returned.
        int low = 0;
        int high = size - 1;

        while(low <= high) {
            int mid = low + high >>> 1;
            long midVal = arr[mid];
            if (midVal < value) {
                low = mid + 1;
            } else {
                if (midVal <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }

        return -low - 1;
    }
/**
 * Fills parentLayout inside view with one chip per non-blank category, after setting the
 * custom-filter chip label. It then schedules CategoryScrollRunnable 500 ms later. view must be a
 * HorizontalScrollView holding parentLayout, categorie_item_custom and categorie_text_custom.
 */
public static void buildCategoryChips(
        Context context,
        Set categories,
        EditBlock onCategorySelected,
        View view,
        List videos,
        int categoryGroupId
) {
    Log.d("filtro_problema", "createCustomLayout: ");
    // findViewById returns null for a missing id, and the calls that follow would then throw
    // NullPointerException.
    LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);

    LinearLayout customLayout = (LinearLayout) view.findViewById(R.id.categorie_item_custom);

    View customTextSource = customLayout.findViewById(R.id.categorie_text_custom);
    TextView customTextView = (TextView) customTextSource;

    // Primeira letra maiuscula, o resto minusculo
    String filterLabel = view.getContext().getString(R.string.customs_filter);
    // substring(0, 1) throws StringIndexOutOfBoundsException if customs_filter resolves to an
    // empty string.
    String firstLetter = filterLabel.substring(0, 1);
    Locale firstLocale = Locale.getDefault();
    String upperFirst = firstLetter.toUpperCase(firstLocale);

    String filterLabel2 = view.getContext().getString(R.string.customs_filter);
    String rest = filterLabel2.substring(1);
    Locale restLocale = Locale.getDefault();
    String lowerRest = rest.toLowerCase(restLocale);
    customTextView.setText(upperFirst.concat(lowerRest));

    // Definir o clique no layout customizado
    customLayout.setOnClickListener(new CustomFilterClickListener(view, videos, onCategorySelected, parentLayout, (byte) 0));

    // Chips are added in the set's iteration order. Blank entries are skipped entirely.
    for (String category : (Set<String>) categories) {
        if (!StringTools.isBlank(category)) {
            LinearLayout categoryLayout;
            // "create" and "pro" use inflated layouts. Every other category gets a vertical
            // LinearLayout built in code with a single TextView.
            if (category.equals("create")) {
                View inflated = LayoutInflater.from(context).inflate(R.layout.item_categorie_create_lesson, parentLayout, false);
                categoryLayout = (LinearLayout) inflated;
            } else if (category.equals("pro")) {
                View inflated = LayoutInflater.from(context).inflate(2131558489, parentLayout, false);
                categoryLayout = (LinearLayout) inflated;
            } else {
                categoryLayout = new LinearLayout(context);
                // -2 is WRAP_CONTENT. Height and margins are given in dp and converted with
                // dpToPx, for example 34 dp at density 1.5 becomes 51 px.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, dpToPx(context, 34));
                layoutParams.setMargins(dpToPx(context, 8), dpToPx(context, 24), dpToPx(context, 8), dpToPx(context, 16));
                categoryLayout.setLayoutParams(layoutParams);
                // 17 is Gravity.CENTER and orientation 1 is VERTICAL.
                categoryLayout.setGravity(17);
                categoryLayout.setOrientation(1);
                categoryLayout.setBackground(context.getDrawable(2131231034));
                TextView textView = new TextView(context);
                // The built TextView reuses the id from the create-lesson layout, so the
                // findViewById below works the same way for every chip type.
                textView.setId(R.id.categorie_text_create_lesson);
                ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
                textParams.setMargins(dpToPx(context, 24), 0, dpToPx(context, 24), 0);
                textView.setLayoutParams(textParams);
                textView.setTextColor(context.getColor(2131100443));
                textView.setTextSize(15.0F);
                textView.setTypeface(FontLoader.load(2131296256, context));
                categoryLayout.addView(textView);
            }

            // Each chip gets a fresh id and its category key as tag. The click listener can then
            // tell chips apart.
            categoryLayout.setId(View.generateViewId()); // Atribui um ID único ao layout da categoria
            categoryLayout.setTag(category);  // Nome da categoria

            // Referenciar o nameView que está dentro do categoryLayout
            TextView nameView = (TextView) categoryLayout.findViewById(R.id.categorie_text_create_lesson);
            nameView.setTag(category);  // Nome da categoria

            String categoryText;
            if (category.equals("create")) {
                categoryText = context.getString(R.string.lesson_category_create);
            } else if (category.equals("pro")) {
                categoryText = context.getString(R.string.lesson_category_pro);
            } else if (category.equals("new")) {
                categoryText = context.getString(R.string.categorie_text_others);
            } else if (category.equals("most_downloaded")) {
                categoryText = context.getString(R.string.categorie_text_download);
            } else if (category.equals("downloaded")) {
                categoryText = context.getString(R.string.downloads_filter);
            } else {
                categoryText = category;
            }

            // Underscores become spaces, for example "rock_blues" becomes "rock blues". That form
            // is the lookup key in the display map below.
            List parts = StringTools.split(categoryText, new String[]{"_"}, 0, 6);
            categoryText = CollectionOps.joinToString(parts, " ", null, null, 0, null, 62);

            KeyValue[] displayNames = new KeyValue[6];
            displayNames[0] = new KeyValue("rock blues", "Rock/Blues");
            displayNames[1] = new KeyValue("pop edm", "Pop/EDM");
            displayNames[2] = new KeyValue("classical soundtrack", "Classical/Soundtrack");
            displayNames[3] = new KeyValue("ostentacao", "Ostenta\u00e7\u00e3o");
            displayNames[4] = new KeyValue("proibidao", "Proibid\u00e3o");
            displayNames[5] = new KeyValue("sfx", "SFX");

            Map displayNameMap = MapBuilders.mapOf(displayNames);
            // Keys without a map entry fall back to WordCase.capitalize on the spaced text.
            categoryText = displayNameMap.get(categoryText) != null ? (String) displayNameMap.get(categoryText) : WordCase.capitalize(categoryText);

            nameView.setText(categoryText);

            // The listener gets the custom chip, the parent, the chip itself, the group id, the
            // raw category key and the video list, so it can rebuild the selection.
            categoryLayout.setOnClickListener(new CategoryClickListener(customLayout, parentLayout, categoryLayout, categoryGroupId, category, view, videos, onCategorySelected));
            parentLayout.addView(categoryLayout);
        }
    }

    parentLayout.requestLayout();
    // This cast throws ClassCastException unless view is a HorizontalScrollView.
    HorizontalScrollView scrollView = (HorizontalScrollView) view;
    Context scrollContext = scrollView.getContext();
    List videoCopy = ListHelpers.toList(videos);
    // new Handler() binds to the calling thread's Looper, so the runnable runs on that thread
    // after 500 ms, once layout has had time to run.
    new Handler().postDelayed(new CategoryScrollRunnable(categoryGroupId, scrollContext, videoCopy, onCategorySelected, scrollView), 500L);
}

    /**
     * Multiplies dp by display density and rounds to whole pixels. For example, 8 dp at density
     * 2.0 gives 16.
     */
    public static int dpToPx(Context context, int value) {
        return MathOps.roundToInt(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Passes each line from reader to action in order. The reader is closed after the last line,
     * or when reading or the action throws.
     */
    public static final void forEachLine(BufferedReader reader, EditBlock action) throws IOException {
        try {
            Iterator iterator = new OnceSequence(new LineSequence(reader, (byte) 2)).iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                action.invoke(element);
            }
        } catch (Throwable error) {
            // On any failure closeFinally closes the reader with the original error as context,
            // and that error is then rethrown.
            try {
                throw error;
            } finally {
                CloseHelper.closeFinally(reader, error);
            }
        }
        // Reached only when every line was handled without error.
        reader.close();
    }

    /**
     * Turns a category key into display text: underscores become spaces, the text is capitalized,
     * and the switch then maps the capitalized form, such as "Rock Blues", to its special
     * spelling.
     */
    public static String displayCategoryName(String category) {
        String t = StringReplacement.replace(category, "_", " ");
        t = WordCase.capitalize(t);

        return switch (t) {
            case "Rock Blues" -> "Rock/Blues";
            case "Pop Edm" -> "Pop/EDM";
            case "Classical Soundtrack" -> "Classical/Soundtrack";
            case "Ostentacao" -> "Ostentação";
            case "Proibidao" -> "Proibidão";
            default -> t;
        };
    }
    /**
     * Uses the identity hash, so the result ignores any overridden hashCode. Two live objects can
     * still share a value.
     */
    public static final String identityHex(Object obj) {
        String hex = Integer.toHexString(System.identityHashCode(obj));
        return hex;
    }
    /**
     * Reads the stored category for a slot from preferences, with a default when nothing is
     * stored. Slots other than 0, 1 and 2 always get "new".
     */
    public static String getCategoryPreference(int slotIndex, Context context) {
        switch(slotIndex) {
            case 0:
                String mostDownloaded = PreferencesAccessor.factory.get(context).getString("0");
                return mostDownloaded != null ? mostDownloaded : "most_downloaded";
            case 1:
                String category = PreferencesAccessor.factory.get(context).getString("1");
                String finalCategory = category != null ? category : "beginner";
                // Slot 1 keeps its value unless it is "create" while pro is locked, or "pro" while
                // orderedCategories is null or lacks "pro". In those cases it returns "new".
                if ((proUnlocked || !finalCategory.equals("create")) &&
                        (!finalCategory.equals("pro") || (orderedCategories != null && orderedCategories.contains("pro")))) {
                    return finalCategory;
            }
                return "new";
            case 2:
                String genre = PreferencesAccessor.factory.get(context).getString("2");
                return genre != null ? genre : "rock_blues";
            default:
                return "new";
        }
    }

    /**
     * Reports the error at currentPosition - 1, the character before the current position.
     */
    public static final void throwTrailingComma(JsonLexer lexer, String lastChar) {
        String message = "Trailing comma before the end of JSON ".concat(lastChar);
        lexer.fail(lexer.currentPosition - 1,
                message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * True only when every bit of source is set in the event's source. For example, source 0b110
     * against event source 0b010 gives 0b010, which is not equal, so the result is false.
     */
    public static boolean hasSource(MotionEvent event, int source) {
        return source == (event.getSource() & source);
    }
    public static int hashCombine(int n, int n2) {
        return HashMath.hash(n, n2, 31);
    }
    /**
     * Input shorter than 200 characters is returned unchanged. Longer input is cut to a window
     * around failPosition, or to its tail when failPosition is -1.
     */
    public static final CharSequence abbreviateSequence(CharSequence sequence, int failPosition) {

        if (sequence.length() >= 200) {
            if (failPosition != -1) {

                // The window spans 30 characters each side, clamped to the bounds. Example: length
                // 300 and position 100 gives "....." plus characters 70 to 129, then ".....".
                CharSequence startPosition = (failPosition - 30) <= 0 ? "" : ".....";
                CharSequence endPosition = (failPosition + 30) >= sequence.length() ? "" : ".....";
                String full;
                full = startPosition
                        + sequence.subSequence(
                        Math.max(failPosition - 30, 0),
                        Math.min(failPosition + 30, sequence.length())).toString()
                        + endPosition;
                return full;
            }

            // With no position, the last 60 characters are kept. Since length is at least 200,
            // this condition always holds here.
            if (sequence.length() - 60 > 0) {
                return "....." + sequence.subSequence(sequence.length() - 60, sequence.length()).toString();
            }
        }
        return sequence;
    }

    /**
     * Looks up androidx.media3's ScaleAndRotateTransformation.Builder by reflection. It throws
     * ClassNotFoundException or NoSuchMethodException if the class or its members are absent.
     */
    public static void initTransformReflection() throws ClassNotFoundException, NoSuchMethodException {
        // Skips the lookup only when all three handles are set. After a partial failure the next
        // call tries the lookup again.
        if (builderConstructor != null && setRotationMethod != null && buildMethod != null) {
            return;
        }

        Class<?> builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
        builderConstructor = builderClass.getConstructor();
        setRotationMethod = builderClass.getMethod("setRotationDegrees", float.class);
        buildMethod = builderClass.getMethod("build");
    }
    /**
     * Reads the reader to its end in 8192-character chunks and returns the text. The reader is
     * left open, so closing it is up to the caller.
     */
    public static final String readAll(Reader reader) {
        try {
            StringWriter sw = new StringWriter();
            char[] buffer = new char[8192];

            // read returns -1 at end of stream, which ends the loop. A 0 count writes nothing and
            // the loop reads again.
            for(int count = reader.read(buffer);
                count >= 0;
                count = reader.read(buffer)) {
                sw.write(buffer, 0, count);
            }

            String text = sw.toString();
            return text;
        } catch (Throwable error) {
            // Any error, including a checked IOException, reaches the caller unchanged, and
            // readAll needs no throws clause.
            throw sneakyThrow(error);
        }
    }
    /** Build the category key set from the set of loaded category strings. */
    public static void buildCategoryKeys(Set categories) {

        // Flatten categories (split by "#")
        ArrayList list = new ArrayList<>();

        // Each loaded string may hold several categories joined by "#". All pieces are gathered
        // into one flat list.
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            ListAppender.appendAll(StringTools.split((String) iterator.next(), new String[]{"#"}, 0, 6), list);
        }

        // Remove invalid categories
        ArrayList validList = new ArrayList<>();
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            String name = (String) item;
            // "null" and "undefined" in any case are dropped. For example, "Null" is removed and
            // "nullable" is kept.
            if (!name.toUpperCase(Locale.ROOT).equals("NULL")
                    && !name.toUpperCase(Locale.ROOT).equals("UNDEFINED")) {
                validList.add(item);
            }
        }

        // Unique categories
        Set uniqueSet = CollectionOps.toSet(validList);
        ArrayList list2 = new ArrayList<>(uniqueSet);

        // Put most_downloaded and new at the start
        list2.addAll(0, ListFactory.of(new String[]{"most_downloaded", "new"}));

        // This filter runs after the prepend, so it can also remove the two fixed keys.
        FilterFunction filter = new FilterFunction((byte) 7);
        list2.removeIf(new PredicateAdapter(filter, (byte) 1));

        // Add Downloaded at end
        list2.add("downloaded");

        // "downloaded" is added last. toSet collapses any duplicate the prepend created, for
        // example a category already named "new".
        categoryKeys = CollectionOps.toSet(list2);
    }
    /**
     * Stores the pro flag first, then derives orderedCategories from the lessons. Their category
     * strings are weighted by summed counts, split into keys and cleaned, and create, pro, new and
     * beginner are then placed at fixed spots.
     */
    public static void updateCategories(ArrayList videos, boolean proUnlocked) {
        CategoryUtils.proUnlocked = proUnlocked;

        // Group lessons by category, summing their counts
        LinkedHashMap categoryCounts = new LinkedHashMap<>();

        // Skip exclusive lessons that are user-created or still locked
        ArrayList fil = new ArrayList<>();
        int size = videos.size();
        int index = 0;
        while (index < size) {
            Object item = videos.get(index);
            index++;
            LessonInfo video = (LessonInfo) item;
            // Exclusive lessons are left out of the counts when user-created, or when pro is
            // locked.
            if (video.isExclusive() && (video.isUserCreated() || !proUnlocked)) {
                continue;
            }
            fil.add(item);
        }

        for (Object item : fil) {
            LessonInfo video = (LessonInfo) item;
            // Counts are summed per raw categories string. For example, two lessons with
            // "rock#pop" and counts 3 and 4 produce one entry "rock#pop" with 7.
            if (categoryCounts.get(video.getCategories()) == null) {
                categoryCounts.put(video.getCategories(), video.getCount());
            } else {
                String key = video.getCategories();
                int count = video.getCount();
                Object current = categoryCounts.get(video.getCategories());
                categoryCounts.put(key, ((Number) current).intValue() + count);
            }
        }

        // Map entries as key/value pairs
        List pairs = EmptyLists.EMPTY;
        // The map becomes a list of key/count pairs: an empty list, a single-element list, or an
        // ArrayList in insertion order.
        if (categoryCounts.size() != 0) {
            Iterator entryIterator = categoryCounts.entrySet().iterator();
            if (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (!entryIterator.hasNext()) {
                    pairs = SingletonLists.of(new KeyValue(entry.getKey(), entry.getValue()));
                } else {
                    ArrayList pairList = new ArrayList<>(categoryCounts.size());
                    pairList.add(new KeyValue(entry.getKey(), entry.getValue()));
                    do {
                        Map.Entry nextEntry = (Map.Entry) entryIterator.next();
                        pairList.add(new KeyValue(nextEntry.getKey(), nextEntry.getValue()));
                    } while (entryIterator.hasNext());
                    pairs = pairList;
                }
            }
        }

        // The pairs are sorted, and only their category strings are kept. These are split further
        // below.
        Iterable sortedCategories = CollectionOps.toSet(
                MapBuilders.toMap(CollectionOps.sortedWith(pairs, new TaggedComparator((byte) 14))).keySet());

        // Split combined categories by "#"
        ArrayList splitKeys = new ArrayList<>();
        for (String cat : (Iterable<String>) sortedCategories) {
            ListAppender.appendAll(StringTools.split(cat, new String[]{"#"}, 0, 6), splitKeys);
        }

        ArrayList validKeys = new ArrayList<>();
        int splitSize = splitKeys.size();
        int splitIndex = 0;
        while (splitIndex < splitSize) {
            Object item = splitKeys.get(splitIndex);
            splitIndex++;
            String cat = (String) item;
            if (!cat.toUpperCase(Locale.ROOT).equals("NULL")
                    && !cat.toUpperCase(Locale.ROOT).equals("UNDEFINED")) {
                validKeys.add(item);
            }
        }

        Set uniqueKeys = CollectionOps.toSet(validKeys);
        ArrayList categorieKeys = new ArrayList<>(uniqueKeys);

        // Removing and re-adding moves rudiments, then songs, to the end. When both exist, songs
        // ends up last.
        if (categorieKeys.contains("rudiments")) {
            categorieKeys.remove("rudiments");
            categorieKeys.add("rudiments");
        }
        if (categorieKeys.contains("songs")) {
            categorieKeys.remove("songs");
            categorieKeys.add("songs");
        }

        // "pro" is always removed here and "new" put first. "pro" returns only through the
        // unlocked branch below.
        categorieKeys.remove("pro");
        categorieKeys.add(0,"new");

        // Scans the full videos list, not fil, for an exclusive lesson that is not user-created.
        if (proUnlocked) {
            boolean hasProLessons = false;
            if (!videos.isEmpty()) {
                Iterator iterator = videos.iterator();
                while (iterator.hasNext()) {
                    LessonInfo video = (LessonInfo) iterator.next();
                    if (video.isExclusive() && !video.isUserCreated()) {
                        hasProLessons = true;
                        break;
                    }
                }
            }
            if (hasProLessons) {
                categorieKeys.add(0,"pro");
            }
            // Each insert at index 0 pushes the earlier ones right, giving create, pro, new in
            // that order.
            categorieKeys.add(0,"create");
        }

        // Place beginner right after new
        categorieKeys.remove("beginner");
        // "beginner" is always added, right after "new", even when no lesson carries it. Example:
        // [create, pro, new, rock] becomes [create, pro, new, beginner, rock].
        int newIndex = categorieKeys.indexOf("new");
        categorieKeys.add(newIndex+1,"beginner");

        orderedCategories = CollectionOps.toSet(categorieKeys);
        // Only when easy, medium and hard are all present is the set re-sorted against the fixed
        // specialOrder list.
        if (orderedCategories.contains("easy") && orderedCategories.contains("medium") && orderedCategories.contains("hard")) {
            List specialOrder = ListFactory.of(new String[]{
                    "create",
                    "pro",
                    "new",
                    "beginner",
                    "easy",
                    "medium",
                    "hard"
            });

            orderedCategories = CollectionOps.toSet(
                    CollectionOps.sortedWith(orderedCategories, new ComparatorAdapter(specialOrder, (byte) 3)));
        }
    }

    /**
     * Builds the non-finite value message for the lexer's failure call, with the
     * allowSpecialFloatingPointValues hint passed as a separate argument.
     */
    public static final void throwNonFinite(JsonLexer lexer, Number value) {
        JsonLexer.failWithDefaults(lexer,
                "Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0,
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
                2);
        throw null;
    }
    /**
     * Produces a label that should not throw. SelfDescribingCall uses its own toString; others try
     * toString plus the identity hex, and fall back to the class name plus the identity hex.
     */
    public static final String safeToString(SuspendedCall call) {
        String result;
        if (call instanceof SelfDescribingCall) {
            result = call.toString();
        } else {
            Object value;

            try {
                // String concatenation calls call.toString(), which is the step that may throw.
                value = call + "@" + identityHex(call);
            } catch (Throwable error) {
                value = new FailureResult(error);
            }

            // A caught error swaps the value for the class name, so a failing toString still
            // yields a label.
            if (ResultChecks.exceptionOrNull(value) != null) {
                value = call.getClass().getName() + '@' + identityHex(call);
            }

            result = (String) value;
        }

        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and callers infer T as RuntimeException. A checked
        // exception therefore passes through without a throws clause, and the return type lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
