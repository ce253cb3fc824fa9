/*
 * Base activity for screens that share a title bar. Subclasses supply the content view and title
 * through abstract methods. onCreate places that view in the base layout's container, sets the
 * title and wires the return and next buttons. It also takes the vehicle manager from the
 * application and hides the system bars for fullscreen.
 */
package com.bratetra.pilotpro.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.lib_mavlink.MultiLinkManager
import com.bratetra.pilotpro.PilotApplication
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ActivityBaseTitleBarBinding
import com.bratetra.pilotpro.ui.activities.FlightActivity

abstract class BaseTitleBarActivity: BaseVMActivity(), View.OnClickListener {
    /**
     * The binding is created lazily, so the first access calls setContentView; initTitleBar is
     * that first access.
     */
    val binding: ActivityBaseTitleBarBinding by lazy {
        DataBindingUtil.setContentView<ActivityBaseTitleBarBinding>(this, R.layout.activity_base_title_bar)
            .apply { lifecycleOwner = this@BaseTitleBarActivity }
    }
    lateinit var mView: View

        lateinit var vehicleManager: MultiLinkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        initTitleBar()
        // The container is cleared before the subclass view is added, so it holds only that view.
        binding.flContainer.removeAllViews()
        // setView and setTitle run before super.onCreate, so they can't rely on anything the
        // superclass sets up in its onCreate.
        mView = setView()
        binding.flContainer.addView(mView)
        binding.titleBar.tvTitle.text = setTitle()
        // This lateinit field is assigned only here, so reading it before onCreate throws.
        vehicleManager = (application as PilotApplication).vehicleManager
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    abstract fun setTitle(): String
    abstract fun setView(): View

    /**
     * 初始化标题栏
     */
    fun initTitleBar() {
        binding.titleBar.run {
            ivReturn.setOnClickListener(this@BaseTitleBarActivity)
            llNext.setOnClickListener(this@BaseTitleBarActivity)
        }
    }

    /**
     * Return closes this screen, and next opens FlightActivity; clicks on any other view do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_return -> {
                finish()
            }
            R.id.ll_next -> {
                startActivity(Intent(this,FlightActivity::class.java))
            }
            else -> {}
        }
    }
}
