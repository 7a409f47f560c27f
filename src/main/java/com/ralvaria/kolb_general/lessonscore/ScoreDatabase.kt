/*
 * A process-wide SQLite helper with one table keyed by lesson name. It is created once through
 * getInstance, and the database opens lazily on the first use of db and is then reused.
 */
package com.ralvaria.kolb_general.lessonscore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The lessons' best scores and star counts, one row per lesson name. */
class ScoreDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "lesson_scores.db", null, 1) {
    val db: SQLiteDatabase by lazy { writableDatabase }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE score_lesson (lesson_name TEXT PRIMARY KEY, lesson_score REAL, lesson_stars INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The stored best score at index 0 and star count at index 1, both null when the lesson has no row. */
    fun getLessonScores(lessonName: String): Array<Float?> =
        db.rawQuery("SELECT lesson_score, lesson_stars FROM score_lesson WHERE lesson_name = ?", arrayOf(lessonName)).use {
            // The star count is read with getFloat, so 3 stars come back as 3.0; use closes the
            // cursor on every path.
            if (it.moveToFirst()) arrayOf(it.getFloat(0), it.getFloat(1)) else arrayOf(null, null)
        }

    companion object {
        private var instance: ScoreDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ScoreDatabase =
            instance ?: ScoreDatabase(context.applicationContext).also { instance = it }
    }
}
