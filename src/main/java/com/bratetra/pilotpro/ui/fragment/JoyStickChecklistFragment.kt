/*
 * Shows the joystick step of the flight checklist. A switch writes its state into the shared
 * FlightChecklistData, so other screens reading that object see the result. The control proxy
 * comes in through the constructor and has a default.
 */
package com.bratetra.pilotpro.ui.fragment

import android.os.Bundle
import android.widget.CompoundButton
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentJoystickChecklistBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.FlightChecklistData

/**
 * 描述：摇杆检查
 */
class JoyStickChecklistFragment(val uavControlProxy: UavControlProxy = UavControlProxy()) : BaseCommonVMFragment<FragmentJoystickChecklistBinding>(R.layout.fragment_joystick_checklist) {



    override fun initData() {

    }

    override fun initView() {

        initListener()

    }

    private fun initListener(){

        // The value is written on each toggle, on and off, so the stored joystick check always
        // follows the switch.
        binding.swCheck.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->

            FlightChecklistData.setJoystickCheck(isChecked)
        }

    }


    override fun startObserve() {
    }


    companion object {

        /**
         * The proxy goes to the constructor, and the Bundle is set as arguments only when it is
         * non-null.
         */
        fun newInstance(uavControlProxy: UavControlProxy,
                        args: Bundle? = null) =
            JoyStickChecklistFragment(uavControlProxy).apply {
                args?.let { setArguments(it) }
            }

    }

}
