/*
 * Shows a full-screen list of permission entries and, when the set button is tapped, checks the
 * two location permissions before moving on to MainActivity. initView hides the system bars, wires
 * the button and builds the list, and the click handler calls checkPhonePermission. That method
 * forwards at once when both permissions are granted. Otherwise it asks for them only on the first
 * tap and forwards once the request completes. A stored flag marks that the request was made, so
 * after that a tap with permissions still missing leaves the screen as it is.
 */
package com.bratetra.pilotpro.ui.activities.authorization

import android.Manifest
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ActivityAuthorizationBinding
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.adapter.AuthorizationAdapter
import com.bratetra.pilotpro.utils.MMKVUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class AuthorizationActivity : BaseVMActivity(), View.OnClickListener {
    /**
     * setContentView runs lazily on first access, so the layout is inflated when initView first
     * reads binding; the lifecycle owner lets bound data follow this activity.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityAuthorizationBinding>(
            this,
            R.layout.activity_authorization
        ).apply {
            lifecycleOwner = this@AuthorizationActivity
        }
    }

    /**
     * A new instance is created on every tap in checkPhonePermission.
     */
    var rxPermissions: RxPermissions? = null
    override fun initView() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        binding.btnAuthSet.setOnClickListener(this)
        initRecyclerView()
    }

    fun initRecyclerView() {
        val adapter = AuthorizationAdapter(this)
        adapter.setOnSwitchCheckedChangeListener(object :
            AuthorizationAdapter.OnSwitchCheckedChangeListener {
            override fun onChange(position: Int) {

            }

        })
        binding.authorizationRecyclerView.adapter = adapter
        binding.authorizationRecyclerView.setHasFixedSize(true)
        // Up to 20 recycled holders of view type 0 are pooled and 20 offscreen views are cached,
        // so scrolling back rebinds fewer rows.
        binding.authorizationRecyclerView.recycledViewPool.setMaxRecycledViews(0, 20)
        binding.authorizationRecyclerView.setItemViewCacheSize(20)
    }

    override fun initData() {

    }

    override fun startObserve() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_auth_set -> {
                checkPhonePermission()

            }

        }
    }

    fun checkPhonePermission() {
        rxPermissions = RxPermissions(this@AuthorizationActivity)
        // Both location permissions already granted: nothing to ask; the flag is set and the
        // app goes on.
        if (rxPermissions!!.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            rxPermissions!!.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            MMKVUtils.setPermissionSet(true)
            ActivityUtils.startActivity(MainActivity::class.java)
            finish()
            return
        }
        // The location request is only shown once; afterwards the flag stays set
        if (!MMKVUtils.isPermissionSet()) {
            rxPermissions?.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )?.subscribe {
                // The grant result passed to this callback is not read, so MainActivity opens
                // whether the user allowed or refused.
                ActivityUtils.startActivity(MainActivity::class.java)
                finish()
            }
            // The flag is written as soon as the request is issued, before the user answers.
            MMKVUtils.setPermissionSet(true)
        }
    }
}
