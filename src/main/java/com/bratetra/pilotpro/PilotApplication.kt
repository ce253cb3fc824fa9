/*
 * Sets up process-wide services when the app starts: key-value storage, map privacy consent, the
 * vehicle link manager with its control proxy, the log database, a USB broadcast listener and
 * crash reporting. The order in onCreate matters. The proxy built in initVehicleManager must exist
 * before initDatabase attaches its log-saving callback, and vehicleManager must be assigned before
 * the USB receiver can fire. Flight logs coming from the proxy are written through airlineDao. A
 * summary row is created for each new device and timestamp pair, and a detail row is added for
 * every log.
 */
package com.bratetra.pilotpro

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.util.Log

import com.amap.api.maps.MapsInitializer
import com.bratetra.common.util.DateUtils
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_mavlink.MultiLinkManager
import com.bratetra.lib_mavlink.link.UDPLink
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.LogData
import com.bratetra.pilotpro.database.entities.LogDetail
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

class PilotApplication:Application()  {

    /**
     * Assigned in initVehicleManager, and any access before that throws, so onCreate runs it
     * before registering the USB receiver that reads it.
     */
    lateinit var vehicleManager:MultiLinkManager

    var airlineDao: AirlineDao? = null

    var uavControlProxy: UavControlProxy? = null

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        initAMapPrivacy()
        initVehicleManager()
        initDatabase()
        initUSBListener()
        initBugly()
    }

    // Called only where the process is emulated (Robolectric): frees the ground-station UDP port
    // and the USB receiver, so the next application can bind and register them.
    override fun onTerminate() {
        unregisterReceiver(mUsbStateChangeReceiver)
        (vehicleManager.udpVehicleManager.link as? UDPLink)?.destroy()
        super.onTerminate()
    }

    fun initBugly(){
        // A setting (system property) can point crash reports at another server, e.g. this machine.
        System.getProperty("pilotpro.bugly.url")?.let { CrashReport.setServerUrl(it) }
        CrashReport.initCrashReport(this, "BUGLY_APP_ID", false)
    }

    fun initAMapPrivacy(){
        //开始弹框隐私协议
        MapsInitializer.updatePrivacyShow(this, true, true)

        //同意隐私协议
        MapsInitializer.updatePrivacyAgree(this, true)
    }

    //初始化无人机管理对象
    fun initVehicleManager() {
        vehicleManager = MultiLinkManager(this.baseContext).apply {
            initManager()
        }
        uavControlProxy = UavControlProxy()
        // The proxy gets its MavlinkImpl, bound to this application, before initDatabase registers
        // the log-saving callback on it.
        uavControlProxy?.initProxy(MavlinkImpl(this))
    }

    //初始化数据库
    fun initDatabase(){
        // Stays null if getDatabaseInstance returns null, in which case every DAO call in the
        // callback below is skipped.
        airlineDao = AirlineDatabase.getDatabaseInstance(this)?.airlineDao
        uavControlProxy?.savingUavLog(object: UavCallbacks.UavLogSavingCallback {
            override fun onLogCallback(deviceId: String, log: LogDetail) {
                // The parent LogData is created only for the first detail of a device and
                // timestamp. Its name is the device id, a dash, and that timestamp formatted as
                // yyyy.MM.dd HH:mm, so later details with the same pair only add detail rows.
                if(airlineDao?.queryLogDataByInfo(deviceId, log.logTimestamp) == null){
                    val logData = LogData().apply {
                        this.deviceNo = deviceId
                        this.logTimestamp = log.logTimestamp
                        this.logName = "$deviceId-${DateUtils.stampToFormatTime(log.logTimestamp, "yyyy.MM.dd HH:mm")}"
                    }
                    airlineDao?.insertLogData(logData)
                }
                airlineDao?.insertLogDetail(log)
            }
        })
    }

    //当手机插拔USB设备时，自动尝试重连
    val mUsbStateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("PiePilot Pro","onReceive: "+intent?.action)
            // Each USB broadcast schedules serialRelink on the shared pool, delayed by one second,
            // so the receiver's thread is never blocked by the sleep.
            GlobalThreadPools.getInstance().execute(Runnable {
                Thread.sleep(1000)
                vehicleManager.action.serialRelink()
            })
        }
    }

    //监听USB设备
    fun initUSBListener() {
        Log.e("Application", "Usb Listener: Registering")
        val usbFilter = IntentFilter()
        usbFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
        usbFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        usbFilter.addAction("android.hardware.usb.action.USB_STATE")
        registerReceiver(mUsbStateChangeReceiver, usbFilter)
        Log.e("Application", "Usb Listener: Registered")
    }
}
