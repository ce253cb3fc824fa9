/*
 * Provides a flight screen's top bar: it inflates one layout into itself, keeps typed references
 * to its children and forwards their clicks to a single listener. Callers drive it through setters
 * that change text, icons, visibility and enabled state. setTitleView switches between a normal
 * bar and an edit bar, while separate setters also toggle the edit buttons, so the last call
 * decides what shows. The mode label joins two pieces of state, the mode text and a waypoint
 * progress suffix, so each piece can be updated alone.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bratetra.pilotpro.R

class FlightStatusView : ConstraintLayout {
    /**
     * Values accepted by setTitleView; any other value leaves every visibility as it was.
     */
    companion object {
        const val TITLE_VIEW_NORMAL = 0
        const val TITLE_VIEW_EDIT = 1 //编辑的状态
        const val TITLE_VIEW_READY_TO_FLY = 2//可起飞的状态
    }

    /**
     * Child references are set once by initView from the inflated layout and stay null if an id is
     * missing, which is why every use goes through a safe call.
     */
    @JvmField
    var tvPilotStatus: TextView? = null
    @JvmField
    var tvBattery: TextView? = null
    @JvmField
    var ivSatellite: ImageView? = null
    @JvmField
    var ivBattery: ImageView? = null
    @JvmField
    var llPower: LinearLayout? = null
    @JvmField
    var ivBack: ImageView? = null
    @JvmField
    var ivLogo: ImageView? = null
    @JvmField
    var ivSetting: ImageView? = null
    @JvmField
    var ivImport: ImageView? = null
    @JvmField
    var tvTitle: TextView? = null
    @JvmField
    var tvMode: TextView? = null
    @JvmField
    var tvUsedTime: TextView? = null
    @JvmField
    var llFlyTime: LinearLayout? = null
    @JvmField
    var viewStatusBg: View? = null
    @JvmField
    var clNormal: ConstraintLayout? = null
    @JvmField
    var clEdit: ConstraintLayout? = null
    @JvmField
    var ivMore: ImageView? = null
    @JvmField
    var ivSave: ImageView? = null
    /**
     * Read at click time by every handler, so it can be set after construction; while it is null,
     * taps do nothing.
     */
    @JvmField
    var onBtnClickListener: OnBtnClickListener? = null

    // The mode label shows the flight mode followed by the waypoint progress, e.g. "Auto 2/5".
    private var modeText = ""
    /**
     * Progress suffix with its leading space, empty until setStartNumberConfig or
     * setAirlinePileCount fills it and cleared again by setMode.
     */
    private var pileText = ""

    /**
     * Each constructor calls initView before initListener, because the listeners are attached to
     * the fields that initView assigns.
     */
    constructor(context: Context) : super(context) {
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initListener()
    }

    fun initView() {
        // With attachToRoot true the layout's children are added to this view and the view itself
        // is returned, so the lookups below search this view's own subtree.
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.view_flight_menu, this, true)
        tvPilotStatus = contentView?.findViewById(R.id.tv_pilot_status)
        tvBattery = contentView?.findViewById(R.id.tv_power)
        ivSatellite = contentView?.findViewById(R.id.iv_satellite_level)
        ivBattery = contentView?.findViewById(R.id.iv_battery)
        ivBack = contentView?.findViewById(R.id.iv_back)
        ivSetting = contentView?.findViewById(R.id.iv_setting)
        ivImport = contentView?.findViewById(R.id.iv_import)
        tvTitle = contentView?.findViewById(R.id.tv_title)
        tvUsedTime = contentView?.findViewById(R.id.tv_used_time)
        llFlyTime = contentView?.findViewById(R.id.ll_fly_time)
        viewStatusBg = contentView?.findViewById(R.id.view_status_bg)
        clNormal = contentView?.findViewById(R.id.cl_normal)
        clEdit = contentView?.findViewById(R.id.cl_airline_edit)
        ivMore = contentView?.findViewById(R.id.iv_more_setting)
        tvMode = contentView?.findViewById(R.id.tv_mode)
        ivSave = contentView?.findViewById(R.id.iv_save)
        ivLogo = contentView?.findViewById(R.id.iv_logo)
        llPower = contentView?.findViewById(R.id.ll_power)
    }

    fun initListener() {
        // Each child is mapped to exactly one listener method; the lambda looks up the current
        // listener on every tap.
        ivBack?.setOnClickListener {
            onBtnClickListener?.onBack()
        }
        viewStatusBg?.setOnClickListener {
            onBtnClickListener?.onStatusClick()
        }
        ivSetting?.setOnClickListener {
            onBtnClickListener?.onSetting()
        }
        ivImport?.setOnClickListener {
            onBtnClickListener?.onImportAirline()
        }
        ivMore?.setOnClickListener {
            onBtnClickListener?.onGlobalSettingClick()
        }
        ivSave?.setOnClickListener {
            onBtnClickListener?.onSave()
        }
        ivLogo?.setOnClickListener {
            onBtnClickListener?.onFinish()
        }
        llPower?.setOnClickListener {
            onBtnClickListener?.onShowBattery()
        }
    }

    /**
     * visibility is passed straight through, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    fun setTitle(title: String, visibility: Int) {
        tvTitle?.text = title
        tvTitle?.visibility = visibility
    }

    /**
     * Both non-normal modes show the edit bar; they differ only in whether save, import and
     * setting are shown.
     */
    fun setTitleView(viewType: Int) {
        when (viewType) {
            TITLE_VIEW_NORMAL -> {
                clNormal?.visibility = View.VISIBLE
                clEdit?.visibility = View.GONE
            }
            TITLE_VIEW_EDIT -> {
                clNormal?.visibility = View.GONE
                clEdit?.visibility = View.VISIBLE
                ivSave?.visibility = View.VISIBLE
                ivImport?.visibility = View.VISIBLE
                ivSetting?.visibility = View.VISIBLE
                // Entering edit mode always disables save again; only setSaveEnable(true) turns it
                // back on.
                ivSave?.isEnabled = false
            }
            TITLE_VIEW_READY_TO_FLY -> {
                clNormal?.visibility = View.GONE
                clEdit?.visibility = View.VISIBLE
                // INVISIBLE keeps the buttons' space in the layout, so the remaining edit-bar
                // items keep their positions.
                ivSave?.visibility = View.INVISIBLE
                ivImport?.visibility = View.INVISIBLE
                ivSetting?.visibility = View.INVISIBLE
            }
        }
    }

    fun setSaveEnable(enable: Boolean) {
        ivSave?.isEnabled = enable
    }

    fun setPilotStatusVisible(visible: Int) {
        tvPilotStatus?.visibility = visible
    }

    fun setDeviceStatus(status: String) {
        tvPilotStatus?.text = status
        // The background is chosen by exact equality with localized strings, so status must be
        // built from these same resources; a text that matches none keeps the previous background.
        if (status == context.getString(R.string.str_device_disconnect)) {
            viewStatusBg?.background =
                ContextCompat.getDrawable(context, R.drawable.ic_disconnect_bg)
        } else if (status == context.getString(R.string.str_ready_to_fly) ||
            status == context.getString(R.string.str_landing) ||
            status == context.getString(R.string.str_flying2) ||
            status == context.getString(R.string.str_armed)
        ) {
            viewStatusBg?.background = ContextCompat.getDrawable(context, R.drawable.ic_working_bg)
        } else if (status == context.getString(R.string.str_not_ready_to_fly)) {
            viewStatusBg?.background = ContextCompat.getDrawable(context, R.drawable.ic_not_ready_bg)
        }

    }

    fun setTimeModuleVisible(visible: Int) {
        llFlyTime?.visibility = visible
    }

    fun setUsedTime(time: Long) {
        // Milliseconds are cut to whole seconds, e.g. 125400 gives 125 and then "2m5s", while
        // 59999 gives "59s"; minutes are not wrapped into hours.
        val s = (time / 1000).toInt()
        if (s < 60) {
            tvUsedTime?.text = "${s}s"
        } else {
            tvUsedTime?.text = "${s / 60}m${s % 60}s"
        }
    }

    fun setBatteryPower(power: Int) {
        // Out-of-range values change nothing, e.g. 120 leaves both text and icon as they were,
        // while 50 shows "50%" with the low icon.
        if (power in 0..100) {
            tvBattery?.text = "$power%"
        }
        if (power in 0..25) {
            ivBattery?.setImageResource(R.mipmap.ic_battery_empty)
        } else if (power in 26..50) {
            ivBattery?.setImageResource(R.mipmap.ic_battery_low)
        } else if (power in 51..75) {
            ivBattery?.setImageResource(R.mipmap.ic_battery_middle)
        } else if (power in 76..100) {
            ivBattery?.setImageResource(R.mipmap.ic_battery_full)
        }
    }

    fun setSatellite(num: Int) {
        // Only levels 0 to 3 have icons; any other value keeps the current image.
        when (num) {
            0 -> {
                ivSatellite?.setImageResource(R.mipmap.ic_satellite_empty)
            }
            1 -> {
                ivSatellite?.setImageResource(R.mipmap.ic_satellite_low)
            }
            2 -> {
                ivSatellite?.setImageResource(R.mipmap.ic_satellite_middle)
            }
            3 -> {
                ivSatellite?.setImageResource(R.mipmap.ic_satellite_full)
            }
        }
    }

    fun setPilotMode(mode: String) {
        // The mode is stored so the progress setters can rebuild the label, e.g. after
        // setAirlinePileCount(5, 1), setPilotMode("Auto") shows "Auto 2/5".
        modeText = mode
        tvMode?.text = mode + pileText
    }

    /**
     * Writes the mode label alone, dropping the waypoint progress (after landing it is cleared with
     * an empty mode).
     */
    fun setMode(mode: String) {
        pileText = ""
        setPilotMode(mode)
    }

    /**
     * Before take-off: the mission has count waypoints and none is reached yet, shown after the
     * mode as " 0/count".
     */
    fun setStartNumberConfig(count: Int) {
        pileText = " 0/$count"
        tvMode?.text = modeText + pileText
    }

    /**
     * Waypoint position (0-based) of count was reached: shown after the mode as
     * " (position + 1)/count".
     */
    fun setAirlinePileCount(count: Int, position: Int) {
        pileText = " ${position + 1}/$count"
        tvMode?.text = modeText + pileText
    }

    /**
     * Writes the status chip text that getStatusText reads, without changing its background.
     */
    fun setStatusText(status: String) {
        tvPilotStatus?.text = status
    }

    /**
     * Shows the landing-protection icon at the end of the status chip; null removes it.
     */
    fun setILastLandingProtection(icon: Drawable?) {
        // The icon goes in the end slot; the other three slots are cleared at the same time.
        tvPilotStatus?.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    /**
     * Shows the camera icon before the flight time; null removes it.
     */
    fun setCameraImage(icon: Drawable?) {
        // Only the start slot is set; the other slots of the time text are cleared.
        tvUsedTime?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setBtnClickListener(listener: OnBtnClickListener) {
        onBtnClickListener = listener
    }

    fun getStatusText(): String {
        // Returns the chip's current text, whether it was set by setDeviceStatus or by
        // setStatusText.
        return tvPilotStatus?.text.toString()
    }

    fun getTitleText(): String {
        return tvTitle?.text.toString()
    }

    //todo 这个值会被编辑状态一起修改掉，需要优化处理
    fun setFlightSettingsBtnVisible(visible: Boolean) {
        // Changes the same three buttons as setTitleView, so a later setTitleView call overrides
        // this one, and the reverse.
        if (visible) {
            ivSave?.visibility = View.VISIBLE
            ivSetting?.visibility = View.VISIBLE
            ivImport?.visibility = View.VISIBLE
        } else {
            ivSave?.visibility = View.GONE
            ivSetting?.visibility = View.GONE
            ivImport?.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE rather than GONE, so the space for the more button stays reserved.
     */
    fun setIvMoreInvisible(invisible: Boolean) {
        if (invisible) {
            ivMore?.visibility = View.INVISIBLE
        } else {
            ivMore?.visibility = View.VISIBLE
        }
    }

    //todo 这个值会被编辑状态一起修改掉，需要优化处理
    fun setSettingVisible(visible: Boolean) {
        // Hides with INVISIBLE, unlike setFlightSettingsBtnVisible, which uses GONE, and is
        // likewise overridden by a later setTitleView.
        if (visible) {
            ivSetting?.visibility = View.VISIBLE
        } else {
            ivSetting?.visibility = View.INVISIBLE
        }
    }

    /**
     * Implementers receive one callback per tappable child; onStatusClick comes from the status
     * background view, not from the status text itself.
     */
    interface OnBtnClickListener {
        fun onStatusClick()
        fun onBack()
        fun onSetting()
        fun onShowBattery()
        fun onSave()
        fun onGlobalSettingClick()
        fun onFinish()//返回主页相当于finish
        fun onImportAirline()
    }
}
