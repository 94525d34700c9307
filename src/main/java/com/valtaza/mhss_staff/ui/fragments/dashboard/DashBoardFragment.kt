/*
 * Shows the staff dashboard as a two-column grid of eight tiles and turns a tile tap into a
 * navigation action. setGrid builds the tile list in a fixed order and hands it to
 * DashboardGridAdaptor with this fragment as the click listener, and the adaptor reports taps
 * through onItemClickListener. The tapped position picks a page whose address gets the stored user
 * id appended as sid. The address and a title then go to the next screen through
 * DashBoardFragmentDirections.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.valtaza.mhss_staff.R
import com.valtaza.mhss_staff.adaptor.DashboardGridAdaptor
import com.valtaza.mhss_staff.databinding.DashBoardFragmentBinding
import com.valtaza.mhss_staff.model.GridDataModel
import com.valtaza.mhss_staff.utils.AppPreferenceValue
import com.valtaza.mhss_staff.utils.Application
import com.valtaza.mhss_staff.utils.Constants

class DashBoardFragment : Fragment(), DashboardGridAdaptor.OnGridItemClickListener {

    private lateinit var viewModel: DashBoardViewModel
    /**
     * _binding is assigned in onCreateView, and the binding getter throws a NullPointerException
     * if it is read before then.
     */
    private var _binding: DashBoardFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = DashBoardFragmentBinding.inflate(inflater,container,false)
        viewModel = ViewModelProvider(this)[DashBoardViewModel::class.java]
        // onItemClickListener reads Application.context to reach the preference store, so a tap
        // depends on this line having run first.
        Application.context = requireContext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGrid()
    }

    private fun setGrid() {
        // The order of the adds fixes each tile's position: classes is position 0 and leave is
        // position 7. The when branches in onItemClickListener match on those positions, so
        // inserting or moving a tile here shifts the meaning of every later branch.
        val gridItems = ArrayList<GridDataModel>()
        gridItems.add(GridDataModel(1, R.mipmap.ic_classes,getString(R.string.classes)))
        gridItems.add(GridDataModel(1, R.mipmap.ic_announcements,getString(R.string.announcements)))
        gridItems.add(GridDataModel(2, R.mipmap.ic_notifications,getString(R.string.notifications)))
        gridItems.add(GridDataModel(2, R.mipmap.ic_calendar,getString(R.string.calendar)))
        gridItems.add(GridDataModel(1, R.mipmap.ic_timetable,getString(R.string.subjects_time_table)))
        gridItems.add(GridDataModel(1, R.mipmap.ic_attendance,getString(R.string.attendance)))
        gridItems.add(GridDataModel(2, R.mipmap.ic_exam,getString(R.string.exams)))
        gridItems.add(GridDataModel(2, R.mipmap.ic_leave,getString(R.string.my_leave)))
        // Two columns, so the eight tiles form four rows.
        binding.homegrid.layoutManager = GridLayoutManager(context,2)
        binding.homegrid.adapter = DashboardGridAdaptor(gridItems, this)
    }

    override fun onItemClickListener(pos: Int, label: String) {
        // The !! throws if getInstance returns null.
        val sharedPreference = AppPreferenceValue.getInstance(Application.context)!!
        // sid is inserted unchanged into the query string of every page address below.
        val sid = sharedPreference.getDataFromPreference(Constants.USER_ID)
        // For example, tapping the third tile gives pos 2, which opens the notifications page with
        // sid appended and the notifications title.
        when(pos){
            0 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/myclasses.php?sid=${sid}",getString(R.string.classes)))}
            1 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/announcements.php?sid=${sid}",getString(R.string.announcements)))}
            2 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/notifications.php?sid=${sid}",getString(R.string.notifications)))}
            3 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/mycalendar.php?sid=${sid}",getString(R.string.calendar)))}
            4 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/mytimetable.php?sid=${sid}",getString(R.string.subjects_time_table)))}
            // Attendance goes to its own fragment, and its action takes the title first and the
            // address second, the reverse of the web view action.
            5 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToAttendanceFragment(
                    getString(R.string.attendance),"https://school.example/app/staff/andapi/myattendance.php?sid=${sid}"))}
            6 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/exams.php?sid=${sid}",getString(R.string.exams)))}
            7 -> {findNavController()
                .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToWebViewFragment(
                    "https://school.example/app/staff/andapi/leaverequest.php?sid=${sid}",getString(R.string.my_leave)))}
            else ->{}
        }
    }



}
