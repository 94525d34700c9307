/*
 * Checks the navigation argument classes used by the web view and homework destinations. Both
 * classes must survive a round trip through a Bundle. A missing key and a key present but null
 * must each fail with its own message.
 */
package com.valtaza.mhss_staff.ui.fragments

import android.os.Bundle
import com.valtaza.mhss_staff.ui.fragments.dashboard.DashBoardFragmentDirections
import com.valtaza.mhss_staff.ui.fragments.dashboard.WebViewFragmentArgs
import com.valtaza.mhss_staff.ui.fragments.homework.HomeworkFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavArgsTest {

    @Test
    fun argumentsRoundTripThroughABundle() {
        val web = WebViewFragmentArgs("https://school.example/a.php?sid=7", "Classes")
        assertEquals(web, WebViewFragmentArgs.fromBundle(web.toBundle()))
        // The homework constructor takes the destination first and the URL second, the reverse of
        // the web view arguments.
        val homework = HomeworkFragmentArgs("Homework", "https://school.example/h.php?sid=7")
        assertEquals(homework, HomeworkFragmentArgs.fromBundle(homework.toBundle()))
        // The dashboard's action writes the keys that the web view's arguments read.
        val action = DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(web.url, web.destination)
        assertEquals(web, WebViewFragmentArgs.fromBundle(action.arguments))
    }

    @Test
    fun missingOrNullArgumentsAreRejected() {
        // Checks both the exception type and its exact message, so the two failure cases cannot
        // pass for one another.
        fun rejects(message: String, read: () -> Unit) =
            assertEquals(message, assertThrows(IllegalArgumentException::class.java) { read() }.message)

        // A key that is absent is reported as missing. A key stored with a null value is instead
        // reported as null for a non-null argument.
        rejects("Required argument \"url\" is missing and does not have an android:defaultValue") {
            WebViewFragmentArgs.fromBundle(Bundle().apply { putString("destination", "Classes") })
        }
        rejects("Argument \"destination\" is marked as non-null but was passed a null value.") {
            WebViewFragmentArgs.fromBundle(Bundle().apply { putString("url", "u"); putString("destination", null) })
        }
        rejects("Required argument \"destination\" is missing and does not have an android:defaultValue") {
            HomeworkFragmentArgs.fromBundle(Bundle().apply { putString("url", "u") })
        }
        rejects("Argument \"url\" is marked as non-null but was passed a null value.") {
            HomeworkFragmentArgs.fromBundle(Bundle().apply { putString("destination", "Homework"); putString("url", null) })
        }
    }
}
