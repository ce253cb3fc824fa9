/*
 * Shows a list of LocalWaypoint items as editable rows and writes the user's edits back into the
 * adapter's own data list. convert resets each recycled row, fills its fields and spinners, and
 * keeps isTextWatcherEnable false while doing so. Each ViewHolder attaches its text watchers once,
 * when it is created. After that, the watchers read the typed text, parse it, store it in
 * data[layoutPosition] and notify the single DataChangeListener. The spinner listeners are
 * replaced on every bind and hold the bound item directly, so a spinner change goes to that item
 * with no position lookup.
 */
package com.bratetra.pilotpro.ui.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import java.util.Locale

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.LocalWaypoint

class WaypointListAdapter :
    BaseQuickAdapter<LocalWaypoint, BaseViewHolder>(R.layout.item_waypoint_list) {

    /**
     * Shared by all holders. While false, every watcher returns at once, so text that convert sets
     * in code is never parsed back into the item or reported as a user edit.
     */
    @JvmField
    var isTextWatcherEnable = false
    /**
     * Holds at most one listener. Every notification goes through ?., so nothing is reported until
     * one is set.
     */
    @JvmField
    var onDataChangeListener: DataChangeListener? = null
    override fun convert(holder: BaseViewHolder, item: LocalWaypoint) {
        // 每次绑定数据都会执行，填充期间暂停输入监听
        isTextWatcherEnable = false

        // Rows are recycled, so a row can still hold another waypoint's expanded or highlighted
        // look. Each bind therefore puts it back to collapsed: detail hidden, white header, black
        // title and a down arrow.
        holder.setGone(R.id.ll_detail, true)
        holder.setBackgroundColor(R.id.ll_head, Color.WHITE)
        holder.setTextColor(R.id.tv_waypoint_name, Color.BLACK)
        holder.setImageResource(R.id.iv_expand, R.drawable.ic_arrow_down_black_2)

        initSpinner(holder, item)

        // The title counts from one, so layoutPosition 0 shows "航点 1".
        holder.setText(R.id.tv_waypoint_name, "航点 ${holder.layoutPosition + 1}")
        holder.setText(R.id.edt_alt, item.alt.toString())
        holder.setText(R.id.edt_speed, item.speed.toString())
        holder.setText(R.id.edt_hold_time, item.holdTime.toString())
        holder.setText(R.id.edt_camera_interval, item.cameraInterval.toString())
        holder.getView<SwitchCompat>(R.id.sw_airline_loop).isChecked = item.isJump  // 跳转点
        holder.setText(R.id.tv_jump_waypoint, "航点 ${item.jumpTo}")
        holder.setText(R.id.tv_loop_times, item.loopTimes.toString())
        holder.setText(R.id.edt_lon, String.format(Locale.US, "%.07f", item.longitude))
        holder.setText(R.id.edt_lat, String.format(Locale.US, "%.07f", item.latitude))
        isTextWatcherEnable = true
    }

    // 初始化高度类型和相机动作下拉框
    fun initSpinner(
        holder: BaseViewHolder,
        item: LocalWaypoint
    ) {
        // 设置高度类型
        val heightTypeList: ArrayList<String> = ArrayList()
        // The order of this list defines the spinner positions. Relative is 0 and absolute is 1,
        // and both the selection below and the listener index into it.
        heightTypeList.add(context.getString(R.string.str_relative_alt))
        heightTypeList.add(context.getString(R.string.str_absolute_alt))

        val heightAdapter = SpinnerAdapter(heightTypeList, context)
        holder.getView<Spinner>(R.id.sp_alt_type).adapter = heightAdapter

        // 设置默认选择
        val altType = item.altType
        // The stored altType is compared with the localized resource strings. If it matches
        // neither, setSelection is not called, and the spinner keeps whatever position it already
        // had.
        if (altType == context.getString(R.string.str_relative_alt)) {
            holder.getView<Spinner>(R.id.sp_alt_type).setSelection(0)
        } else if (altType == context.getString(R.string.str_absolute_alt)) {
            holder.getView<Spinner>(R.id.sp_alt_type).setSelection(1)
        }
        // A new listener is set on every bind, replacing the previous one. The object holds this
        // bind's item and list, so a recycled spinner never writes to the waypoint it showed
        // before.
        holder.getView<Spinner>(R.id.sp_alt_type).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Nothing is stored or reported unless the chosen string differs from the one
                    // already in the item. This keeps a selection callback that only repeats the
                    // stored value from raising onDataChanged.
                    if (item.altType != heightTypeList[position]) {
                        item.altType = heightTypeList[position]
                        onDataChangeListener?.onDataChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // 设置动作类型
        val cameraActionList: ArrayList<String> = ArrayList()
        // These four entries map to positions 0 to 3. The chain of comparisons below and
        // cameraActionList[position] in the listener both depend on this order.
        cameraActionList.add(context.getString(R.string.str_nothing))
        cameraActionList.add(context.getString(R.string.str_take_phone_time_interval))
        cameraActionList.add(context.getString(R.string.str_take_phone_distance_interval))
        cameraActionList.add(context.getString(R.string.str_close_take_photo))

        val cameraAdapter = SpinnerAdapter(cameraActionList, context)
        holder.getView<Spinner>(R.id.sp_camera_action).adapter = cameraAdapter

        val cameraAction = item.cameraAction
        if (cameraAction == context.getString(R.string.str_nothing)) {
            holder.getView<Spinner>(R.id.sp_camera_action).setSelection(0)
        } else if (cameraAction == context.getString(R.string.str_take_phone_time_interval)) {
            holder.getView<Spinner>(R.id.sp_camera_action).setSelection(1)
        } else if (cameraAction == context.getString(R.string.str_take_phone_distance_interval)) {
            holder.getView<Spinner>(R.id.sp_camera_action).setSelection(2)
        } else if (cameraAction == context.getString(R.string.str_close_take_photo)) {
            holder.getView<Spinner>(R.id.sp_camera_action).setSelection(3)
        }

        holder.getView<Spinner>(R.id.sp_camera_action).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // As with the height type, the item changes and the listener is notified only
                    // when the chosen action differs from the stored string.
                    if (item.cameraAction != cameraActionList[position]) {
                        item.cameraAction = cameraActionList[position]
                        onDataChangeListener?.onDataChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Runs only when a new holder is needed, not on each bind. The watchers are therefore attached
     * once per set of views, and rebinding never adds more of them.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 每创建一个 ViewHolder 执行一次
        val textWatcherList = HashMap<String, TextWatcher>()
        val view = parent.getItemView(R.layout.item_waypoint_list)
        return ViewHolder(view, textWatcherList)
    }

    /**
     * Inner, so the watchers can reach the adapter's data, isTextWatcherEnable and
     * onDataChangeListener.
     */
    inner class ViewHolder(view: View, textWatcherList: HashMap<String, TextWatcher>) :
        BaseViewHolder(view) {
        init {
            if (textWatcherList["alt"] == null) {
                val altTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    // The text is read through findViewById instead of the editable argument. If
                    // the field is empty or not a number, toFloat throws and the catch swallows
                    // it, so the item keeps its old altitude and no callback runs. For example,
                    // "12.5" is stored as 12.5f.
                    override fun afterTextChanged(editable: Editable?) {
                        try {
                            if (!isTextWatcherEnable) return
                            val alt = view.findViewById<EditText>(R.id.edt_alt).text?.toString()
                                ?.toFloat()
                            alt?.let {
                                // The item is found from the holder's current layoutPosition when
                                // the edit happens, not captured at creation. A recycled holder
                                // therefore updates the waypoint it now shows. If the holder has
                                // no position, indexing throws and the catch handles it.
                                data[layoutPosition].alt = it
                            }
                            onDataChangeListener?.onDataChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                view.findViewById<EditText>(R.id.edt_alt).addTextChangedListener(altTextWatcher)
                textWatcherList["alt"] = altTextWatcher
            }

            if (textWatcherList["speed"] == null) {
                val speedTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        try {
                            if (!isTextWatcherEnable) return
                            val speed = view.findViewById<EditText>(R.id.edt_speed).text?.toString()
                                ?.toFloat()
                            speed?.let {
                                data[layoutPosition].speed = it
                            }
                            onDataChangeListener?.onDataChanged()
                            // Speed edits raise the general change first and then onSpeedChanged
                            // with the row's position. Both happen only after the new value has
                            // been stored.
                            onDataChangeListener?.onSpeedChanged(layoutPosition)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                view.findViewById<EditText>(R.id.edt_speed).addTextChangedListener(speedTextWatcher)
                textWatcherList["speed"] = speedTextWatcher
            }

            if (textWatcherList["holdTime"] == null) {
                val holdTimeTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        try {
                            if (!isTextWatcherEnable) return
                            // Same parse, store and notify path as altitude, applied to holdTime.
                            // Text that cannot be parsed leaves the old value in place.
                            val holdTime =
                                view.findViewById<EditText>(R.id.edt_hold_time).text?.toString()
                                    ?.toFloat()
                            holdTime?.let {
                                data[layoutPosition].holdTime = it
                            }
                            onDataChangeListener?.onDataChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                view.findViewById<EditText>(R.id.edt_hold_time)
                    .addTextChangedListener(holdTimeTextWatcher)
                textWatcherList["holdTime"] = holdTimeTextWatcher
            }

            if (textWatcherList["cameraInterval"] == null) {
                val cameraIntervalTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        try {
                            if (!isTextWatcherEnable) return
                            // Same path again, for cameraInterval, with onDataChanged as the only
                            // callback.
                            val cameraInterval =
                                view.findViewById<EditText>(R.id.edt_camera_interval).text?.toString()
                                    ?.toFloat()
                            cameraInterval?.let {
                                data[layoutPosition].cameraInterval = it
                            }
                            onDataChangeListener?.onDataChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                view.findViewById<EditText>(R.id.edt_camera_interval)
                    .addTextChangedListener(cameraIntervalTextWatcher)
                textWatcherList["cameraInterval"] = cameraIntervalTextWatcher
            }

            if (textWatcherList["lat"] == null) {
                val latTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        try {
                            if (!isTextWatcherEnable) return
                            // Coordinates are parsed as Double rather than Float, which keeps the
                            // seven decimals that convert displays.
                            val lat = view.findViewById<EditText>(R.id.edt_lat).text?.toString()
                                ?.toDouble()
                            lat?.let {
                                data[layoutPosition].latitude = it
                            }
                            // Latitude and longitude edits raise only onLatLngChanged, not
                            // onDataChanged. A listener that needs both must handle this callback
                            // on its own terms.
                            onDataChangeListener?.onLatLngChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                view.findViewById<EditText>(R.id.edt_lat).addTextChangedListener(latTextWatcher)
                textWatcherList["lat"] = latTextWatcher
            }

            if (textWatcherList["lon"] == null) {
                val lonTextWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        try {
                            if (!isTextWatcherEnable) return
                            val lon = view.findViewById<EditText>(R.id.edt_lon).text?.toString()
                                ?.toDouble()
                            lon?.let {
                                data[layoutPosition].longitude = it
                            }
                            // Mirrors the latitude watcher for longitude. Unparsable text leaves
                            // the old value and raises no callback.
                            onDataChangeListener?.onLatLngChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                view.findViewById<EditText>(R.id.edt_lon).addTextChangedListener(lonTextWatcher)
                textWatcherList["lon"] = lonTextWatcher
            }

        }
    }

    /**
     * Used for three kinds of event. Spinner changes and edits to altitude, speed, hold time and
     * camera interval raise onDataChanged. Speed edits also raise onSpeedChanged with the row
     * position, and coordinate edits raise onLatLngChanged.
     */
    interface DataChangeListener {
        fun onDataChanged()
        fun onLatLngChanged()
        fun onSpeedChanged(pos: Int)
    }

    /**
     * Replaces any listener already held; only the most recent callback receives events.
     */
    fun addOnDataChangeListener(callback: DataChangeListener) {
        this.onDataChangeListener = callback
    }
}
