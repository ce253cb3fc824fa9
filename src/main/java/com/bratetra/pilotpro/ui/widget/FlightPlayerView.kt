/*
 * A custom ConstraintLayout that inflates a flight playback panel, shows flight readouts and a
 * time slider, and passes user actions to one OnPlayerClickListener. Every constructor first
 * inflates the layout and looks up the child views, then attaches click and seek handlers to them.
 * The host pushes values in through the setters and receives progress, speed, previous, play/stop
 * and next events through the listener. The listener is read when each event fires, so it can be
 * set after construction.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bratetra.pilotpro.R

class FlightPlayerView : ConstraintLayout {

    /**
     * Every view reference stays null until initView runs, and each use goes through a safe call,
     * so an id missing from the layout silently skips that update.
     */
    @JvmField
    var clRoot: ConstraintLayout? = null
    @JvmField
    var ivHeight: ImageView? = null
    @JvmField
    var ivDistance: ImageView? = null
    @JvmField
    var tvHeight: TextView? = null
    @JvmField
    var tvRiseSpeed: TextView? = null
    @JvmField
    var tvDistance: TextView? = null
    @JvmField
    var tvSpeed: TextView? = null
    @JvmField
    var ivPlaySpeed: ImageView? = null
    @JvmField
    var ivLast: ImageView? = null
    @JvmField
    var ivStop: ImageView? = null
    @JvmField
    var ivNext: ImageView? = null
    @JvmField
    var tvCurrentTime: TextView? = null
    @JvmField
    var tvTotalTime: TextView? = null
    @JvmField
    var seekBar: SeekBar? = null
    @JvmField
    var tvLocation: TextView? = null
    @JvmField
    var tvDeviceId: TextView? = null

    @JvmField
    var onPlayerClickListener: OnPlayerClickListener? = null

    /**
     * initView must run before initListener because the handlers attach to the views that initView
     * looks up; in the reverse order the safe calls would attach nothing.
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
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children it just added.
        val view: View? = LayoutInflater.from(context)
            .inflate(
                R.layout.view_flight_player,
                this,
                true
            )
        clRoot = view?.findViewById(R.id.cl_root)
        ivHeight = view?.findViewById(R.id.iv_vehicle_info_left)
        ivDistance = view?.findViewById(R.id.iv_vehicle_info_right)
        tvHeight = view?.findViewById(R.id.tv_fly_height)
        tvRiseSpeed = view?.findViewById(R.id.tv_rise_speed)
        tvDistance = view?.findViewById(R.id.tv_fly_distance)
        tvSpeed = view?.findViewById(R.id.tv_fly_speed)
        ivPlaySpeed = view?.findViewById(R.id.iv_play_speed)
        ivLast = view?.findViewById(R.id.iv_last)
        ivStop = view?.findViewById(R.id.iv_stop)
        ivNext = view?.findViewById(R.id.iv_next)
        tvCurrentTime = view?.findViewById(R.id.tv_current_time)
        tvTotalTime = view?.findViewById(R.id.tv_total_time)
        seekBar = view?.findViewById(R.id.seek_bar)
        tvLocation = view?.findViewById(R.id.tv_location)
        tvDeviceId = view?.findViewById(R.id.tv_device_id)
    }

    fun initListener() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is forwarded whether or not fromUser is set, so progress changes made by
            // setCurrentTime also reach the listener.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onPlayerClickListener?.onProgressChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        ivPlaySpeed?.setOnClickListener {
            onPlayerClickListener?.onSpeedClick()
        }
        ivLast?.setOnClickListener {
            onPlayerClickListener?.onLastClick()
        }
        ivNext?.setOnClickListener {
            onPlayerClickListener?.onNextClick()
        }
        ivStop?.setOnClickListener {
            onPlayerClickListener?.onStopClick()
        }
    }

    fun setLocation(location: String) {
        tvLocation?.text = location
    }

    fun setDeviceId(deviceId: String) {
        tvDeviceId?.text = deviceId
    }

    /**
     * The slider max is in seconds. Call this before setCurrentTime, because SeekBar clamps
     * progress to its max.
     */
    fun setTotalTime(totalTime: Int) {
        tvTotalTime?.text = seconds2MinutesSeconds(totalTime)
        seekBar?.max = totalTime
    }

    fun setCurrentTime(currentTime: Int) {
        tvCurrentTime?.text = seconds2MinutesSeconds(currentTime)
        seekBar?.progress = currentTime
    }

    fun setListener(listener: OnPlayerClickListener) {
        onPlayerClickListener = listener
    }

    fun setDistance(distance: Float) {
        // toInt truncates and the loop pads to at least three digits, so 7.9f becomes "D 007m"
        // while 1234f stays "D 1234m".
        var disText = distance.toInt().toString()
        while (disText.length < 3) {
            disText = "0$disText"
        }
        disText = "D $disText" + "m"
        tvDistance?.text = disText
    }

    fun setHeight(height: Float) {
        // Formats the same way as setDistance, so 42.6f becomes "H 042m".
        var heiText = height.toInt().toString()
        while (heiText.length < 3) {
            heiText = "0$heiText"
        }
        heiText = "H $heiText" + "m"
        tvHeight?.text = heiText
    }

    fun setSpeed(speed: Float) {
        // Rounds to one decimal using the default locale, so 3.14f shows "3.1m/s".
        val speedText = "%.1f".format(speed) + "m/s"
        tvSpeed?.text = speedText
    }

    fun setRiseSpeed(speed: Float) {
        val riseSpeedText = "%.1f".format(speed) + "m/s"
        tvRiseSpeed?.text = riseSpeedText
    }

    fun setPlayBtn(stop: Boolean) {
        // Passing true shows the start icon and false shows the stop icon.
        if (stop) {
            ivStop?.setImageResource(R.drawable.ic_start)
        } else {
            ivStop?.setImageResource(R.drawable.ic_stop)
        }
    }

    // Shows the icon of the next speed step for the current wait time
    fun setSpeedBtn(waitTime: Long) {
        // Wait times other than the four listed leave the current icon unchanged.
        when(waitTime){
            125L -> ivPlaySpeed?.setImageResource(R.drawable.ic_1x_speed)
            250L -> ivPlaySpeed?.setImageResource(R.drawable.ic_8x_speed)
            500L -> ivPlaySpeed?.setImageResource(R.drawable.ic_4x_speed)
            1000L -> ivPlaySpeed?.setImageResource(R.drawable.ic_2x_speed)
        }
    }

    // Formats seconds as "mmm:ss"
    fun seconds2MinutesSeconds(time: Int): String {
        // Minutes are padded to three digits and seconds to two, with no upper cap, so 125 gives
        // "002:05" and 60000 gives "1000:00".
        var minutesStr = (time / 60).toString()
        var secondStr = (time % 60).toString()
        while (minutesStr.length < 3) {
            minutesStr = "0$minutesStr"
        }
        while (secondStr.length < 2) {
            secondStr = "0$secondStr"
        }
        return "$minutesStr:$secondStr"
    }

    /**
     * The host receives one callback for each seek bar change and each tap on the speed, previous,
     * play/stop or next button.
     */
    interface OnPlayerClickListener {
        fun onProgressChanged(progress: Int)
        fun onSpeedClick()
        fun onLastClick()
        fun onStopClick()
        fun onNextClick()
    }
}
