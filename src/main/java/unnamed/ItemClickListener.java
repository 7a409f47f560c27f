/*
 * Handles taps on a lesson's views, with a stored selector choosing the action. Several selectors
 * play the lesson or open it. Others show an anchored popup menu, show rename or delete dialogs
 * for deletable lessons, or route the user by pro status. Each action goes through the owning
 * adapter and uses its activity as the context.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0, 1, 6 and 8 play the lesson. 7 and any selector not listed open it through onLessonClick.
     * 2 to 5 are handled below.
     */
    public final byte kind;
    public final LessonAdapter adapter;
    public final LessonInfo lesson;

    public ItemClickListener(LessonAdapter lessonAdapter, LessonInfo lesson, byte b) {
        this.kind = b;
        adapter = lessonAdapter;
        this.lesson = lesson;
    }

    public final void onClick(View view) {
        byte b = kind;
        final LessonInfo lesson = this.lesson;
        final LessonAdapter adapter = this.adapter;
        switch (b) {
            case 0:
                adapter.playLesson(lesson);
                return;
            case 1:
                adapter.playLesson(lesson);
                return;
            case 2:
                // The popup is anchored to the tapped view and holds a single item taken from a
                // string resource. Choosing that item goes to MenuItemListener with the same
                // adapter and lesson.
                AnchoredMenu menu = new AnchoredMenu(adapter.activity, view, 8388613, 0, 2132018269);
                ((MenuBuilder) menu.menu).add(2131951939);
                menu.listener = new MenuItemListener(adapter, lesson);
                MenuPopup popup = (MenuPopup) menu.popup;
                if (!popup.isShowing()) {
                    // A popup without an anchor view cannot be shown, so an error is logged and
                    // nothing appears.
                    if (popup.anchorView != null) {
                        popup.show(0, 0, false, false);
                        return;
                    } else {
                        IllegalStateLogger.error("MenuPopupHelper cannot be used without an anchor");
                        return;
                    }
                }
                return;
            case 3:
                // Only deletable lessons open the dialog. A tap on any other lesson does nothing.
                if (lesson.isDeletable()) {
                    String name = lesson.getName();
                    // The dialog receives the lesson's current name. Confirming goes to
                    // ConfirmCallback and dismissing goes to AdapterCallback.
                    ConfirmCallback confirmListener = new ConfirmCallback(adapter, lesson, (byte) 1);
                    AdapterCallback dismissListener = new AdapterCallback(adapter, (byte) 0);
                    DialogHelper.showConfirmDialog(adapter.activity, 2131952375, null, 2131952389, name, 8193, 2131951723, false, true, dismissListener, confirmListener, 20372);
                    return;
                }
                return;
            case 4:
                androidx.fragment.app.FragmentActivity activity = adapter.activity;
                if (lesson.isDeletable()) {
                    String deleteMsg = activity.getString(2131951787);
                    String deleteBtn = activity.getString(2131951831);
                    String cancelBtn = activity.getString(2131951820);

                    DialogBuilder builder = new DialogBuilder(activity);
                    DialogParams params = (DialogParams) builder.params;
                    params.title = params.context.getText(2131951664);
                    params.message = deleteMsg;
                    params.iconId = 2131755008;

                    // The positive button runs PositiveAction with selector 2 for this lesson. The
                    // negative button only closes the dialog.
                    PositiveAction deleteListener = new PositiveAction(adapter, lesson, (byte) 2);
                    params.positiveButtonText = deleteBtn;
                    params.positiveButtonListener = deleteListener;

                    DismissAction cancelListener = new DismissAction((byte) 2);
                    params.negativeButtonText = cancelBtn;
                    params.negativeButtonListener = cancelListener;

                    UiUtils.showDialog(builder.create(), activity);
                    return;
                }
                return;
            case 5:
                androidx.fragment.app.FragmentActivity ctx = adapter.activity;
                ListProcessor processor = PreferencesAccessor.instance;
                // Pro users start the Kid3Directory task in the adapter's scope, and nothing else
                // happens.
                if (processor.forContext(ctx).isPro()) {
                    Kid3Directory navigateToProFirebase = new Kid3Directory(adapter, lesson, null, (byte) 15);
                    DelayUtil.launch(adapter.scope, null, null, navigateToProFirebase, 3);
                    return;
                }
                // For non-pro users the origin is written to the shared SourceTracker.origin field
                // before anything is launched.
                String origin = "FROM_LESSON_ACTIVITY";
                SourceTracker.origin = origin;
                // Pro status is read a second time. If it has turned on since the first check,
                // nothing is launched.
                if (processor.forContext(ctx).isPro()) {
                    return;
                }
                // Posting to the main looper runs the launch after this click callback has
                // returned, not inside it.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new ActivityLauncher(ctx, 1, null, (byte) 9));
                return;
            case 6:
                adapter.playLesson(lesson);
                return;
            case 7:
                adapter.onLessonClick(lesson);
                return;
            case 8:
                adapter.playLesson(lesson);
                return;
            default:
                adapter.onLessonClick(lesson);
                return;
        }
    }
}
