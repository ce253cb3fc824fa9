/*
 * Presents a right-aligned, full-height dialog where the user picks what happens on RC signal loss
 * and how long to wait first. Action codes map to text buttons in mBtnMap. Selecting a button
 * repaints all of them, highlights the chosen one and records its code in mCurAction. Once the
 * view exists, the dialog asks UavControlProxy for the current setting, and the callback fills the
 * seek bar and label and selects the matching button. Both button taps and seek-bar releases write
 * the action and timeout back through setRCLoss, converting the seek bar's tenths to seconds.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.DialogRcSettingBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks

import java.util.HashMap

class RCSettingDialog : DialogFragment {

    private lateinit var binding: DialogRcSettingBinding

    /**
     * Used both to read the current loss setting and to write every change made in this dialog.
     */
    private val mUavControlProxy: UavControlProxy

    /**
     * Keys are the action codes passed to setRCLoss. Code 4 has no button, so a reported action of
     * 4 selects nothing.
     */
    private val mBtnMap: HashMap<Int, TextView> = HashMap()

    /**
     * Code of the highlighted button, sent with every timeout change. It starts at 0, which
     * matches tvDisable being highlighted in initView.
     */
    private var mCurAction = 0

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    @JvmOverloads constructor(uavControlProxy: UavControlProxy = UavControlProxy()) : super() {
        this.mUavControlProxy = uavControlProxy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the content is attached, which is why it sits here rather than in
        // onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.FragmentAnim
        dialog?.setCanceledOnTouchOutside(true)

        val view: View = inflater.inflate(R.layout.dialog_rc_setting, container, false)
        binding = DialogRcSettingBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The window is pinned to the end edge at full height and 376dp wide, converted to pixels,
        // so it shows as a side panel. This is applied in onStart because the window is in place
        // by then.
        val mWindow: Window = dialog!!.window!!
        val lp: WindowManager.LayoutParams = mWindow.attributes
        lp.gravity = Gravity.END
        val screenWidth = DisplayUtil.dip2px(requireContext(), 376F)
        lp.width = screenWidth
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
    }

    fun initView() {
        mBtnMap[0] = binding.tvDisable
        mBtnMap[1] = binding.tvHover
        mBtnMap[2] = binding.tvRtl
        mBtnMap[3] = binding.tvLand
        mBtnMap[5] = binding.tvTerminate
        mBtnMap[6] = binding.tvLockdown
        // Every button is painted unselected first, then tvDisable is shown as the default until
        // the proxy reports the real action.
        resetRCFailSafeActionButton()
        enableActionButton(binding.tvDisable, true)
    }

    fun initData() {

    }

    fun initListener() {
        for (value in mBtnMap.values) {
            value.setOnClickListener(onClickListener)
        }
        binding.ivBack.setOnClickListener(onClickListener)
        binding.sbRcLossTimeout.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // The reply arrives in rcLossSettingCallback, which overwrites the defaults set in
        // initView.
        mUavControlProxy.getRCLoss(rcLossSettingCallback)
    }

    private val rcLossSettingCallback: UavCallbacks.UavRCLossSettingCallback =
        object : UavCallbacks.UavRCLossSettingCallback {
            override fun onValueCallback(action: Int, time: Float) {
                binding.tvRcLossTimeoutProgress.text = "${time}s"
                // Seek bar progress is in tenths of a second
                binding.sbRcLossTimeout.progress = (10 * time).toInt()
                // Example: a time of 2.5 gives progress 25. Selecting the button also updates
                // mCurAction, so later seek-bar saves keep this action.
                mBtnMap[action]?.let {
                    selectActionButton(it)
                }
            }
        }

    private val onClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            if (mBtnMap.values.contains(v)) {
                // The tapped view is matched back to its code, then saved with the current
                // timeout; for example, progress 30 sends 3.0 seconds.
                selectActionButton(v as TextView)
                for (action in mBtnMap.keys) {
                    if (mBtnMap[action] == v) {
                        mUavControlProxy.setRCLoss(action, binding.sbRcLossTimeout.progress / 10F)
                    }
                }
            }
            // The back arrow only closes the dialog; it sends nothing to the proxy.
            when (v?.id) {
                R.id.iv_back -> dismiss()
                else -> {}
            }
        }

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            when (seekBar?.id) {
                // Only the label changes while dragging; nothing is sent until the thumb is
                // released.
                R.id.sb_rc_loss_timeout -> binding.tvRcLossTimeoutProgress.text =
                    "${binding.sbRcLossTimeout.progress / 10.0F}s"
                else -> {}
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            when (seekBar?.id) {
                R.id.sb_rc_loss_timeout -> {
                    val second = binding.sbRcLossTimeout.progress / 10.0F
                    // Pairs the new timeout with the last selected action, so dragging never
                    // changes the action.
                    mUavControlProxy.setRCLoss(mCurAction, second)
                    binding.tvRcLossTimeoutProgress.text = "${second}s"
                }
                else -> {}
            }
        }

    }

    /**
     * Shared by taps and by the proxy's reported value, so both paths keep the highlight and
     * mCurAction in step.
     */
    fun selectActionButton(v: TextView) {
        resetRCFailSafeActionButton()
        enableActionButton(v, true)
        for (action in mBtnMap.keys) {
            if (mBtnMap[action] == v) {
                mCurAction = action
            }
        }
    }


    fun resetRCFailSafeActionButton() {
        for (v in mBtnMap.values) {
            enableActionButton(v, false)
        }
    }

    /**
     * Selected buttons get black text on a light background, unselected ones white text on a dark
     * background. This needs an attached fragment because it calls requireContext.
     */
    fun enableActionButton(v: TextView, enable: Boolean) {
        if (enable) {
            v.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            v.setBackgroundResource(R.drawable.shape_color_ffe4e4e4_corner_2)
        } else {
            v.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            v.setBackgroundResource(R.drawable.shape_color_ff494949_corner_2)
        }
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment's own dismissal handling.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
