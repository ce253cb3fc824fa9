package com.bratetra.pilotpro.manager.uav.interfaces

import com.bratetra.pilotpro.model.ParamBean
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.WaypointListBean
import io.dronefleet.mavlink.common.ParamValue

/**
 * 无人机控制接口
 */
interface UavControlInterface {
    /**
     * 连接无人机
     */
    fun connect2Uav(deviceId: String): Boolean

    /**
     * 取消连接
     */
    fun disconnection2Uav(deviceId: String): Boolean

    /**
     * 解锁上锁无人机
     */
    fun uavArmDisarm()

    /**
     * 获取无人机飞行高度
     */
    fun getFlightHeight(): Float

    /**
     * 获取无人机飞行速度
     */
    fun getFlightSpeed(): Float

    /**
     * 修改无人机飞行高度
     */
    fun setFlightHeight(height: Int)

    /**
     * 修改无人机飞行速度
     */
    fun setFlightSpeed(speed: Int)

    /**
     * 设置无人机降落速度
     */
    fun setDescendSpeed(speed: Float)

    /**
     * 自定义模式串成字符串
     */
    fun getCustomMode(mainMode: Int, subMode: Int): String

    /**
     * 获取连接状态
     */
    fun getLinkStatus(): Boolean

    /**
     * 设置无人机自定义模式
     */
    fun setUavCustomMode(customMode: String)

    /**
     * 获取设备列表
     */
    fun getDeviceList(callback: UavCallbacks.UavListChangedCallback)

    /**
     * 获取设备位置
     */
    fun getDeviceLocation(callback: UavCallbacks.UavLocationChangedCallback)

    /**
     * 获取无人机的绝对高度
     */
    fun uavAbsoluteAlt(): Float?

    /**
     * 获取电池信息
     */
    fun getDeviceBatteryInfo(callback: UavCallbacks.UavBatteryStateCallback?)

    /**
     * 获取GPS信息
     */
    fun getDeviceGPSInfo(callback: UavCallbacks.UavGPSStateCallback)

    /**
     * 获取存在的设备
     */
    fun getExistDevice(callback: UavCallbacks.UavListChangedCallback)

    /**
     * 刷新设备列表
     */
    fun refreshVehicleList()

    /**
     * 切换当前无人机
     */
    fun switchCurrentUav(deviceId: String): Boolean

    /**
     * 获取当前无人机
     */
    fun getCurrentUav(): PilotInfoBean?

    /**
     * 获取设备摄像头流
     */
    fun getDeviceCameraStreaming()

    /**
     * 是否正在飞行
     */
    fun isUavFlying(): Boolean

    /**
     * 修改UDP连接目标的ip和端口
     */
    fun udpLinkTarget(ip: String, port: Int)

    /**
     * 切换到指点飞行
     */
    fun targetFollow(lat: Float, lon: Float, alt: Float)

    /**
     * 修改至指定点
     */
    fun changePosition(lat: Float, lon: Float, alt: Float, yaw: Float)

    /**
     * 将请求到的参数转换为参数列表
     * @param finish 是否获取完毕
     * @param params 所有参数
     * @return 参数列表
     */
    fun getUavParamList(finish: Boolean, params: List<ParamValue>): List<ParamBean>?

    /**
     * 当前数传断开时的回调
     */
    fun whenCurrentDatalinkDisconnect(callback: UavCallbacks.UavDatalinkCallback)

    /**
     * 添加飞行状态监听
     */
    fun addUavFlightProgressCallback(callback: UavCallbacks.UavFlightProgressCallback)

    /**
     * 添加状态信息回调
     */
    fun addUavStatusCallback(callback: UavCallbacks.UavStatusCallback)

    /**
     * 添加自定义模式回调
     */
    fun addUavCustomModeCallback(callback: UavCallbacks.UavCustomModeCallback)

    /**
     * 添加错误信息回调
     */
    fun addUavErrorInfoCallback(callback: UavCallbacks.UavErrorInfoCallback)

    /**
     * 添加姿态回调
     */
    fun addUavAttitudeCallback(callback: UavCallbacks.UavAttitudeCallback)

    /**
     * 添加本地位置和速度回调
     */
    fun addUavLocalPositionAndSpeedCallback(callback: UavCallbacks.UavLocalPositionAndSpeedCallback)

