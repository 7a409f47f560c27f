package com.ralvaria.kolb_general.api.manager

import android.content.Context

// Implemented in the app's native library.
external fun checkUrl(context: Context): Boolean
