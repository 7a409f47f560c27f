package com.ralvaria.room

import androidx.room.RoomDatabase

/**
 * Declares no members; everything it offers comes from RoomDatabase.
 */
abstract class DatabaseProvider : RoomDatabase() {

}
