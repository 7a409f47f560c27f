/*
 * Shows the result screen after a lesson. It reads the percentage, star count and lesson entry
 * passed as a string list extra, keeps the best score and highest star count for that lesson in
 * the score_lesson table, and shows the best score. It then plays a sound, hands a delay and a
 * 0..1 score fraction to ScoreRevealTask on the UI thread, finds the following lesson in the
 * sorted asset list, and picks the next-lesson icon from the unlocked list and the full-version
 * flag. Each addStar call fills the next star view and plays its sound until starCounter reaches
 * the earned count. The stopped flag, kept by onStart and onStop, skips those sounds while the
 * activity is not visible.
 */
package com.ralvaria.kolb_general.lessonscore

import android.content.res.Resources
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.dalvelio.electropads.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import settings.AppSettings
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import nl.dionsegijn.konfetti.KonfettiView
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Arrays

class LessonScoreActivity : AppCompatActivity() {
    lateinit var scoreText: TextView
    lateinit var bestScoreText: TextView
    var stopped: Boolean = false
    var paused: Boolean = false
    lateinit var database: ScoreDatabase
    lateinit var menuButton: LinearLayout
    lateinit var retryButton: LinearLayout
    lateinit var nextLessonButton: LinearLayout
    lateinit var exitButton: LinearLayout
    lateinit var nextImage: ImageView

    lateinit var lessons: Array<String>

    lateinit var nextLesson: String
    lateinit var nextLessonFullName: String
    lateinit var lessonLockedYoutube: String

    var starCounter: Int = 0

    var player: MediaPlayer? = null

    lateinit var unlockedLessons: ArrayList<String>


    lateinit var valuesExtra: ArrayList<String>

    lateinit var stars: Array<ImageView>
    lateinit var musicNameText: TextView
    lateinit var musicName: List<String>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lessonLockedYoutube = AppSettings.getInstance(this).lessonYouTubeLocked
        // lessonsUnlocked is one semicolon-separated string; each piece becomes one entry, and the
        // first four pieces can later be joined back into a full lesson entry.
        unlockedLessons = ArrayList(AppSettings.getInstance(this).lessonsUnlocked.split(";"))
        Log.d("ytlesson", "unlockedLessons: $unlockedLessons")

        var lessonFiles: Array<String>? = null
        try {
            // On IOException lessonFiles stays null, and the elvis below turns that into an empty
            // array, so the next-lesson search then finds no match.
            lessonFiles = assets.list("examples")
        } catch (e: IOException) {
        }
        // NameOrder fixes the lesson order, and that order decides which lesson counts as next.
        Arrays.sort(lessonFiles, NameOrder)
        lessons = lessonFiles ?: arrayOf()

