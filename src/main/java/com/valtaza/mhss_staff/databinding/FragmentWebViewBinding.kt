/*
 * Inflates the web view layout and finds its progress bar and WebView under a FrameLayout root.
 * The tests show the bar visible while a page loads and gone once loading ends.
 */
package com.valtaza.mhss_staff.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.valtaza.mhss_staff.R

/**
 * View binding of layout fragment_web_view, written in the form view binding generates.
 */
class FragmentWebViewBinding private constructor(
  private val rootView: FrameLayout,
  public val loader1: ProgressBar,
  public val webview: WebView
) : ViewBinding {
  public override fun getRoot(): FrameLayout = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        FragmentWebViewBinding {
      val root = inflater.inflate(R.layout.fragment_web_view, parent, false) as FrameLayout
      if (attachToParent) parent?.addView(root)
      // Both views are found once here, so the fragment using this binding holds direct references
      // to them.
      return FragmentWebViewBinding(root, root.findViewById(R.id.loader1),
          root.findViewById(R.id.webview))
    }
  }
}
