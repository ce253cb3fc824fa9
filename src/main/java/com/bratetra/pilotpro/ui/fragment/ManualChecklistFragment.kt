/*
 * Shows the manual flight checklist as a vertical list of nine fixed entries taken from string
 * resources, with a switch below that records the whole manual check in the shared
 * FlightChecklistData. initView fills the list first and then attaches the switch listener. The
 * entries are plain text for the user to read, and only the single switch state is stored.
 */
package com.bratetra.pilotpro.ui.fragment

import android.os.Bundle
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentManualChecklistBinding
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.adapter.ManualChecklistAdapter
import java.util.ArrayList

class ManualChecklistFragment :
    BaseCommonVMFragment<FragmentManualChecklistBinding>(R.layout.fragment_manual_checklist) {

    private var mAdapter: ManualChecklistAdapter? = null

    /**
     * Filled once in initRecyclerView, which initView runs before the switch is wired.
     */
    private var mChecklist: ArrayList<String>? = null

    override fun initData() {
    }

    override fun initView() {


        initRecyclerView()

        initListener()

    }

    private fun initRecyclerView() {

        // Vertical and not reversed, so the entries appear top to bottom in the order they are
        // listed below.
        binding.rvCheck.layoutManager =
            LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)

        mAdapter = ManualChecklistAdapter()
        binding.rvCheck.adapter = mAdapter

        // There are nine entries, resolved from resources each time the view is created, so they
        // follow the current locale.
        mChecklist = arrayListOf(
            getString(R.string.str_manual_check_1),
            getString(R.string.str_manual_check_2),
            getString(R.string.str_manual_check_3),
            getString(R.string.str_manual_check_4),
            getString(R.string.str_manual_check_5),
            getString(R.string.str_manual_check_6),
            getString(R.string.str_manual_check_7),
            getString(R.string.str_manual_check_8),
            getString(R.string.str_manual_check_9))

        // mChecklist is non-null here because it was assigned just above.
        mAdapter?.setNewInstance(mChecklist!!)

    }

    private fun initListener() {


        // Each toggle writes straight to FlightChecklistData, so turning the switch off clears the
        // stored manual check.
        binding.swCheck.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->

            FlightChecklistData.setManualCheck(b)

        }

    }

    override fun startObserve() {
    }

    companion object {
        /**
         * Arguments are attached only when a Bundle is passed.
         */
        fun newInstance(args: Bundle? = null) =
            ManualChecklistFragment().apply {
                args?.let { setArguments(it) }
            }
    }

}
