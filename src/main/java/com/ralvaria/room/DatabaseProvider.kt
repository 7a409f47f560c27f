package com.ralvaria.room

import i1.z_2

/**
 * Declares no members; everything it offers comes from z_2.
 */
abstract class DatabaseProvider : z_2() {

}
