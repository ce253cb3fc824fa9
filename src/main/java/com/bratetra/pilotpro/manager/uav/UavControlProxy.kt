/*
 * Forwards every UavControlInterface call to one held implementation, but only when that
 * implementation is a MavlinkImpl; otherwise each call does nothing, and methods that return a
 * value fall back to fixed defaults. A caller installs the target with initProxy. Every later call
 * then checks the target's type, casts it and passes the arguments through unchanged. The only
 * state is the held reference, which is read afresh on each call, so replacing it redirects all
 * later calls. Results of callback-style queries reach the caller only through the callback handed
 * to MavlinkImpl; the proxy adds no buffering, threading or error handling of its own.
 */
package com.bratetra.pilotpro.manager.uav

import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.manager.uav.interfaces.UavControlInterface
import com.bratetra.pilotpro.model.ParamBean
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.WaypointListBean
import io.dronefleet.mavlink.common.ParamValue

/**
 * 无人机控制代理
 */
class UavControlProxy : UavControlInterface {

    @JvmField
    var uavControlInstance: UavControlInterface? = null


    /**
     * Must be called before any other method has an effect. It accepts any UavControlInterface,
     * yet the forwarding methods act only on a MavlinkImpl, so another implementation is stored
     * here but leaves every call a no-op. Calling it again replaces the target; nothing is called
     * on the old one.
     */
    fun initProxy(proxy: UavControlInterface) {
        // Plain assignment, with no synchronisation and no notification to callers or callbacks.
        uavControlInstance = proxy
    }

