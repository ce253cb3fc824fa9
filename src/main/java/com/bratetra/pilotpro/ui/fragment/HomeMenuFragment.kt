/*
 * Shows a home menu whose only action is the airline-data image, which starts AirLineDataActivity
 * when tapped. It keeps no state of its own, and its data and observe hooks are empty.
 */
package com.bratetra.pilotpro.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentHomeMenuBinding
import com.bratetra.pilotpro.ui.activities.AirLineDataActivity

class HomeMenuFragment : BaseCommonVMFragment<FragmentHomeMenuBinding>(R.layout.fragment_home_menu) {

    override fun initData() {
    }

    override fun initView() {

        with(binding) {

            ivAirlineData.setOnClickListener {

                startActivity(Intent(getContext(), AirLineDataActivity::class.java))

            }
        }

    }

    override fun startObserve() {
    }

    companion object {
        /**
         * Arguments are attached only when a Bundle is given.
         */
        fun newInstance(args: Bundle? = null) =
            HomeMenuFragment().apply {
                args?.let { setArguments(it) }
            }
    }

}
