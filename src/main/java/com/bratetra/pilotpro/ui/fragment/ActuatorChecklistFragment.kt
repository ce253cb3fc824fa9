/*
 * Runs a motor test screen: a two-column grid of six motor icons, an all-motors button, a speed
 * slider and a lockable vUx8 view. Motors start locked. Tapping vUx8 opens a confirm popup whose
 * confirm calls unlock(), which enables the icons. Tapping one motor or the all button sends
 * motorTest with the slider's progress and disables the icons, then coolDown restores them after
 * three seconds. The switch writes its checked state to FlightChecklistData.
 */
package com.bratetra.pilotpro.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentActuatorChecklistBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.adapter.ActuatorMotorAdapter
import com.bratetra.pilotpro.ui.pop.CommonBlackPop
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener
import com.bratetra.pilotpro.utils.ViewUtils

class ActuatorChecklistFragment(
    val uavControlProxy: UavControlProxy = UavControlProxy(),
) : BaseCommonVMFragment<FragmentActuatorChecklistBinding>(R.layout.fragment_actuator_checklist),
    View.OnClickListener {
    /**
     * Built on the first showUnlockPop call and reused afterwards, because the popup is configured
     * not to be destroyed on dismiss.
     */
    var unlockPop: CommonBlackPop? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ActuatorMotorAdapter
    private var unlockAllTime: Long = 0

    override fun startObserve() {
    }

    override fun initData() {
    }

    companion object {
        /**
         * Args are assigned only when non-null, so a call without a bundle leaves arguments
         * untouched.
         */
        fun newInstance(uavControlProxy: UavControlProxy, args: Bundle? = null): ActuatorChecklistFragment {
            return ActuatorChecklistFragment(uavControlProxy).apply {
                if (args != null) {
                    arguments = args
                }
            }
        }
    }

    override fun initView() {
        initListener()
        initRecyclerView()

        // Motor control starts locked, and the all button stays unclickable until unlock() enables
        // it.
        binding.vUx8.lock(true)
        binding.ivMotorAll.isClickable = false
        // Shows the slider's starting progress as a percentage, for example 50 becomes "50%".
        binding.tvRotateSpeed.text = binding.sbRotateSpeed.progress.toString() + "%"
    }

    fun initListener() {
        binding.vUx8.setOnClickListener(this)
        binding.ivMotorAll.setOnClickListener(this)

        binding.swCheck.setOnCheckedChangeListener { _, isChecked ->
            FlightChecklistData.setActuatorCheck(isChecked)
        }

        binding.sbRotateSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvRotateSpeed.text = "${progress}%"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }


    fun initRecyclerView() {
        adapter = ActuatorMotorAdapter()
        recyclerView = binding.rvFanControl
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_motor)
        // Motor numbers are one-based, so position 2 shows ic_motor_3_on and calls motorTest(3,
        // progress, 3). The all button is disabled during the test, and coolDown(position) later
        // re-enables only this icon along with the all button.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val ivMotor =
                baseQuickAdapter.getViewByPosition(position, R.id.iv_motor) as ImageView
            ivMotor.isClickable = false
            ivMotor.setImageResource(ViewUtils.getResourceByName("ic_motor_${position + 1}_on"))
            binding.ivMotorAll.isClickable = false
            binding.ivMotorAll.setImageResource(R.mipmap.ic_motor_all_lock)
            binding.vUx8.startRotate(position + 1)
            uavControlProxy.motorTest(position + 1, binding.sbRotateSpeed.progress, 3)
            coolDown(position)
        }

        // Fills the list with 1 through 6 by appending size + 1 until it holds six items.
        val list = mutableListOf<Int>()
        while (list.size < 6) {
            list.add(list.size + 1)
        }

        adapter.setList(list)
    }

    /**
     * Called only from the popup's confirm. Making vUx8 unclickable stops the popup from being
     * opened again.
     */
    fun unlock() {
        binding.vUx8.lock(false)
        binding.vUx8.isClickable = false
        binding.ivMotorAll.isClickable = true
        for (i in 0 until adapter.data.size) {
            val ivMotor = adapter.getViewByPosition(i, R.id.iv_motor) as ImageView
            ivMotor.isClickable = true
        }

        // The default index of -1 resets every icon to its off image and makes it clickable.
        unlockMotors()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v_ux8 -> {
                showUnlockPop()
            }

            R.id.iv_motor_all -> {
                binding.ivMotorAll.isClickable = false
                binding.ivMotorAll.setImageResource(R.mipmap.ic_motor_all_on)
                // Every motor, numbered 1 to 6, is tested at the same slider speed. Each icon gets
                // its lock image and stays unclickable until coolDown finishes.
                for (i in 0 until adapter.data.size) {
                    val ivMotor = adapter.getViewByPosition(i, R.id.iv_motor) as ImageView
                    ivMotor.setImageResource(ViewUtils.getResourceByName("ic_motor_${i + 1}_lock"))
                    ivMotor.isClickable = false
                    binding.vUx8.startRotate(0)
                    uavControlProxy.motorTest(i + 1, binding.sbRotateSpeed.progress, 3)
                }
                coolDown()
            }
        }
    }

    /**
     * The Handler is bound to the calling thread's looper and runs unlockMotors(pos) after 3000
     * ms. The default of -1 restores all motors, while a position restores only that motor.
     */
    fun coolDown(pos: Int = -1) {
        unlockAllTime = System.currentTimeMillis()
        Handler().postDelayed(
            {
                unlockMotors(pos)
            },
            3 * 1000
        )
    }

    /**
     * An index of -1 means every icon gets its off image and becomes clickable; any other index
     * affects only that icon. In both cases the all button is reset to its off image and made
     * clickable.
     */
    fun unlockMotors(index: Int = -1) {
        ThreadUtils.runOnUiThread {
            binding.ivMotorAll.setImageResource(R.mipmap.ic_motor_all_off)
            binding.ivMotorAll.isClickable = true
            val size = adapter.data.size
            if (index == -1) {
                for (i in 0 until size) {
                    val ivMotor = adapter.getViewByPosition(i, R.id.iv_motor) as ImageView
                    ivMotor.setImageResource(ViewUtils.getResourceByName("ic_motor_${i + 1}_off"))
                    ivMotor.isClickable = true
                }
            } else {
                val ivMotor = adapter.getViewByPosition(index, R.id.iv_motor) as ImageView
                ivMotor.setImageResource(ViewUtils.getResourceByName("ic_motor_${index + 1}_off"))
                ivMotor.isClickable = true
            }

        }
    }

    /**
     * The popup is built once from the fragment's context. Cancel does nothing and confirm calls
     * unlock().
     */
    fun showUnlockPop() {
        if (unlockPop == null) {
            unlockPop = XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .hasStatusBar(false)
                .asCustom(
                    context?.let {
                        CommonBlackPop(
                            it, getString(R.string.str_unlock_warn),
                            getString(R.string.str_confirm_unlock), object : DialogClickListener {
                                override fun cancel() {
                                }

                                override fun confirm() {
                                    unlock()
                                }

                            }
                        )
                    }
                ) as CommonBlackPop
        }
        unlockPop!!.show()
    }
}
