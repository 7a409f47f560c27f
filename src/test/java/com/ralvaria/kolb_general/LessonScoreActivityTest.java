/*
 * Launches the lesson score screen under Robolectric and checks what it shows and stores. The
 * launch passes a string list extra holding a percentage, a star count and a semicolon-separated
 * lesson descriptor whose first field is the lesson name. The checks cover the score texts, the
 * star images, the confetti, the sounds, the best score kept in ScoreDatabase and how the
 * next-lesson button treats unlocked and video-locked lessons. Launches within one test share the
 * application context, so a stored best score or AppSettings change made by one launch is seen by
 * the next.
 */
package com.ralvaria.kolb_general;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;
import com.ralvaria.kolb_general.lessonscore.ScoreClicksKt;
import com.ralvaria.kolb_general.lessonscore.ScoreDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import br.com.dalvelio.electropads.R;
import nl.dionsegijn.konfetti.KonfettiView;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LessonScoreActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The extra's order is fixed: index 0 the percentage, 1 the stars, 2 the descriptor. Idling
     * the main looper for three seconds runs work the activity posts with delays, so the views
     * hold their final state when read.
     */
    private LessonScoreActivity start(String percentage, String stars, String lesson) {
        Intent intent = new Intent(context, LessonScoreActivity.class).putStringArrayListExtra("PARAM_VALUES_EXTRA",
                new ArrayList<>(Arrays.asList(percentage, stars, lesson)));
        LessonScoreActivity activity = Robolectric.buildActivity(LessonScoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    /**
     * Compares drawables by the resource id Robolectric's shadow records they were created from,
     * so a star or button state is checked as an R.drawable id.
     */
    private int image(LessonScoreActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(LessonScoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsScoreStarsAndConfettiAndKeepsTheBestScore() throws InterruptedException {
        // Synchronized because players may be created off the test thread, while the loop below
        // reads size() on the test thread.
        List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        LessonScoreActivity first = start("80", "4", "Lesson 3;Pop;110;4");
        // the score's sound, then one sound a star
        for (int i = 0; i < 200 && players.size() < 5; i++) Thread.sleep(10);
        // The loop waits at most 200 × 10 ms = 2 s. Four stars plus the score's own sound make 1 +
        // 4 = 5 players.
        assertEquals(5, players.size());
        // Scores show with two decimals, so "80" reads 80.00; on the lesson's first result the
        // best score is the score itself.
        assertEquals("80.00", text(first, R.id.score));
        assertEquals("80.00", text(first, R.id.best_score));
        // With 4 stars, star 4 is the last filled one and star 5 the first empty one.
        assertEquals(R.drawable.ic_star, image(first, R.id.score_star4));
        assertEquals(R.drawable.ic_star_empty, image(first, R.id.score_star5));
        assertTrue(((KonfettiView) first.findViewById(R.id.particles)).isActive());
        // Stored under the lesson name, the descriptor's first field, as {best percentage, its
        // stars}.
        assertArrayEquals(new Float[]{80f, 4f}, ScoreDatabase.Companion.getInstance(context).getLessonScores("Lesson 3"));

        // A worse result for the same lesson shows 60.00 as the score but keeps 80.00 as the best,
        // and the stored pair stays {80, 4} rather than becoming {60, 2}.
        LessonScoreActivity second = start("60", "2", "Lesson 3;Pop;110;4");
        assertEquals("60.00", text(second, R.id.score));
        assertEquals("80.00", text(second, R.id.best_score));
        // With 2 stars, star 3 is the first empty one.
        assertEquals(R.drawable.ic_star_empty, image(second, R.id.score_star3));
        assertArrayEquals(new Float[]{80f, 4f}, ScoreDatabase.Companion.getInstance(context).getLessonScores("Lesson 3"));
    }

    @Test
    public void nextUnlocksTheNextLessonUnlessItWaitsForItsVideo() {
        // Names Lesson 3 in the setting stored under keyPrefix plus .lessonyoutubelocked, marking
        // it as waiting for its video; commit writes it before the screen reads it.
        AppSettings settings = AppSettings.getInstance(context);
        settings.preferences.edit().putString(settings.keyPrefix + ".lessonyoutubelocked", "Lesson 3").commit();
        LessonScoreActivity first = start("90", "5", "Lesson 1;Rock;90;4");
        // Lesson 2 is not yet unlocked, so the button shows the locked icon. A click unlocks it,
        // finishes the screen and returns RESULT_NEXT with the next lesson's descriptor in
        // EXTRA_NEXT_LESSON.
        assertEquals(R.drawable.ic_next_locked, image(first, R.id.img_btn_next));
        first.findViewById(R.id.btn_score_nextlesson).performClick();
        assertTrue(first.isFinishing());
        assertEquals(ScoreClicksKt.RESULT_NEXT, shadowOf(first).getResultCode());
        assertEquals("Lesson 2;Funk;100;4", shadowOf(first).getResultIntent().getStringExtra(ScoreClicksKt.EXTRA_NEXT_LESSON));

        // Relaunching Lesson 1 now shows the plain next icon, which proves the click above stored
        // Lesson 2 as unlocked.
        LessonScoreActivity again = start("90", "5", "Lesson 1;Rock;90;4");
        assertEquals(R.drawable.ic_next, image(again, R.id.img_btn_next));

        // The next lesson after Lesson 2 is Lesson 3, which is video-locked. The button shows the
        // video icon, and a click neither finishes the screen nor adds Lesson 3 to the unlocked
        // lessons.
        LessonScoreActivity second = start("70", "3", "Lesson 2;Funk;100;4");
        assertEquals(R.drawable.ic_next_youtube, image(second, R.id.img_btn_next));
        second.findViewById(R.id.btn_score_nextlesson).performClick();
        assertFalse(second.isFinishing());
        assertFalse(settings.getLessonsUnlocked().contains("Lesson 3"));
    }
}
