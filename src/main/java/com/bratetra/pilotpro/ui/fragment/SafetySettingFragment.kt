/*
 * Shows and edits the drone's safety settings: calibration popups, battery and failsafe detail
 * dialogs, and a geofence made of an action choice plus maximum distance and height. On view setup
 * the current RC-loss, datalink-loss and geofence values are requested from the UavControlProxy,
 * and their callbacks fill the labels, action buttons, switches and fields. User edits flow back
 * the other way: an action tap, a switch toggle or a typed value each end in
 * updateUavGeofenceValue, which sends the selected action with both field values through the same
 * proxy. mCurAction is the shared state tying the highlighted button to what gets sent. Battery
 * text is kept current from the bundle at start and from BatteryInfoEvent posts afterwards.
 */
package com.bratetra.pilotpro.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentSafetySettingBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
import com.bratetra.pilotpro.ui.pop.AccelCalibrationPop
import com.bratetra.pilotpro.ui.pop.BatterySettingDialog
import com.bratetra.pilotpro.ui.pop.CompassCalibrationPop
import com.bratetra.pilotpro.ui.pop.GCSettingDialog
import com.bratetra.pilotpro.ui.pop.IMUCalibrationPop
import com.bratetra.pilotpro.ui.pop.RCSettingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * The proxy and bundle come in through the constructor and are kept in fields; the proxy is handed
 * to every dialog and popup opened here, so they all talk to the same instance.
 */
