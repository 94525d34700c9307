/*
 * Inflates the dashboard layout, whose root is itself the grid's RecyclerView, and wraps it.
 */
package com.valtaza.mhss_staff.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valtaza.mhss_staff.R

/**
 * View binding of layout dash_board_fragment, written in the form view binding generates.
 */
class DashBoardFragmentBinding private constructor(
  private val rootView: RecyclerView,
  public val homegrid: RecyclerView
) : ViewBinding {
  public override fun getRoot(): RecyclerView = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        DashBoardFragmentBinding {
      val root = inflater.inflate(R.layout.dash_board_fragment, parent, false) as RecyclerView
      if (attachToParent) parent?.addView(root)
      // The root is passed twice, so homegrid and getRoot return the same view. With
      // attachToParent true and a null parent, nothing is added.
      return DashBoardFragmentBinding(root, root)
    }
  }
}
