/*
 * Routes clicks from many unrelated views through one View.OnClickListener. Each instance pairs a
 * target object with a kind code, and onClick switches on that code, casts the target to the type
 * that branch expects and runs that branch's action. Branches close screens, restart trimmed audio
 * playback, toggle password masking, play a press animation, open an image picker, read a stored
 * preference list, or forward the click to another class's handler. Both fields are final, so an
 * instance must be built with a target of the type that its kind's branch casts to.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.dalvelio.pads.MainActivity;
import br.com.dalvelio.pads.OpenKitActivity;
import br.com.dalvelio.pads.edit.PadTrimActivity;

import com.facebook.login.widget.LoginButton;
import com.ralvaria.kolb_general.custom.KitCustomizerActivity;
import com.ralvaria.kolb_general.pedals.PedalBoardActivity;
import com.ralvaria.kolb_general.pedals.PedalEditorActivity;
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.youtube.YoutubeActivity;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases, and any other value,
     * including negative bytes, falls to the default branch.
     */
    public final byte kind;
    /**
     * The object that the chosen branch casts and acts on; a target of any other type makes that
     * cast throw ClassCastException.
     */
    public final Object target;

    public DispatchClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 12 for a list adapter; the int argument is neither stored nor read.
     */
    public DispatchClickListener(PadListAdapter adapter, int ignored) {
        this.kind = 12;
        this.target = adapter;
    }

    /**
     * Fixes kind to 7 and keeps only the button, which the press animation scales; the panel,
     * activity and state arguments are not stored.
     */
    public DispatchClickListener(SequencerPanel panel, SequencerActivity activity, SequencerState state, LinearLayout button) {
        this.kind = 7;
        this.target = button;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kinds 0, 4, 6 and 15 each close their target activity with finish().
            case 0:
                OpenKitActivity openKitActivity = (OpenKitActivity) target;
                int openKitCode = OpenKitActivity.REQUEST_CODE;
                openKitActivity.finish();
                return;
            case 1:
                // Restarts playback from the trim start. The start marker and the current position
                // are both set to the start position, cast to int, before play() is called. Each
                // player call is skipped when the player is null.
                PadTrimActivity padTrimActivity = (PadTrimActivity) target;
                OboePlayer oboePlayer = padTrimActivity.player;
                if (oboePlayer != null) {
                    oboePlayer.setStart((int) padTrimActivity.getStartPosition());
                }
                OboePlayer oboePlayer2 = padTrimActivity.player;
                if (oboePlayer2 != null) {
                    oboePlayer2.setPosition((int) padTrimActivity.getStartPosition());
                }
                OboePlayer oboePlayer3 = padTrimActivity.player;
                if (oboePlayer3 != null) {
                    oboePlayer3.play();
                }
                // Dropping every pending callback first keeps only one follow-up task queued, so
                // repeated taps do not stack up; the new task runs 10 ms later.
                padTrimActivity.handler.removeCallbacksAndMessages(null);
                padTrimActivity.handler.postDelayed(new BackgroundTask(padTrimActivity, (byte)15), 10L);
                return;
            case 2:
                m53 passwordToggleHolder = (m53) target;
                TextView textView = passwordToggleHolder.f;
                if (textView != null) {
                    // The cursor is saved before the transformation method is swapped, because
                    // changing it can move the selection. A value of -1 means there is no
                    // selection, and nothing is restored then.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHolder.f;
                    // If the text is currently masked the mask is removed, otherwise the password
                    // mask is applied, so each click flips the state.
                    boolean isPassword = (textView2 != null) && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView textView3 = passwordToggleHolder.f;
                    if (isPassword) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.f.setSelection(selectionEnd);
                    }
                    passwordToggleHolder.p();
                    return;
                }
                return;
            case 3:
                ((ToggleRefresher) target).refresh();
                return;
            case 4:
                PedalBoardActivity pedalBoardActivity = (PedalBoardActivity) target;
                int pedalBoardCode = PedalBoardActivity.REQUEST_CODE;
                pedalBoardActivity.finish();
                return;
            case 5:
                // Acts only when the box is unchecked: performClick checks it and fires its own
                // listeners, while an already checked box is left as is.
                CheckBox checkBox = (CheckBox) target;
                MainActivity mainActivity = PedalEditorActivity.mainActivity;
                if (!checkBox.isChecked()) {
                    checkBox.performClick();
                    return;
                }
                return;
            case 6:
                PlayMenuActivity playMenuActivity = (PlayMenuActivity) target;
                int playMenuCode = PlayMenuActivity.REQUEST_CODE;
                playMenuActivity.finish();
                return;
            case 7:
                LinearLayout linearLayout = (LinearLayout) target;

                int sequencerCode = SequencerActivity.REQUEST_CODE;
                // Resetting the scale to 1 first means a tap during a running animation still
                // starts from full size.
                linearLayout.setScaleX(1f);
                linearLayout.setScaleY(1f);
                // Each animator moves to 0.9 over 100 ms and then reverses once (repeat mode 2 is
                // REVERSE), so the button shrinks to 90% and returns to 100% in 200 ms.
                final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleX", 0.9f);
                final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(linearLayout, "scaleY", 0.9f);
                scaleXAnimator.setDuration(100L);
                scaleXAnimator.setRepeatMode(2);
                scaleXAnimator.setRepeatCount(1);
                scaleYAnimator.setDuration(100L);
                scaleYAnimator.setRepeatMode(2);
                scaleYAnimator.setRepeatCount(1);
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play((Animator) scaleXAnimator).with((Animator) scaleYAnimator);
                // Only the X animator gets the update listener; both animators run together with
                // equal timing, so its updates span the whole press. The listener receives the
                // clicked view rather than the scaled layout.
                scaleXAnimator.addUpdateListener(new ScaleUpdateListener(view, (byte)1));

                animatorSet.start();
                return;
            case 8:
                // Unwraps the target through three casts to reach a fragment. If the fragment is
                // no longer attached to an activity, the click does nothing.
                Fragment fragment = (HostFragment) ((FieldWrapper) ((ViewHolderWrapper) target).wrapper).fragment;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ActivityUtils.runWithActivity(activity, new ActivityRunnable(fragment, (byte) 4));
                    return;
                }
                return;
            case 9:
                // Kinds 9 and 11 pass the target and the clicked view to a static method of the
                // target's class.
                SoundImageView.c((SoundImageView) target, view);
                return;
            case 10:
                StickerPickerHolder stickerPickerHolder = (StickerPickerHolder) target;
                // The flag is set before the picker launches, so it is already true by the time
                // the picker screen opens.
                GalleryFlags.pickingImage = true;
                // Asks the system for any image the user can open, and grants read permission on
                // the returned URI.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                k6 activityResultLauncher = ((KitCustomizerActivity) stickerPickerHolder.owner).stickerPickerLauncher;
                // Without a registered launcher the branch ends in a throw, so the dialog is
                // dismissed only after a launch has been made.
                if (activityResultLauncher == null) {
                    q12.A("stickerPickerLauncher");
                    throw null;
                }
                activityResultLauncher.a(intent, null);
                ((DialogHolder) stickerPickerHolder.dialog).dismiss();
                return;
            case 11:
                StyleCpt.j((StyleCpt) target, view);
                return;
            case 12:
                // Reads the string stored under the store's prefix joined with ".loopsunlocked".
                LoopControl control = (LoopControl) ((PadListAdapter) target).source;
                Context context = control.getContext();
                PreferencesAccessor prefs = PreferencesAccessor.Companion.getInstance(context);
                SharedPreferences sp = prefs.preferences;
                String key = prefs.prefix.concat(".loopsunlocked");
                // The type being checked is String's, so the Boolean, Integer, Float and Long
                // branches are not taken. The value comes from getString with an empty-string
                // default, and a null result also leaves the empty string.
                u50 type = uj3.a(String.class);
                String string = "";
                if (type.equals(uj3.a(Boolean.TYPE))) {
                    string = (String) (Object) PrefHelpers.readBoolean((Boolean) (Object) "", sp, key);
                } else if (type.equals(uj3.a(Integer.TYPE))) {
                    string = (String) (Object) PrefHelpers.readInt((Integer) (Object) "", sp, key);
                } else if (type.equals(uj3.a(Float.TYPE))) {
                    string = (String) (Object) PrefHelpers.readFloat((Float) (Object) "", sp, key);
                } else if (type.equals(uj3.a(Long.TYPE))) {
                    string = (String) (Object) PrefHelpers.readLong((Long) (Object) "", sp, key);
                } else {
                    if (!type.equals(uj3.a(String.class))) {
                        throw new IllegalArgumentException(PrefHelpers.prefixed(uj3.a(String.class), "Unsupported type "));
                    }
                    String stored = sp.getString(key, "");
                    if (stored != null) {
                        string = stored;
                    }
                }
                String trimmed = p74.k0(string).toString();
                String[] parts;
                // An empty trimmed value gives an empty array without any splitting. Otherwise the
                // text is split on ";" and each piece is tested before it is added to the array.
                if (trimmed.length() != 0) {
                    Iterable<String> iterable = p74.c0(trimmed, new String[]{";"}, 0, 6);
                    Collection arrayList = new ArrayList();
                    for (Object part : iterable) {
                        if (!p74.S((String) part)) {
                            arrayList.add(part);
                        }
                    }
                    parts = (String[]) arrayList.toArray(new String[0]);
                } else {
                    parts = new String[0];
                }
                Arrays.asList(parts);
                throw null;
            case 13:
                kf4 safeRunnable = (kf4) target;
                // If the shared set already holds this class, the click is ignored. Otherwise b()
                // runs, and any Throwable is handed to mg0.a with the class instead of escaping
                // onClick.
                Set set = mg0.a;
                if (set.contains(kf4.class)) {
                    return;
                }
                try {
                    safeRunnable.b();
                    return;
                } catch (Throwable error) {
                    mg0.a(kf4.class, error);
                    return;
                }
            case 14:
                // The callback is fetched on every click, so a callback set or cleared later is
                // honoured; a null callback means nothing runs.
                ActionCallback callback = ((CallbackProvider) target).getCallback();
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 15:
                YoutubeActivity youtubeActivity = (YoutubeActivity) target;
                int youtubeCode = YoutubeActivity.REQUEST_CODE;
                youtubeActivity.finish();
                return;
            case 16:
                ((ads_mobile_sdk.bz1) target).a(true);
                return;
            case 17:
                LoginButton loginButton = (LoginButton) target;
                Set set2 = mg0.a;
                // The whole branch is skipped when the set holds this class. Any Throwable from it
                // is caught, so this branch never throws out of onClick.
                if (set2.contains(com.facebook.s.class)) {
                    return;
                }
                try {
                    Context context2 = loginButton.getContext();
                    // Logging runs only when the button is not in the set and the static check
                    // returns true. Its failures are caught on their own, so the click is still
                    // forwarded after a logging error.
                    if (!set2.contains(loginButton)) {
                        try {
                            com.facebook.appevents.k logger = new com.facebook.appevents.k(context2, (String) null);
                            String str = loginButton.b_3;
                            com.facebook.w settings = com.facebook.w.a;
                            if (com.facebook.n0.c()) {
                                logger.g(null, str);
                            }
                        } catch (Throwable loggingError) {
                            mg0.a(loginButton, loggingError);
                        }
                    }
                    // d_3 takes priority over c_3, so at most one of the two listeners receives
                    // the click.
                    View.OnClickListener onClickListener = loginButton.d_3;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    View.OnClickListener onClickListener2 = loginButton.c_3;
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view);
                        return;
                    }
                    return;
                } catch (Throwable clickError) {
                    mg0.a(com.facebook.s.class, clickError);
                    return;
                }
            case 18:
                ((com.facebook.internal.s0) target).cancel();
                return;
            case 19:
                ((com.facebook.login.i) target).l();
                return;
            case 20:
                // Kinds 20 to 27 each pass the target and the clicked view to a static handler of
                // another class.
                com.applovin.impl.f1.f((com.applovin.impl.f1) target, view);
                return;
            case 21:
                com.inmobi.media.ga.a((com.inmobi.media.ga) target, view);
                return;
            case 22:
                com.vungle.ads.internal.ui.view.k.a((com.vungle.ads.internal.n1) target, view);
                return;
            case 23:
                com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) target, view);
                return;
            case 24:
                com.applovin.impl.p1.a((com.applovin.impl.p1) target, view);
                return;
            case 25:
                com.inmobi.media.u9.a((com.inmobi.media.u9) target, view);
                return;
            case 26:
                com.applovin.impl.y1.b((com.applovin.impl.y1) target, view);
                return;
            case 27:
                com.inmobi.media.yi0.a((com.inmobi.media.zi0) target, view);
                return;
            case 28:
                ((ads_mobile_sdk.yy0) target).a$1(2);
                return;
            // Any unlisted kind casts the target, reads its field g and calls set(true) on it.
            default:
                ((ads_mobile_sdk.s93) target).g.set(true);
                return;
        }
    }
}
