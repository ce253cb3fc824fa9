/*
 * Builds the data link for the chosen connection type, then the MAVLink receiver over it, using a
 * context stored earlier. init must run before initLink, because initLink reads the lateinit
 * context. initReceiver then takes the resulting link and a Handler.
 */
package com.bratetra.lib_mavlink.vehicle

import android.content.Context
import android.os.Handler
import com.bratetra.lib_mavlink.link.Link
import com.bratetra.lib_mavlink.link.SerialLink
import com.bratetra.lib_mavlink.link.UDPLink
import com.bratetra.lib_mavlink.message.MAVLinkReceiver

/**
 * 无人机控制器
 */
class VehicleController {

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext:Context
    /**
     * Stays null until initReceiver finds a receive connection on the link.
     */
    var mavlinkReceiver:MAVLinkReceiver?=null

    /**
     * 相关初始化
     */
    fun init(context: Context){
        mContext=context
    }

    /**
     * 根据当前连接参数初始化Link，并返回相关信息
     */
    fun initLink(type: Int, udpAddress:String?=null, udpPort:Int?=18570): Link?{
        // udpPort falls back to 18570 only when the argument is omitted; an explicit null is
        // passed through to setUAVPort.
        return if(type==VehicleManager.UDP){
            //初始化UDP对象
            val udpBuilder=UDPLink.UDPBuilder()
            // The ground-station port is 14550 (the system property pilotpro.gcs.port may move it);
            // only the vehicle port and address come from the caller.
            udpBuilder.setContext(mContext)
                .setGCSPort(Integer.getInteger("pilotpro.gcs.port", 14550))
                .setUAVPort(udpPort)
                .setIPAddress(udpAddress)
                .initLink()
                .build()
        }else if(type==VehicleManager.SERIAL){
            // Serial settings are fixed at 57600 baud, 8 data bits, 1 stop bit and parity 0;
            // callers cannot change them.
            val serialBuilder=SerialLink.SerialBuilder()
            serialBuilder.setContext(mContext)
                .setBaudRate(57600)
                .setDataBits(8)
                .setStopBits(1)
                .setParity(0)
                .initLink()
                .build()
        }else{
            // Any other type yields null, so callers must check the result before initReceiver,
            // which needs a non-null Link.
            null
        }
    }

    fun initReceiver(link: Link,handler: Handler){
        // When receiveConnection is null, any earlier mavlinkReceiver is left in place.
        link.receiveConnection?.let {
            mavlinkReceiver= MAVLinkReceiver(it,handler)
        }
    }
}
