/*
 * Drives the whole app under Robolectric. Each test stores a staff id in the default preferences,
 * launches the activity, then taps tiles or menu items and checks the destination, the action bar
 * title and the address the WebView last loaded. After every tap, menu pick or back press, the
 * main looper is drained so that navigation completes before the assertions run.
 */
package com.valtaza.mhss_staff

import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtaza.mhss_staff.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Base address shared by the dashboard tile pages; each page name is followed by ".php?sid="
     * and the stored id.
     */
    private val api = "https://school.example/app/staff/andapi/"

    /**
     * A null sid writes nothing. The id lookup then finds no key and yields an empty string, which
     * the last test expects as "sid=".
     */
    private fun launch(sid: String? = "42"): MainActivity {
        if (sid != null) {
            // commit writes synchronously, so the value is stored before the activity is built.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(Constants.USER_ID, sid).commit()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Runs every pending main looper task, such as fragment transactions started by navigation.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    private fun MainActivity.title() = supportActionBar!!.title.toString()

    private fun MainActivity.tile(pos: Int) =
        findViewById<RecyclerView>(R.id.homegrid).findViewHolderForAdapterPosition(pos)!!.itemView

    private fun MainActivity.tap(view: View) = view.performClick().also { idle() }

    private fun MainActivity.select(itemId: Int) {
        // Builds a real Menu, inflates the activity's menu into it and passes the chosen item
        // straight to the activity's handler, the same path the action bar uses.
        val menu = PopupMenu(this, window.decorView).menu
        onCreateOptionsMenu(menu)
        onOptionsItemSelected(menu.findItem(itemId))
        idle()
    }

    /**
     * Back goes through the dispatcher that the navigation host registers with, so it pops the
     * back stack.
     */
    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed().also { idle() }

    private fun MainActivity.loadedUrl() = shadowOf(findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun startsOnTheDashboardWithEightTilesInTwoColumns() {
        val activity = launch()
        assertEquals(R.id.dashBoardFragment, activity.destination())
        val grid = activity.findViewById<RecyclerView>(R.id.homegrid)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        val labels = listOf(R.string.classes, R.string.announcements, R.string.notifications, R.string.calendar,
            R.string.subjects_time_table, R.string.attendance, R.string.exams, R.string.my_leave)
        assertEquals(8, grid.adapter!!.itemCount)
        labels.forEachIndexed { pos, label ->
            assertEquals(activity.getString(label), activity.tile(pos).findViewById<TextView>(R.id.grid_label).text)
            assertNotNull(activity.tile(pos).findViewById<ImageView>(R.id.grid_icon).drawable)
        }
    }

    @Test
    fun dashboardTilesOpenTheirPagesTitledWithTheirLabels() {
        val activity = launch()
        // Position 5 is left out because the attendance tile opens its own destination, tested
        // separately.
        val pages = mapOf(0 to "myclasses", 1 to "announcements", 2 to "notifications", 3 to "mycalendar",
            4 to "mytimetable", 6 to "exams", 7 to "leaverequest")
        for ((pos, page) in pages) {
            val label = activity.tile(pos).findViewById<TextView>(R.id.grid_label).text.toString()
            activity.tap(activity.tile(pos))
            assertEquals(R.id.webViewFragment, activity.destination())
            assertEquals(label, activity.title())
            assertEquals("$api$page.php?sid=42", activity.loadedUrl())
            activity.back()
            assertEquals(R.id.dashBoardFragment, activity.destination())
        }
        // After the loop, the dashboard is current again; the up arrow must also return to it.
        activity.tap(activity.tile(0))
        assertTrue(activity.onSupportNavigateUp())
        idle()
        assertEquals(R.id.dashBoardFragment, activity.destination())
    }

    @Test
    fun attendanceTileOpensTheAttendanceDestination() {
        val activity = launch()
        activity.tap(activity.tile(5))
        assertEquals(R.id.attendanceFragment, activity.destination())
        assertEquals("Attendance", activity.title())
        assertEquals("${api}myattendance.php?sid=42", activity.loadedUrl())
    }

    @Test
    fun webViewsRunScriptsKeepLinksAndShowTheLoaderWhileAPageLoads() {
        val activity = launch()
        // The same WebView checks run for a page opened from a dashboard tile and for the homework
        // page opened from the menu.
        val open = listOf({ activity.tap(activity.tile(0)) }, { activity.select(R.id.homeworkFragment) })
        for (screen in open) {
            screen()
            val webView = activity.findViewById<WebView>(R.id.webview)
            val loader = activity.findViewById<View>(R.id.loader1)
            assertTrue(webView.settings.javaScriptEnabled)
            assertTrue(webView.settings.domStorageEnabled)
            val client = webView.webViewClient
            // Calls the client directly with a minimal request and expects the link to be loaded
            // in the same WebView.
            client.shouldOverrideUrlLoading(webView, request("https://school.example/next.php"))
            assertEquals("https://school.example/next.php", shadowOf(webView).lastLoadedUrl)
            // Finishing a page hides the loader; starting the next one shows it again.
            client.onPageFinished(webView, "https://school.example/next.php")
            assertEquals(View.GONE, loader.visibility)
            client.onPageStarted(webView, "https://school.example/next.php", null)
            assertEquals(View.VISIBLE, loader.visibility)
            activity.back()
        }
    }

    @Test
    fun examTilesOpenTheWebViewUnderTheirOwnLabels() {
        val activity = launch()
        activity.select(R.id.examDashboardFragment)
        assertEquals(R.id.examDashboardFragment, activity.destination())
        assertEquals("Exams", activity.title())
        val tiles = listOf(R.id.ll_grd1, R.id.ll_grd2, R.id.ll_grd3, R.id.ll_grd4, R.id.ll_grd5)
        val labels = listOf(R.string.exam_reports, R.string.exam_ntime_table, R.string.exam_nmarks_entry,
            R.string.exam_nportions, R.string.question_nbank).map(activity::getString)
        tiles.zip(labels) { tile, label ->
            val view = activity.findViewById<ViewGroup>(tile)
            assertEquals(label, (view.getChildAt(0) as TextView).text)
            activity.tap(view)
            assertEquals(R.id.webViewFragment, activity.destination())
            assertEquals(label, activity.title())
            // Exam tiles take the web view destination under their own labels, but the test
            // expects the last loaded address to be empty.
            assertEquals("", activity.loadedUrl())
            activity.back()
            assertEquals(R.id.examDashboardFragment, activity.destination())
        }
    }

    @Test
    fun homeworkShowsThePageOfTheStoredId() {
        val activity = launch()
        activity.select(R.id.homeworkFragment)
        assertEquals(R.id.homeworkFragment, activity.destination())
        assertEquals("Homework", activity.title())
        // Homework uses a different base path from the dashboard tiles and reads the same stored
        // id.
        assertEquals("https://school.example/portal/staff/andapi/homeworks.php?sid=42", activity.loadedUrl())
    }

    @Test
    fun withNoStoredIdTheAddressCarriesAnEmptySid() {
        val activity = launch(sid = null)
        activity.tap(activity.tile(0))
        assertEquals("${api}myclasses.php?sid=", activity.loadedUrl())
    }

    /**
     * Only the URL matters to the client under test; the other fields return fixed plain values.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