    /**
     * 航点上传航线
     */
    fun uploadAirline2(localWaypoints: WaypointListBean)

    /**
     * 任务上传航线
     */
    fun uploadAirline(localWaypoints: WaypointListBean)

    /**
     * 请求航线列表
     */
    fun requestMissionList()

    /**
     * 请求参数
     */
    fun requestAllParams()

    /**
     * 设置RTL高度
     */
    fun setDescendHeight(height: Float)

    /**
     * 获得RTL高度
     */
    fun getDescendHeight(callback: UavCallbacks.UavRTLAltCallback)

    /**
     * 起飞
     */
    fun takeOff()

    /**
     * 任务开始
     */
    fun missionStart()

    /**
     * 当前位置降落
     */
    fun setDeviceLandInPlace()

    /**
     * 设置直线返航
     */
    fun setDeviceStraightReturn()

    /**
     * 发送指点云台命令
     * @param pitch 俯仰角
     * @param roll 旋滚角
     * @param yaw 航向角
     */
    fun gimbalControl(pitch: Float, roll: Float, yaw: Float)

    /**
     * 加速度计校准
     */
    fun accelCalibration()

    /**
     * 指南针校准
     */
    fun compassCalibration()

    /**
     * 陀螺仪校准
     */
    fun gyroCalibration()

    /**
     * 空速校准
     */
    fun airSpeedCalibration()

    /**
     * 添加传感器校准后的状态回调
     */
    fun addCalibrationCallback(callback: UavCallbacks.UavSensorCalibrationStatusTextCallback)

    /**
     * 添加任务进度监听
     */
    fun addMissionProgressListener(callback: UavCallbacks.UavMissionProgressCallback)

    /**
     * 设置地形跟随动作
     */
    fun setTerrainFollowing(mode: Int)

    /**
     * 航点下载监听
     */
    fun addUavMissionDownloadCallback(callback: UavCallbacks.UavMissionDownloadCallback)

    /**
     * 电机测试
     * @param index 马达编号
     * @param speed 马达速度
     * @param timeout 超时时间（秒）
     */
    fun motorTest(index: Int, speed: Int, timeout: Int)

    /**
     * 设置低电量相关数值
     */
    fun setLowPowerWarning(warningPer: Float, returnPer: Float, landPer: Float)

    /**
     * 获取低电量相关数值
     */
    fun getLowPowerWarning(callback: UavCallbacks.UavLowPowerWarningValueCallback?)

    /**
     * 设置电子围栏
     */
    fun setGeofence(action: Int, radius: Float, height: Float)

    /**
     * 获取电子围栏
     */
    fun getGeofence(callback: UavCallbacks.UavGeofenceValueCallback?)

    /**
     * 设置数传丢失设置
     * @param action 动作
     * @param time 时间
     */
    fun setDatalinkLoss(action: Int, time: Int)

    /**
     * 获取数传丢失设置
     */
    fun getDatalinkLoss(callback: UavCallbacks.UavDatalinkLossSettingCallback?)

    /**
     * 设置RC脱控设置
     */
    fun setRCLoss(action: Int, time: Float)

    /**
     * 获取Rc脱控设置
     */
    fun getRCLoss(callback: UavCallbacks.UavRCLossSettingCallback?)

    /**
     * 下载保存日志
     */
    fun savingUavLog(callback: UavCallbacks.UavLogSavingCallback)

    /**
     * 获取拍照间隔
     */
    fun getCameraInterval(callback: UavCallbacks.UavCameraIntervalCallback)

    /**
     * 监听摄像头状态
     */
    fun cameraCaptureStatus(callback: UavCallbacks.UavCameraCaptureStatusCallback)

    /**
     * 监听拍照完成
     */
    fun cameraImageCaptured(callback: UavCallbacks.UavCameraImageCapturedCallback)

    /**
     * 拍照
     */
    fun takePhoto()

    /**
     * 重置拍照次数
     */
    fun resetImageCount()

    /**
     * 获取空速和地速
     */
    fun getAirGroundSpeed(callback: UavCallbacks.UavAirGroundSpeedCallback)

    /**
     * 获取传感器状态
     */
    fun getUavSensorStatus(callback: UavCallbacks.UavSensorStatusCallback)

    /**
     * 移除所有监听
     */
    fun removeAllCallbacks()
}
