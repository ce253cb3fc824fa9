/*
 * Provides a settings screen where two text buttons choose between interval and distance photo
 * modes, two rows open a live-platform dialog and a pull-URL popup, and a switch turns object
 * detection on and off. initView runs once and wires every control to the two listener properties.
 * The photo mode is held only in the buttons' text colour and background, not in any field, and is
 * lost when the view is rebuilt. Each dialog or popup is built anew on every tap.
 */
package com.bratetra.pilotpro.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentFpvSettingBinding
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.ui.pop.LiveSettingDialog
import com.bratetra.pilotpro.ui.pop.PullUrlPop

/**
 * The detection proxy comes in through the constructor, not the arguments Bundle, so an instance
 * the system restores has an empty one.
 */
class FpvSettingFragment(private val mDetectionProxy: DetectionProxy = DetectionProxy()) :
    BaseCommonVMFragment<FragmentFpvSettingBinding>(R.layout.fragment_fpv_setting) {

    /**
     * Used as the fragment-manager tag when the live setting dialog is shown.
     */
    private val TAG = SafetySettingFragment::class.java.name

    /**
     * Replaced with a new LiveSettingDialog on every tap of the live platform row.
     */
    private var liveSettingDialog: LiveSettingDialog? = null

    /**
     * Replaced with a new PullUrlPop on every tap of the pull URL row.
     */
    private var pullUrlPop: PullUrlPop? = null

    override fun initData() {
    }

    override fun initView() {

        initListener()

    }

    /**
     * The listener properties are set up when the fragment is constructed, so they already exist
     * when initView attaches them here.
     */
    private fun initListener() {
        with(binding) {
            tvPhotoEveryDistance.setOnClickListener(onClickListener)
            tvPhotoEveryIntervals.setOnClickListener(onClickListener)
            clSelectLivePlatform.setOnClickListener(onClickListener)
            clSetPullUrl.setOnClickListener(onClickListener)

            swAiTargetIdentification.setOnCheckedChangeListener(onCheckedChangedListener)
        }
    }

    /**
     * The two photo buttons work as a two-way selector: tapping one gives it the selected style
     * and the other the unselected style. Tapping the already selected button reapplies the same
     * styles.
     */
    private val onClickListener = View.OnClickListener {

        when (it?.id) {
            R.id.tv_photo_every_intervals -> {
                enableTextViewButton(binding.tvPhotoEveryIntervals, true)
                enableTextViewButton(binding.tvPhotoEveryDistance, false)
            }

            R.id.tv_photo_every_distance -> {
                enableTextViewButton(binding.tvPhotoEveryIntervals, false)
                enableTextViewButton(binding.tvPhotoEveryDistance, true)
            }

            R.id.cl_select_live_platform -> {

                showLiveSettingDialog()

            }

            R.id.cl_set_pull_url -> {

                popRTMPPushPop()

            }
        }

    }

    private val onCheckedChangedListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isCheck: Boolean) {

            // Every change of the switch calls the proxy, so turning the switch on starts
            // detection and turning it off calls finish.
            if(isCheck){
                mDetectionProxy.start()
            }else{
                mDetectionProxy.finish()
            }

        }
    }

    override fun startObserve() {
    }


    private fun showLiveSettingDialog() {

        liveSettingDialog = LiveSettingDialog()

        if (liveSettingDialog?.isVisible() == false) {
            liveSettingDialog?.show(getParentFragmentManager(), TAG)
        }

    }

    /**
     * true gives black text on one background shape and marks the button selected; false gives
     * white text on another shape.
     */
    private fun enableTextViewButton(view: TextView, boolean: Boolean) {

        if (boolean) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            view.setBackgroundResource(R.drawable.shape_color_ffe4e4e4_corner_2)
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            view.setBackgroundResource(R.drawable.shape_color_ff494949_corner_2)
        }

    }

    private fun popRTMPPushPop() {

        // A fresh popup for every tap. It is kept in the field so the builder below can be handed
        // a non-null instance.
        pullUrlPop = PullUrlPop(requireContext())

        // The popup cannot be closed by touching outside it, and it is laid out without a status
        // bar.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(pullUrlPop!!).show()

    }


    companion object {

        /**
         * The proxy goes straight to the constructor. The Bundle is attached only when one is
         * passed, so null leaves the arguments unset.
         */
        fun newInstance(detectionProxy: DetectionProxy, args: Bundle? = null) =
            FpvSettingFragment(detectionProxy).apply {
                args?.let { setArguments(it) }
            }

    }

}