    /**
     * 获取扫描到的设备列表
     */
    override fun getExistDevice(callback: UavCallbacks.UavListChangedCallback) {
        // The explicit cast is needed because uavControlInstance is a mutable var, which Kotlin
        // will not smart-cast after the is-check; the same check-then-cast pattern repeats in
        // every method below. When the check fails, the callback is never invoked, so a caller
        // waiting on it gets no answer at all.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getExistDevice(callback)
        }
    }

    /**
     * 获取 DeviceId 列表
     */
    override fun getDeviceList(callback: UavCallbacks.UavListChangedCallback) {
        // As in getExistDevice, without a MavlinkImpl target the callback is dropped silently.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDeviceList(callback)
        }
    }

    /**
     * 获取当前无人机信息
     */
    override fun getCurrentUav(): PilotInfoBean? {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).getCurrentUav()
        }
        // Null is returned both when no MavlinkImpl is set and when the target itself returns
        // null, so callers cannot tell the two cases apart.
        return null
    }

    /**
     * 切换当前操作的无人机
     */
    override fun switchCurrentUav(deviceId: String): Boolean {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).switchCurrentUav(deviceId)
        }
        // False here means no MavlinkImpl is set; otherwise the target's own true or false is
        // passed back as is.
        return false
    }

    /**
     * 连接到无人机
     */
    override fun connect2Uav(deviceId: String): Boolean {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).connect2Uav(deviceId)
        }
        // Returns false without attempting any connection when the target is missing, the same
        // value a failed connection from the target would give.
        return false
    }

    /**
     * 断开与无人机的连接
     */
    override fun disconnection2Uav(deviceId: String): Boolean {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).disconnection2Uav(deviceId)
        }
        // As with connect2Uav, a missing target and a failed disconnect both yield false.
        return false
    }

    /**
     * 获取无人机实时定位
     */
    override fun getDeviceLocation(callback: UavCallbacks.UavLocationChangedCallback) {
        // Location updates reach the caller only through the callback; nothing is returned here.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDeviceLocation(callback)
        }
    }

    /**
     * 获取电池信息
     */
    override fun getDeviceBatteryInfo(callback: UavCallbacks.UavBatteryStateCallback?) {
        // The nullable callback is passed through exactly as given, null included; how null is
        // handled is up to the target.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDeviceBatteryInfo(callback)
        }
    }

    /**
     * 获取GPS信息
     */
    override fun getDeviceGPSInfo(callback: UavCallbacks.UavGPSStateCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDeviceGPSInfo(callback)
        }
    }

    /**
     * 获取视频流
     */
    override fun getDeviceCameraStreaming() {
        // Returns nothing and takes no callback, so the caller cannot learn from this call whether
        // streaming started.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDeviceCameraStreaming()
        }
    }

    /**
     * 设置航线高度 米
     */
    override fun setFlightHeight(height: Int) {
        // Takes whole metres as Int, while getFlightHeight returns Float, so a value read back
        // such as 10.5f must be converted to Int before it can be passed here.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setFlightHeight(height)
        }
    }

    /**
     * 获取航线高度 默认值10m
     */
    override fun getFlightHeight(): Float {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).getFlightHeight()
        }
        // This 10-metre fallback is a constant of the proxy, returned only when there is no
        // MavlinkImpl. Setter calls made without a target do not change it: setFlightHeight(30)
        // followed by getFlightHeight() with no target still gives 10f.
        return 10f
    }

    /**
     * 设置航线速度 m/s
     */
    override fun setFlightSpeed(speed: Int) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setFlightSpeed(speed)
        }
    }

    /**
     * 获取航线速度 默认8m/s
     */
    override fun getFlightSpeed(): Float {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).getFlightSpeed()
        }
        // Same pattern as the height fallback: setFlightSpeed(12) with no target leaves this
        // returning 8f.
        return 8f
    }

    /**
     * 上传航线
     */
    override fun uploadAirline(localWaypoints: WaypointListBean) {
        // Both upload methods take the same WaypointListBean and forward it untouched; any
        // difference between them lies in MavlinkImpl.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).uploadAirline(localWaypoints)
        }
    }

    /**
     * 上传航点
     */
    override fun uploadAirline2(localWaypoints: WaypointListBean) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).uploadAirline2(localWaypoints)
        }
    }

    /**
     * 添加任务进度监听
     */
    override fun addMissionProgressListener(callback: UavCallbacks.UavMissionProgressCallback) {
        // The proxy does not store listeners. One registered while no MavlinkImpl is set is lost
        // and is not replayed when initProxy is called later. The same holds for every
        // add-callback method below.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addMissionProgressListener(callback)
        }
    }

    /**
     * 开始飞行任务
     */
    override fun missionStart() {
        // Commands such as this return Unit, so without a MavlinkImpl the command is dropped with
        // no error, exception or log.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).missionStart()
        }
    }

    /**
     * 无人机起飞
     */
    override fun takeOff() {
        // The caller gets no confirmation from this call; flight state must be observed through
        // isUavFlying or the status callbacks.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).takeOff()
        }
    }

    /**
     * 无人机原地降落
     */
    override fun setDeviceLandInPlace() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setDeviceLandInPlace()
        }
    }

    /**
     * 无人机返航
     */
    override fun setDeviceStraightReturn() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setDeviceStraightReturn()
        }
    }


    /**
     * 添加无人机的定位位置和速度回调信息
     */
    override fun addUavLocalPositionAndSpeedCallback(callback: UavCallbacks.UavLocalPositionAndSpeedCallback) {
        // Registration goes to the current target only; switching targets with initProxy later
        // does not carry this callback across.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavLocalPositionAndSpeedCallback(callback)
        }
    }

    /**
     * 添加无人机飞行进度回调信息
     */
    override fun addUavFlightProgressCallback(callback: UavCallbacks.UavFlightProgressCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavFlightProgressCallback(callback)
        }
    }

    /**
     * 添加无人机错误信息
     */
    override fun addUavErrorInfoCallback(callback: UavCallbacks.UavErrorInfoCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavErrorInfoCallback(callback)
        }
    }

    /**
     * 移除所有回调监听
     */
    override fun removeAllCallbacks() {
        // Reaches only the current target, so listeners registered while a different target was
        // installed are not removed by this call.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).removeAllCallbacks()
        }
    }

    override fun isUavFlying(): Boolean {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).isUavFlying()
        }
        // False whenever no MavlinkImpl is set, whatever the aircraft is actually doing.
        return false
    }

    /**
     * 拍照
     */
    override fun takePhoto() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).takePhoto()
        }
    }

    /**
     * 获取数传链接状态
     * true:连接，false:断开连接
     */
    override fun getLinkStatus(): Boolean {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).getLinkStatus()
        }
        // False covers both "no target installed" and "link down"; the two are indistinguishable
        // to the caller.
        return false
    }

    /**
     * 添加无人机角度状态回调
     */
    override fun addUavAttitudeCallback(callback: UavCallbacks.UavAttitudeCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavAttitudeCallback(callback)
        }
    }

    /**
     * 陀螺仪校准
     */
    override fun gyroCalibration() {
        // Returns nothing; the proxy's only route for calibration status is the callback
        // registered through addCalibrationCallback, which must be on the same target.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).gyroCalibration()
        }
    }

    /**
     * 磁力计校准
     */
    override fun compassCalibration() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).compassCalibration()
        }
    }

    /**
     * 加速度计校准
     */
    override fun accelCalibration() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).accelCalibration()
        }
    }

    /**
     * 空速计校准
     */
    override fun airSpeedCalibration() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).airSpeedCalibration()
        }
    }

    /**
     * 添加校准状态回调
     */
    override fun addCalibrationCallback(callback: UavCallbacks.UavSensorCalibrationStatusTextCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addCalibrationCallback(callback)
        }
    }

    /**
     * 获取所有参数
     */
    override fun requestAllParams() {
        // Returns nothing. The proxy has no method that hands the fetched parameters back
        // directly.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).requestAllParams()
        }
    }

    /**
     * 设置降落速度 m/s
     */
    override fun setDescendSpeed(speed: Float) {
        // Speed is a Float here, while flight speed and height take Int, so fractional values are
        // accepted only for descent settings.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setDescendSpeed(speed)
        }
    }

    /**
     * 设置降落高度 m
     */
    override fun setDescendHeight(height: Float) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setDescendHeight(height)
        }
    }

    /**
     * 获取RTL安全值
     */
    override fun getDescendHeight(callback: UavCallbacks.UavRTLAltCallback) {
        // Unlike setDescendHeight, which returns nothing, the read side answers asynchronously
        // through the callback, so a set followed at once by a get is not ordered by this proxy.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDescendHeight(callback)
        }
    }

    /**
     * 设置电量参数：提示、返航、降落
     */
    override fun setLowPowerWarning(warningPer: Float, returnPer: Float, landPer: Float) {
        // The three percentages are forwarded in the order warning, return, land, with no check of
        // range or order: both (30f, 20f, 10f) and (10f, 20f, 30f) are passed on unchanged.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setLowPowerWarning(warningPer, returnPer, landPer)
        }
    }

    /**
     * 获取电量参数
     */
    override fun getLowPowerWarning(callback: UavCallbacks.UavLowPowerWarningValueCallback?) {
        // The nullable callback is passed through as is; with no target it is never invoked.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getLowPowerWarning(callback)
        }
    }

    /**
     * 请求任务列表
     */
    override fun requestMissionList() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).requestMissionList()
        }
    }

    /**
     * 设置电子围栏
     */
    override fun setGeofence(action: Int, radius: Float, height: Float) {
        // Action, radius and height are forwarded without validation; what each action value means
        // is decided by the target.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setGeofence(action, radius, height)
        }
    }

    /**
     * 获取电子围栏数据
     */
    override fun getGeofence(callback: UavCallbacks.UavGeofenceValueCallback?) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getGeofence(callback)
        }
    }

    /**
     * 设置遥控失控保护
     * time:s
     */
    override fun setRCLoss(action: Int, time: Float) {
        // Time is a Float number of seconds here but an Int in setDatalinkLoss, so 2.5 s is
        // accepted for RC loss but must be whole seconds for datalink loss.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setRCLoss(action, time)
        }
    }

    /**
     * 设置数传失控保护
     * time:s
     */
    override fun setDatalinkLoss(action: Int, time: Int) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setDatalinkLoss(action, time)
        }
    }

    /**
     * 获取遥控丢失的参数
     */
    override fun getRCLoss(callback: UavCallbacks.UavRCLossSettingCallback?) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getRCLoss(callback)
        }
    }

    /**
     * 获取数传丢失的参数
     */
    override fun getDatalinkLoss(callback: UavCallbacks.UavDatalinkLossSettingCallback?) {
        // Like getRCLoss, the answer arrives only through the callback, which may be null.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getDatalinkLoss(callback)
        }
    }

    /**
     * 添加无人机航线下载回调
     */
    override fun addUavMissionDownloadCallback(callback: UavCallbacks.UavMissionDownloadCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavMissionDownloadCallback(callback)
        }
    }

    /**
     * 设置无人机飞行模式
     */
    override fun setUavCustomMode(customMode: String) {
        // The mode string is passed through as is, with no check that it matches any string
        // getCustomMode produces.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setUavCustomMode(customMode)
        }
    }

    /**
     * 无人机飞行模式状态回调
     */
    override fun addUavCustomModeCallback(callback: UavCallbacks.UavCustomModeCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavCustomModeCallback(callback)
        }
    }

    /**
     * 无人机飞行状态
     */
    override fun addUavStatusCallback(callback: UavCallbacks.UavStatusCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).addUavStatusCallback(callback)
        }
    }

    /**
     * 无人机解锁上锁
     */
    override fun uavArmDisarm() {
        // One argument-free method covers both arming and disarming; which happens is decided
        // entirely by the target.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).uavArmDisarm()
        }
    }

    /**
     * 根据主模式和子模式获取飞行模式显示字符串
     */
    override fun getCustomMode(mainMode: Int, subMode: Int): String {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).getCustomMode(mainMode, subMode)
        }
        // Without a MavlinkImpl, this same string is returned for every mainMode and subMode pair.
        return "未知模式"
    }

    /**
     * 云台控制
     */
    override fun gimbalControl(pitch: Float, roll: Float, yaw: Float) {
        // Angles are forwarded in pitch, roll, yaw order with no unit conversion or clamping.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).gimbalControl(pitch, roll, yaw)
        }
    }

    /**
     * 地形跟随功能设置
     */
    override fun setTerrainFollowing(mode: Int) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).setTerrainFollowing(mode)
        }
    }

    /**
     * 改变无人机位置
     */
    override fun changePosition(lat: Float, lon: Float, alt: Float, yaw: Float) {
        // The four values go to the target in the same order they arrive; the proxy applies no
        // bounds checks.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).changePosition(lat, lon, alt, yaw)
        }
    }

    /**
     * 开始目标跟踪
     */
    override fun targetFollow(lat: Float, lon: Float, alt: Float) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).targetFollow(lat, lon, alt)
        }
    }

    /**
     * 当前无人机绝对高度
     */
    override fun uavAbsoluteAlt(): Float? {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).uavAbsoluteAlt()
        }
        // Null means either no target or a null result from the target.
        return null
    }

    /**
     * 刷新设备列表
     */
    override fun refreshVehicleList() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).refreshVehicleList()
        }
    }

    /**
     * 设置Udp链接对象
     */
    override fun udpLinkTarget(ip: String, port: Int) {
        // IP and port are passed unchanged; the proxy neither parses the address nor checks the
        // port range.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).udpLinkTarget(ip, port)
        }
    }

    /**
     * 保存日志
     */
    override fun savingUavLog(callback: UavCallbacks.UavLogSavingCallback) {
        // Progress and results of saving are reported only through the callback.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).savingUavLog(callback)
        }
    }

    /**
     * 电机测试
     */
    override fun motorTest(index: Int, speed: Int, timeout: Int) {
        // Index, speed and timeout are forwarded without validation; their units are defined by
        // the target.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).motorTest(index, speed, timeout)
        }
    }

    /**
     * Unlike the other getters, the input data comes from the caller as params together with the
     * finish flag. Both are passed through, and the target's list is returned as is.
     */
    override fun getUavParamList(finish: Boolean, params: List<ParamValue>): MutableList<ParamBean>? {
        if (uavControlInstance is MavlinkImpl) {
            return (uavControlInstance as MavlinkImpl).getUavParamList(finish, params)
        }
        // Without a target the result is null, not an empty list, so callers must handle null
        // separately.
        return null
    }

    /**
     * 数据链中断回调
     */
    override fun whenCurrentDatalinkDisconnect(callback: UavCallbacks.UavDatalinkCallback) {
        // The callback is registered on the current target only and is lost if no MavlinkImpl is
        // set yet.
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).whenCurrentDatalinkDisconnect(callback)
        }
    }

    /**
     * 获取地速和空速
     */
    override fun getAirGroundSpeed(callback: UavCallbacks.UavAirGroundSpeedCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getAirGroundSpeed(callback)
        }
    }

    override fun getUavSensorStatus(callback: UavCallbacks.UavSensorStatusCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getUavSensorStatus(callback)
        }
    }

    override fun cameraCaptureStatus(callback: UavCallbacks.UavCameraCaptureStatusCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).cameraCaptureStatus(callback)
        }
    }

    /**
     * The proxy keeps no counter of its own, so this has an effect only on a MavlinkImpl target.
     */
    override fun resetImageCount() {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).resetImageCount()
        }
    }

    override fun getCameraInterval(callback: UavCallbacks.UavCameraIntervalCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).getCameraInterval(callback)
        }
    }

    /**
     * As with the other callback methods, without a MavlinkImpl the callback is never called.
     */
    override fun cameraImageCaptured(callback: UavCallbacks.UavCameraImageCapturedCallback) {
        if (uavControlInstance is MavlinkImpl) {
            (uavControlInstance as MavlinkImpl).cameraImageCaptured(callback)
        }
    }
}
