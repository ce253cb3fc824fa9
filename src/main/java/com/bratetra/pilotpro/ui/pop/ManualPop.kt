/*
 * A centred popup where the user types an IP address and a port and asks UavControlProxy to open a
 * UDP link to that target. onCreate binds the inflated layout, moves the cursor to the end of both
 * inputs, then gives Cancel and Start one shared click listener. Start calls datalink before
 * dismissing, so the link request is sent while the input views are still bound.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopManualBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy

class ManualPop(context: Context, uavControlProxy: UavControlProxy) : CenterPopupView(context) {
    var mUavControlProxy: UavControlProxy
    lateinit var binding: PopManualBinding

    init {
        this.mUavControlProxy = uavControlProxy
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_manual
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopManualBinding.bind(popupImplView)
        initView()
        initData()
        initListener()
    }

    /**
     * The popup is capped at 40% of the screen width, truncated: on a 1080 px wide screen it is
     * 432 px.
     */
    override fun getMaxWidth(): Int {
        var width = ScreenUtils.getScreenWidth()
        return (width * 0.4).toInt()
    }

    fun initView() {
        // Putting the selection at the text length places the cursor after any preset text in each
        // field.
        binding.etIpInput.setSelection(binding.etIpInput.text.toString().length)
        binding.etPortInput.setSelection(binding.etPortInput.text.toString().length)
    }

    fun initData() {

    }

    fun initListener() {
        binding.tvCancel.setOnClickListener(onClickListener)
        binding.tvStart.setOnClickListener(onClickListener)
    }

    /**
     * This property is set while the object is constructed, so it already exists when onCreate
     * later calls initListener.
     */
    val onClickListener = OnClickListener { v ->
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.tv_start -> {
                datalink()
                dismiss()
            }
        }
    }

    fun datalink() {
        val ip = binding.etIpInput.text.toString()
        // An empty or non-numeric port requests no link, and the click listener still goes on to
        // dismiss().
        val port = binding.etPortInput.text.toString().toIntOrNull() ?: return
        // The IP text goes to the proxy exactly as typed, with no format check here.
        mUavControlProxy.udpLinkTarget(ip, port)
    }
}