        database = ScoreDatabase.getInstance(this)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } catch (e: Exception) {
            }
        }
        // Calling the focus handler directly applies the immersive, cutout-aware window setup
        // before the layout is inflated, without waiting for a real focus event.
        onWindowFocusChanged(true)

        setContentView(R.layout.lesson_score_layout)

        //Buttons data load
        menuButton = findViewById(R.id.btn_score_menu)
        retryButton = findViewById(R.id.btn_score_retry)
        nextLessonButton = findViewById(R.id.btn_score_nextlesson)
        nextImage = findViewById(R.id.img_btn_next)
        exitButton = findViewById(R.id.score_exit)
        stars = arrayOf(
            findViewById(R.id.score_star1),
            findViewById(R.id.score_star2),
            findViewById(R.id.score_star3),
            findViewById(R.id.score_star4),
            findViewById(R.id.score_star5)
        )

        scoreText = findViewById(R.id.score)
        musicNameText = findViewById(R.id.music_name)
        bestScoreText = findViewById(R.id.best_score)

        try {
            menuButton.setOnClickListener(MenuClick(this))
            retryButton.setOnClickListener(RetryClick(this))
            nextLessonButton.setOnClickListener(NextClick(this))
            exitButton.setOnClickListener(ExitClick(this))
        } catch (e: Exception) {
            Log.d("OnClickError", "Error on Click Lesson: $e")
        }

        intent.extras?.let {
            // The extras list carries the percentage at index 0, the star count at index 1 and the
            // semicolon-separated lesson entry at index 2, whose first piece is the lesson name
            // used as the database key.
            valuesExtra = it.getStringArrayList("PARAM_VALUES_EXTRA") as ArrayList<String>
        }
        val name = valuesExtra[2].split(";")
        musicName = name
        musicNameText.text = name[0]
        val percentage = valuesExtra[0].toFloat()
        val amountStars = valuesExtra[1].toInt()
        var scoreFinal = DEFAULT_VALUE.toFloat()

        try {
            // Going through the float's decimal string and rounding UP to two places turns 87.341
            // into 87.35; if this throws, scoreFinal stays 0.
            scoreFinal = BigDecimal(percentage.toString()).setScale(2, RoundingMode.UP).toFloat()
        } catch (e: Exception) {
        }

        // Index 0 holds the stored score and index 1 the stored stars; a null score sends the code
        // down the insert branch.
        val scores = database.getLessonScores(name[0])
        val scoreDB = scores[0]
        val starsDB = scores[1]

        if (scoreDB != null) {
            val scoreDBFloat = scoreDB.toFloat()

            // Stars and score are updated independently, so a run can raise the star count while
            // an older, higher score is kept, or the reverse.
            if (amountStars > starsDB!!) {
                val nameMusic = name[0]
                Log.d("frontParaPontos", "NOME STAR MUSICA: $nameMusic")

                database.db.execSQL(
                    "UPDATE score_lesson SET lesson_stars = ? WHERE lesson_name = ?",
                    arrayOf(amountStars.toLong().toString(), nameMusic)
                )
            }

            // Only a strictly higher score is written; the label shows the larger of the two, e.g.
            // stored 80.0 and new 75.5 shows 80.00.
            if (scoreDBFloat < scoreFinal) {
                val nameMusic = name[0]

                Log.d("frontParaPontos", "NOME MUSICA: $nameMusic")

                database.db.execSQL(
                    "UPDATE score_lesson SET lesson_score = ? WHERE lesson_name = ?",
                    arrayOf(scoreFinal.toString(), nameMusic)
                )
                bestScoreText.text = formatScore(scoreFinal)
            } else {
                bestScoreText.text = formatScore(scoreDBFloat)
            }
        } else {
            // First result for this lesson: insert a row with both values and show the new score
            // as best.
            val nameMusic = name[0]

            Log.d("frontParaPontos", "NOME MUSICA: $nameMusic")

            database.db.execSQL(
                "INSERT INTO score_lesson(lesson_name, lesson_score, lesson_stars) VALUES (?, ?, ?)",
                arrayOf(nameMusic, scoreFinal.toString(), amountStars.toString())
            )
            bestScoreText.text = formatScore(scoreFinal)
        }

        val music: Int = R.raw.pontos_engrenagem

        // Kept in a field so addStar can stop it and onDestroy can release it.
        player = MediaPlayer.create(baseContext, music)
        player?.start()

        // Starting values handed to the task run on the UI thread
        val starDelay = StarDelay()
        starDelay.seconds = 0.2
        val scoreFraction = ScoreFraction()
        // The score fraction is the percentage scaled to 0..1, e.g. 75 gives 0.75.
        scoreFraction.fraction = valuesExtra[0].toFloat() / 100

        runOnUiThread(ScoreRevealTask(this, starDelay, scoreFraction))

        // lastLesson marks that the current entry was not found in the asset list; a match on the
        // last entry wraps around to the first.
        nextLessonFullName = "lastLesson"
        for (i in lessons.indices) {
            if (lessons[i] == valuesExtra[2]) {
                nextLessonFullName = if (i == lessons.count() - 1) {
                    lessons[0]
                } else {
                    lessons[i + 1]
                }
                break
            }
        }

        // The short name is the first semicolon piece; it is compared with unlocked names and the
        // YouTube-locked name when the icon is chosen.
        nextLesson = nextLessonFullName.split(";")[0]

        Log.d("ytlesson", "unlockedlessonsname: $unlockedLessons")

        // With no match, the next lesson comes from the unlocked list, rebuilt from its first four
        // pieces; both branches then set the icon the same way.
        if (nextLessonFullName == "lastLesson") {
            nextLesson = unlockedLessons[0]
            nextLessonFullName =
                "${unlockedLessons[0]};${unlockedLessons[1]};${unlockedLessons[2]};${unlockedLessons[3]}"
            Log.d("fullLessonName", "next full name: $nextLessonFullName")
            updateNextLessonButton(unlockedLessons)
        } else {
            updateNextLessonButton(unlockedLessons)
        }

        // A positive inset moves the exit button right and the share button left by that many
        // pixels so they clear a display cutout; a failure here is only printed.
        val insetPx = AppSettings.getInstance(this).getCutoutInset()
        if (insetPx > 0) {
            try {
                val exitScore = findViewById<View>(R.id.score_exit)
                val shareScore = findViewById<View>(R.id.score_share)
                
                val lpExit = exitScore.layoutParams as ViewGroup.MarginLayoutParams
                lpExit.leftMargin += insetPx
                exitScore.layoutParams = lpExit
                
                val lpShare = shareScore.layoutParams as ViewGroup.MarginLayoutParams
                lpShare.rightMargin += insetPx
                shareScore.layoutParams = lpShare
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The full display width centers the emitter horizontally, and a y of -100 starts
        // particles above the top edge.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val konfettiView = findViewById<KonfettiView>(R.id.particles)
        val builder = konfettiView.build()
        builder.addColors(
            Color.rgb(234, 234, 234),
            Color.rgb(254, 206, 25),
            Color.rgb(190, 24, 25)
        )
        // Launch angles span 0 to 180 degrees.
        builder.setDirection(0.0, 180.0)
        builder.setSpeed(1.0f, 5.0f)
        builder.setFadeOutEnabled(true)
        builder.setTimeToLive(2000L)
        builder.addShapes(Shape.Circle, Shape.Square)
        builder.addSizes(Size(12))
        builder.setPosition(width / 2.0f, -100.0f)
        // This emits 10 particles per second, one every 100 ms, roughly 30 over the 3000 ms
        // duration.
        builder.streamFor(10, 3000L)
    }
    
    /**
     * For each unlocked entry the plain next icon is set when that entry equals nextLesson or the
     * app is full version. The YouTube icon is set instead when nextLesson is the YouTube-locked
     * lesson, the app is not full version and the raw unlocked string does not contain that name
     * as a substring. The last write wins; if nothing matches, the layout's own image stays.
     */
    fun updateNextLessonButton(unlocked: ArrayList<String>) {
        unlocked.forEach {
            Log.d("ytlesson", "setNextLessonButtonImage: $it")
            Log.d("ytlesson", "nextLesson: $nextLesson")
            Log.d("ytlesson", "ytnome: $lessonLockedYoutube")
            if (it == nextLesson || AppSettings.getInstance(this).isFullVersion) {
                nextImage.setImageResource(R.drawable.ic_next)
            }
            if (nextLesson == lessonLockedYoutube && !AppSettings.getInstance(this).isFullVersion) {
                val unlockedLessons = AppSettings.getInstance(this).lessonsUnlocked
                if (lessonLockedYoutube !in unlockedLessons) {
                    nextImage.setImageResource(R.drawable.ic_next_youtube)
                }
            }
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each focus gain hides the system bars again; losing focus changes nothing.
        if (!hasFocus) return
        // Drawing behind the system bars, plus FLAG_LAYOUT_NO_LIMITS on API 28 and later, lets
        // content extend into the cutout area.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decorView = window.decorView
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        // addStar reads this to skip star sounds while the activity is not visible.
        stopped = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // A star added after this finds no player to stop.
        player?.release()
        player = null
    }

    fun addStar() {
        // Stopping the opening sound first keeps it from overlapping the star sounds.
        player?.stop()
        val starsArray = arrayListOf(
            R.raw.star_0,
            R.raw.star_1,
            R.raw.star_2,
            R.raw.star_3,
            R.raw.star_4
        )

        // starCounter indexes both the sound list and the star views; with 3 earned stars, calls
        // one to three fill stars 0 to 2 and later calls do nothing.
        if (starCounter < valuesExtra[1].toInt()) {
            val starMusicId = starsArray[starCounter]
            if (!stopped) {
                // The sound plays on its own thread, while the star image below is set whether or
                // not the activity is stopped.
                val starSound = StarSound(this, starMusicId)
                val starSoundThread = StarSoundThread(starSound)
                starSoundThread.start()

            }
            stars[starCounter].setImageResource(R.drawable.ic_star)
            starCounter += 1
        }

    }

    fun formatScore(score: Float): String {
        // Uses the default locale, so the decimal separator may be a comma; 80 becomes 80.00 and
        // 87.35 stays 87.35.
        return String.format("%.2f", score)
    }

}