class SafetySettingFragment(
    uavControlProxy: UavControlProxy = UavControlProxy(),
    bundle: Bundle? = null
) : BaseCommonVMFragment<FragmentSafetySettingBinding>(R.layout.fragment_safety_setting) {

    /**
     * Used as the fragment-manager tag for all three detail dialogs.
     */
    private val TAG: String = SafetySettingFragment::class.java.name

    /**
     * Maps failsafe action codes to display labels; code 4 has no entry, so a callback reporting 4
     * or any other unmapped code leaves the current label unchanged.
     */
    private val mFailSafeActionMap = HashMap<Int, String>()
    /**
     * Maps each geofence action code to its button; the key of the highlighted button is the
     * action sent to the UAV, and every button is a distinct value, so each view maps back to
     * exactly one key.
     */
    private val mGeofenceActionMap = HashMap<Int, TextView>()

    /**
     * Geofence action code currently selected; starts at 0, matching the tvNone button that
     * initMap highlights.
     */
    private var mCurAction: Int = 0

    private var compassCalibrationPop: CompassCalibrationPop? = null
    private var imuCalibrationPop: IMUCalibrationPop? = null
    private var accelCalibrationPop: AccelCalibrationPop? = null

    private var rcSettingDialog: RCSettingDialog? = null
    private var gcSettingDialog: GCSettingDialog? = null

    private var batterySettingDialog: BatterySettingDialog? = null

    val mUavControlProxy: UavControlProxy = uavControlProxy
    private var mBundle: Bundle? = bundle

    /**
     * The bundle must hold a BatteryInfoEvent under "battery" when present, because the cast is
     * not null-safe. A "toSecondPage" value of 0 opens the datalink settings dialog straight away;
     * a missing key reads as -1 and, like any other value, does nothing.
     */
    override fun initData() {
        mBundle?.let { bd ->
            (bd.getSerializable("battery") as BatteryInfoEvent).let {
                binding.tvBatteryRemain.text = "${it.batteryRemaining}%"
            }
            when (bd.getInt("toSecondPage", -1)) {
                0 -> showGCSettingDialog()
                else -> {
                }
            }
        }
    }

    override fun initView() {
        // The maps are filled before listeners are attached, since initListener iterates
        // mGeofenceActionMap's buttons and the value callbacks look codes up in both maps.
        initMap()
        initListener()
    }

    private fun initMap() {
        mFailSafeActionMap[0] = getString(R.string.str_disable)
        mFailSafeActionMap[1] = getString(R.string.str_hover)
        mFailSafeActionMap[2] =
            getString(R.string.str_return_to_launch)
        mFailSafeActionMap[3] = getString(R.string.str_land)
        mFailSafeActionMap[5] = getString(R.string.str_terminate)
        mFailSafeActionMap[6] = getString(R.string.str_lockdown)

        mGeofenceActionMap[0] = binding.tvNone
        mGeofenceActionMap[1] = binding.tvWarning
        mGeofenceActionMap[2] = binding.tvHover
        mGeofenceActionMap[3] = binding.tvRtl
        mGeofenceActionMap[4] = binding.tvTerminate
        mGeofenceActionMap[5] = binding.tvLand
        // All six buttons are drawn unselected first, then the default action 0 is highlighted.
        resetGeofenceActionButton()
        enableActionButton(binding.tvNone, true)
    }

    private fun initListener() {
        binding.tvCompassCalibration.setOnClickListener(onClickListener)
        binding.tvImuCalibration.setOnClickListener(onClickListener)
        binding.tvAccelCalibration.setOnClickListener(onClickListener)

        binding.ivBatteryDetail.setOnClickListener(onClickListener)
        binding.ivRcFailsafeActionDetail.setOnClickListener(onClickListener)
        binding.ivGsFailsafeActionDetail.setOnClickListener(onClickListener)

        binding.tvReturnToLaunch2.setOnClickListener(onClickListener)
        binding.tvLandInPlace2.setOnClickListener(onClickListener)

        binding.clImuStatus.setOnClickListener(onClickListener)
        binding.clCompassStatus.setOnClickListener(onClickListener)
        binding.clAccelStatus.setOnClickListener(onClickListener)
        binding.clBatteryDetail.setOnClickListener(onClickListener)
        binding.clRcFailsafeActionDetail.setOnClickListener(onClickListener)
        binding.clGsFailsafeActionDetail.setOnClickListener(onClickListener)
        mGeofenceActionMap.values.forEach {
            it.setOnClickListener(onClickListener)
        }
        // Both watchers are attached before the getGeofence request, so the values the callback
        // writes into the fields also pass through clamping and are sent back to the UAV.
        binding.etMaxDistance.addTextChangedListener(maxDistanceTextWatcher)
        binding.etMaxHeight.addTextChangedListener(maxHeightTextWatcher)

        // A touch listener is used instead of a checked-change listener, so the callback's
        // programmatic isChecked updates do not trigger the 100/0 reset in onCheckedChanged.
        binding.swMaxDistance.setOnTouchListener(onTouchListener)
        binding.swMaxHeight.setOnTouchListener(onTouchListener)
        mUavControlProxy.getRCLoss(rcLossSettingCallback)
        mUavControlProxy.getDatalinkLoss(datalinkLossSettingCallback)
        mUavControlProxy.getGeofence(geofenceValueCallback)
    }

    /**
     * One listener serves every clickable view; the text and container variant of each row lead to
     * the same action.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.tv_compass_calibration, R.id.cl_compass_status -> {
                popCompassCalibration()
            }
            R.id.tv_imu_calibration, R.id.cl_imu_status -> {
                popIMUCalibration()
            }
            R.id.tv_accel_calibration, R.id.cl_accel_status -> {
                popAccelCalibration()
            }

            R.id.iv_battery_detail, R.id.cl_battery_detail -> {
                showBatterySettingDialog()
            }

            R.id.iv_rc_failsafe_action_detail, R.id.cl_rc_failsafe_action_detail -> {
                showRCSettingDialog()
            }

            R.id.iv_gs_failsafe_action_detail, R.id.cl_gs_failsafe_action_detail -> {
                showGCSettingDialog()
            }

            // These two buttons form a pair in which selecting one deselects the other; in this
            // file only their styling changes and nothing is sent to the UAV.
            R.id.tv_return_to_launch2 -> {
                enableTextViewButton(binding.tvReturnToLaunch2, true)
                enableTextViewButton(binding.tvLandInPlace2, false)
            }

            R.id.tv_land_in_place2 -> {
                enableTextViewButton(binding.tvReturnToLaunch2, false)
                enableTextViewButton(binding.tvLandInPlace2, true)
            }

            else -> {
                // Geofence buttons have no fixed id branch, so they are found by identity among
                // the map's values; a tap highlights the button, records its code and sends the
                // geofence right away.
                if (mGeofenceActionMap.values.contains(v)) {
                    selectActionButton(v as TextView)
                    updateUavGeofenceValue()
                }
            }
        }
    }

    /**
     * A new dialog is built on every call; its dismiss listener re-reads the RC and datalink
     * failsafe actions so the summary labels show whatever was changed in the dialog.
     */
    private fun showRCSettingDialog() {
        rcSettingDialog = RCSettingDialog(mUavControlProxy).apply {
            if (!isVisible) {
                setOnDismissListener(dialogInterface)
                show(this@SafetySettingFragment.parentFragmentManager, TAG)
            }
        }
    }

    private fun showGCSettingDialog() {
        gcSettingDialog = GCSettingDialog(mUavControlProxy).apply {
            if (!isVisible) {
                setOnDismissListener(dialogInterface)
                show(this@SafetySettingFragment.parentFragmentManager, TAG)
            }
        }
    }

    /**
     * Unlike the two failsafe dialogs, no dismiss listener is set, so nothing on this screen is
     * refreshed when the battery dialog closes.
     */
    private fun showBatterySettingDialog() {
        batterySettingDialog = BatterySettingDialog(mUavControlProxy, mBundle).apply {
            if (!isVisible) {
                show(this@SafetySettingFragment.parentFragmentManager, TAG)
            }
        }
    }

    /**
     * The popup is sized to the whole window, hides the status bar, and is destroyed on dismiss,
     * so each tap builds a fresh instance.
     */
    private fun popCompassCalibration() {
        compassCalibrationPop = CompassCalibrationPop(requireContext()).apply {
            setUavControlProxy(mUavControlProxy)
            val xPopup = XPopup.Builder(requireContext())
                .maxWidth(DisplayUtil.getWindowsWidth(requireActivity()))
                .maxHeight(DisplayUtil.getWindowsHeight(requireActivity()))
                .popupWidth(DisplayUtil.getWindowsWidth(requireActivity()))
                .popupHeight(DisplayUtil.getWindowsHeight(requireActivity()))
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
            xPopup.asCustom(this).show()
        }
    }

    private fun popIMUCalibration() {
        imuCalibrationPop = IMUCalibrationPop(requireContext()).apply {
            setUavControlProxy(mUavControlProxy)
            val xPopup = XPopup.Builder(requireContext())
                .maxWidth(DisplayUtil.getWindowsWidth(requireActivity()))
                .maxHeight(DisplayUtil.getWindowsHeight(requireActivity()))
                .popupWidth(DisplayUtil.getWindowsWidth(requireActivity()))
                .popupHeight(DisplayUtil.getWindowsHeight(requireActivity()))
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
            xPopup.asCustom(this).show()
        }
    }

    private fun popAccelCalibration() {
        accelCalibrationPop = AccelCalibrationPop(requireContext()).apply {
            setUavControlProxy(mUavControlProxy)
            val xPopup = XPopup.Builder(requireContext())
                .maxWidth(DisplayUtil.getWindowsWidth(requireActivity()))
                .maxHeight(DisplayUtil.getWindowsHeight(requireActivity()))
                .popupWidth(DisplayUtil.getWindowsWidth(requireActivity()))
                .popupHeight(DisplayUtil.getWindowsHeight(requireActivity()))
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
            xPopup.asCustom(this).show()
        }
    }

    /**
     * Returning false lets the switch still process the touch itself, so it toggles on ACTION_UP
     * as usual; this listener only schedules the follow-up work.
     */
    private val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    when (v?.id) {
                        R.id.sw_max_distance, R.id.sw_max_height -> {
                            onCheckedChanged(v as SwitchCompat)
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * The 100 ms delay makes isChecked be read after the switch has handled the same ACTION_UP and
     * flipped its state. Turning a limit on enables its field and sets "100"; turning it off
     * disables the field and sets "0". Either setText fires the field's watcher, which sends the
     * new geofence.
     */
    private fun onCheckedChanged(buttonView: SwitchCompat) {
        buttonView.postDelayed({
            when (buttonView.id) {
                R.id.sw_max_distance -> {
                    binding.etMaxDistance.isEnabled = buttonView.isChecked
                    if (buttonView.isChecked) {
                        binding.etMaxDistance.setText("100")
                    } else {
                        binding.etMaxDistance.setText("0")
                    }
                }
                R.id.sw_max_height -> {
                    binding.etMaxHeight.isEnabled = buttonView.isChecked
                    if (buttonView.isChecked) {
                        binding.etMaxHeight.setText("100")
                    } else {
                        binding.etMaxHeight.setText("0")
                    }
                }
            }
        }, 100)
    }

    private val maxDistanceTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedCheck(binding.etMaxDistance)
        }

        override fun afterTextChanged(s: Editable?) {
            updateUavGeofenceValue()
        }
    }

    private val maxHeightTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedCheck(binding.etMaxHeight)
        }

        override fun afterTextChanged(s: Editable?) {
            updateUavGeofenceValue()
        }
    }

    /**
     * Called from onTextChanged, so its own setText calls re-enter the watcher; the recursion
     * stops because the second pass finds the text already normalised. Empty text becomes "0" with
     * the cursor after it. A parsed number above 10000 becomes "10000", and leading zeros are
     * dropped by the round trip, e.g. "0150" becomes "150". Text that does not parse as an Int is
     * left as it is.
     */
    private fun onTextChangedCheck(editText: EditText) {
        val textValue = editText.text.toString()
        if (textValue.isEmpty()) {
            editText.setText("0")
            editText.setSelection(1)
        } else {
            textValue.toIntOrNull()?.let {
                var strValue = it.toString()
                if (it > 10000) {
                    strValue = "10000"
                }
                if (strValue != textValue) {
                    editText.setText(strValue)
                    editText.setSelection(strValue.length)
                }
            }
        }
    }

    /**
     * The time argument is not shown on this screen; only the action label is updated.
     */
    private val rcLossSettingCallback: UavCallbacks.UavRCLossSettingCallback =
        object : UavCallbacks.UavRCLossSettingCallback {

            override fun onValueCallback(action: Int, time: Float) {
                mFailSafeActionMap[action]?.let {
                    binding.tvRcCurrentFailsafeAction.text = it
                }
            }
        }

    private val datalinkLossSettingCallback: UavCallbacks.UavDatalinkLossSettingCallback =
        object : UavCallbacks.UavDatalinkLossSettingCallback {

            override fun onValueCallback(action: Int, time: Int) {
                mFailSafeActionMap[action]?.let {
                    binding.tvCurrentGsFailsafeAction.text = it
                }
            }
        }

    private val geofenceValueCallback: UavCallbacks.UavGeofenceValueCallback =
        object : UavCallbacks.UavGeofenceValueCallback {
            // An action code outside 0..5 skips the whole block, so switches and fields then keep
            // their current values. A value in (0, 10000] turns the switch on and shows it
            // rounded, e.g. radius 150.6 shows "151"; zero, negative or larger values turn the
            // switch off and show "0". Selecting the button first sets mCurAction, so the
            // write-back triggered by each setText sends the reported action.
            override fun onValueCallback(action: Int, radius: Float, height: Float) {
                mGeofenceActionMap[action]?.apply {
                    this@SafetySettingFragment.selectActionButton(this)
                    when {
                        radius > 0f && radius <= 10000f -> {
                            binding.swMaxDistance.isChecked = true
                            binding.etMaxDistance.setText(radius.roundToInt().toString())
                        }
                        else -> {
                            binding.swMaxDistance.isChecked = false
                            binding.etMaxDistance.setText("0")
                        }
                    }
                    when {
                        height > 0f && height <= 10000f -> {
                            binding.swMaxHeight.isChecked = true
                            binding.etMaxHeight.setText(height.roundToInt().toString())
                        }
                        else -> {
                            binding.swMaxHeight.isChecked = false
                            binding.etMaxHeight.setText("0")
                        }
                    }
                }
            }
        }

    /**
     * Both fields are read as floats at call time and sent together with mCurAction, so any single
     * change always resends the full geofence.
     */
    private fun updateUavGeofenceValue() {
        val radius = binding.etMaxDistance.text.toString().toFloat()
        val height = binding.etMaxHeight.text.toString().toFloat()
        mUavControlProxy.setGeofence(mCurAction, radius, height)
    }


    /**
     * Highlights only the given button and sets mCurAction to the code whose map entry is that
     * same view.
     */
    private fun selectActionButton(view: TextView) {
        resetGeofenceActionButton()
        enableActionButton(view, true)
        mGeofenceActionMap.keys.forEach { key ->
            if (mGeofenceActionMap[key] == view) {
                mCurAction = key
            }
        }
    }

    private fun resetGeofenceActionButton() {
        mGeofenceActionMap.values.forEach {
            enableActionButton(it, false)
        }
    }

    /**
     * Flat colour backgrounds: light grey with black text when selected, dark grey with white text
     * otherwise.
     */
    private fun enableActionButton(view: TextView, enable: Boolean) {
        if (enable) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FFE4E4E4
                )
            )
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FF494949
                )
            )
        }
    }

    /**
     * Same colour scheme as enableActionButton, but with rounded-corner drawables instead of flat
     * colours.
     */
    private fun enableTextViewButton(view: TextView, enable: Boolean) {
        if (enable) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            view.setBackgroundResource(R.drawable.shape_color_ffe4e4e4_corner_2)
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            view.setBackgroundResource(R.drawable.shape_color_ff494949_corner_2)
        }
    }


    /**
     * Shared by the RC and datalink dialogs; it re-requests both failsafe values regardless of
     * which dialog closed.
     */
    private val dialogInterface: DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener {
            mUavControlProxy.getRCLoss(rcLossSettingCallback)
            mUavControlProxy.getDatalinkLoss(datalinkLossSettingCallback)
        }

    override fun startObserve() {

    }

    /**
     * Registration happens in onCreate and removal in onDestroy, so battery events are received
     * for the fragment's whole lifetime, not just while its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatteryInfoEvent) {
        binding.tvBatteryRemain.text = "${event.batteryRemaining}%"
    }

    /**
     * The isRegistered check prevents a second registration, which EventBus rejects with an
     * exception.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
