/*
 * Builds one VehicleManager for UDP and one for serial, registers both with a MultiLinkController,
 * and publishes the context statically. Call initManager to set each manager's link type, then
 * relink.
 */
package com.bratetra.lib_mavlink

import android.annotation.SuppressLint
import android.content.Context

import com.bratetra.lib_mavlink.control.MultiLinkController
import com.bratetra.lib_mavlink.vehicle.VehicleManager
import com.bratetra.lib_mavlink.vehicle.VehicleManager.Companion.LINK_FAILURE
import com.bratetra.lib_mavlink.vehicle.VehicleManager.Companion.LINK_SUCCESS
import com.bratetra.lib_mavlink.vehicle.VehicleManager.Companion.SERIAL
import com.bratetra.lib_mavlink.vehicle.VehicleManager.Companion.UDP

class MultiLinkManager(context: Context) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var parentContext: Context
        /**
         * Reading this before any MultiLinkManager is constructed throws, because parentContext is
         * lateinit and only set in init.
         */
        val context: Context get() = parentContext
    }
    //所有的链接状态实际上是由他来控制的
    val action= MultiLinkController()

    var mContext:Context=context

    //udp 链接管理
    var udpVehicleManager:VehicleManager
    //serial 链接管理
    var serialVehicleManager:VehicleManager

    init {
        parentContext=context
        udpVehicleManager=VehicleManager(mContext)
        serialVehicleManager=VehicleManager(context)
        //初始化监听
        action.init(udpVehicleManager,serialVehicleManager)
    }

    fun initManager(){
        //初始化UDP链接
        udpVehicleManager.init(UDP)
        serialVehicleManager.init(SERIAL)
    }

    //开始进行全部链路的链接
    fun relink():Int{
        // Both relinks always run, so serial is retried even when UDP succeeds.
        val udp_state=udpVehicleManager.relink()
        val serial_state=serialVehicleManager.relink()
        // Failure needs both links down; for example, UDP failing with serial succeeding still
        // returns LINK_SUCCESS.
        return  if (udp_state != LINK_SUCCESS && serial_state != LINK_SUCCESS) {
            LINK_FAILURE
        } else LINK_SUCCESS
    }

}
