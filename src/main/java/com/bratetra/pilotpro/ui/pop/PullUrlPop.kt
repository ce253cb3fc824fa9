/*
 * A centered popup that asks for a stream URL. Start posts a StartPullEvent carrying the entered
 * text on the default EventBus and then dismisses, while Cancel only dismisses. onCreate binds the
 * layout first, then runs initView, initData and initListener in that order, since each of them
 * uses the binding.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopInputPullUrlBinding
import com.bratetra.pilotpro.model.eventbus.StartPullEvent
import org.greenrobot.eventbus.EventBus

class PullUrlPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopInputPullUrlBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_input_pull_url
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopInputPullUrlBinding.bind(popupImplView)

        initView()
        initData()
        initListener()

    }

    /**
     * The width is capped at 40% of the screen width, the same as in PrivatePolicyPop.
     */
    override fun getMaxWidth(): Int {
        var width = ScreenUtils.getScreenWidth()

        return (width * 0.4).toInt()
    }

    fun initView() {
        // This places the cursor after any text the layout prefills.
        binding.etPullInput.setSelection(binding.etPullInput.text.toString().length)
    }

    fun initData() {

    }

    fun initListener() {
        binding.tvCancel.setOnClickListener(onClickListener)
        binding.tvStart.setOnClickListener(onClickListener)
    }

    /**
     * As a property initializer this runs during construction, so it already exists when
     * initListener attaches it in onCreate.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_start -> {
                // The event is posted before dismissing, while the input is still readable.
                startPull()
                dismiss()
            }
        }
    }

    fun startPull() {
        // The text is sent as typed, with no trimming, and an empty field still posts an event.
        val liveUrl = binding.etPullInput.text.toString()
        EventBus.getDefault().post(StartPullEvent().apply {
            url = liveUrl
        })
    }
}
