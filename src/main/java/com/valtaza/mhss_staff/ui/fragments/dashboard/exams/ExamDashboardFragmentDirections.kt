/*
 * Builds the navigation action from the exam dashboard to the web view screen. The companion
 * factory hides the private action class and returns it as NavDirections. Its arguments Bundle
 * uses the same "url" and "destination" keys that WebViewFragmentArgs.fromBundle reads.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard.exams

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtaza.mhss_staff.R

class ExamDashboardFragmentDirections private constructor() {
  private data class ActionExamDashboardFragmentToWebViewFragment(
    public val url: String,
    public val destination: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_examDashboardFragment_to_webViewFragment

    /**
     * Each read builds a fresh Bundle from the current field values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("destination", this.destination)
        return result
      }
  }

  companion object {
    public fun actionExamDashboardFragmentToWebViewFragment(url: String, destination: String):
        NavDirections = ActionExamDashboardFragmentToWebViewFragment(url, destination)
  }
}
