package com.bratetra.pilotpro.ui.activities

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bratetra.common.base.BaseVMActivity

/**
 * Sets the activity's content view via data binding and binds it to the activity's lifecycle.
 */
class FlightActivityBindingLambda : () -> ViewDataBinding {

    private val activity: BaseVMActivity
    private val resId: Int

    constructor(activity: BaseVMActivity, resId: Int) : super() {
        this.activity = activity
        this.resId = resId
    }


    /**
     * Each call calls setContentView again and builds a fresh binding; setting the lifecycle owner
     * lets LiveData in the layout follow the activity.
     */
    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
        binding.lifecycleOwner = activity
        return binding
    }
}
