/*
 * Shows a full-height settings panel docked to the end edge, with two pages in a ViewPager linked
 * to a tab strip. The constructor's proxies and bundle reach the pages: the UAV control proxy and
 * bundle go to the safety page, and the detection proxy goes to the FPV page. onCreateView sets up
 * the window and inflates the layout. onViewCreated then builds the pages, adapter and tabs, and
 * onStart resizes and places the window each time the dialog starts.
 */
package com.bratetra.pilotpro.ui.pop

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.DialogGlobalSettingBinding
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.ui.adapter.ViewPagerFragmentAdapter
import com.bratetra.pilotpro.ui.fragment.FpvSettingFragment
import com.bratetra.pilotpro.ui.fragment.SafetySettingFragment

/**
 * Every argument has a default, so the dialog can be built with no arguments; the two proxies are
 * kept in private fields below.
 */
class GlobalSettingDialog(
    mUavControlProxy: UavControlProxy = UavControlProxy(),
    mDetectionProxy: DetectionProxy = DetectionProxy(),
    private var mBundle: Bundle? = null
) :
    DialogFragment() {

    private val mUavControlProxy: UavControlProxy = mUavControlProxy
    private val mDetectionProxy: DetectionProxy = mDetectionProxy

    /**
     * Holds the pages in tab order and is refilled by initViewPager.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private var adapter: ViewPagerFragmentAdapter? = null

    /**
     * Both pages are created lazily in initFragment and then reused.
     */
    private var fpvSettingFragment: FpvSettingFragment? = null
    private var safetySettingFragment: SafetySettingFragment? = null

    private lateinit var binding: DialogGlobalSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A window feature must be requested before the dialog's content is set, so it is done
        // here, before the view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.FragmentAnim
        dialog?.setCanceledOnTouchOutside(true)

        binding = DialogGlobalSettingBinding.bind(inflater.inflate(R.layout.dialog_global_setting, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // Colour 0 is fully transparent ARGB, so the window adds no fill or frame behind the
        // layout's own background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)

        val params = dialog!!.window!!.attributes
        // END gravity with MATCH_PARENT height pins the panel to the end edge at full height; the
        // 376 dp width goes through DisplayUtil.dip2px to get pixels.
        params.gravity = Gravity.END
        params.width = DisplayUtil.dip2px(requireContext(), 376F)
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    fun initView() {
        initFragment()
        initViewPager()
    }

    fun initFragment() {
        // The null checks keep an existing page, so calling initView again does not replace the
        // fragments handed to the adapter.
        if (safetySettingFragment == null) {
            safetySettingFragment = SafetySettingFragment(mUavControlProxy, mBundle)
        }
        if (fpvSettingFragment == null) {
            fpvSettingFragment = FpvSettingFragment(mDetectionProxy)
        }
    }

    fun initViewPager() {

        // Clearing first stops pages being added twice when this runs again.
        fragmentList.clear()
        safetySettingFragment?.let { fragmentList.add(it) }
        fpvSettingFragment?.let { fragmentList.add(it) }

        adapter = ViewPagerFragmentAdapter(requireActivity(), fragmentList)
        binding.vpSetting.adapter = adapter
        //tlSelect和vpSetting联动
        val tabLayoutMediator = TabLayoutMediator(binding.tlSelect, binding.vpSetting
        ) { _, _ -> }
        //要执行这一句才是真正将两者绑定起来
        tabLayoutMediator.attach()

        // The empty configure lambda leaves the tabs created by attach untitled, so titles are set
        // here; index 0 and 1 match the order pages were added to fragmentList.
        binding.tlSelect.getTabAt(0)?.setText(R.string.str_safety_setting)
        binding.tlSelect.getTabAt(1)?.setText(R.string.str_fpv_setting)
    }

    fun initListener() {

    }
}
