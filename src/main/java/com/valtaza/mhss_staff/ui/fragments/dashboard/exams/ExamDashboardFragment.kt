/*
 * Shows the exam dashboard as five tiles. Each tile opens the web view screen through the
 * navigation graph with an empty url and a localized title string as the destination. onCreateView
 * inflates the binding and gets the view model. onViewCreated makes this fragment the one click
 * listener for every tile, and onClick picks the title by view id. The view model holds no state
 * and nothing reads from it here.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard.exams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valtaza.mhss_staff.R
import com.valtaza.mhss_staff.databinding.ExamDashboardFragmentBinding

class ExamDashboardFragment : Fragment(), View.OnClickListener {

    private lateinit var viewModel: ExamDashboardViewModel
    private var _binding: ExamDashboardFragmentBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ExamDashboardFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(ExamDashboardViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All five tiles share one listener, so a new tile also needs its own branch in onClick,
        // or its clicks land in the empty else.
        binding.llGrd1.setOnClickListener(this)
        binding.llGrd2.setOnClickListener(this)
        binding.llGrd3.setOnClickListener(this)
        binding.llGrd4.setOnClickListener(this)
        binding.llGrd5.setOnClickListener(this)
    }


    override fun onClick(clickView: View?) {
        // Dispatch is by resource id, and clickView is asserted non-null, so a null view throws
        // here. For example, tapping ll_grd3 navigates with url "" and destination set to the
        // exam_nmarks_entry string.
        when (clickView!!.id) {
            R.id.ll_grd1 -> {
                // The branches differ only in which string resource becomes the destination; every
                // branch passes an empty url.
                findNavController().navigate(
                        ExamDashboardFragmentDirections.actionExamDashboardFragmentToWebViewFragment(
                                "",
                                getString(R.string.exam_reports)
                        )
                )
            }
            R.id.ll_grd2 -> {
                findNavController().navigate(
                        ExamDashboardFragmentDirections.actionExamDashboardFragmentToWebViewFragment(
                                "",
                                getString(R.string.exam_ntime_table)
                        )
                )
            }
            R.id.ll_grd3 -> {
                findNavController().navigate(
                        ExamDashboardFragmentDirections.actionExamDashboardFragmentToWebViewFragment(
                                "",
                                getString(R.string.exam_nmarks_entry)
                        )
                )
            }
            R.id.ll_grd4 -> {
                findNavController().navigate(
                        ExamDashboardFragmentDirections.actionExamDashboardFragmentToWebViewFragment(
                                "",
                                getString(R.string.exam_nportions)
                        )
                )
            }
            R.id.ll_grd5 -> {
                findNavController().navigate(
                        ExamDashboardFragmentDirections.actionExamDashboardFragmentToWebViewFragment(
                                "",
                                getString(R.string.question_nbank)
                        )
                )
            }
            else -> {
            }
        }
    }
}
