/*
 * A positioned popup that lists vehicles and lets the user pick one or view its details, switching
 * between a list pane and a detail pane by visibility. Tapping a row's info icon fills the detail
 * rows and swaps the panes. Tapping its select button marks that row as the only connected one and
 * reports the index to deviceSelectListener. An editor action on the name field saves the new name
 * through AirlineDao and asks the proxy to refresh its vehicle list. pilotList is the one list the
 * adapter displays, and pilotInfo remembers which entry is open in the detail pane.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.PositionPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.PilotData
import com.bratetra.pilotpro.databinding.DialogDeviceSelectBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.adapter.DeviceInfoAdapter
import com.bratetra.pilotpro.ui.adapter.PilotItemAdapter

class PilotSelectPop(
    context: Context, uavControlProxy: UavControlProxy?
) : PositionPopupView(context) {
    /**
     * This is set in onCreate and stays null if no database instance comes back; updatePilotName
     * then saves nothing.
     */
    var airlineDao: AirlineDao? = null
    var mUavControlProxy: UavControlProxy? = null
    lateinit var binding: DialogDeviceSelectBinding
    /**
     * Positions from the row click callbacks index straight into this list.
     */
    val pilotList = ArrayList<PilotInfoBean>()
    /**
     * Holds one [label, value] pair per detail row, and is rebuilt by setPilotData each time a
     * pilot is opened.
     */
    val infoList = ArrayList<List<String>>()
    var mAdapter: PilotItemAdapter? = null
    var deviceInfoAdapter: DeviceInfoAdapter? = null
    var deviceSelectListener: OnDeviceSelectListener? = null
    /**
     * Set by popDeviceInfoFragment and read by updatePilotName. Hiding the detail pane does not
     * clear it.
     */
    var pilotInfo: PilotInfoBean? = null

    init {
        this.mUavControlProxy = uavControlProxy
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_select
    }


    override fun onCreate() {
        super.onCreate()
        binding = DialogDeviceSelectBinding.bind(popupImplView)
        airlineDao = context?.let { AirlineDatabase.getDatabaseInstance(it)?.airlineDao }
        initRecyclerView()
        initDeviceInfoRecyclerView()
        initListener()
    }

    fun initRecyclerView() {
        mAdapter = PilotItemAdapter()
        binding.rvDeviceInfo.layoutManager = LinearLayoutManager(context)
        binding.rvDeviceInfo.adapter = mAdapter
        // Only these two child ids are sent to the child click listener below.
        mAdapter?.addChildClickViewIds(R.id.iv_device_info, R.id.rb_select)
        mAdapter?.setOnItemChildClickListener( { _, view, position ->
            when (view.id) {
                R.id.iv_device_info -> {
                    popDeviceInfoFragment(position)
                }

                R.id.rb_select -> {
                    // The selection is exclusive: only the tapped index ends up with connected set
                    // to true; the rows refresh and deviceSelect runs once, after the loop.
                    pilotList.forEachIndexed { index, pilotInfoBean ->
                        pilotInfoBean.isConnected = index == position
                    }
                    mAdapter?.notifyDataSetChanged()
                    deviceSelectListener?.deviceSelect(position)
                }
            }
        })
        // The adapter is given pilotList itself, so setDataList changes what it shows. setDataList
        // notifies the adapter, so the rows refresh at once.
        mAdapter?.setNewInstance(pilotList)
    }

    fun initListener() {
        binding.viewDeviceInfo.ivClose.setOnClickListener {
            hideDeviceInfoFragment()
        }
        binding.viewDeviceInfo.etDeviceName.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                v?.text?.let { updatePilotName(it.toString()) }
                // Returning false leaves the event unconsumed, so the default editor action
                // handling still runs. The name is saved for any action id.
                return false
            }
        })

    }

    fun updatePilotName(name: String) {
        var item: PilotData? = null
        // The record is looked up by deviceSerialNo; with no selected pilot or no serial nothing
        // is saved or refreshed.
        pilotInfo?.deviceSerialNo?.let {
            item = airlineDao?.queryPilotByDeviceId(it)
        }
        item?.let {
            it.deviceName = name
            airlineDao?.updatePilotData(it)
            mUavControlProxy?.refreshVehicleList()
        } ?: pilotInfo?.deviceSerialNo?.let { // the first rename of a vehicle stores its row
            airlineDao?.insertPilotData(PilotData().apply { deviceId = it; deviceName = name })
            mUavControlProxy?.refreshVehicleList()
        }
    }

    /**
     * position must be a valid index into pilotList.
     */
    fun popDeviceInfoFragment(position: Int) {
        setPilotData(pilotList[position])
        pilotInfo = pilotList[position]
        binding.viewDeviceInfo.etDeviceName.setVisibility(VISIBLE)
        binding.flDeviceInfo.setVisibility(VISIBLE)
        // INVISIBLE keeps the list's layout space, so the popup does not change size while the
        // detail pane is showing.
        binding.llDeviceList.setVisibility(INVISIBLE)
    }

    fun initDeviceInfoRecyclerView() {
        deviceInfoAdapter = DeviceInfoAdapter()
        binding.viewDeviceInfo.rvDeviceInfo.layoutManager = LinearLayoutManager(context)
        binding.viewDeviceInfo.rvDeviceInfo.adapter = deviceInfoAdapter
    }

    fun hideDeviceInfoFragment() {
        binding.flDeviceInfo.setVisibility(INVISIBLE)
        binding.llDeviceList.setVisibility(VISIBLE)
    }

    /**
     * Builds seven rows in a fixed order: type, pilot firmware, remote-control firmware, app
     * version, and the battery, pilot and camera serial numbers.
     */
    private fun setPilotData(pilotInfo: PilotInfoBean) {
        binding.viewDeviceInfo.etDeviceName.setText(pilotInfo.pilotName)
        infoList.clear()
        var tempList = arrayListOf(resources.getString(R.string.str_device_type), pilotInfo.pilotType)
        infoList.add(tempList)
        tempList =
            arrayListOf(resources.getString(R.string.str_pilot_firmware), pilotInfo.pilotFirmware)
        infoList.add(tempList)
        tempList = arrayListOf(
            resources.getString(R.string.str_remote_control_firmware),
            pilotInfo.remoteControlFirmware
        )
        infoList.add(tempList)
        tempList = arrayListOf(
            resources.getString(R.string.str_app_version),
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )
        infoList.add(tempList)
        tempList = arrayListOf(
            resources.getString(R.string.str_battery_serial_no),
            pilotInfo.batterySerialNo
        )
        infoList.add(tempList)
        tempList = arrayListOf(
            resources.getString(R.string.str_pilot_serial_no),
            pilotInfo.deviceSerialNo
        )
        infoList.add(tempList)
        tempList = arrayListOf(
            resources.getString(R.string.str_camera_serial_no),
            pilotInfo.cameraSerialNo
        )
        infoList.add(tempList)
        // The adapter gets infoList itself, which is refilled in place on each call;
        // notifyDataSetChanged then redraws the rows.
        deviceInfoAdapter?.setNewInstance(infoList)
        deviceInfoAdapter?.notifyDataSetChanged()
    }

    fun setOnSelectListener(listener: OnDeviceSelectListener) {
        this.deviceSelectListener = listener
    }

    /**
     * The entries are copied, so later changes to the caller's list do not show. Before onCreate
     * mAdapter is null and nothing refreshes, but initRecyclerView then hands pilotList to the
     * adapter, so those entries still appear.
     */
    fun setDataList(list: List<PilotInfoBean>) {
        pilotList.clear()
        pilotList.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * deviceSelect receives the index in pilotList of the row whose select button was tapped.
     */
    interface OnDeviceSelectListener {
        fun deviceSelect(position: Int)
    }
}
