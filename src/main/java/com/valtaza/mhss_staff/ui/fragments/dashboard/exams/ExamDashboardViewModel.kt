/*
 * Empty view model that the exam dashboard obtains; it holds no state or logic.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard.exams

import androidx.lifecycle.ViewModel

class ExamDashboardViewModel : ViewModel() {

}
