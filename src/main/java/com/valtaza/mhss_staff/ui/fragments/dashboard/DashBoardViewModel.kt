/*
 * An empty ViewModel with no state, which DashBoardFragment creates.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard

import androidx.lifecycle.ViewModel

class DashBoardViewModel : ViewModel() {
}
