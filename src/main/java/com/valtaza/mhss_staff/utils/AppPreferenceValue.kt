package com.valtaza.mhss_staff.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reads values from the app's default shared preferences.
 */
class AppPreferenceValue private constructor(context: Context) {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /** Returns the stored string, or an empty one when nothing is stored under the key. */
    fun getDataFromPreference(key: String): String = preferences.getString(key, "") ?: ""

    /**
     * Builds a new object on every call, so nothing is cached; it never returns null despite the
     * nullable type.
     */
    companion object {
        /** Each call reads the preferences of the given context afresh. */
        fun getInstance(context: Context): AppPreferenceValue? = AppPreferenceValue(context)
    }
}
