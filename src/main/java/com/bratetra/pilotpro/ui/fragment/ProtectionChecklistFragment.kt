/*
 * Shows and edits the aircraft's pre-flight protection settings: a data link loss switch, a return
 * height field, battery voltage and remaining charge, and a check switch. Values read through
 * UavControlProxy callbacks go into the shared FlightChecklistData object and the views. User
 * edits flow the other way, to the proxy and to FlightChecklistData. removeListener and
 * initListener bracket each programmatic view update, so the listeners react only to the user.
 * initData also starts a one-second timer that calls initData again on the main thread while the
 * fragment is shown.
 */
package com.bratetra.pilotpro.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentProtectionChecklistBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Because every constructor parameter has a default, the class also gets a no-argument
 * constructor, so a fragment recreated by the system gets a new UavControlProxy rather than the
 * one passed to newInstance.
 */
class ProtectionChecklistFragment(val uavControlProxy: UavControlProxy = UavControlProxy()) :
    BaseCommonVMFragment<FragmentProtectionChecklistBinding>(R.layout.fragment_protection_checklist) {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
    }

    /**
     * Starts as true, so timer ticks do nothing until onHiddenChanged reports the fragment as
     * shown.
     */
    private var isHidden = true

    companion object {
        fun newInstance(
            uavControlProxy: UavControlProxy,
            args: Bundle? = null
        ): ProtectionChecklistFragment {
            // With a null args the fragment's arguments are left untouched.
            return ProtectionChecklistFragment(uavControlProxy).apply {
                args?.let {
                    arguments = it
                }
            }
        }
    }

    override fun initData() {
        uavControlProxy.getDatalinkLoss(object : UavCallbacks.UavDatalinkLossSettingCallback {
            override fun onValueCallback(action: Int, timeout: Int) {
                // Any non-zero action read back counts as protection on; the switch itself only
                // ever writes 2 for on or 0 for off.
                FlightChecklistData.dataLinkProtection = action != 0
                removeListener()
                // With the listeners removed, setting isChecked here does not trigger
                // setDatalinkLoss again.
                binding.swDataLinkInterrupt.isChecked = FlightChecklistData.dataLinkProtection
                initListener()
            }
        })

        uavControlProxy.getDescendHeight(object : UavCallbacks.UavRTLAltCallback {
            override fun onCallback(alt: Float) {
                FlightChecklistData.returnHeight = alt
                removeListener()
                // Listeners are removed around this programmatic update so that writing the
                // fetched height back into the field does not fire the watcher and send the same
                // value to the aircraft again.
                // not while the user is typing a height
                if (!binding.etReturnHeight.hasFocus()) binding.etReturnHeight.setText("%.2f".format(Locale.US, alt))
                initListener()
            }
        })

        // Every call, including those from the timer, shuts down the running executor and
        // schedules a new one.
        startTimer()
    }

    override fun initView() {
        binding.tvDataLinkInterruptSetting.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        initListener()
    }

    fun initListener() {
        binding.swCheck.setOnCheckedChangeListener { _, isChecked ->
            FlightChecklistData.setProtectionCheck(isChecked)
        }
        binding.swDataLinkInterrupt.setOnCheckedChangeListener { _, isChecked ->
            FlightChecklistData.dataLinkProtection = isChecked
            if (isChecked) {
                // The timeout of 10 is sent in both states; only the action changes.
                uavControlProxy.setDatalinkLoss(2, 10)
            } else {
                uavControlProxy.setDatalinkLoss(0, 10)
            }
        }
        binding.etReturnHeight.addTextChangedListener(onTextWatcher)
        binding.tvDataLinkInterruptSetting.setOnClickListener {
            (parentFragment as FlightChecklistDialog).getDialogEventListener()?.onGeofenceSetting()
        }
    }

    fun removeListener() {
        binding.swCheck.setOnCheckedChangeListener(null)
        binding.swDataLinkInterrupt.setOnCheckedChangeListener(null)
        binding.etReturnHeight.removeTextChangedListener(onTextWatcher)
    }

    private val onTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Text that is not a number, such as an empty field or "-", gives null and nothing is
            // sent. The watcher runs on every keystroke, so typing "45" sends 4 and then 45.
            val newValue = binding.etReturnHeight.text.toString().toFloatOrNull()
            newValue?.let {
                uavControlProxy.setDescendHeight(newValue)
                FlightChecklistData.returnHeight = newValue
            }
        }
    }

    override fun startObserve() {
        FlightChecklistData.batteryVoltage.observe(this) {
            // The value is divided by 1000 and shown with two decimals, so 12345 becomes "12.35V".
            binding.tvVoltageValue.text = "%.2f".format(it/1000.0)+"V"
        }
        FlightChecklistData.batteryRemain.observe(this) {
            binding.tvRemainValue.text = "${it}%"
            // A value of 45 picks the 30–70 icon, while a negative value matches no branch and
            // leaves the previous image.
            when(it){
                in 0..29 -> binding.ivBattery.setImageResource(R.mipmap.ic_battery_0_30)
                in 30..69 -> binding.ivBattery.setImageResource(R.mipmap.ic_battery_30_70)
                in 70..Int.MAX_VALUE -> binding.ivBattery.setImageResource(R.mipmap.ic_battery_70_100)
            }
        }
    }

    /**
     * Replaced on each startTimer call, and shut down and cleared in onDestroyView.
     */
    var scheduledThreadPoolExecutor: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()

    // Reloads the settings from the aircraft every second while the fragment is visible
    fun startTimer() {
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        // The first tick comes after one second and then one comes every second. The task runs on
        // the executor thread, so it switches to the main dispatcher before touching views.
        scheduledThreadPoolExecutor!!.scheduleAtFixedRate({
            if (!isHidden) {
                lifecycleScope.launch(Dispatchers.Main) {
                    initData()
                }
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    override fun onDestroyView() {
        // Shutting down stops further periodic ticks, so no new initData is launched once the view
        // is destroyed.
        scheduledThreadPoolExecutor?.shutdown()
        scheduledThreadPoolExecutor = null
        super.onDestroyView()
    }
}
