/*
 * Shows a centred popup that takes a stream key from a text field and starts an RTMP push with it.
 * Tapping start calls startPushRtmp and then dismisses, while cancel only dismisses. startPushRtmp
 * hands the push to the shared thread pool and posts StartPushRTMPEvent on the default EventBus
 * for subscribers.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopInputRtmpAddressBinding
import com.bratetra.pilotpro.jni.ffmpeg.FFmpegPusher
import com.bratetra.pilotpro.model.eventbus.StartPushRTMPEvent

import org.greenrobot.eventbus.EventBus

class RTMPPushPop : CenterPopupView {
    private lateinit var binding: PopInputRtmpAddressBinding


    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.pop_input_rtmp_address
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopInputRtmpAddressBinding.bind(popupImplView)
        initView()
        initData()
        initListener()
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 40% of the screen width; for example, a 2400 px screen gives 960 px.
        return (ScreenUtils.getScreenWidth() * 0.4).toInt()
    }

    fun initView() {
        // Puts the cursor after any preset text, so typing appends to it.
        binding.etRtmpInput.setSelection(binding.etRtmpInput.text.toString().length)
    }

    fun initData() {
    }

    fun initListener() {
        binding.tvCancel.setOnClickListener(onClickListener)
        binding.tvStart.setOnClickListener(onClickListener)
    }

    private val onClickListener =
        View.OnClickListener { v ->
            when (v?.id) {
                R.id.tv_cancel -> dismiss()
                R.id.tv_start -> {
                    // The push is started before dismissal, while the field's text is still read
                    // from the open popup.
                    startPushRtmp()
                    dismiss()
                }
            }
        }

    fun startPushRtmp() {
        val rtmp = binding.etRtmpInput.text.toString()
        // An empty key is refused: no push starts and no StartPushRTMPEvent is posted.
        if (rtmp.isNotEmpty()) {
            GlobalThreadPools.getInstance().execute {
                // pushStream may block, so it runs off the UI thread. The typed text is passed as
                // a separate argument next to the server path (setting pilotpro.rtmp.url).
                FFmpegPusher.pushStream(System.getProperty("pilotpro.rtmp.url", "rtmp://172.16.100.168:1935/live/"), rtmp)
            }
            // Posted right after the push is queued, without waiting for it to connect, so
            // subscribers learn only that a push was requested.
            EventBus.getDefault().post(StartPushRTMPEvent())
        }
    }
}
