/*
 * Shows a live-streaming settings panel as a DialogFragment docked to the right edge, 376 dp wide
 * and full height, over a transparent window background. The view is inflated through view binding
 * in onCreateView, and click handlers are attached in onViewCreated. The back icon closes the
 * panel, and the RTMP row opens RTMPPushPop through XPopup.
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
import androidx.fragment.app.DialogFragment
import com.lxj.xpopup.XPopup
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.DialogLiveSettingBinding

class LiveSettingDialog:DialogFragment(){
    private lateinit var binding:DialogLiveSettingBinding
    private var rTMPPushPop:RTMPPushPop? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Drops the title bar, applies the FragmentAnim window animations and lets a tap outside
        // cancel the panel.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.FragmentAnim
        dialog?.setCanceledOnTouchOutside(true)
        binding = DialogLiveSettingBinding.bind(
            inflater.inflate(
                R.layout.dialog_live_setting,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }
    /**
     * Size, gravity and background are applied in onStart, once the dialog's window is available.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = dialog!!.window!!.attributes
        //设置dialog靠右展示
        params.gravity =  Gravity.END
        //设置dialog宽、高
        params.width = DisplayUtil.dip2px(requireContext(), 376f)
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    fun initView(){

    }
    fun initData(){

    }
    fun initListener(){
        binding.ivBack.setOnClickListener(onClickListener)
        binding.llRtmp.setOnClickListener(onClickListener)
    }

    /**
     * A new RTMPPushPop is built on each tap and kept in rTMPPushPop, and a touch outside does not
     * close it.
     */
    fun popRTMPPushPop(){
        rTMPPushPop = RTMPPushPop(requireContext())
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(rTMPPushPop)
            .show()
    }

    /**
     * One listener shared by both views, choosing the action by view id.
     */
    private val onClickListener = View.OnClickListener {
        if(it?.id == R.id.iv_back){
            dismiss()
        }else if(it?.id == R.id.ll_rtmp){
            popRTMPPushPop()
        }
    }
}
