package com.valtaza.mhss_staff.utils

/**
 * Renaming USER_ID leaves ids already stored under the old key unread.
 */
object Constants {
    /** Key of the signed-in staff id in the app's shared preferences. */
    const val USER_ID = "user_id"
}
