/*
 * substringBefore returns the whole string when there is no ';', so "Intro" and "intro;3" compare
 * equal.
 */
package com.ralvaria.kolb_general.lessonscore

/** Orders lesson entries ("name;...") by their lesson name, ignoring case. */
object NameOrder : Comparator<String> {
    override fun compare(a: String, b: String): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.substringBefore(';'), b.substringBefore(';'))
}
