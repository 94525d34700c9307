/*
 * Builds NavDirections objects that pair a navigation action id with its arguments for moves away
 * from the dashboard. Each companion factory wraps its parameters in a private data class whose
 * arguments getter packs them into a Bundle under the keys url and destination. The receiving
 * fragment reads those same keys, so renaming a key on only one side breaks the hand-off. The exam
 * dashboard action carries no arguments and uses ActionOnlyNavDirections.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valtaza.mhss_staff.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class DashBoardFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same url and destination compare equal.
   */
  private data class ActionDashBoardFragmentToWebViewFragment(
    public val url: String,
    public val destination: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_dashBoardFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("destination", this.destination)
        return result
      }
  }

  private data class ActionDashBoardFragmentToHomeworkFragment(
    public val destination: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_dashBoardFragment_to_homeworkFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * The parameter order is destination then url, but the Bundle keys are the same ones the web
   * view action uses.
   */
  private data class ActionDashBoardFragmentToAttendanceFragment(
    public val destination: String,
    public val url: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_dashBoardFragment_to_attendanceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionDashBoardFragmentToExamDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashBoardFragment_to_examDashboardFragment)

    public fun actionDashBoardFragmentToWebViewFragment(url: String, destination: String):
        NavDirections = ActionDashBoardFragmentToWebViewFragment(url, destination)

    public
        fun actionDashBoardFragmentToHomeworkFragment(destination: String, url: String): NavDirections
        = ActionDashBoardFragmentToHomeworkFragment(destination, url)

    public
        fun actionDashBoardFragmentToAttendanceFragment(destination: String, url: String): NavDirections
        = ActionDashBoardFragmentToAttendanceFragment(destination, url)
  }
}
