/*
 * Inflates the exam dashboard layout and looks up its five tile containers once. Callers then
 * reach each container as a field instead of searching the view tree again.
 */
package com.valtaza.mhss_staff.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.valtaza.mhss_staff.R

/**
 * View binding of layout exam_dashboard_fragment, written in the form view binding generates.
 */
class ExamDashboardFragmentBinding private constructor(
  private val rootView: LinearLayout,
  public val llGrd1: LinearLayout,
  public val llGrd2: LinearLayout,
  public val llGrd3: LinearLayout,
  public val llGrd4: LinearLayout,
  public val llGrd5: LinearLayout
) : ViewBinding {
  public override fun getRoot(): LinearLayout = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        ExamDashboardFragmentBinding {
      // The parent is used here only to build layout params for the root.
      val root = inflater.inflate(R.layout.exam_dashboard_fragment, parent, false) as LinearLayout
      // The root is added by hand only when asked, and not at all when the parent is null.
      if (attachToParent) parent?.addView(root)
      return ExamDashboardFragmentBinding(root, root.findViewById(R.id.ll_grd1),
          root.findViewById(R.id.ll_grd2), root.findViewById(R.id.ll_grd3),
          root.findViewById(R.id.ll_grd4), root.findViewById(R.id.ll_grd5))
    }
  }
}
