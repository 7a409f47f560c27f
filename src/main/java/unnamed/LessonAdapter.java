/*
 * Shows lessons in a RecyclerView with a filter header row at the top, an optional empty-state
 * row, edit-mode rows for paid lessons the user owns, and regular lesson cards. setLessons keeps
 * lessons with positive ids, refreshes the saved lesson ids from LessonRepository, and runs
 * LessonFilters with a callback bound to this adapter. updateEmptyState turns a lesson list into
 * the displayed items and refreshes the view. Binding reads shared adapter state (completedIds,
 * styleNames, unlocked, padMapping, stringCount) to decide which controls show. onLessonClick,
 * playLesson and needsUnlock gate opening a lesson behind repository access, reward or
 * interstitial ads, or a paywall.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dalvelio.pads.MainActivity;

import com.bumptech.glide.Glide;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The constructor and updateEmptyState both put the header entry (id -1) first in items, and
 * getItemViewType maps that entry to view type 1.
 */
public final class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Scope used to launch the per-row progress loading in onBindViewHolder.
     */
    public final AdapterScope scope;
    /**
     * Source list owned by the caller and changed in place by setLessons, which leaves only ids
     * above zero in it. The filter bar and LessonFilters work on this list, not on items.
     */
    public final ArrayList<LessonInfo> lessons;
    /**
     * Edit-mode switch for owned paid lessons: when true, bound rows show the delete and edit
     * views and wire the three buttons instead of a row click.
     */
    public boolean unlocked;
    public final SelectionCallback callback;

    /**
     * Receives true from updateEmptyState when the incoming list holds the empty-state marker id
     * -2, and false otherwise, including for an empty list.
     */
    public final FilterClickReference emptyStateCallback;

    /**
     * Reads practice options from the activity's launching intent and snapshots the saved lesson
     * ids and rewarded ids that decide unlock state during binding.
     */
    public LessonAdapter(FragmentActivity activity, AdapterScope scope, ArrayList<LessonInfo> lessons, SelectionCallback clickListener, boolean unlocked, FilterClickReference emptyStateCallback) {
        this.activity = activity;
        this.scope = scope;
        this.lessons = lessons;
        this.callback = clickListener;
        this.unlocked = unlocked;
        this.emptyStateCallback = emptyStateCallback;
        // Starts with only the header placeholder, so the filter bar row exists before any lessons
        // are set.
        this.items = ListUtils.arrayListOf(new LessonInfo[]{new LessonInfo(-1)});


        // May be null when the extra is absent; a null mapping together with a zero string count
        // hides the practice button on every row.
        int[] mappingExtra = activity.getIntent().getIntArrayExtra("partitura_pad_mapping");
        this.padMapping = mappingExtra;

        Serializable serializableExtra = activity.getIntent().getSerializableExtra("partitura_pad_styles");
        Map stylesExtra = (serializableExtra instanceof Map) ? (Map) serializableExtra : null;

        int intExtra = activity.getIntent().getIntExtra("partitura_string_count", 0);
        // Counts outside 1..12 are rejected. An extra of 6 keeps 6, while 0 (also the default when
        // the extra is missing) or 13 becomes null and then 0 below.
        Integer nullStringCount = (intExtra < 1 || 12 < intExtra) ? null : intExtra;

        this.stringCount = nullStringCount != null ? nullStringCount : 0;


        int[] ignoredExtra = activity.getIntent().getIntArrayExtra("partitura_ignored_frets");
        if (ignoredExtra != null) {
            int length = ignoredExtra.length;
            if (length != 0) {
                if (length != 1) {
                    Collection<Integer> ignoredFrets = new LinkedHashSet<>(MapUtils.mapCapacity(ignoredExtra.length));
                    for (int fret : ignoredExtra) {
                        ignoredFrets.add(fret);
                    }
                } else {
                    SetUtils.setOf(ignoredExtra[0]);
                }
            }
        }
        // Ids of lessons the repository reports as saved. onBindViewHolder treats membership here
        // as already unlocked for the user, and setLessons rebuilds this set.
        LinkedHashSet<Integer> set = new LinkedHashSet<Integer>();
        for (Object obj : LessonRepository.provider.useLessonRepository(activity).getUnlockedLessons()) {
            set.add(((LessonInfo) obj).getId());
        }

        this.completedIds = set;

        // Rewarded lesson ids as strings, read once at construction. Rows match them against
        // String.valueOf of the lesson id, while playLesson queries the preferences again on each
        // call.
        this.styleNames = UserPrefs.provider.get(this.activity).getRewardedLessonIds();
        new LinkedHashMap<>();

    }

    /**
     * Rows actually displayed: the header, then the filtered lessons or the -2 empty-state entry.
     * getItemCount and binding index into this list.
     */
    public ArrayList<LessonInfo> items;

    public final FragmentActivity activity;
    public LinkedHashSet<Integer> completedIds;
    public final String[] styleNames;

    public final int[] padMapping;

    public final int stringCount;

    /**
     * Acts only on paid lessons; a tap on a free lesson does nothing. When no unlock is needed,
     * the lesson opens in SequencerActivity in lesson mode. copy_lesson_on_save is true when the
     * lesson itself is not marked unlocked, for example a paid lesson reached through repository
     * access.
     */
    public final void onLessonClick(LessonInfo lesson) {

        if (lesson.isPaid()) {

            if (!needsUnlock(lesson)) {
                Intent intent = new Intent(activity, SequencerActivity.class);
                intent.putExtra("lesson_id", lesson.getId());
                intent.putExtra("lesson_mode", true);
                intent.putExtra("copy_lesson_on_save", !lesson.isUnlocked());
                activity.startActivity(intent);
            } else {
                // Records where the paywall was opened from before posting it. Premium users get
                // no paywall, so the tap does nothing for them.
                AppState.paywallOrigin = "FROM_LESSON_ACTIVITY";
                Activity activity = this.activity;
                if(!UserPrefs.provider.get(activity).isPremium()){


                    // Posting to the main looper runs the paywall after the current click handling
                    // returns.
                    new Handler(Looper.getMainLooper()).post(new PaywallTask(activity, 1, null, (byte) 9));

                }
            }

        }

    }

    /**
     * True only for a paid lesson that is not marked unlocked and that LessonRepository.hasAccess
     * rejects. For example, a paid locked lesson with hasAccess false gives true, and the same
     * lesson with hasAccess true gives false. Free or unlocked lessons always give false.
     */
    public final boolean needsUnlock(LessonInfo lesson) {
        if (lesson.isPaid() && !lesson.isUnlocked()) {
            LessonRepository.provider.useLessonRepository(this.activity);
            boolean hasAccess = LessonRepository.hasAccess(this.activity, lesson);
            if (!hasAccess) {
                return true;
            }
        }
        return false;
    }

    /**
     * A lesson that needs unlocking goes to the paywall branch. For an openable lesson, an
     * interstitial comes first when a saved copy exists or the reward was already granted;
     * otherwise a reward flow runs with an unlock action. When canOpen returns false, nothing
     * happens.
     */
    public final void playLesson(LessonInfo lesson) {
        UserPrefsProvider prefs = UserPrefs.provider;

        if (!needsUnlock(lesson)) {

            Log.d("LESSON", "playLesson: ");
            LessonRepository lessonRepository = LessonRepository.provider.useLessonRepository(this.activity);
            boolean unlocked = LessonRepository.canOpen(this.activity, lesson);

            if (unlocked) {

                // A saved copy with the same id takes precedence over the catalog entry, so the
                // stored version is the one started.
                ArrayList<LessonInfo> all = lessonRepository.getUnlockedLessons();
                Iterator<LessonInfo> it = all.iterator();
                boolean alreadyUnlocked = false;

                while (it.hasNext()) {

                    LessonInfo saved = it.next();

                    if (saved.getId() == lesson.getId()) {
                        StartLessonAction state =
                                new StartLessonAction(lessonRepository, activity, saved, (byte) 0);
                        LessonActionCallback manager =
                                new LessonActionCallback(state, (byte) 2);
                        // Launched on the application scope with the start action wrapped in
                        // LessonActionCallback, rather than starting the lesson directly.
                        CoroutineLauncher.launch(ApplicationScope.scope, null, null,
                                new InterstitialTask(activity, "INTERSTITIAL_ON_LESSON_START", manager, null, (byte) 0), 3);
                        alreadyUnlocked = true;
                        break;

                    }
                }

                if (!alreadyUnlocked) {

                    // The reward was already granted: stored ids are compared as text, so id 12
                    // matches "12", and the reward ad is skipped.
                    if (lesson.hasRewardAd && ArrayUtils.contains(prefs.get(this.activity).getRewardedLessonIds(), String.valueOf(lesson.getId()))) {
                        StartLessonAction action =
                                new StartLessonAction(lessonRepository, activity, lesson, (byte) 1);
                        LessonActionCallback manager =
                                new LessonActionCallback(action, (byte) 2);
                        CoroutineLauncher.launch(ApplicationScope.scope, null, null,
                                new InterstitialTask(activity, "INTERSTITIAL_ON_LESSON_START", manager, null, (byte) 0), 3);
                        return;
                    }

                    // The flow key depends on the hosting screen: MainActivity uses the
                    // unlock-and-paywall key, and any other activity uses the reward key.
                    String key = this.activity instanceof MainActivity ? "ON_UNLOCK_LESSON_AND_SHOW_PAYWALL" :
                            "REWARD_ON_UNLOCK_LESSON";
                    UnlockLessonAction onDenied = new UnlockLessonAction(lesson, lessonRepository, this.activity, (byte) 4);
                    LoadingAction activateLoading = new LoadingAction((byte) 24);

                    // UnlockLessonAction and LoadingAction are passed into RewardTask as its
                    // callbacks.
                    CoroutineLauncher.launch(ApplicationScope.scope, null, null,
                            new RewardTask(activity, key, onDenied, activateLoading, null), 3);
                }


            }

        } else {
            AppState.paywallOrigin = "FROM_LESSON_ACTIVITY";
            if (!prefs.get(this.activity).isPremium()) {
                new Handler(Looper.getMainLooper()).post(new PaywallTask(this.activity, 1, null, (byte) 9));
            }
        }

    }

    /**
     * Reports whether the -2 marker is present, then builds items with exactly one header first
     * and every other entry in its original order. For example, [-2] gives true and items [-1,
     * -2]; [-1, 4, 9] gives false and items [-1, 4, 9]; an empty list gives false and items [-1].
     */
    public final void updateEmptyState(ArrayList<LessonInfo> lessons) {
        boolean hasEntry;

        boolean empty = lessons.isEmpty();
        if (!empty) {
            boolean found = false;
            for (Object obj : lessons) {
                if (((LessonInfo) obj).getId() == -2) {
                    found = true;
                    break;
                }
            }
            hasEntry = found;
        } else {
            hasEntry = false;
        }

        this.emptyStateCallback.invoke(Boolean.valueOf(hasEntry));
        ArrayList<LessonInfo> arrayList = new ArrayList<LessonInfo>();
        arrayList.add(new LessonInfo(-1));
        ArrayList<LessonInfo> withoutHeader = new ArrayList<LessonInfo>();
        for (LessonInfo lesson : lessons) {
            // Drops incoming header entries so the header never appears twice.
            if (lesson.getId() != -1) {
                withoutHeader.add(lesson);
            }
        }
        arrayList.addAll(withoutHeader);
        this.items = arrayList;
        // Full refresh, because the whole list is replaced and positions are not tracked.
        this.notifyDataSetChanged();
    }

    /**
     * Keeps only ids above zero, so header (-1) and empty-state (-2) entries never enter the
     * source list. For example, ids [-1, 3, 0, 8] leave [3, 8].
     */
    public final void setLessons(ArrayList<LessonInfo> lessons) {
        this.lessons.clear();

        ArrayList<LessonInfo> arrayList = new ArrayList<LessonInfo>();
        for (LessonInfo lesson : lessons) {
            if (lesson.getId() > 0) {
                arrayList.add(lesson);
            }
        }

        this.lessons.addAll(arrayList);


        // Refreshes the saved ids before filtering, so rows bound after the filter reflect the
        // current repository.
        LessonRepository lr = LessonRepository.provider.useLessonRepository(this.activity);
        ArrayList<LessonInfo> completedLessons = lr.getUnlockedLessons();

        LinkedHashSet<Integer> set = new LinkedHashSet<Integer>();
        for (Object obj : completedLessons) {
            set.add(((LessonInfo) obj).getId());
        }

        this.completedIds = set;
        // Filter state is loaded with argument 1, the same value bindFilterBar receives, and the
        // result goes to a callback bound to this adapter.
        LessonFilters.applyFilters(this.lessons, LessonFilters.loadFilterState(1, this.activity), new FilterResultCallback(this, (byte) 8), false);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Checked in order: id -1 is type 1 (header), -2 is type 3 (empty state), paid and unlocked is
     * type 2, and everything else is type 0. onCreateViewHolder inflates one layout per type.
     */
    @Override
    public final int getItemViewType(int position) {
        if (items.get(position).getId() == -1) return 1;
        if (items.get(position).getId() == -2) return 3;
        if (items.get(position).isPaid() && items.get(position).isUnlocked()) return 2;
        return 0;
    }

    /**
     * Branches match getItemViewType. Views are looked up on each bind, and listeners and
     * visibilities are set again, because holders are reused across positions.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonViewHolder vb = (LessonViewHolder) holder;
        LessonInfo lesson = this.items.get(position);
        // State is read through the holder's adapter reference.
        LessonAdapter adapter = vb.adapter;
        Set completed = adapter.completedIds;
        Context context = adapter.activity;
        // A lesson counts as unlocked when it was saved before or it is a rewarded lesson already granted
        boolean isUnlockedForUser = completed.contains(Integer.valueOf(lesson.getId()))
                || (lesson.hasRewardAd && ArrayUtils.contains(adapter.styleNames, String.valueOf(lesson.getId())));
        // Header content is set up in onCreateViewHolder, so binding has nothing to do here.
        if (lesson.getId() == -1) {
            return;
        }
        int id = lesson.getId();
        View itemView = vb.itemView;
        if (id == -2) {
            ((ImageView) itemView.findViewById(2131362344)).setImageResource(2131231694);
            View titleView = vb.itemView.findViewById(2131363156);
            ((TextView) titleView).setText(2131952409);
            vb.itemView.setOnClickListener(new EmptyStateClickListener(adapter, (byte) 24));
            return;
        }
        View practiceButton = itemView.findViewById(2131362039);
        if (practiceButton != null) {
            // 8 is GONE and 0 is VISIBLE. The button is hidden when the intent gave neither a pad
            // mapping nor a positive string count, or when the lesson still needs unlocking. For
            // example, a string count of 6 with an openable lesson shows it.
            practiceButton.setVisibility(adapter.padMapping == null && adapter.stringCount <= 0 || adapter.needsUnlock(lesson) ? 8 : 0);
            practiceButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 2));
        }
        // Owned paid lesson row, view type 2.
        if (lesson.isPaid() && lesson.isUnlocked()) {
            View rowView = vb.itemView;
            ((ImageView) vb.itemView.findViewById(2131362344)).setImageResource(2131231374);
            TextView nameView = (TextView) rowView.findViewById(2131362528);
            TextView bpmView = (TextView) rowView.findViewById(2131362527);
            View backgroundLayout = (LinearLayout) rowView.findViewById(2131362355);
            View leftLayout = (LinearLayout) rowView.findViewById(2131362354);
            View rightLayout = (LinearLayout) rowView.findViewById(2131362356);
            View primaryButton = (LinearLayout) rowView.findViewById(2131362433);
            View deleteButton = (LinearLayout) rowView.findViewById(2131362431);
            View secondaryButton = (LinearLayout) rowView.findViewById(2131362434);
            View editModeLayout = (LinearLayout) rowView.findViewById(2131362149);
            View footerLayout = (LinearLayout) rowView.findViewById(2131362241);
            nameView.setText(lesson.getName());
            bpmView.setText(lesson.getBpm() + " BPM");
            // The delete and edit-mode views follow the adapter-wide unlocked flag.
            deleteButton.setVisibility(adapter.unlocked ? 0 : 8);
            editModeLayout.setVisibility(adapter.unlocked ? 0 : 8);
            backgroundLayout.setBackgroundResource(2131231249);
            primaryButton.setVisibility(0);
            footerLayout.setVisibility(0);
            // In edit mode the row itself is not clickable, and each of the three buttons gets its
            // own listener. The return skips the non-edit listeners below.
            if (adapter.unlocked) {
                vb.itemView.setOnClickListener(null);
                backgroundLayout.setBackgroundResource(2131231310);
                primaryButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 3));
                rightLayout.setBackgroundResource(2131231026);
                secondaryButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 4));
                leftLayout.setBackgroundResource(2131231032);
                deleteButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 5));
                return;
            }
            rightLayout.setBackgroundResource(2131231376);
            vb.itemView.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 6));
            primaryButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 7));
            secondaryButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 8));
            return;
        }
        ImageView coverView = (ImageView) vb.itemView.findViewById(2131362344);
        TextView titleView = (TextView) vb.itemView.findViewById(2131363156);
        View paidLabel = (TextView) vb.itemView.findViewById(2131363163);
        View difficultyLayout = (ConstraintLayout) vb.itemView.findViewById(2131362443);
        View infoButton = (LinearLayout) vb.itemView.findViewById(2131361922);
        // needsPurchase narrows isLocked to lessons the repository grants no access to, matching
        // needsUnlock. showUnlock requires a locked lesson that is also unlocked for the user and
        // accessible.
        boolean isLocked = lesson.isPaid() && !lesson.isUnlocked();
        boolean isPremium = UserPrefs.provider.get(context).isPremium();
        boolean needsPurchase;
        if (isLocked) {
            LessonRepository.provider.useLessonRepository(context);
            needsPurchase = !LessonRepository.hasAccess(context, lesson);
        } else {
            needsPurchase = false;
        }
        boolean showUnlock = isLocked && isUnlockedForUser && !needsPurchase;
        int identifier;
        if (lesson.hasRewardAd) {
            Resources resources = context.getResources();
            // For reward-ad lessons, spaces become underscores, text from ".png" on is cut, and
            // the result is lowercased, so "Blue Sky.png" gives "blue_sky". Other lessons use the
            // image key plus "_lesson". getIdentifier returns 0 when no drawable has that name.
            String imageName = ((String) TextSplitter.split(TextReplacer.replace(lesson.getImageName(), " ", "_"), new String[]{".png"}, 0, 6).get(0))
                    .toLowerCase(Locale.ROOT);
            identifier = resources.getIdentifier(imageName, "drawable", context.getPackageName());
        } else {
            identifier = context.getResources().getIdentifier(StringConcat.concat(lesson.getImageKey(), "_lesson"), "drawable", context.getPackageName());
        }
        // Uses the application context, so the request is not tied to this activity's lifecycle.
        ImageRequestManager requestManager = Glide.with(context.getApplicationContext());
        Integer resourceId = identifier;
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        ImageRequestOptions options = requestBuilder.loadModel(resourceId);
        Context builderContext = requestBuilder.context;
        ImageRequestOptions themedOptions = (ImageRequestBuilder) options.withTheme(builderContext.getTheme());
        String packageName = builderContext.getPackageName();
        // The version key is cached once per package. putIfAbsent keeps the first key when two
        // binds race, so every request shares one key.
        ConcurrentHashMap keysByPackage = AppVersionSignatures.keysByPackage;
        SignatureKey versionKey = (SignatureKey) keysByPackage.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }
            // The version code identifies the install. When package info cannot be read, a random
            // UUID is used, so the key differs for each process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            StringKey newKey = new StringKey(version);
            versionKey = (SignatureKey) keysByPackage.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Masking with 0x30 keeps the night-mode bits, so switching between light and dark themes
        // changes the signature and the cached image is not reused across themes.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        ((ImageRequestBuilder) ((ImageRequestBuilder) themedOptions.withSignature(new ResourceSignature(nightMode, versionKey))).withPlaceholder(2131231299)).intoView(coverView);
        titleView.setText(lesson.getName());
        paidLabel.setVisibility(isLocked ? 0 : 8);
        int difficulty = lesson.getDifficulty();
        // Difficulties 1 to 5 each map to their own background. Any other value keeps the initial
        // level-5 background, so difficulty 0 or 7 looks like 5.
        ValuePair[] pairs = new ValuePair[5];
        pairs[0] = new ValuePair(Integer.valueOf(1), Integer.valueOf(2131231318));
        pairs[1] = new ValuePair(Integer.valueOf(2), Integer.valueOf(2131231319));
        pairs[2] = new ValuePair(Integer.valueOf(3), Integer.valueOf(2131231320));
        pairs[3] = new ValuePair(Integer.valueOf(4), Integer.valueOf(2131231321));
        Number difficultyBackground = Integer.valueOf(2131231322);
        pairs[4] = new ValuePair(Integer.valueOf(5), difficultyBackground);
        Map map = MapUtils.mapOf(pairs);
        if (map.get(difficulty) != null) {
            difficultyBackground = (Integer) map.get(difficulty);
        }
        if (difficultyBackground != null) {
            difficultyLayout.setBackgroundResource(difficultyBackground.intValue());
        }
        View playLayout = (LinearLayout) vb.itemView.findViewById(2131362436);
        View statusLayout = (LinearLayout) vb.itemView.findViewById(2131362333);
        View progressIcon = (ImageView) vb.itemView.findViewById(2131363099);
        View progressText = (TextView) vb.itemView.findViewById(2131363032);
        TextView countText = (TextView) vb.itemView.findViewById(2131362203);
        View countIcon = (ImageView) vb.itemView.findViewById(2131362202);
        View editLayout = (LinearLayout) vb.itemView.findViewById(2131362437);
        ImageView lockIcon = (ImageView) vb.itemView.findViewById(2131362334);
        View extraText = (TextView) vb.itemView.findViewById(2131362151);
        View shareLayout = (LinearLayout) vb.itemView.findViewById(2131362439);
        View unlockButton = (LinearLayout) vb.itemView.findViewById(2131362433);
        // Shown and given a listener only when showUnlock holds. Setting null clears a listener
        // left over from a reused holder.
        unlockButton.setVisibility(showUnlock ? 0 : 8);
        LessonClickListener unlockListener;
        if (showUnlock) {
            unlockListener = new LessonClickListener(adapter, lesson, (byte) 9);
        } else {
            unlockListener = null;
        }
        unlockButton.setOnClickListener(unlockListener);
        // Faded to alpha 0 rather than hidden, so the layout keeps their space. They become opaque
        // only for a positive count, which is formatted with the default locale.
        countIcon.setAlpha(0.0F);
        countText.setAlpha(0.0F);
        if (lesson.getPlayCount() > 0) {
            countIcon.setAlpha(1.0F);
            countText.setAlpha(1.0F);
            int count = lesson.getPlayCount();
            Locale locale = Locale.getDefault();
            countText.setText(NumberFormatter.format(count, locale));
        }
        // The progress views start transparent and are handed to LessonProgressTask together with
        // the lesson.
        progressIcon.setAlpha(0.0F);
        progressText.setAlpha(0.0F);
        // Precedence: a lesson needing purchase first, then one that is neither unlocked for the
        // user nor covered by premium, otherwise the default background.
        statusLayout.setBackgroundResource(needsPurchase ? 2131231158 : !isUnlockedForUser && !isPremium ? 2131231064 : 2131231376);
        playLayout.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 0));
        infoButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte) 1));
        // Reset to GONE with listeners cleared on every bind, so nothing from the previous lesson
        // in this holder remains.
        shareLayout.setVisibility(8);
        shareLayout.setOnClickListener(null);
        editLayout.setVisibility(8);
        editLayout.setOnClickListener(null);
        lockIcon.setVisibility(8);
        extraText.setVisibility(8);
        AdapterScope adapterScope = adapter.scope;
        TaskDispatcher currentDispatcher = DispatcherHolder.current;
        // Progress is loaded on the background dispatcher within the adapter's scope, so binding
        // does not wait for it.
        CoroutineLauncher.launch(adapterScope, WorkerDispatchers.background, null, new LessonProgressTask(adapter, lesson, progressIcon, progressText, null, (byte) 4), 2);
    }


    /**
     * Type 0 and any unknown type fall through to the regular card layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getClass() throws NullPointerException when parent is null.
        parent.getClass();
        if (1 == viewType) {
            RecyclerView.ViewHolder holder = new LessonViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(2131558490, parent, false)));

            Context context = holder.itemView.getContext();
            // A reference to the holder's performFilterClick, handed to the filter bar as its
            // click action.
            FilterClickReference action = new FilterClickReference(1, holder, LessonViewHolder.class, "performFilterClick", "performFilterClick(Ljava/util/List;)Z", 0, (byte) 2);
            View itemView2 = holder.itemView;


            Set filters = LessonFilters.activeFilters;
            // The filter bar is bound only when active filters exist; otherwise the header is
            // returned unbound.
            if (filters != null) {
                LessonFilters.bindFilterBar(context, filters, action, itemView2, this.lessons, 1);
                return holder;
            }
            return holder;

        }
        if (3 == viewType) {
            RecyclerView.ViewHolder holder = new LessonViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(2131558503, parent, false)));
            return holder;
        }
        if (2 == viewType) {
            RecyclerView.ViewHolder holder = new LessonViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(2131558705, parent, false)));
            return holder;
        }
        RecyclerView.ViewHolder holder = new LessonViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(2131558523, parent, false)));
        return holder;

    }


    /**
     * Only null-checks the holder; onBindViewHolder resets each view itself.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((LessonViewHolder) holder).getClass();
    }

}
