/*
 * Shows a dialog docked to the right edge of the screen with the battery's temperature, voltage
 * and remaining charge, plus three seek bars for the low-power warning, return and land
 * thresholds. Battery values come first from the optional bundle's "battery" entry, then from
 * BatteryInfoEvent posts received through EventBus while the dialog is registered, from
 * onCreateView until onDestroy. Thresholds are read from mUavControlProxy as fractions, shown as
 * whole percents, and written back as fractions when the dialog is destroyed. The binding is
 * assigned in onCreateView, and every later step and the event handler depend on it.
 */
package com.bratetra.pilotpro.ui.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.DialogBatterySettingBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatterySettingDialog(uavControlProxy: UavControlProxy = UavControlProxy(), bundle: Bundle? = null) : DialogFragment() {
    lateinit var binding: DialogBatterySettingBinding
    private val mUavControlProxy: UavControlProxy = uavControlProxy
    private var mBundle: Bundle? = bundle
    /**
     * One listener serves all three bars and picks the label by view id. It runs for user drags
     * and for progress set in code, so the labels also update when the proxy callback fills in the
     * bars.
     */
    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            when (p0?.id) {
                R.id.sb_low_power_warning -> {
                    binding.tvLowPowerWarningProgress.text = "${binding.sbLowPowerWarning.progress}%"
                }

                R.id.sb_low_power_return -> {
                    binding.tvLowPowerReturnProgress.text = "${binding.sbLowPowerReturn.progress}%"
                }

                R.id.sb_low_power_land -> {
                    binding.tvLowPowerLandProgress.text = "${binding.sbLowPowerLand.progress}%"
                }
            }
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {
        }

        override fun onStopTrackingTouch(p0: SeekBar?) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These window tweaks happen here, before the inflated view is returned as the dialog's
        // content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题栏
        dialog?.window?.attributes?.windowAnimations = R.style.FragmentAnim
        dialog?.setCanceledOnTouchOutside(true)//点击空白取消弹窗。
        binding = DialogBatterySettingBinding.bind(
            inflater.inflate(
                R.layout.dialog_battery_setting,
                container,
                false
            )
        )
        // Registration comes after binding is assigned, because onMessageEvent writes to binding
        // as soon as an event is delivered.
        registerEventBus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // initData runs before initListener, so bundle values are on screen before the threshold
        // request is sent.
        initData()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The !! asserts that a dialog and its window exist by onStart, which holds when the
        // fragment is shown as a dialog.
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.END
        // A fixed width of 376 dp is converted to pixels, and the height fills the screen, giving
        // a right-hand side panel.
        params.width = DisplayUtil.dip2px(
            requireContext(),
            376f
        )
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    private fun initView() {

        // The battery icon is split into 10 grid cells, so its charge is shown in steps.
        binding.ivBattery.setBatteryTotalPowerGrid(10)
    }

    private fun initData() {
        // Without a bundle the labels keep their layout defaults until the first event arrives.
        // With one, the "battery" entry must be present for the cast to succeed.
        mBundle?.let {batteryInfoBean->
            val bean = batteryInfoBean.getSerializable("battery") as BatteryInfoEvent
            binding.tvTemp.text = "电池温度  ${bean.temperature/1000}℃"
            val voltages = bean.voltages
            if(voltages!=null && voltages.isNotEmpty())
            {
                val v = voltages[0]
                // Only the first voltage entry is shown, truncated to an Int and divided by
                // 1000.0. For example, 3845 becomes "3.85V". The default locale sets the decimal
                // separator.
                binding.tvVolt.text = "电池电压  ${String.format("%.2f",(v.toInt()/1000.0))}V"
            }
            binding.tvPower.text = "剩余电量  ${bean.batteryRemaining}%"
            binding.ivBattery.setBatteryRestPowerPercent(bean.batteryRemaining)
        }
    }

    private fun initListener() {
        binding.sbLowPowerWarning.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.sbLowPowerReturn.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.sbLowPowerLand.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        // The callback gives fractions, and scaling by 100 then calling toInt truncates them. For
        // example, 0.25f becomes 25.
        mUavControlProxy.getLowPowerWarning(object :UavCallbacks.UavLowPowerWarningValueCallback{
            override fun onValueCallback(
                warningPer: Float,
                returnPer: Float,
                landPer: Float
            ) {
                binding.sbLowPowerWarning.progress = (100 * warningPer).toInt()
                binding.sbLowPowerReturn.progress =(100 * returnPer).toInt()
                binding.sbLowPowerLand.progress =(100 * landPer).toInt()
                // The snapshot is read back from the bars after they are set, so any clamping by a
                // bar's max is part of the baseline that onDestroy compares against.
                shownThresholds = thresholds()
                binding.tvLowPowerWarningProgress.text = "${(100 * warningPer).toInt()}%"
                binding.tvLowPowerReturnProgress.text = "${(100 * returnPer).toInt()}%"
                binding.tvLowPowerLandProgress.text = "${(100 * landPer).toInt()}%"
            }

        })

    }

    /**
     * Thresholds are written back only here, on destroy, and only when the bars were moved from the
     * values shown (else unread bars would send 0/0/0); a value of 25 is sent as 0.25f.
     */
    private var shownThresholds: List<Int>? = null

    /**
     * The order is warning, return, land, and list equality compares element by element in that
     * order.
     */
    private fun thresholds() = listOf(binding.sbLowPowerWarning.progress, binding.sbLowPowerReturn.progress, binding.sbLowPowerLand.progress)

    override fun onDestroy() {
        // Percents go back as fractions by dividing by 100f, so a bar at 30 sends 0.3f.
        if (shownThresholds != null && thresholds() != shownThresholds) mUavControlProxy.setLowPowerWarning(
            binding.sbLowPowerWarning.progress/100f,
            binding.sbLowPowerReturn.progress/100f,
            binding.sbLowPowerLand.progress/100f)
        mUavControlProxy.getLowPowerWarning(null)
        unRegisterEventBus()
        super.onDestroy()
    }
    /**
     * This is delivered on the main thread and repeats initData's formatting for each live
     * BatteryInfoEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatteryInfoEvent) {
        binding.tvTemp.text = "电池温度  ${event.temperature/1000}℃"
        val voltages = event.voltages
        if(voltages!=null && voltages.isNotEmpty())
        {
            val v = voltages[0]
            binding.tvVolt.text = "电池电压  ${String.format("%.2f",(v.toInt()/1000.0))}V"
        }
        binding.tvPower.text = "剩余电量  ${event.batteryRemaining}%"
        binding.ivBattery.setBatteryRestPowerPercent(event.batteryRemaining)
    }
    /**
     * The isRegistered guard stops a second register call, which EventBus rejects with an
     * exception, if onCreateView runs again.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }
    /**
     * The matching guard makes unregistering a no-op when the dialog is not registered.
     */
    private fun unRegisterEventBus(){
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

}
