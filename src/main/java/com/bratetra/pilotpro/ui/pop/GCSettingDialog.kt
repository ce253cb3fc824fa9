/*
 * Presents a full-height panel on the right edge where the user picks the action taken on datalink
 * loss and its timeout. mBtnMap links each action code to its button. A button tap or a seek bar
 * release sends the action and timeout through the proxy. On view creation the current setting is
 * requested, and the callback updates the seek bar and selection. initView must fill the map
 * before listeners are attached and before the callback looks up an action.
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
import com.bratetra.pilotpro.databinding.DialogGcSettingBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks

class GCSettingDialog(val mUavControlProxy: UavControlProxy = UavControlProxy()) : DialogFragment() {
    lateinit var binding: DialogGcSettingBinding

    /**
     * Keys are action codes 0, 1, 2, 3, 5 and 6, with no 4. Click handling, selection and the
     * callback all use reverse or direct lookups here.
     */
    private val mBtnMap: HashMap<Int, TextView> = HashMap()
    /**
     * Action sent together with a new timeout when the seek bar is released. It starts at 0,
     * matching the Disable button highlighted in initView.
     */
    private var mCurAction = 0
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private val onClickListener = View.OnClickListener { v ->
        if (mBtnMap.values.contains(v)) {
            selectActionButton(v as TextView)
            //设置失控行为
            for (action in mBtnMap.keys) {
                if (mBtnMap.get(action) == v) {
                    // The timeout is seek bar progress plus 5 seconds. For example, progress 10
                    // sends 15.
                    mUavControlProxy.setDatalinkLoss(action, binding.sbGcLossTimeout.progress + 5)
                }
            }
        }
        when (v?.id) {
            R.id.iv_back -> dismiss()
        }
    }

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            when (seekBar?.id) {
                R.id.sb_gc_loss_timeout -> {
                    // Runs on every change, including the programmatic progress set in the
                    // callback, so the label always shows progress plus 5.
                    binding.tvGcLossTimeoutProgress.text =
                        "${binding.sbGcLossTimeout.progress + 5}s"
                }
                else -> {}
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            when (seekBar?.id) {
                R.id.sb_gc_loss_timeout -> {
                    // The value is sent only on release, not on every step while dragging, and it
                    // uses the action last selected.
                    val data: Int = binding.sbGcLossTimeout.progress + 5
                    mUavControlProxy.setDatalinkLoss(mCurAction, data)
                    binding.tvGcLossTimeoutProgress.text = "${data}s"
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.FragmentAnim;
        dialog?.setCanceledOnTouchOutside(true)
        binding =
            DialogGcSettingBinding.bind(inflater.inflate(R.layout.dialog_gc_setting, container, false))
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
        val dm: DisplayMetrics = DisplayMetrics()
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm)
        // Places the window at the END edge with a width of 376dp and full height.
        val window = dialog!!.window
        val params: WindowManager.LayoutParams? = window!!.attributes
        params!!.gravity = Gravity.END
        params!!.width = DisplayUtil.dip2px(requireContext(), 376f)
        params!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setAttributes(params)
    }

    private fun initView() {
        mBtnMap[0] = binding.tvDisable //none
        mBtnMap[1] = binding.tvHover //hold
        mBtnMap[2] = binding.tvRtl //return to home
        mBtnMap[3] = binding.tvLand //auto land
        mBtnMap[5] = binding.tvTerminate //terminate motors
        mBtnMap[6] = binding.tvLockdown //lockdown

        // Starts with every button unhighlighted except Disable, which is code 0, the initial
        // mCurAction.
        resetGCFailSafeActionButton()
        enableActionButton(binding.tvDisable, true)
    }

    private fun initData() {
    }

    private fun initListener() {
        for (btn in mBtnMap.values) {
            btn.setOnClickListener(onClickListener)
        }
        binding.ivBack.setOnClickListener(onClickListener)
        binding.sbGcLossTimeout.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // Requested after the listeners are attached. The reply arrives through
        // datalinkLossSettingCallback.
        mUavControlProxy.getDatalinkLoss(datalinkLossSettingCallback)
    }

    private fun selectActionButton(button: TextView) {
        // Keeps a single selection: everything is cleared, then the chosen button is highlighted
        // and its code is found by scanning the map.
        resetGCFailSafeActionButton()
        enableActionButton(button, true)
        for (button_ in mBtnMap.keys) {
            if (mBtnMap.get(button_) == button) {
                mCurAction = button_
            }
        }
    }

    private fun resetGCFailSafeActionButton() {
        for (btn in mBtnMap.values) {
            enableActionButton(btn, false)
        }
    }

    private fun enableActionButton(btn: TextView, enable: Boolean) {
        if (enable) {
            btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            btn.setBackgroundResource(R.drawable.shape_color_ffe4e4e4_corner_2)
        } else {
            btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            btn.setBackgroundResource(R.drawable.shape_color_ff494949_corner_2)
        }
    }

    private val datalinkLossSettingCallback = object : UavCallbacks.UavDatalinkLossSettingCallback {
        override fun onValueCallback(action: Int, timeout: Int) {
            // The reply may arrive after the fragment is detached or its view is gone. Returning
            // here avoids touching the binding then.
            if (!isAdded || view == null) return
            binding.run {
                tvGcLossTimeoutProgress.text = "${timeout}s"
                // This reverses the plus-5 offset. For example, a timeout of 15 gives progress 10.
                sbGcLossTimeout.progress = timeout - 5
                // An action code with no button, such as 4, leaves the current selection as it is.
                mBtnMap.get(action)?.let {
                    selectActionButton(it)
                }
            }
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        this.onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The registered listener is told after the fragment's own dismiss handling runs.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
