/*
 * Lists the vehicles known to the vehicle manager and lets the user pick one to fly or to connect.
 * Each vehicle is matched with a stored pilot record by deviceId, which supplies its saved name
 * and last-connection date. Tapping a connected or flying vehicle opens FlightActivity. Tapping a
 * disconnected one starts a link, disables every row button, and arms a 10-second timeout; the
 * timeout shows a retry popup unless a vehicle-list change cancels it first. The listener
 * registered in initView is removed in onDestroy.
 */
package com.bratetra.pilotpro.ui.activities

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.bratetra.common.util.DateUtils
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.PilotData
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.ui.adapter.VehicleSelectionAdapter
import com.bratetra.pilotpro.ui.base.BaseTitleBarActivity
import com.bratetra.pilotpro.ui.pop.ErrorPicPop
import com.bratetra.pilotpro.ui.pop.ManualPop
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VehicleSelectionActivity : BaseTitleBarActivity() {
    private lateinit var adapter: VehicleSelectionAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Replaced wholesale by each read from the vehicle manager; its indices drive the loops that
     * toggle row buttons.
     */
    private var vehicleList: ArrayList<Vehicle> = arrayListOf()
    private var airlineDao: AirlineDao? = null
    /**
     * The pending connection timeout. Cancelling it when the vehicle list changes stops the
     * failure popup from appearing for that attempt.
     */
    private var timeOutJob: Job? = null
    private var uavControlProxy: UavControlProxy? = null
    private var popWindow: ManualPop? = null
    var errorPop: ErrorPicPop? = null
    /**
     * Kept so onDestroy can unregister the same listener instance that initView added.
     */
    private var vehicleListener: VehicleCallbacks.VehicleListener? = null

    override fun initView() {
        initRecyclerView()
        uavControlProxy = UavControlProxy()
        uavControlProxy!!.initProxy(MavlinkImpl(application))
        vehicleManager.action.addVehicleListener(object : VehicleCallbacks.VehicleListener {
            override fun OnVehicleListChanged() {
                // The callback's thread is not assumed to be the main one, so the list, adapter
                // and views are only touched inside runOnUiThread.
                runOnUiThread {
                    vehicleList = vehicleManager.action.getVehicleLists()
                    adapter.setList(vehicleList)

                    vehicleList.forEach {
                        // Each vehicle is reconciled with its database record before notifying the
                        // adapter, so rows show stored names and dates.
                        getPilotDatabase(it)
                    }
                    adapter.notifyDataSetChanged()
                    // A list change ends a pending connect attempt: the timeout is cancelled and
                    // the buttons disabled at the start of the attempt are re-enabled below.
                    timeOutJob?.cancel()
                     for (i in vehicleList.indices) {
                         val view =
                             adapter.getViewByPosition(i, R.id.ll_button)
                         // getViewByPosition gives null for rows that are not currently bound, so
                         // only those on screen are changed.
                         view?.isClickable = true
                     }
                }

            }
        }.also { vehicleListener = it })
        binding?.titleBar?.ivRefresh?.setOnClickListener {
            //1.开启重新搜索连接
            vehicleManager.action.relink()
            // The list is re-read right after relink and reconciled the same way as in the
            // listener.
            vehicleList = vehicleManager.action.refreshVehicleLists()
                adapter.setList(vehicleList)

                vehicleList.forEach {
                    getPilotDatabase(it)
                }
                adapter.notifyDataSetChanged()


            //2.开始刷新
            lifecycleScope.launch(Dispatchers.Main) {

                binding?.titleBar?.ivRefresh?.setImageResource(R.drawable.ic_refreshing)
                binding?.titleBar?.ivRefresh?.isClickable = false
                // The refreshing drawable is cast so its frames can run; the icon stays
                // unclickable for the 10-second spin, so refresh cannot be triggered again
                // meanwhile.
                val animation = binding?.titleBar?.ivRefresh?.drawable as AnimationDrawable
                animation.start()
                delay(10000)
                // The drawable is fetched again after the delay, stopped, and the static icon
                // restored.
                val animation2 = binding?.titleBar?.ivRefresh?.drawable as AnimationDrawable
                animation2.stop()
                binding?.titleBar?.ivRefresh?.isClickable = true
                binding?.titleBar?.ivRefresh?.setImageResource(R.mipmap.ic_refresh_white)
                //弹窗
                if (vehicleList.isEmpty()) {
                    noPilotPop()
                }
            }

        }

    }
    fun noPilotPop() {
        // Returns without showing anything while uavControlProxy is null.
        popWindow = ManualPop(this, uavControlProxy ?: return)
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .hasShadowBg(false)
            .asCustom(popWindow)
            .show()
    }

    override fun initData() {
        // When no database instance is returned the DAO stays null, and every later DAO call does
        // nothing.
        airlineDao = AirlineDatabase.getDatabaseInstance(activity)?.airlineDao
    }

    override fun startObserve() {

    }

    /**
     * A deviceId seen for the first time gets a new record seeded from the vehicle's name and
     * lastTime. Otherwise the stored timestamp is formatted as yyyy-MM-dd into latestConnection,
     * and a stored name other than "未知" overrides the name the vehicle reports.
     */
    fun getPilotDatabase(vehicle: Vehicle) {
        val item = airlineDao?.queryPilotByDeviceId(vehicle.deviceId)
        if (item == null) {
            val pilotData = PilotData()
            pilotData.deviceId = vehicle.deviceId
            pilotData.deviceName = vehicle.name
            pilotData.timestamp = vehicle.lastTime
            airlineDao?.insertPilotData(pilotData)
        } else {
            val latestConnection =
                DateUtils.stampToFormatTime(item.timestamp, "yyyy-MM-dd")
            vehicle.latestConnection = latestConnection
            if (item.deviceName != "未知") {
                vehicle.name = item.deviceName
            } else {
                vehicle.name = vehicle.name
                // When the stored name is "未知" and the vehicle reports a different name, the
                // record is rewritten, which also moves its timestamp forward.
                if (vehicle.name != item.deviceName) {
                    updatePilotDatabase(vehicle)
                }
            }

        }
    }

    /**
     * Does nothing for a device with no record. The date shown is formatted from the previous
     * stored timestamp before that timestamp is overwritten with vehicle.lastTime, so the row
     * shows the prior connection while the record keeps the current one.
     */
    fun updatePilotDatabase(vehicle: Vehicle) {
        val item = airlineDao?.queryPilotByDeviceId(vehicle.deviceId)
        if (item != null) {
            item.deviceName = vehicle.name
            val latestConnection =
                DateUtils.stampToFormatTime(item.timestamp, "yyyy-MM-dd")
            vehicle.latestConnection = latestConnection
            item.timestamp = vehicle.lastTime
            airlineDao?.updatePilotData(item)
        }
    }


    fun initRecyclerView() {
        adapter = VehicleSelectionAdapter()
        recyclerView = mView.findViewById(R.id.rv_vehicle)
        // Vehicles are laid out side by side in one horizontal row.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.ll_button, R.id.cl_root)
        // Taps on the button and on the row root both arrive here, and the status picks the
        // action. Connected or flying vehicles open the flight screen at once; disconnected ones
        // start a link; any other status is ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val status = (adapter.data[position] as Vehicle).connectionStatus
            if (status == Vehicle.CONNECTED||status == Vehicle.FLYING) {
                //如果连接成功，点击item事件
                //走连接流程
                vehicleManager.action.selectVehicle(position)
                vehicleManager.action.changeDataLinkStatus(adapter.data[position] as Vehicle)
                startActivity(Intent(this, FlightActivity::class.java))
            } else if (status == Vehicle.DISCONNECT) {
                //断开状态下，点击按钮连接
                vehicleManager.action.selectVehicle(position)
                vehicleManager.action.changeDataLinkStatus(adapter.data[position] as Vehicle)
                //记录数据库
                updatePilotDatabase(adapter.data[position] as Vehicle)
                //如果没连接上，弹窗提示
                for (i in adapter.data.indices) {
                    val view =
                        adapter.getViewByPosition(i, R.id.ll_button)
                    view?.isClickable = false
                }
                // If no list change cancels this job within 10000 ms, the failure popup is shown
                // and the buttons are re-enabled.
                timeOutJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(10000)
                    showLinkErrorPop()
                    for (i in adapter.data.indices) {
                        val view =
                            adapter.getViewByPosition(i, R.id.ll_button)
                        view?.isClickable = true
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-read on every resume, including on return from FlightActivity, so the popup and row
        // data reflect the manager's current list.
        vehicleList = vehicleManager.action.getVehicleLists()
        if (vehicleList.isEmpty()) {
            noPilotPop()
        }

        vehicleList.forEach {

            getPilotDatabase(it)
        }
        // The adapter gets the list only after reconciliation, so rows show database names.
        adapter.setList(vehicleList)

    }

    override fun onDestroy() {
        // Unregisters before super so that no list change reaches this screen afterwards.
        vehicleListener?.let { vehicleManager.action.removeVehicleListener(it) }
        super.onDestroy()
    }

    override fun setView(): View {
        return LayoutInflater.from(this).inflate(R.layout.view_vehicle_selection, null)
    }

    override fun setTitle(): String {
        return getString(R.string.selection_title)
    }

    /**
     * The popup is built once with isDestroyOnDismiss(false) and then reused. Confirm re-requests
     * the link for the current vehicle and arms another 10-second timeout that calls this method
     * again. The retries go on until a list change cancels timeOutJob or the user chooses cancel.
     */
    fun showLinkErrorPop() {
        // 连接失败时弹出提示框，弹窗只创建一次
        if (errorPop == null) {
            errorPop = XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .asCustom(
                    ErrorPicPop(
                        this,
                        R.mipmap.ic_uav_link_error,
                        getString(R.string.link_failure),
                        object : DialogClickListener {
                            override fun cancel() {}
                            override fun confirm() {
                                //重新连接

                                val currentVehicle = vehicleManager.action.currentVehicle()
                                if (currentVehicle != null) {
                                    vehicleManager.action.changeDataLinkStatus(currentVehicle)
                                }
                                timeOutJob = lifecycleScope.launch(Dispatchers.Main) {
                                    // These loops use vehicleList's indices, while the click
                                    // handler loops over adapter.data.
                                    for (i in vehicleList.indices) {
                                        val view =
                                            adapter.getViewByPosition(i, R.id.ll_button)
                                        view?.isClickable = false
                                    }
                                    delay(10000)
                                    showLinkErrorPop()
                                    for (i in vehicleList.indices) {
                                        val view =
                                            adapter.getViewByPosition(i, R.id.ll_button)
                                        view?.isClickable = true
                                    }
                                }




                            }
                        })
                ) as ErrorPicPop
        }
        errorPop!!.show()

    }

}
