package com.valtaza.mhss_staff.utils

import android.content.Context

/**
 * Shared context, set by the dashboard before a tile is clicked.
 */
object Application {
    /**
     * Reading it before the dashboard sets it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
}
