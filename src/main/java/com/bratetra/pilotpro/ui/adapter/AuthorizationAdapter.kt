/*
 * Shows a fixed list of six privacy-permission rows in a RecyclerView, building row i from the
 * i-th entry of four parallel lists (title, detail, detailList, img). Each row starts collapsed,
 * and tapping its arrow or title expands or collapses the detail text, image and bullet list.
 * Switch changes on rows 0, 1, 2 and 4 are saved in the public Boolean flags, and the listener set
 * through setOnSwitchCheckedChangeListener is then called with the row position. On rows 3 and 5
 * the switch release is consumed and a warning popup is shown instead of toggling.
 */
package com.bratetra.pilotpro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.pop.SwitchWarningPop

//授权隐私清单适配器
class AuthorizationAdapter(private val context: Context) :
    RecyclerView.Adapter<AuthorizationAdapter.AuthItemViewHolder>() {

    /**
     * getItemCount uses this list's size, so detail, detailList and img must have at least as many
     * entries, or binding a row throws an index error.
     */
    var title = arrayListOf(
        "无人机设备GPS信息",
        "无人机设备硬件信息",
        "移动设备GPS信息",
        "模糊位置信息",
        "飞行动态数据报送",
        "位置权限信息"
    )
    var detail = arrayListOf(
        "此信息是与本App配对使用的设备的位置信息。如您禁止PIE Pilot Pro访问此信息，以下功能将无法使用：",
        "此信息包括与本App配对使用的设备的产品序列号（飞控、云台、相机、遥控器、电池的序列号）。如您禁止PIE Pilot Pro访问此信息，以下功能将无法使用：",
        "此信息是运行本App的移动设备的位置信息。如您禁止PIE Pilot Pro访问此信息，以下功能将无法使用：",
        "此信息是对设备位置进行5-10km随机偏移后的模糊位置信息，用于飞行安全相关功能。如您禁止PIE Pilot Pro访问此信息，App将无法提供服务。",
        "您的数据会通过网络实时上报给民航局的无人机空管信息服务系统，或者在网络不良的情况下换存在您的设备本地，不会被PIE Pilot Pro存储或转发至其他服务。了解实时上报的数据内容，详见《轻小型民用无人机飞行动态数据管理规定》",
        "用于同步飞行安全信息、展示飞行地图、实现找飞机等功能。"
    )

    /**
     * An empty string means the row has no bullet list, and the expand handler then keeps the list
     * view hidden.
     */
    var detailList = arrayListOf(
        "  —     找飞机\n  —     飞行地图\n  —     相册地点信息",
        "  —     设备激活\n  —     解禁申请\n  —     飞行记录备份\n  —     部分增值服务\n  —     固件升级",
        "  —     找飞机\n  —     飞行地图",
        "",
        "",
        ""
    )

    /**
     * A null entry means the row has no image (rows 1, 4 and 5), and the expand handler then keeps
     * the image view hidden.
     */
    var img = arrayListOf(
        R.mipmap.ic_uav_gps_info,
        null,
        R.mipmap.ic_mobile_gps_info,
        R.mipmap.ic_fuzzy_gps_info,
        null,
        null
    )

    /**
     * These flags start true and change only through the switch listener; rows 3 and 5 have no
     * flag.
     */
    var isUavGpsChecked = true
    var isUavHardwareChecked = true
    var isMobileGpsChecked = true
    var isDataSendChecked = true

    /**
     * Only the position is passed, so an implementation reads the adapter's flags to learn the new
     * state.
     */
    interface OnSwitchCheckedChangeListener {
        fun onChange(position: Int)
    }

    private var mListener: OnSwitchCheckedChangeListener? = null

    class AuthItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.auth_list_item_title)
        val detailTextView: TextView = view.findViewById(R.id.auth_list_item_detail)
        val imageView: ImageView = view.findViewById(R.id.auth_list_item_detail_img)
        val arrowView: ImageView = view.findViewById(R.id.auth_list_arrow)
        val switch: SwitchCompat = view.findViewById<SwitchCompat>(R.id.auth_list_switch)
        val list: TextView = view.findViewById(R.id.auth_list_item_detail_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthItemViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.authorization_list_item, parent, false)
        return AuthItemViewHolder(adapterLayout)
    }

    /**
     * Every bind hides the detail, image and list views, so a recycled holder never shows another
     * row's expanded content.
     */
    override fun onBindViewHolder(holder: AuthItemViewHolder, position: Int) {
        val itemTitle = title[position]
        val image = img[position]
        val itemDetail = detail[position]
        // A local flag captured by both click handlers, so the arrow and title toggle one shared
        // state; true means the next tap expands, and each rebind resets it to true.
        var isOn = true
        holder.titleTextView.text = itemTitle
        holder.detailTextView.text = itemDetail
        holder.detailTextView.visibility = View.GONE
        holder.list.text = detailList[position]
        holder.list.visibility = View.GONE
        // When the entry is null, the image view can keep an older resource, but it stays hidden
        // because the expand step checks img[position] again.
        if (image != null)
            holder.imageView.setImageResource(image)
        holder.imageView.visibility = View.GONE



        // For example, on row 3 a tap shows the detail text and image, while the empty bullet list
        // stays hidden; the arrow then points up.
        holder.arrowView.setOnClickListener {
            if (isOn) {
                holder.detailTextView.visibility = View.VISIBLE
                if (img[position] != null)
                    holder.imageView.visibility = View.VISIBLE
                if (detailList[position].isNotEmpty())
                    holder.list.visibility = View.VISIBLE
                holder.arrowView.setImageResource(R.drawable.arrow_up_grey)
            }

            else {
                holder.detailTextView.visibility = View.GONE
                holder.imageView.visibility = View.GONE
                holder.list.visibility = View.GONE
                holder.arrowView.setImageResource(R.drawable.arrow_down_grey)
            }
            isOn = !isOn
        }

        // Same toggle as the arrow, so expanding with the arrow and then tapping the title
        // collapses the row.
        holder.titleTextView.setOnClickListener {
            if (isOn) {
                holder.detailTextView.visibility = View.VISIBLE
                if (img[position] != null)
                    holder.imageView.visibility = View.VISIBLE
                if (detailList[position].isNotEmpty())
                    holder.list.visibility = View.VISIBLE
                holder.arrowView.setImageResource(R.drawable.arrow_up_grey)
            }

            else {
                holder.detailTextView.visibility = View.GONE
                holder.imageView.visibility = View.GONE
                holder.list.visibility = View.GONE
                holder.arrowView.setImageResource(R.drawable.arrow_down_grey)
            }
            isOn = !isOn
        }

        // Each bind replaces this listener, capturing that bind's position; rows 3 and 5 change no
        // flag but still notify the listener.
        holder.switch.setOnCheckedChangeListener { _, isChecked ->
            when(position) {
                0 -> isUavGpsChecked = isChecked
                1 -> isUavHardwareChecked = isChecked
                2 -> isMobileGpsChecked = isChecked
                4 -> isDataSendChecked = isChecked
            }
            mListener?.onChange(position)
        }
        // Returning true on ACTION_UP for rows 3 and 5 consumes the release, so the switch does
        // not toggle; every other event returns false and keeps its default handling.
        holder.switch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (v?.id == R.id.auth_list_switch && event?.action == MotionEvent.ACTION_UP) {
                    //模糊位置信息和位置权限信息：弹出提示并拦截开关操作
                    if (position == 3 || position == 5) {
                        popWarningDialog(context)
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Each call builds a new SwitchWarningPop, and isDestroyOnDismiss releases it when it closes.
     */
    fun popWarningDialog(context: Context) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasStatusBar(false)
            .asCustom(SwitchWarningPop(context)).show()
    }

    override fun getItemCount() = title.size

    fun setOnSwitchCheckedChangeListener(listener: OnSwitchCheckedChangeListener) {
        this.mListener = listener
    }

}
