/*
 * Stores sequencer projects and imported lessons in app-private folders and converts between their
 * JSON files, ZIP archives and in-memory models. Sequencers sit in one folder per id under
 * filesDir/sequencers, each holding sequencer.json and a samples folder; saving, importing and
 * asset loading rewrite sample paths to point at copies in that folder or into the sequencer_loops
 * asset tree. Lessons sit under dataDir/downloaded_lessons/<id>, with note events in notes.json
 * and lesson metadata in <id>.json. importLesson writes that pair, and isLessonReady and
 * loadNoteTrack read it back. buildLessonInfo turns a sequencer grid into lesson note events with
 * a tempo and time signature, and chooseBeatDivision picks a step division from caller-supplied
 * scores.
 */
package unnamed;

import android.content.Context;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class SequencerStore {

    /**
     * Static and shared, so all callers of these methods use this one instance.
     */
    public static final ko1 gson = new ko1();

    /**
     * Candidate divisions scored by chooseBeatDivision in this order; its tie-break measures each
     * one's distance from 4.
     */
    public static final int[] DIVISORS = {3, 4, 6, 8};

    /**
     * Reads each subdirectory of filesDir/sequencers through readSequencer and skips those that
     * yield null, so a folder without a readable sequencer.json is silently left out rather than
     * failing the list. Plain files in the root are ignored. The collected list is passed to
     * a80.D0 with a SequencerComparators instance, and that result is returned.
     */
    public static List listSequencers(Context context) {
        File root = new File(context.getFilesDir(), "sequencers");
        // With no sequencers root yet, or when listFiles gives null, a31.a is returned instead of
        // a new list.
        if (!root.exists()) return a31.a;

        File[] dirs = root.listFiles();
        if (dirs == null) return a31.a;

        List<SequencerData> sequencers = new ArrayList<>();
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                SequencerData seq = readSequencer(dir);
                if (seq != null) sequencers.add(seq);
            }
        }

        return a80.D0(sequencers, new SequencerComparators((byte) 0));
    }

    /**
     * Copies the samples a sequencer refers to into its own samples folder, then writes
     * sequencer.json with paths pointing at those copies. Each sample takes one of three branches.
     * A path passing the first check against the samples folder is kept. A path passing the check
     * against "/" is copied from the file system when the source exists and kept as it is when it
     * does not. Any other path is opened as an app asset and copied under the name p74.g0 gives.
     * An IOException is rethrown unchecked, and folders and copies already made stay in place.
     */
    public static void saveSequencerFiles(Context context, SequencerData seq) {
        try {
            String seqId = seq.getId();
            File root = new File(context.getFilesDir(), "sequencers");
            File dir = new File(root, seqId);
            File samplesDir = new File(dir, "samples");
            // Both folders must exist before the first copy; mkdirs does nothing for folders
            // already present.
            dir.mkdirs();
            samplesDir.mkdirs();

            Iterable samples = seq.getSamples();

            ArrayList newSamples = new ArrayList(c80.S(samples, 10));
            Iterator i = samples.iterator();
            while (i.hasNext()) {
                SequencerSample sample = (SequencerSample) i.next();
                String path = sample.getPath();
                String samplesPath = samplesDir.getAbsolutePath();
                if (!x74.H(path, samplesPath, false)) {
                    if (x74.H(path, "/", false)) {
                        File src = new File(path);
                        if (src.exists()) {
                            File dst = new File(samplesDir, src.getName());
                            // An existing destination is never overwritten, so two sources sharing
                            // a file name both end up pointing at whichever copy was made first.
                            if (!dst.exists()) {
                                try (InputStream closeable = new FileInputStream(src);
                                     FileOutputStream closeable2 = new FileOutputStream(dst)) {
                                    x36.d(closeable, closeable2, 8192);
                                }
                            }
                            // The path is switched to the copy even when nothing was copied
                            // because the destination already existed.
                            path = dst.getAbsolutePath();
                            path.getClass();
                        }
                    } else {
                        String fileName = p74.g0(path);
                        File dst = new File(samplesDir, fileName);
                        // Assets are copied once per file name, the same way as file sources.
                        if (!dst.exists()) {
                            try (InputStream closeable = context.getAssets().open(path);
                                 FileOutputStream closeable2 = new FileOutputStream(dst)) {
                                x36.d(closeable, closeable2, 8192);
                            }
                        }
                        path = dst.getAbsolutePath();
                        path.getClass();
                    }
                }
                newSamples.add(SequencerSample.withPath(sample, path));
            }

            // The JSON is written from a copy built with newSamples, so the saved file holds the
            // rewritten paths.
            SequencerData updatedSeq = SequencerData.copy(seq, null, null, 0L, 0L, null, null, newSamples, null, null, 64511);
            File jsonFile = new File(dir, "sequencer.json");
            bc1.w(jsonFile, gson.i(updatedSeq));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Loads a bundled sequencer from the sequencer_loops asset folder by slug, returning null when
     * the asset cannot be opened, read or parsed. The slug goes into the copy position that
     * installSequencerFolder fills with its new folder id. Sample paths are rewritten to resolve
     * inside sequencer_loops rather than under a user folder.
     */
    public static SequencerData loadAssetSequencer(androidx.fragment.app.l context, String slug) {
        String jsonPath = s55.h("sequencer_loops/", slug, "/sequencer.json");
        SequencerData seq;
        try {
            String content;
            try (InputStream closeable = context.getAssets().open(jsonPath)) {
                byte[] bytes = x36.m(closeable);
                // The bytes are decoded with y40.a, the same charset importLesson uses for its
                // reader.
                content = new String(bytes, y40.a);
            }
            seq = (SequencerData) gson.d(content, new pk4<>(SequencerData.class));
        } catch (Exception th3) {
            return null;
        }

        Iterable rewritten = seq.getSamples();
        ArrayList newSamples = new ArrayList(c80.S(rewritten, 10));
        Iterator i = rewritten.iterator();
        while (i.hasNext()) {
            SequencerSample sample = (SequencerSample) i.next();
            String pathValue = sample.getPath();
            String normalizedPath;
            // Paths passing the check against "/" are left untouched. Every other path first goes
            // through p74.k0, and then through p74.X with "./", before it is mapped into
            // sequencer_loops.
            if (x74.H(pathValue, "/", false)) {
                normalizedPath = pathValue;
            } else {
                CharSequence trimmed = p74.k0(pathValue);
                String withoutPrefix = p74.X(trimmed.toString(), "./");
                // There are three mappings. A value already matching sequencer_loops/ stays. One
                // matching samples/ is prefixed, so samples/kick.wav becomes
                // sequencer_loops/samples/kick.wav. Any other value is reduced by p74.g0 and
                // placed under sequencer_loops/samples/.
                if (x74.H(withoutPrefix, "sequencer_loops/", false)) {
                    normalizedPath = withoutPrefix;
                } else if (x74.H(withoutPrefix, "samples/", false)) {
                    normalizedPath = "sequencer_loops/".concat(withoutPrefix);
                } else {
                    String fileName = p74.g0(withoutPrefix);
                    normalizedPath = "sequencer_loops/samples/".concat(fileName);
                }
            }
            newSamples.add(SequencerSample.withPath(sample, normalizedPath));
        }

        return SequencerData.copy(seq, slug, null, 0L, 0L, null, null, newSamples, null, null, 64510);
    }

    /**
     * Returns null both when sequencer.json is missing and when reading or parsing it throws, so
     * callers cannot tell the two cases apart.
     */
    public static SequencerData readSequencer(File dir) {
        File jsonFile = new File(dir, "sequencer.json");
        if (!jsonFile.exists()) return null;
        try {
            String text = bc1.u(jsonFile);
            ko1 json = gson;
            return (SequencerData) json.d(text, new pk4<>(SequencerData.class));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks projectedScore for a score for each divisor and keeps those whose score lies within
     * 1e-6 of the lowest, then returns the one the tie-break prefers. For example, scores 2.0,
     * 1.0, 1.0 and 5.0 for 3, 4, 6 and 8 leave 4 and 6 tied at 1.0, and 4 wins with distance 0
     * against 2. A score that is not a Number throws ClassCastException.
     */
    public static int chooseBeatDivision(dk1 projectedScore) {
        // Each candidate pairs a divisor with whatever projectedScore returned for it.
        List<e33> candidates = new ArrayList<>(4);
        for (int div : DIVISORS) {
            Integer divInt = div;
            Object scoreObj = projectedScore.invoke(divInt);
            candidates.add(new e33(divInt, scoreObj));
        }

        Iterator<e33> it = candidates.iterator();
        Double minScore = null;
        if (it.hasNext()) {
            double min = ((Number) it.next().b).doubleValue();
            while (it.hasNext()) {
                min = Math.min(min, ((Number) it.next().b).doubleValue());
            }
            minScore = min;
        }

        // minScore is null only without candidates; since DIVISORS has four entries, it is always
        // set here.
        if (minScore != null) {
            double minValue = minScore;
            List cmp = new ArrayList();
            for (e33 entry : candidates) {
                // The 1e-6 tolerance treats scores that differ only by rounding as tied. A NaN
                // score makes the minimum NaN, so every comparison here is false, the tie list
                // stays empty and the method falls back to 4.
                if (Math.abs(((Number) entry.b).doubleValue() - minValue) <= 1.0E-6d) {
                    cmp.add(entry);
                }
            }
            // Among equally scored divisions prefer the one closest to 4, then the smaller one.
            Iterator<e33> candidateIt = cmp.iterator();
            e33 best = null;
            if (candidateIt.hasNext()) {
                best = candidateIt.next();
                while (candidateIt.hasNext()) {
                    e33 current = candidateIt.next();
                    Integer bestDistance = Math.abs(((Number) best.a).intValue() - 4);
                    Integer currentDistance = Math.abs(((Number) current.a).intValue() - 4);
                    Comparable bestComparable = (Comparable) bestDistance;
                    int distanceDiff = bestComparable.compareTo(currentDistance);
                    if (distanceDiff == 0) {
                        Comparable bestDiv = (Comparable) best.a;
                        Comparable currentDiv = (Comparable) current.a;
                        distanceDiff = jl0.h(bestDiv, currentDiv);
                    }
                    // A positive distanceDiff means the current candidate is nearer to 4, or
                    // equally near with a positive result from jl0.h, so it replaces best; on zero
                    // the earlier candidate stays.
                    if (distanceDiff > 0) {
                        best = current;
                    }
                }
            }
            e33 chosen = best;
            if (chosen != null) {
                return ((Number) chosen.a).intValue();
            }
        }
        // Reached only when the tie list is empty, as with NaN scores.
        return 4;
    }

    public static SequencerData installSequencerFolder(Context context, File zipFile) {
        String id = UUID.randomUUID().toString();
        id.getClass();
        File dir = new File(new File(context.getFilesDir(), "sequencers"), id);
        File samplesDir = new File(dir, "samples");
        SequencerData result = null;

        ko1 gson2 = gson;
        try {
            dir.mkdirs();
            unzip(zipFile, dir);
            File jsonFile = new File(dir, "sequencer.json");
            // isFile also rejects an archive whose sequencer.json is a directory.
            if (!jsonFile.isFile()) {
                throw new IllegalArgumentException("Missing sequencer.json");
            }

            String text = bc1.u(jsonFile);
            SequencerData parsed = (SequencerData) gson2.d(text, new pk4<>(SequencerData.class));
            // One timestamp is taken and passed in both time positions of copy, so the two values
            // are equal.
            long ts = System.currentTimeMillis();

            Iterable samplesIter = parsed.getSamples();
            ArrayList rewritten = new ArrayList(c80.S(samplesIter, 10));
            Iterator i = samplesIter.iterator();

            while (i.hasNext()) {
                SequencerSample sample = (SequencerSample) i.next();
                String fileName = new File(sample.getPath()).getName();
                String newPath = new File(samplesDir, fileName).getAbsolutePath();
                newPath.getClass();
                rewritten.add(SequencerSample.withPath(sample, newPath));
            }

            SequencerData imported = SequencerData.copy(parsed, id, null, ts, ts, null, null, rewritten, null, null, 64498);
            bc1.w(jsonFile, gson2.i(imported));
            result = imported;
        } catch (Exception e) {
            bc1.r(dir);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the caller's stream to a temporary .zip in the cache folder and hands it to
     * installSequencerFolder. The finally block deletes the temporary file whatever the outcome.
     * The try-with-resources block closes the stream here, so the caller must not reuse it. Null
     * means either the copy or the install failed, because installSequencerFolder reports its own
     * failures as null instead of throwing.
     */
    public static SequencerData importSequencerZip(Context context, InputStream stream) {
        SequencerData imported = null;
        File tempZip = null;

        try {
            tempZip = File.createTempFile("sequencer-import-", ".zip", context.getCacheDir());

            try (InputStream closeable = stream;
                 FileOutputStream zipOutputStream = new FileOutputStream(tempZip)) {
                x36.d(closeable, zipOutputStream, 8192);
            }

            imported = installSequencerFolder(context, tempZip);
        } catch (Exception e) {
            imported = null;
            e.printStackTrace();
        } finally {
            if (tempZip != null) {
                tempZip.delete();
            }
        }

        return imported;
    }

    /**
     * Extracts every entry of zipFile below targetDir, creating parent folders as needed.
     * FileOutputStream truncates and overwrites any existing file at an entry's path. The first
     * entry that fails the containment check throws IllegalArgumentException, and entries
     * extracted before it stay on disk for the caller to remove.
     */
    public static void unzip(File zipFile, File targetDir) throws IOException {
        try (ZipFile zipFileObj = new ZipFile(zipFile)) {
            Enumeration en = zipFileObj.entries();
            en.getClass();
            Iterator i = ((ad0) aw3.I(new y1(en, (byte) 1))).iterator();

            while (i.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) i.next();
                File destination = new File(targetDir, zipEntry.getName());
                // Canonical paths resolve .. segments and symbolic links, so an entry name like
                // ../x is judged by where it really lands.
                String destinationPath = destination.getCanonicalPath();
                destinationPath.getClass();
                // Reject entries that would be written outside the target directory.
                String rootPrefix = targetDir.getCanonicalPath() + File.separator;
                boolean isInsideTarget = x74.H(destinationPath, rootPrefix, false);
                if (!isInsideTarget) {
                    throw new IllegalArgumentException("ZIP entry outside import directory");
                }

                // Directory entries only create the folder. File entries create their own parents
                // because an archive need not list a directory before its files.
                if (zipEntry.isDirectory()) {
                    destination.mkdirs();
                    continue;
                }
                File parent = destination.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                try (InputStream closeable = zipFileObj.getInputStream(zipEntry);
                     FileOutputStream zipOutputStream = new FileOutputStream(destination)) {
                    x36.d(closeable, zipOutputStream, 8192);
                }
            }
        }
    }

    /**
     * Parses a lesson from a JSON root that is either a v52 shaped as a LessonInfo or an o42 of
     * note events, validates the events, and stores them as a new downloaded lesson. It returns
     * null and writes nothing when there are no events or no event has a positive note. The same
     * holds when any event has a non-finite or negative time, a negative note or a negative tick.
     * Later failures, such as a tempo outside 20 to 400 bpm, remove the created folder through
     * bc1.r and also return null. fileName serves only as a fallback title.
     */
    public static LessonInfo importLesson(Context context, InputStream stream, String fileName) {
        File lessonDir = null;
        try {
            Charset charset = y40.a;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            c52 json = zm1.g(new BufferedReader(reader, 8192));
            LessonInfo lessonInfo = null;

            boolean isJsonObject = json instanceof v52;
            ko1 gson2 = gson;
            if (isJsonObject) {
                lessonInfo = (LessonInfo) gson2.a(json, new pk4<>(LessonInfo.class));
            }
            Type listType = (new NoteEventArrayListToken()).b;

            ArrayList events;
            // An o42 root takes precedence. A v52 root uses the notes of the LessonInfo parsed
            // above, and any other root kind leaves events null.
            if (json instanceof o42) {
                events = (ArrayList) gson2.a((o42) json, new pk4<>(listType));
            } else if (json instanceof v52 && lessonInfo != null) {
                events = lessonInfo.getNotes();
            } else {
                events = null;
            }
            if (events == null || events.isEmpty()) return null;

            // At least one event has to carry a note.
            boolean hasNote = false;
            int size = events.size();
            for (int i = 0; i < size; i++) {
                int pitch = ((NoteEvent) events.get(i)).getNote();
                if (pitch > 0) {
                    hasNote = true;
                    break;
                }
            }
            if (!hasNote) return null;

            for (int i = 0; i < size; i++) {
                NoteEvent ms = (NoteEvent) events.get(i);
                // abs(x) <= MAX_VALUE is false for NaN and both infinities, so this rejects
                // non-finite times.
                if (!(Math.abs(ms.getTimeMs()) <= Double.MAX_VALUE)) return null;
                if (ms.getTimeMs() < 0.0) return null;
                if (ms.getNote() < 0) return null;
                if (ms.getTick() != null) {
                    Long tick = ms.getTick();
                    if (tick < 0L) return null;
                }
            }

            File root = getDownloadedLessonsDir(context);
            root.mkdirs();
            String id2 = UUID.randomUUID().toString();
            id2.getClass();
            // The random UUID only seeds the hash that generateUniqueId starts probing from; the
            // stored id is the integer it returns.
            int id = generateUniqueId(root, id2);
            lessonDir = new File(root, String.valueOf(id));
            lessonDir.mkdirs();

            File notesFile = new File(lessonDir, "notes.json");
            File infoFile = new File(lessonDir, id + ".json");
            // Tempo priority runs from a tempo that a80.m0 takes from the map built over the
            // events, to the bpm in the imported LessonInfo, to 120.
            LessonTempoEvent firstTempo = (LessonTempoEvent) a80.m0(TempoMapBuilder.build(events).tempos);
            double bpm;
            if (firstTempo != null) {
                bpm = firstTempo.getBpm();
            } else {
                Double bpm2 = lessonInfo != null ? lessonInfo.getBpm() : null;
                if (bpm2 != null) {
                    bpm = bpm2;
                } else {
                    bpm = 120.0;
                }
            }

            // Unlike buildLessonInfo, this method does not adjust an out-of-range tempo: a value
            // such as 19.5 or NaN throws and fails the whole import.
            if (!(Math.abs(bpm) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!(20.0 <= bpm)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!(bpm <= 400.0)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            // Title priority runs from the lesson name after p74.k0, to fileName treated the same
            // way, each used only if non-empty, to the fixed fallback.
            String title = null;
            if (lessonInfo != null) {
                String lessonName = lessonInfo.getName();
                if (lessonName != null) {
                    String trimmed = p74.k0(lessonName).toString();
                    if (trimmed.length() > 0) {
                        title = trimmed;
                    }
                }
            }
            if (title == null && fileName != null) {
                String trimmed = p74.k0(fileName).toString();
                if (trimmed.length() > 0) {
                    title = trimmed;
                }
            }
            if (title == null) {
                title = "Imported lesson";
            }
            // Formatted in the device's default time zone with no offset in the text; Locale.US
            // keeps the output independent of the device locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            String timestamp = format.format(new Date());
            timestamp.getClass();
            String absolutePath = notesFile.getAbsolutePath();
            int firstMappedNote = lessonInfo != null ? lessonInfo.getFirstMappedNote() : 0;
            int secondMappedNote = lessonInfo != null ? lessonInfo.getSecondMappedNote() : 0;
            Double bpm3 = bpm;
            int trackIndex = 0;
            int octaveShift = 0;

            // beats is fixed at 4 and beatType left null, whatever the imported data says.
            Integer beats = 4;
            Integer beatType = null;
            LessonInfo lesson = new LessonInfo(id, title, 1, "", timestamp, absolutePath, "", "", 0, "", trackIndex, octaveShift, firstMappedNote, secondMappedNote, events, trackIndex, octaveShift, beats, beatType, false, bpm3, true, true);
            ko1 jsonSerializer = gson;
            // The events go into notes.json and the info file is written with an empty notes list,
            // so the events are stored once; the returned lesson still carries them.
            bc1.w(notesFile, jsonSerializer.i(events));
            bc1.w(infoFile, jsonSerializer.i(LessonInfo.withNotes(lesson, new ArrayList<>())));
            return lesson;
        } catch (Exception e) {
            // lessonDir is set only after validation, so early failures leave nothing to remove.
            if (lessonDir != null) {
                bc1.r(lessonDir);
            }
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Searches bundled, then local, then downloaded lessons and returns the first id match, so an
     * id found in an earlier source hides the same id in a later one.
     */
    public static LessonInfo findLessonById(SequencerActivity context, int id) {
        LessonRepository store = LessonRepository.Companion.getInstance(context);

        List bundled = store.getBundledLessons();
        Iterator i = bundled.iterator();

        while (i.hasNext()) {
            Object element = i.next();
            LessonInfo info = (LessonInfo) element;
            if (info.getId() == id) {
                return info;
            }
        }

        Iterator i2 = store.getLocalLessons().iterator();
        while (i2.hasNext()) {
            Object element2 = i2.next();
            LessonInfo info2 = (LessonInfo) element2;
            if (info2.getId() == id) {
                return info2;
            }
        }

        // Only the downloaded lookup is guarded; an exception from the bundled or local list
        // reaches the caller.
        try {
            Iterator i3 = store.getDownloadedLessons().iterator();

            while (i3.hasNext()) {
                Object element3 = i3.next();
                LessonInfo info3 = (LessonInfo) element3;
                if (info3.getId() == id) {
                    return info3;
                }
            }
        } catch (Throwable th) {
            // A failing lookup counts as not found.
        }

        return null;
    }

    /**
     * Reads downloaded_lessons/<id>/<id>.json, the info file importLesson writes, and returns true
     * only when the stored lesson is both available and complete. A missing file, a parse error or
     * a null parse result gives false.
     */
    public static boolean isLessonReady(SequencerActivity context, int id) {
        File lessonDir = new File(getDownloadedLessonsDir(context), id + "/" + id + ".json");
        try {
            ko1 json = gson;
            String response = bc1.u(lessonDir);
            LessonInfo lesson = (LessonInfo) json.d(response, new pk4<>(LessonInfo.class));
            return lesson.isAvailable() && lesson.isComplete();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Loads the note events from the lesson's notes.json and wraps them with createNoteTrack. The
     * file may hold an o42 root of events, or a v52 root shaped as a LessonInfo whose notes are
     * used; in either case a null result becomes a31.a. Any other root kind, a missing file or a
     * parse error yields null.
     */
    public static NoteTrack loadNoteTrack(androidx.fragment.app.l context, LessonInfo lesson) {
        File notesFile = new File(getDownloadedLessonsDir(context), xa5.l(lesson.getId(), "/notes.json"));
        Type listType = (new NoteEventListToken()).b;
        try (FileReader reader = new FileReader(notesFile)) {
            c52 jsonElement = zm1.g(reader);
            NoteTrack result = null;

            if (jsonElement instanceof o42) {
                Object parsedEvents = gson.a((o42) jsonElement, new pk4<>(listType));
                List events;
                if (parsedEvents != null) {
                    events = (List) parsedEvents;
                } else {
                    events = a31.a;
                }

                result = createNoteTrack(lesson, events);
            } else if (jsonElement instanceof v52) {
                LessonInfo parsedLesson = (LessonInfo) gson.a(jsonElement, new pk4<>(LessonInfo.class));

                List currentTrack;
                if (parsedLesson != null) {
                    currentTrack = parsedLesson.getNotes();
                } else {
                    currentTrack = null;
                }

                List events;
                if (currentTrack != null) {
                    events = currentTrack;
                } else {
                    events = a31.a;
                }

                result = createNoteTrack(lesson, events);
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps events whose time is zero or more, so a NaN time also fails the test. The kept events
     * go to a80.D0 with a SelectorComparators built on SelectorLambdas, and null is returned when
     * none remain. The tempo map is built from the unfiltered events, so events dropped here still
     * reach TempoMapBuilder.
     */
    public static NoteTrack createNoteTrack(LessonInfo lesson, List events) {
        List filtered = new ArrayList();
        Iterator i = events.iterator();

        while (i.hasNext()) {
            Object element = i.next();
            NoteEvent event = (NoteEvent) element;
            if (event.getTimeMs() >= 0.0) {
                filtered.add(element);
            }
        }

        SelectorLambdas selector = new SelectorLambdas((byte) 27);
        List sorted = a80.D0(filtered, new SelectorComparators(selector, (byte) 5));
        if (sorted.isEmpty()) return null;
        return new NoteTrack(lesson, sorted, TempoMapBuilder.build(events));
    }

    /**
     * Converts a sequencer grid into a LessonInfo whose notes are one event per distinct positive
     * pitch per step, followed by a closing event with note 0 that marks the loop end. Ticks run
     * at 480 per beat of bpm, or 1920 per whole note, and a step's tick length follows from the
     * beat unit and steps per beat. The first event receives the tempo, ticks-per-beat and time
     * signature. The first two distinct mapped notes of the samples become the lesson's two mapped
     * notes.
     */
    public static LessonInfo buildLessonInfo(int id, SequencerData seq, String folderPath, String createdAtOverride) {
        Double rawBpm = seq.getTempo();
        double bpm;
        if (rawBpm != null) {
            double clamped = rawBpm.doubleValue();
            boolean allowed = Math.abs(clamped) <= Double.MAX_VALUE && 20.0 <= clamped && clamped <= 400.0;
            // The tempo is used only when it is finite, within 20 to 400, and equal to getBpm
            // after wd6.m. Otherwise getBpm is passed through ey.h with the bounds 20 and 400.
            if (allowed && wd6.m(clamped) != seq.getBpm()) {
                allowed = false;
            }

            if (allowed) {
                bpm = clamped;
            } else {
                bpm = ey.h(seq.getBpm(), 20, 400);
            }
        } else {
            bpm = ey.h(seq.getBpm(), 20, 400);
        }

        int beatsPerBar = seq.getBeatsPerBar();
        if (beatsPerBar < 1) {
            beatsPerBar = 1;
        }

        int beatUnit = 4;
        Integer rawBeatUnit = seq.getBeatUnit();
        if (rawBeatUnit != null) {
            beatUnit = rawBeatUnit.intValue();
        }

        int totalSteps = seq.getColumnCount();
        // Two columns are excluded from the timeline, and minSteps then stops at the longest row.
        // So 18 columns with rows of 12 cells yield 12 steps, and a negative result is raised to
        // 0.
        int timelineSteps = totalSteps - 2;

        List trackSteps = seq.getSteps();
        Integer longestRow = null;
        Iterator iterator1 = trackSteps.iterator();
        if (iterator1.hasNext()) {
            longestRow = ((List) iterator1.next()).size();
            while (iterator1.hasNext()) {
                Integer rowLength = ((List) iterator1.next()).size();
                if (longestRow.compareTo(rowLength) < 0) {
                    longestRow = rowLength;
                }
            }
        }

        int rowsStepCount;
        if (longestRow != null) {
            rowsStepCount = longestRow;
        } else {
            rowsStepCount = 0;
        }

        int minSteps = Math.min(timelineSteps, rowsStepCount);
        if (minSteps < 0) {
            minSteps = 0;
        }

        int resolution = seq.getStepsPerBeat();
        if (resolution < 1) {
            resolution = 1;
        }

        int beatUnit2 = 4;
        Integer resolutionOverride = seq.getBeatUnit();
        if (resolutionOverride != null) {
            beatUnit2 = resolutionOverride.intValue();
        }

        // With beat unit 4 and 4 steps per beat, a step is 1920 / 4 / 4 = 120 ticks. At 120 bpm a
        // tick lasts 60000 / 57600, about 1.0417 ms, so step 1 falls at tick 120 and 125 ms before
        // wd6.o is applied.
        double tickStep = (4.0 * 480.0) / beatUnit2 / resolution;
        double msPerTick = (60.0 * 1000.0) / (480.0 * bpm);

        List events = new ArrayList();

        int stepIndex = 0;
        while (stepIndex < minSteps) {
            long stepTick = wd6.o(stepIndex * tickStep);
            long msTime = wd6.o(stepTick * msPerTick);

            // A fresh set per step stops two tracks with the same pitch from emitting duplicate
            // events on that step; the first track in row order wins.
            Set pitches = new LinkedHashSet();
            int trackIndex = 0;

            Iterator rowIterator = seq.getSteps().iterator();
            while (rowIterator.hasNext()) {
                Object rowObj = rowIterator.next();
                List row = (List) rowObj;

                int targetTrackIndex = trackIndex;
                trackIndex++;

                if (targetTrackIndex < 0) {
                    b80.R();
                    throw null;
                }

                // A null from a80.n0 counts as enabled. Rows shorter than the step, false cells
                // and tracks whose sample lookup gives null are skipped.
                Boolean overrideEnabled = (Boolean) a80.n0(targetTrackIndex, seq.getTrackEnabled());
                Boolean namedOverrideEnabled;
                if (overrideEnabled != null) {
                    namedOverrideEnabled = overrideEnabled;
                } else {
                    namedOverrideEnabled = true;
                }

                boolean isTrackEnabled = namedOverrideEnabled;
                if (!isTrackEnabled || row.size() <= stepIndex || !(Boolean) row.get(stepIndex)) {
                    continue;
                }

                SequencerSample sample = (SequencerSample) a80.n0(targetTrackIndex, seq.getSamples());
                if (sample == null) continue;

                Integer midi = sample.getMidiNote();
                int pitch;
                if (midi != null) {
                    pitch = midi.intValue();
                } else {
                    // The sample's MIDI note wins over its default note; a pitch of 0 or less
                    // emits nothing.
                    pitch = sample.getDefaultNote();
                }

                if (pitch > 0 && pitches.add(pitch)) {
                    NoteEvent event = new NoteEvent(msTime, pitch, Long.valueOf(stepTick));
                    events.add(event);
                }
            }
            stepIndex++;
        }

        long loopEndTick = wd6.o(minSteps * tickStep);
        long loopEndMs = wd6.o(loopEndTick * msPerTick);
        NoteEvent lastEvent = (NoteEvent) a80.s0(events);
        double lastTime;
        if (lastEvent != null) {
            lastTime = lastEvent.getTimeMs();
        } else {
            lastTime = 0.0;
        }

        // The end marker sits at the later of the loop length and 300 ms past the time of the
        // event a80.s0 picks. With 16 steps of 120 ticks at 120 bpm, the loop ends at tick 1920,
        // which is 2000 ms, and a note at 1875 ms pushes the marker to 2175 ms.
        double lastHoldMs = lastTime + 300.0;

        double loopEnd = Math.max(loopEndMs, lastHoldMs);
        NoteEvent lastEvent2 = (NoteEvent) a80.s0(events);
        long lastTickValue;
        if (lastEvent2 != null) {
            Long tick = lastEvent2.getTick();
            if (tick != null) {
                lastTickValue = tick;
            } else {
                lastTickValue = 0L;
            }
        } else {
            lastTickValue = 0L;
        }

        // The marker's tick likewise never precedes loopEndTick or the picked event's tick.
        long maxTicks = Math.max(loopEndTick, lastTickValue);
        events.add(new NoteEvent(loopEnd, 0, Long.valueOf(maxTicks)));

        Iterable allSamples = seq.getSamples();
        List trackSamples = new ArrayList();

        Iterator trackSamplesIterator = allSamples.iterator();
        while (trackSamplesIterator.hasNext()) {
            Object sampleObj = trackSamplesIterator.next();
            SequencerSample sample = (SequencerSample) sampleObj;
            // Only samples with both a MIDI note and a mapped note take part. Duplicates by MIDI
            // note keep the first sample, and the survivors' mapped notes are collected in order.
            if (sample.getMidiNote() == null || sample.getMappedNote() == null) continue;
            trackSamples.add(sampleObj);
        }

        Set baseMidiNotes = new HashSet();
        List deduplicatedSamples = new ArrayList();
        int dedupIndex = 0;
        int dedupCount = trackSamples.size();
        while (dedupIndex < dedupCount) {
            Object sampleObj = trackSamples.get(dedupIndex);
            SequencerSample sample = (SequencerSample) sampleObj;
            dedupIndex++;
            if (!baseMidiNotes.add(sample.getMidiNote())) continue;
            deduplicatedSamples.add(sampleObj);
        }

        ArrayList baseMidiNotesList = new ArrayList(c80.S(deduplicatedSamples, 10));
        int midiPrefetchIndex = 0;
        int midiPrefetchCount = deduplicatedSamples.size();
        while (midiPrefetchIndex < midiPrefetchCount) {
            Object sampleObj = deduplicatedSamples.get(midiPrefetchIndex);
            SequencerSample sample = (SequencerSample) sampleObj;
            midiPrefetchIndex++;
            baseMidiNotesList.add(sample.getMappedNote());
        }

        int beatQuantization = seq.getStepsPerBeat();
        NoteEvent scoreStart = (NoteEvent) a80.m0(events);
        if (scoreStart != null) {
            scoreStart.getTicksPerBeat();
            // This is integer arithmetic: 4 steps per beat with beat unit 8 gives 4 * 8 / 4 = 8,
            // while 1 step with beat unit 2 gives 2 / 4 = 0, which is raised to 1.
            int quantizationPerBar = (beatQuantization < 1 ? 1 : beatQuantization) * beatUnit / 4;
            scoreStart.setTicksPerBeat(quantizationPerBar < 1 ? 1 : quantizationPerBar);
            // A single tempo and a single time signature, both at tick 0, describe the whole loop.
            LessonTempoEvent tempoEvent = new LessonTempoEvent(0L, bpm);
            List ls = b80.L(new LessonTempoEvent[]{tempoEvent});
            scoreStart.setTempos(ls);
            TimeSignature timeSig = new TimeSignature(beatsPerBar, beatUnit, 0L);
            List timeSigList = b80.L(new TimeSignature[]{timeSig});
            scoreStart.setTimeSignatures(timeSigList);
        }

        String createdAt;
        if (createdAtOverride != null) {
            createdAt = createdAtOverride;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            Date now = new Date();
            createdAt = format.format(now);
        }

        createdAt.getClass();

        String name = seq.getName();
        int fallbackNote1 = 0;
        // A mapped-note slot with no sample to fill it stays 0.
        if (baseMidiNotesList.size() > 0) {
            fallbackNote1 = ((Number) baseMidiNotesList.get(0)).intValue();
        }

        int midiNote1 = fallbackNote1;

        int fallbackNote2 = 0;
        if (1 < baseMidiNotesList.size()) {
            fallbackNote2 = ((Number) baseMidiNotesList.get(1)).intValue();
        }

        int midiNote2 = fallbackNote2;

        // The bpm stored here is the same checked or ey.h value placed in the first event's tempo
        // list.
        LessonInfo info = new LessonInfo(id, name, 1, "", createdAt, folderPath, "", "", 0, "", 0, 0, midiNote1, midiNote2, events, 0, 0, 4, null, false, Double.valueOf(bpm), true, true);
        return info;
    }

    /**
     * importLesson, isLessonReady and loadNoteTrack all build lesson paths from this folder, which
     * sits under the app's data directory rather than getFilesDir like sequencers.
     */
    public static File getDownloadedLessonsDir(Context context) {
        File dataDir = new File(context.getApplicationInfo().dataDir, "downloaded_lessons");
        return dataDir;
    }

    /**
     * Derives a starting offset below 1e9 from the hash of id, then probes up to 10000 consecutive
     * candidates and returns the first whose <n>/<n>.json is absent under rootDir. Ids fall
     * between 1000000000 and 1999999999, which fits in an int. For a hash of -5 the offset is 5,
     * so the first candidate is 1000000005. A folder without its json file counts as free.
     */
    public static int generateUniqueId(File rootDir, String id) {
        // Widening to long before Math.abs keeps Integer.MIN_VALUE from staying negative.
        long rawOffset = Math.abs((long) id.hashCode()) % 1000000000L;

        int candidateIndex = 0;
        while (candidateIndex < 10000) {
            // The modulo wraps candidates past 999999999 back to 0, keeping the sum below
            // 2000000000.
            long candidate = ((long) candidateIndex + rawOffset) % 1000000000L;
            int nextId = 1000000000 + (int) candidate;
            if (!new File(rootDir, nextId + "/" + nextId + ".json").exists()) {
                return nextId;
            }
            candidateIndex++;
        }
        // After 10000 taken candidates the id comes from the clock, with no check for an existing
        // folder.
        return 1000000000 + (int) (System.currentTimeMillis() % 1000000000L);
    }

    /**
     * Writes every file below dir into the archive under its path relative to baseDir. It recurses
     * into subfolders with the same baseDir, so names stay relative to the top. A file whose entry
     * name matches the samples/ check is written only when its name is in allowedSamples. The
     * entry named sequencer.json receives jsonBytes in place of the file on disk. Folders get no
     * entries of their own, so empty folders are left out.
     */
    public static void addDirectoryToZip(File baseDir, File dir, ZipOutputStream zipOutputStream, byte[] jsonBytes, Set allowedSamples) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) return;

        for (File current : children) {
            // Path of current relative to baseDir; null when there is none.
            String relativeParent = null;

            bb1 targetParts = bc1.t(jm0.o(current));
            List targetSegments = targetParts.b;

            bb1 baseParts = bc1.t(jm0.o(baseDir));
            List baseSegments = baseParts.b;

            // When targetParts.a equals baseParts.a, the two segment lists are walked to the first
            // index where they differ.
            if (targetParts.a.equals(baseParts.a)) {
                int baseCount = baseSegments.size();
                int targetCount = targetSegments.size();
                int common = Math.min(targetCount, baseCount);
                int divergeAt = 0;
                while (divergeAt < common && q12.e(targetSegments.get(divergeAt), baseSegments.get(divergeAt))) {
                    divergeAt++;
                }
                StringBuilder parent = new StringBuilder();
                boolean extraBaseIsDotDot = false;
                // Each base segment past divergeAt adds a .. step, and a .. segment there leaves
                // relativeParent null. For base segments [x, seq] and target segments [x, seq,
                // samples, a.wav], divergeAt is 2 and no .. is added. The remaining segments
                // samples and a.wav are then appended by a80.p0 with File.separator.
                for (int extraBaseIndex = baseCount - 1; extraBaseIndex >= divergeAt; extraBaseIndex--) {
                    File extraBaseSeg = (File) baseSegments.get(extraBaseIndex);
                    if (q12.e(extraBaseSeg.getName(), "..")) {
                        extraBaseIsDotDot = true;
                        break;
                    }
                    parent.append("..");
                    if (extraBaseIndex != divergeAt) {
                        parent.append(File.separatorChar);
                    }
                }
                if (!extraBaseIsDotDot) {
                    if (divergeAt < targetCount) {
                        if (divergeAt < baseCount) {
                            parent.append(File.separatorChar);
                        }
                        Iterable childSegments = (Iterable) a80.g0(targetSegments, divergeAt);
                        String separator = File.separator;
                        separator.getClass();
                        a80.p0(childSegments, parent, separator);
                    }
                    relativeParent = parent.toString();
                }
            }

            // Without a relative path, rv.p is called and the method returns, so the remaining
            // children of this folder are not written.
            if (relativeParent == null) {
                rv.p("this and base files have different roots: ", current, " and ", baseDir, 46);
                return;
            }
            File purePath = new File(relativeParent);
            String entryName = purePath.getPath();
            boolean isDirectory = current.isDirectory();
            if (isDirectory) {
                addDirectoryToZip(baseDir, current, zipOutputStream, jsonBytes, allowedSamples);
            } else {
                entryName.getClass();
                boolean isSampleFile = x74.H(entryName, "samples/", false);
                if (!isSampleFile || allowedSamples.contains(current.getName())) {
                    ZipEntry entrytest = new ZipEntry(entryName);
                    zipOutputStream.putNextEntry(entrytest);
                    // Only the top-level sequencer.json matches, since nested files carry their
                    // folder in the entry name.
                    boolean isSequencerJson = entryName.equals("sequencer.json");
                    if (isSequencerJson) {
                        zipOutputStream.write(jsonBytes);
                    } else {
                        FileInputStream closeable = new FileInputStream(current);
                        // Closing the buffered stream also closes the FileInputStream it wraps.
                        try (BufferedInputStream buffer = new BufferedInputStream(closeable, 8192)) {
                            x36.d(buffer, zipOutputStream, 8192);
                        }
                    }
                    zipOutputStream.closeEntry();
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
